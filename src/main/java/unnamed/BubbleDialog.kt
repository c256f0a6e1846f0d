package unnamed

import android.app.Dialog
import android.content.Context

/** The themed dialog an ActionSheet shows its rows in. */
class BubbleDialog(context: Context, themeResId: Int) : Dialog(context, themeResId)
