package com.solmeno.id3.ui.module.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solmeno.id3.ui.base.BaseAdapter
import com.solmeno.id3.ui.base.BaseBindingViewHolder
import com.solmeno.id3.ui.base.BaseXmlModel
import com.solmeno.id3.ui.module.home.xmlmodel.PictureXmlModel
import com.draperhome.app.draper.R
import androidx.databinding.DataBindingUtil as BindingInflater
import unnamed.ItemClickListener
import unnamed.ToastUtils

class PicturePopupAdapter : BaseAdapter() {
    var onItemClick: ((Any?, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = BindingInflater.inflate<androidx.databinding.ViewDataBinding>(
            layoutInflater,
            R.layout.item_picture,
            parent,
            false
        )
        return object : BaseBindingViewHolder(binding!!) {
            override fun createModel(position: Int, data: Any?): BaseXmlModel {
                var iconModel = PictureXmlModel()
                // Only Int data is shown as the picture. The click listener gets data and position whatever
                // the type.
                if (data is Int) {
                    iconModel.pictureUri.set(data)
                }
                iconModel.select = ItemClickListener(onItemClick, data, position)

                return iconModel
            }

            // Width is the screen width minus six times ToastUtils.dp2px(…, 16f), split in three. For
            // example, 1080 and 48 give (1080 − 288) / 3 = 264 px, and height copies it.
            init {
                // three square cells per row
                binding.root.layoutParams.width =
                    (parent.context.resources.displayMetrics.widthPixels - ToastUtils.dp2px(
                        parent.context,
                        16f
                    ) * 6) / 3
                binding.root.layoutParams.height = binding.root.layoutParams.width
            }
        }
    }
}
