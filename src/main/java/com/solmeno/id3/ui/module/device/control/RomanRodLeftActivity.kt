/*
 * Applies the same button and horizontal seek bar styling as RomanRodDoubleActivity after the base
 * setup. Here the curtain is unsplit, its head sits on the right, and the seek bar gets a left
 * padding.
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

class RomanRodLeftActivity : RollerShadeBase() {
    
    override fun initListeners() {
        // The base setup runs first so these styles are applied after it.
        super.initListeners()
        
        // 设置按钮样式
        (findViewById<View>(R.id.btnOpen) as Button).setBackgroundResource(R.drawable.ic_curtain_left_selector)
        (findViewById<View>(R.id.btnClose) as Button).setBackgroundResource(R.drawable.ic_curtain_right_selector)
        
        // 设置滑块样式 - 水平方向，不启用分割，头部在右侧
        val seekBar: CurtainSeekBar = binding!!.seekBar
        seekBar.setCurtainThumbBarDrawable(ContextUtils.getDrawable(this, R.drawable.vertical_thumbbar))
        seekBar.setOrientation(BaseView.Orientation.Horizontal)
        seekBar.setThumbbarPosition(CurtainSeekBar.ThumbBarPosition.Center)
        // Splitting is off, so the curtain is drawn as a single piece.
        seekBar.setCurtainSpliteEnable(false)
        seekBar.setThumbBarLineTintDrawable(null)
        seekBar.setCurtainHeadPosition(CurtainSeekBar.HeadPosition.Right)
        // The left padding comes from ToastUtils.dp2px(this, 32f); top, right and bottom stay 0.
        seekBar.setPadding(ToastUtils.dp2px(this, 32f), 0, 0, 0)
        
        // 调整布局参数
        val layoutParams = seekBar.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = resources.getDimensionPixelSize(R.dimen.curtain_roman_rod_width)
        layoutParams.height = resources.getDimensionPixelSize(R.dimen.curtain_roman_rod_height)
        // Assigning layoutParams back makes the view lay out again with the roman rod width and
        // height.
        seekBar.layoutParams = layoutParams
    }
}
