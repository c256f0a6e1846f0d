/*
 * Reuses the roller shade screen but, after the base setup, restyles the open and close buttons.
 * It also turns the curtain seek bar into a horizontal, centre-thumb split curtain with its head
 * at the top. Dedicated roman rod dimensions set its size.
 */
package com.solmeno.id3.ui.module.device.control

import android.view.View
import android.widget.Button
import android.widget.RelativeLayout

import com.solmeno.curtain.controls.BaseView
import com.solmeno.curtain.controls.CurtainSeekBar
import com.draperhome.app.draper.R

import unnamed.ContextUtils

class RomanRodDoubleActivity : RollerShadeBase() {
    
    override fun initListeners() {
        // The base setup runs first so the restyling below is applied on top of it.
        super.initListeners()
        
        // 设置按钮样式
        (findViewById<View>(R.id.btnOpen) as Button).setBackgroundResource(R.drawable.ic_curtain_left_selector)
        (findViewById<View>(R.id.btnClose) as Button).setBackgroundResource(R.drawable.ic_curtain_right_selector)
        
        // 设置滑块样式 - 水平方向，中心位置，启用分割
        val seekBar: CurtainSeekBar = binding!!.seekBar
        seekBar.setCurtainThumbBarDrawable(ContextUtils.getDrawable(this, R.drawable.vertical_thumbbar))
        seekBar.setOrientation(BaseView.Orientation.Horizontal)
        seekBar.setThumbbarPosition(CurtainSeekBar.ThumbBarPosition.Center)
        // Unlike RomanRodLeftActivity, the curtain is split here.
        seekBar.setCurtainSpliteEnable(true)
        seekBar.setCurtainHeadPosition(CurtainSeekBar.HeadPosition.Top)
        // A null tint removes any line drawable on the thumb bar.
        seekBar.setThumbBarLineTintDrawable(null)
        
        // 调整布局参数
        val layoutParams = seekBar.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = resources.getDimensionPixelSize(R.dimen.curtain_roman_rod_width)
        layoutParams.height = resources.getDimensionPixelSize(R.dimen.curtain_roman_rod_height)
        // Assigning layoutParams back makes the view lay out again with the new width and height.
        seekBar.layoutParams = layoutParams
    }
}
