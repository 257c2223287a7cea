/*
 * RecyclerView asks getItemOffsets for each child, so the last item also gets the gap, and a list
 * without a layout manager counts as vertical; with space 16, each vertical row sits 16 px above
 * the next.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves space pixels after every item (to the right in a horizontal list, below in a vertical one).
 */
class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        if (layoutManager != null && layoutManager.canScrollHorizontally()) {
            outRect.right = space
        } else {
            outRect.bottom = space
        }
    }
}
