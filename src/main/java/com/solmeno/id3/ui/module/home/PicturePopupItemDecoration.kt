/*
 * Gives every item in the grid the same spacing, ico_grid_divider_height, on all four sides, so
 * two neighbouring cells end up twice that value apart.
 */
package com.solmeno.id3.ui.module.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.draperhome.app.draper.R

class PicturePopupItemDecoration: RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The four assignments below overwrite whatever offsets the default implementation set.
        super.getItemOffsets(outRect, view, parent, state)

        outRect.right=parent.context.resources.getDimensionPixelOffset(R.dimen.ico_grid_divider_height)
        outRect.bottom=parent.context.resources.getDimensionPixelOffset(R.dimen.ico_grid_divider_height)
        outRect.top=parent.context.resources.getDimensionPixelOffset(R.dimen.ico_grid_divider_height)
        outRect.left=parent.context.resources.getDimensionPixelOffset(R.dimen.ico_grid_divider_height)
    }
}
