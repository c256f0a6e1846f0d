/*
 * Turns the roller shade screen into a horizontal blade-style control. After the base
 * initListeners runs, it swaps the open and close button backgrounds for left and right selectors,
 * then reconfigures the seek bar's blade sizes, mode, thumb bar, orientation and head position and
 * gives it a fixed size.
 */
package com.solmeno.id3.ui.module.device.control

import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import com.solmeno.curtain.controls.BaseView
import com.solmeno.curtain.controls.CurtainSeekBar
import com.draperhome.app.draper.R
import unnamed.ContextUtils
import unnamed.ToastUtils

class JapaneseBlindsActivity : RollerShadeBase() {

    override fun initListeners() {
        // The base setup must run first so that these settings override whatever it applied to the
        // same views.
        super.initListeners()

        (findViewById<View>(R.id.btnOpen) as Button).setBackgroundResource(R.drawable.ic_curtain_left_selector)
        (findViewById<View>(R.id.btnClose) as Button).setBackgroundResource(R.drawable.ic_curtain_right_selector)

        val b = binding!!
        b.seekBar.apply {
            setBladeMaxDimen(ToastUtils.dp2px(this@JapaneseBlindsActivity, 40f))
            setBladeMinDimen(ToastUtils.dp2px(this@JapaneseBlindsActivity, 2f))
            setBladeSplitBanColor(ContextUtils.getColor(this@JapaneseBlindsActivity, R.color.white))
            setCurtainMode(CurtainSeekBar.CurtainMode.Blade)
            setCurtainThumbBarDrawable(ContextUtils.getDrawable(this@JapaneseBlindsActivity, R.drawable.vertical_thumbbar))
            setOrientation(BaseView.Orientation.Horizontal)
            setThumbbarPosition(CurtainSeekBar.ThumbBarPosition.Center)
            setCurtainSpliteEnable(false)
            setThumbBarLineTintDrawable(null)
            setCurtainHeadPosition(CurtainSeekBar.HeadPosition.Left)
            // Only the right side gets 32 dp; the call also sets the left, top and bottom padding
            // to zero.
            setPadding(0, 0, ToastUtils.dp2px(this@JapaneseBlindsActivity, 32f), 0)

            // The cast assumes the seek bar's parent is a RelativeLayout; any other parent makes
            // it throw ClassCastException.
            val params = layoutParams as RelativeLayout.LayoutParams
            params.width = this@JapaneseBlindsActivity.resources.getDimensionPixelSize(R.dimen.curtain_roman_rod_width)
            params.height = this@JapaneseBlindsActivity.resources.getDimensionPixelSize(R.dimen.curtain_roman_rod_height)
            // Reassigning layoutParams makes the view request a new layout with the changed width
            // and height.
            layoutParams = params
        }
    }
}
