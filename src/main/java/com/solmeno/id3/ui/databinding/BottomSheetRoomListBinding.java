/*
 * Empty final class with no fields, constructors or methods declared.
 */
package com.solmeno.id3.ui.databinding;

public final class BottomSheetRoomListBinding {

}
