package com.solmeno.id3.ui.module.home

import android.app.Dialog
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.libra.superrecyclerview.SuperRecyclerView
import com.solmeno.id3.AppTest
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Helpers for the home screen's tests: its tabs, their lists and dialogs. */

inline fun <reified F : Fragment> MainActivity.tab(): F =
    supportFragmentManager.fragments.filterIsInstance<F>().first()

/** The texts of one tab's page. */
fun AppTest.rowsOf(main: MainActivity, index: Int): List<String> {
    shadowOf(Looper.getMainLooper()).idle()
    val fragment: Fragment = when (index) {
        0 -> main.tab<RoomFragment>()
        1 -> main.tab<SceneFragment>()
        else -> main.tab<TimerFragment>()
    }
    return texts(fragment.requireView())
}

/** Pulls a tab's list down as a finger would: its refresh listener runs. */
fun pullToRefresh(list: SuperRecyclerView) {
    val refresh = list.getChildAt(0) as SwipeRefreshLayout
    val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    refresh.isRefreshing = true
    (field.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/** A finger held on row [from] past the long-press time, then moved down onto row [to] and lifted. */
fun longPressDrag(rows: RecyclerView, from: Int, to: Int) {
    val (a, b) = listOf(from, to).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }
    // a quarter row past [to]: far enough to swap with it, short of the row after it
    val (y, dy) = (a.top + a.bottom) / 2f to b.top - a.top + a.height / 4f
    val down = SystemClock.uptimeMillis()
    fun touch(action: Int, at: Float) =
        rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, a.width / 2f, at, 0))
    touch(MotionEvent.ACTION_DOWN, y)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
    for (step in 1..10) {
        touch(MotionEvent.ACTION_MOVE, y + dy * step / 10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
    touch(MotionEvent.ACTION_UP, y + dy)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))   // the row settles in its place
}

/** The shown dialog holding [text], if any. */
fun AppTest.dialogWith(text: String): Dialog? =
    ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window?.decorView?.let { v -> texts(v).contains(text) } == true }
