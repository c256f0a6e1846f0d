/*
 * Reuses the roller shade screen and, after the base setup in initListeners, swaps only the seek
 * bar's curtain drawable for the pleated blinds one.
 */
package com.solmeno.id3.ui.module.device.control

import com.draperhome.app.draper.R
import unnamed.ContextUtils

class PleatedBlindsActivity : RollerShadeBase() {

    override fun initListeners() {
        super.initListeners()

        val b = binding!!
        b.seekBar.apply {
            setCurtainDrawable(ContextUtils.getDrawable(this@PleatedBlindsActivity, R.drawable.bg_curtain_pleated_blinds))
        }
    }
}
