/*
 * Puts an image badge over a target view by wrapping that view in a FrameLayout, then keeps the
 * badge's gravity and margins in step with its settings. Each setter stores its value and calls
 * applyLayout, which only takes effect once the badge sits in that FrameLayout; show and hide only
 * switch visibility, so a badge set up while hidden later appears already in place.
 */
package com.solmeno.id3.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView

/**
 * A small image badge pinned to a corner of a target view. The target is wrapped in a FrameLayout
 * that takes its place and layout parameters; the badge starts hidden. Without a target the badge
 * is never attached.
 */
class BadgeView(context: Context, private val target: View?) : AppCompatImageView(context) {

    private var position = POSITION_TOP_RIGHT
    private var horizontalMargin = 0
    private var verticalMargin = 0

    init {
        visibility = View.GONE
        val parent = target?.parent as? ViewGroup
        if (target != null && parent != null) {
            val index = parent.indexOfChild(target)
            val lp = target.layoutParams
            parent.removeView(target)
            val container = FrameLayout(context)
            container.id = target.id
            parent.addView(container, index, lp)
            // A width or height of 0, as a weighted child of a LinearLayout has, would leave the
            // target with no size inside the FrameLayout, so it becomes MATCH_PARENT and fills the
            // container, which keeps the old params.
            container.addView(target, FrameLayout.LayoutParams(
                if (lp.width == 0) FrameLayout.LayoutParams.MATCH_PARENT else lp.width,
                if (lp.height == 0) FrameLayout.LayoutParams.MATCH_PARENT else lp.height))
            container.addView(this, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            applyLayout()
            // After this the id is held once in the hierarchy, by the container that took it
            // above.
            target.id = View.NO_ID
        }
    }

    fun setBadgeBg(drawable: Drawable?) {
        setImageDrawable(drawable)
    }

    /** 1 top left, 2 top right, 3 bottom left, 4 bottom right, 5 centre. */
    fun setBadgePosition(position: Int) {
        this.position = position
        applyLayout()
    }

    fun setBadgeMargin(horizontal: Int, vertical: Int) {
        horizontalMargin = horizontal
        verticalMargin = vertical
        applyLayout()
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    private fun applyLayout() {
        // With no target, or a target with no parent, the badge's params are not FrameLayout ones,
        // so settings are only stored.
        val lp = layoutParams as? FrameLayout.LayoutParams ?: return
        // Any value other than 1, 3, 4 or 5 falls back to top right; for example,
        // setBadgePosition(7) acts like 2.
        lp.gravity = when (position) {
            POSITION_TOP_LEFT -> Gravity.START or Gravity.TOP
            POSITION_BOTTOM_LEFT -> Gravity.START or Gravity.BOTTOM
            POSITION_BOTTOM_RIGHT -> Gravity.END or Gravity.BOTTOM
            POSITION_CENTER -> Gravity.CENTER
            else -> Gravity.END or Gravity.TOP
        }
        lp.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
        layoutParams = lp
    }

    companion object {
        const val POSITION_TOP_LEFT = 1
        const val POSITION_TOP_RIGHT = 2
        const val POSITION_BOTTOM_LEFT = 3
        const val POSITION_BOTTOM_RIGHT = 4
        const val POSITION_CENTER = 5
    }
}
