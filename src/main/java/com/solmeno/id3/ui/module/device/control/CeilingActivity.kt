/*
 * Reuses the roller shade screen as is; after the base setup it only swaps the seek bar's curtain
 * drawable for the ceiling one.
 */
package com.solmeno.id3.ui.module.device.control

import com.draperhome.app.draper.R
import unnamed.ContextUtils

class CeilingActivity : RollerShadeBase() {

    override fun initListeners() {
        super.initListeners()

        val b = binding!!
        b.seekBar.apply {
            setCurtainDrawable(ContextUtils.getDrawable(this@CeilingActivity, R.drawable.bg_curtain_celing))
        }
    }
}
