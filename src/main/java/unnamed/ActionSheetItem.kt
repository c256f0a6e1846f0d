package unnamed

/**
 * One row of an ActionSheet: its text, the id handed to the ActionCallback, a left icon (0 for
 * none) and a text colour resource (-1 for the default colour). No row sets a right icon.
 */
class ActionSheetItem(val title: String, val id: Int, val leftIcon: Int, val textColorRes: Int) {
    val rightIcon: Int = 0
}
