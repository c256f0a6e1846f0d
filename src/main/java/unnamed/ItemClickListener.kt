package unnamed

import android.view.View

/** Click of one grid cell: hands the cell's data and position to the adapter's listener, if any. */
class ItemClickListener(
    private val listener: ((Any?, Int) -> Unit)?,
    private val data: Any?,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener?.invoke(data, position)
    }
}
