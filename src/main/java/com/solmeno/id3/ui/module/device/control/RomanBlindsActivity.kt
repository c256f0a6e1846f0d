/*
 * Roller shade screen that gives the curtain seek bar a roman blinds background after the base
 * setup.
 */
package com.solmeno.id3.ui.module.device.control

import com.draperhome.app.draper.R

import unnamed.ContextUtils

class RomanBlindsActivity : RollerShadeBase() {
    
    override fun initListeners() {
        // The base setup runs first, so this background is applied after it.
        super.initListeners()
        // 设置布帘背景
        binding!!.seekBar.setCurtainDrawable(ContextUtils.getDrawable(this, R.drawable.bg_curtain_roman_blinds))
    }
}
