package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The base class for the picture layout binding.
 */
public abstract class LayoutPictureBinding extends ViewDataBinding {

    /**
      * The recycler view.
      */
    public final RecyclerView recyclerView;


    /**
     * Creates the binding for the given root view.
     */
    public LayoutPictureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        // The subclass supplies the local field count. recyclerView stays whatever view was
        // passed, null included.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
