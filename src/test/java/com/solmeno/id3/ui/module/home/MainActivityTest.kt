/*
 * Runs the home screen against the test store. The first sync fills the room, scene and timer
 * tabs, and a pull refreshes them. A crash.log in the files dir is offered for upload and is
 * cleared whichever answer is given. A home with no coordinates is located from the last GPS fix
 * and saved. Device reports reach the SDK without a refresh, and leaving needs two back presses.
 * PlacedGeocoder replaces the platform Geocoder in the location test, so an address lookup gives a
 * fixed place at the coordinates asked.
 */
package com.solmeno.id3.ui.module.home

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import com.solmeno.id3.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.util.Locale

class MainActivityTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun dashboardSyncsOnOpenAndPullToRefreshSyncsAgain() {
        // seedAccount returns the home's code, which every store call below takes.
        val home = seedAccount()
        store.addRoom(home, "Kitchen")
        store.addDevice(home, null, "hub-1", "02000001", true)
        store.addDevice(home, "hub-1", "motor-1", "1", false)
        store.addScene(home, "Morning", 100, "motor-1")
        // The trailing 1 to 5 are days numbered from Monday, which the timer tab shows as
        // Weekdays.
        store.addTimer(home, "7:30:00", "motor-1", 1, 1, 2, 3, 4, 5)

        val main = signIn()

        assertEquals(home, sdk.currentHome.code)
        // Only the rooms tab is waited on. The scene and timer tabs are asserted right after it
        // without waiting.
        waitUntil { rowsOf(main, 0).contains("Kitchen") }
        assertTrue(rowsOf(main, 1).toString(), rowsOf(main, 1).contains("Morning"))
        assertTrue(rowsOf(main, 2).toString(), rowsOf(main, 2).contains("Weekdays"))

        store.addRoom(home, "Study")
        val list = main.tab<RoomFragment>().getRecyclerView()
        // Study exists only in the store, so it can appear only through the sync the pull starts.
        // The spinner must be off once that sync ends.
        pullToRefresh(list)
        waitUntil { rowsOf(main, 0).contains("Study") }
        assertFalse(list.isRefreshing)
    }

    @Test
    fun crashReportIsOfferedOnStartAndUploaded() {
        seedAccount()
        // The crash.log in the app's files dir is what the start-up prompt offers to upload.
        File(app.filesDir, "crash.log").writeText("NullPointerException at Panel.kt:12")

        signIn()
        val prompt = dialogWith(app.getString(com.draperhome.app.draper.R.string.dialog_message_crash_data_upload))
        assertNotNull(prompt)
        // Yes uploads the log's text, so a line from it shows up in the store's logs, and the
        // crash data is then gone.
        click(prompt!!.window!!.decorView, "Yes")

        waitUntil { store.logs.any { it.contains("Panel.kt:12") } }
        assertFalse(sdk.hasCrashData())
    }

    @Test
    fun decliningTheCrashReportUploadsNothingAndAsksNoMore() {
        seedAccount()
        File(app.filesDir, "crash.log").writeText("boom")

        signIn()
        click(dialogWith(app.getString(com.draperhome.app.draper.R.string.dialog_message_crash_data_upload))!!.window!!.decorView, "No")
        // No still clears the crash data, so nothing is uploaded and the prompt has nothing to
        // offer again.
        settle()

        assertTrue(store.logs.isEmpty())
        assertFalse(sdk.hasCrashData())
    }

    @Test
    @Config(shadows = [PlacedGeocoder::class])
    fun homeWithoutCoordinatesIsLocatedAndSaved() {
        val home = seedAccount()
        // Permission, an enabled GPS provider and a last known fix are all set before sign-in, so
        // the home can be located from this fix.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.52; longitude = 13.405; time = 1 })

        signIn()

        waitUntil { store.home(home).get("lat").asDouble != 0.0 && sdk.currentHome.lat != 0.0 }  // the stand-in, then the answer
        // The saved coordinates are the fix's own, and the home keeps its name.
        assertEquals(52.52, store.home(home).get("lat").asDouble, 1e-6)
        assertEquals(13.405, store.home(home).get("lng").asDouble, 1e-6)
        assertEquals("My Home", store.home(home).get("name").asString)
        assertEquals(52.52, sdk.currentHome.lat, 1e-6)
    }

    @Test
    fun deviceReportsShowWithoutRefresh() {
        val home = seedAccount()
        val room = store.addRoom(home, "Kitchen")
        store.addDevice(home, null, "hub-1", "02000001", true)
        store.addDevice(home, "hub-1", "motor-1", "1", false)
        store.addToRoom(room, "motor-1")
        signIn()

        store.setOnline("motor-1", false)
        waitUntil { sdk.getDevice("motor-1")?.isOnline == false }
        store.setState("motor-1", "currentPosition", 40)
        waitUntil { sdk.getDevice("motor-1")?.getCmd("currentPosition")?.data?.toString()?.toDouble() == 40.0 }
    }

    @Test
    fun backTwiceWithinTwoSecondsLeaves() {
        seedAccount()
        val main = signIn()

        // The first back press only arms the exit. A second one within two seconds finishes the
        // screen.
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}

/** The platform geocoder answering with a place at the coordinates asked for. */
@Implements(Geocoder::class)
class PlacedGeocoder {
    /**
     * Replaces Geocoder.getFromLocation where a test lists this class in its Config shadows. It
     * returns one US-locale Address in Berlin at the asked coordinates, whatever maxResults is.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.US).apply {
            this.latitude = latitude
            this.longitude = longitude
            locality = "Berlin"
        })
}
