/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.solmeno.id3.ui.databinding;

public final class CustomSheetLayoutBinding {}
