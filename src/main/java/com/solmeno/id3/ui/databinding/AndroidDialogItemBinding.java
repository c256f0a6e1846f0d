/*
 * Holds the icon and title views of a dialog list item together with its RoomChooseItemXmlModel; a
 * subclass supplies the views through the constructor and implements setModel.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.room.xmlmodel.RoomChooseItemXmlModel;
import com.solmeno.id3.ui.view.UITextView;

public abstract class AndroidDialogItemBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final UITextView titleText;
    /**
     * Assigned by the subclass in setModel, and read when the item's views are bound.
     */
    public RoomChooseItemXmlModel model;

    public AndroidDialogItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView IconImage
        , UITextView TitleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = IconImage;
        this.titleText = TitleText;
    }
    /**
     * Implementations store the model and schedule a rebind of the icon and title.
     */
    public abstract void setModel(RoomChooseItemXmlModel Model);
}
