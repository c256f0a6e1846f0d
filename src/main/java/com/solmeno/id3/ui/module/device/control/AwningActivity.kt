/*
 * Configures the shared roller shade screen for awnings: after the base listeners are set up, it
 * restyles the seek bar with the awning curtain drawable, a gray background, a transparent head
 * color and setIsAwning(false).
 */
package com.solmeno.id3.ui.module.device.control

import com.draperhome.app.draper.R
import unnamed.ContextUtils

class AwningActivity : RollerShadeBase() {

    override fun initListeners() {
        super.initListeners()

        val b = binding!!
        b.seekBar.apply {
            setCurtainDrawable(ContextUtils.getDrawable(this@AwningActivity, R.drawable.bg_curtain_awning))
            setCurtainBackgroundDrawable(ContextUtils.getDrawable(this@AwningActivity, R.drawable.bg_awning_gray))
            setCurtainHeadColor(ContextUtils.getColor(this@AwningActivity, R.color.trans))
            setIsAwning(false)
        }
    }
}
