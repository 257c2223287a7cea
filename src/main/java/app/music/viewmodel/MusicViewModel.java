/*
 * Gives each MusicViewModel one MusicRepository built from the Application. The nested factory
 * lets ViewModelProvider construct it with that argument.
 */
package app.music.viewmodel;

import android.app.Application;

import app.repository.MusicRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class MusicViewModel extends ViewModel {
    public final MusicRepository repository;

    public MusicViewModel(Application application) {
        super();
        repository = new MusicRepository(application);
    }

    public static final class MusicViewModelFactory implements ViewModelProvider.Factory {
        public final Application application;

        public MusicViewModelFactory(Application application) {
            this.application = application;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Accepts MusicViewModel or any of its supertypes, such as ViewModel, which makes the
            // unchecked cast below hold. Any other class throws.
            if (!modelClass.isAssignableFrom(MusicViewModel.class)) {
                throw new IllegalArgumentException("Unable construct MusicViewModel");
            }
            return (T) new MusicViewModel(application);
        }
    }
}
