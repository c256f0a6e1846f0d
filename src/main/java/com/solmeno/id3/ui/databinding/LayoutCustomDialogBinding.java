/*
 * Abstract binding for the custom dialog layout with no model variable. It only exposes the
 * dialog's views: the title, the message, an edit area with a text field and a number text, and
 * the positive and negative buttons. A concrete binding finds these views and hands them to the
 * constructor, which stores each in a final field for callers to use directly.
 */
package com.solmeno.id3.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the custom dialog.
 */
public abstract class LayoutCustomDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout editLayout;
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final android.widget.TextView editTextNumber;
    @NonNull
    public final android.widget.TextView message;
    @NonNull
    public final android.widget.Button negative;
    @NonNull
    public final android.widget.Button positive;
    @NonNull
    public final android.widget.TextView title;

    /**
     * The seven views follow the local field count in a fixed order. Swapping two of the same
     * type, such as the two buttons, would still compile but bind the wrong view.
     */
    public LayoutCustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout editLayout
        , android.widget.EditText editText
        , android.widget.TextView editTextNumber
        , android.widget.TextView message
        , android.widget.Button negative
        , android.widget.Button positive
        , android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editLayout = editLayout;
        this.editText = editText;
        this.editTextNumber = editTextNumber;
        this.message = message;
        this.negative = negative;
        this.positive = positive;
        this.title = title;
    }
}
