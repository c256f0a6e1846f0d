package com.solmeno.id3.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The base class for the custom edit text dialog layout binding.
 */
public abstract class LayoutCustomEdittextDialogBinding extends ViewDataBinding {

    /**
      * The layout holding the edit fields.
      */
    public final LinearLayout editLayout;


    /**
     * The edit text.
     */
    public final EditText editText;


    /**
     * The number text.
     */
    public final TextView editTextNumber;


    /**
     * The message text
     */
    public final TextView message;


    /**
     * The left button.
     */
    public final Button negativeButton;


    /**
     * The right button.
     */
    public final Button positiveButton;


    /**
     * The title text
     */
    public final TextView title;


    /**
     * Creates the binding for the given root view.
     */
    public LayoutCustomEdittextDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout editLayout, EditText editText, TextView editTextNumber, TextView message
        , Button negativeButton, Button positiveButton, TextView title) {
        // _localFieldCount is the number of observable slots the base tracks. The Impl passes 0,
        // so no field change is ever observed.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is assigned once and never reassigned. A null argument leaves that field null
        // for the binding's lifetime.
        this.editLayout = editLayout;
        this.editText = editText;
        this.editTextNumber = editTextNumber;
        this.message = message;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.title = title;
    }

}
