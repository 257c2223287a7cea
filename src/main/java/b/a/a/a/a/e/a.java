package b.a.a.a.a.e;

import android.view.View;

/**
 * Callback receiving an adapter, a view and a position, in that order.
 */
public interface a {
	void a(b.a.a.a.a.c adapter, View view, int position);
}
