/*
 * Declares an empty binding type with no views, fields or bind method.
 */
package com.solmeno.id3.ui.databinding;

public final class LayoutWarningBinding {
}
