package com.solmeno.id3.ui.module.location

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.draperhome.app.draper.R
import com.solmeno.id3.AppTest
import com.solmeno.id3.ui.module.home.MainActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** Steps shared by the tests of homes, sharing and hubs. */

/** From the home screen: the title logo, then the settings screen's "Location" row. */
fun AppTest.openHomes(main: MainActivity): LocationManageActivity {
    val settings = openSettings(main)
    click(settings, "Location")
    return next(settings) as LocationManageActivity
}

/** The user is back on [activity] after the screen above it closed: it stops, restarts and resumes. */
fun backTo(activity: Activity) {
    val i = InstrumentationRegistry.getInstrumentation()
    i.callActivityOnPause(activity)
    i.callActivityOnStop(activity)
    i.callActivityOnRestart(activity)
    i.callActivityOnStart(activity)
    i.callActivityOnResume(activity)
    shadowOf(Looper.getMainLooper()).idle()
}

/** What [child] finished with goes back to [parent], which started it for a result. */
fun resultTo(parent: Activity, child: Activity) {
    shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    shadowOf(Looper.getMainLooper()).idle()
}

/** The toolbar's "Done" item (id 2). */
fun done(activity: Activity) {
    activity.onOptionsItemSelected(RoboMenuItem(2))
    shadowOf(Looper.getMainLooper()).idle()
}

fun rows(activity: Activity, id: Int = R.id.recyclerView): RecyclerView {
    shadowOf(Looper.getMainLooper()).idle()
    return activity.findViewById<RecyclerView>(id)!!
}

/** Waits for the screen [from] asks for, passing over permission requests the home screen made meanwhile, and starts it. */
fun AppTest.next(from: Activity): Activity {
    val started = shadowOf(from)
    waitUntil(5000) {
        while (started.peekNextStartedActivity()?.let { it.component == null } == true) started.nextStartedActivity
        started.peekNextStartedActivity() != null
    }
    return open(started.nextStartedActivity)
}
