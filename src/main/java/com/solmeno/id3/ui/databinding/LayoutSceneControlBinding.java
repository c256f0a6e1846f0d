package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.module.home.xmlmodel.SceneItemXmlModel;

/**
 * The base class for the scene control layout binding.
 */
public abstract class LayoutSceneControlBinding extends ViewDataBinding {

    /**
      * The start icon.
      */
    public final ImageView startIcon;


    /**
      * The end icon.
      */
    public final ImageView endIcon;

    /**
     * The model.
     */
    public SceneItemXmlModel model;


    /**
     * Creates the binding for the given root view.
     */
    public LayoutSceneControlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView startIcon, ImageView endIcon) {
        // Both icons are fixed at construction. model starts null until it is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.startIcon = startIcon;
        this.endIcon = endIcon;
    }

    /**
     * Assigning the model field directly triggers nothing in this class. Any rebind has to come
     * from an implementation of this method.
     */
    public abstract void setModel(SceneItemXmlModel model);

}
