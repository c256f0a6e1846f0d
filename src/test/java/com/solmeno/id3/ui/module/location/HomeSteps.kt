package com.solmeno.id3.ui.module.location

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.draperhome.app.draper.R
import com.solmeno.id3.AppTest
import com.solmeno.id3.ui.module.home.MainActivity
import org.robolectric.Shadows.shadowOf

/** Steps shared by the tests of homes, sharing and hubs. */

/** From the home screen: the title logo, then the settings screen's "Location" row. */
fun AppTest.openHomes(main: MainActivity): LocationManageActivity {
    val settings = openSettings(main)
    click(settings, "Location")
    return follow(settings) as LocationManageActivity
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

fun rows(activity: Activity): RecyclerView {
    shadowOf(Looper.getMainLooper()).idle()
    return activity.findViewById<RecyclerView>(R.id.recyclerView)!!
}
