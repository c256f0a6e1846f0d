// Stand-in for the wheel-view library's selection listener (com.libra wheelview, served by no registry).
package com.libra.wheelview;

public interface OnItemSelectedListener {
    /** The wheel came to rest on the item at index. */
    void onItemSelected(int index);
}
