package app.binding2;

import androidx.databinding.DataBinderMapperImpl;

public class BindingInitializer {
    public static final int mapperVersion;

    static {
        mapperVersion = 0;
        // Runs only once, when this class is first loaded.
        new DataBinderMapperImpl();
    }
}
