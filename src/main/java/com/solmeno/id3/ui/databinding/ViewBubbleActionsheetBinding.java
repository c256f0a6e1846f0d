/*
 * Binding type with no fields; its only member is a no-argument constructor.
 */
package com.solmeno.id3.ui.databinding;

public final class ViewBubbleActionsheetBinding {
    public ViewBubbleActionsheetBinding() {}
}
