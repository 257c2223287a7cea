package b.a.a.a.a.e;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * Callback receiving an adapter, a view and a position, in that order.
 */
public interface a extends OnItemChildClickListener {
	void a(BaseQuickAdapter adapter, View view, int position);

	@Override
	default void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		a(adapter, view, position);
	}
}
