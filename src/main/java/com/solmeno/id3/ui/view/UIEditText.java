/*
 * Adds no behaviour to AppCompatEditText; each constructor passes straight to the matching one,
 * and layout inflation calls the two-argument form.
 */
package com.solmeno.id3.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The app's text field in layouts. */
public class UIEditText extends AppCompatEditText {

    public UIEditText(Context context) {
        super(context);
    }

    public UIEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
