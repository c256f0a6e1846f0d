/*
 * Tests adding and editing homes on the location setting screen. Before every test, location
 * permission is granted and GPS is turned on. The platform geocoder is shadowed by LyonGeocoder,
 * so any point reads back as "Lyon,Croix-Rousse". A new home must be named before saving, takes
 * its point from the map screen's two fields, and is created on save. An existing home takes the
 * device's last known position, can be renamed and moved, and can be deleted only once its hub and
 * then its Wi-Fi device are gone. type and fields find text fields by walking the view tree, and
 * tests of other screens use them too.
 */
package com.solmeno.id3.ui.module.location

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import com.draperhome.app.draper.R
import com.google.android.gms.maps.model.LatLng
import com.solmeno.id3.AppTest
import com.solmeno.id3.ui.module.home.NameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

@Config(shadows = [LyonGeocoder::class])
class LocationSettingActivityTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Both getters look the application and LocationManager shadow up again on every use.
     */
    private val gps get() = shadowOf(app.getSystemService(LocationManager::class.java))

    @Before
    fun locationOn() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @Test
    fun newHomeIsNamedPlacedOnTheMapAndCreated() {
        seedAccount()
        val homes = openHomes(signIn())
        click(homes, "Add")
        val setting = follow(homes) as LocationSettingActivity

        menu(setting, 2)
        closeMessage(setting.getString(R.string.dialog_message_input_name))
        // Saving an unnamed home shows the prompt and creates nothing, so the SDK still lists only
        // the seeded home.
        assertEquals(1, sdk.homeList.size)

        click(setting, "Name")
        val name = follow(setting) as NameActivity
        type(name, "Beach house")
        menu(name, 2)
        reply(setting, name)
        assertTrue(texts(setting).contains("Beach house"))

        click(setting, "Location")
        val map = follow(setting) as LocationMapActivity
        // fields returns the text fields in tree order, so the first is the latitude and the
        // second the longitude.
        val (lat, lng) = map.window.decorView.let { fields(it) }
        lat.setText("45.77"); lng.setText("4.83")
        menu(map, 2)
        // The map screen returns its point as a LatLng under "object" in its result intent.
        assertEquals(LatLng(45.77, 4.83), shadowOf(map).resultIntent.getParcelableExtra<LatLng>("object"))
        reply(setting, map)
        // The shadow geocoder's locality and sub-locality are expected to appear joined with a
        // comma.
        waitUntil { texts(setting).contains("Lyon,Croix-Rousse") }

        menu(setting, 2)
        waitUntil { setting.isFinishing }
        val added = sdk.homeList.single { it.name == "Beach house" }
        // The coordinates are compared within 1e-6, since they are read back from the store as
        // doubles.
        assertEquals(45.77, store.home(added.code).get("lat").asDouble, 1e-6)
        assertEquals(4.83, store.home(added.code).get("lng").asDouble, 1e-6)
    }

    @Test
    fun homeIsLocatedRenamedMovedAndDeletedOnlyOnceEmpty() {
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 45.77; longitude = 4.83; time = 1 })
        seedAccount()
        val cottage = store.addHome(EMAIL, "Cottage", null, 0.0, 0.0, false).get("code").asString
        store.addDevice(cottage, null, "hub-9", "02000001", true)
        // The two devices have different types, and each one blocks deletion with its own message.
        store.addDevice(cottage, null, "wifi-9", "22000000", false)
        val homes = openHomes(signIn())
        rows(homes).getChildAt(1).findViewById<View>(R.id.secondaryIcon)!!.performClick()
        val setting = follow(homes) as LocationSettingActivity

        // the device's own position is looked up and saved as the home's location; the user goes on
        // once the screen has that save's answer (its loading dialog gone)
        waitUntil { texts(setting).contains("Lyon,Croix-Rousse") && store.home(cottage).get("lat").asDouble != 0.0 }
        answered()
        assertEquals(4.83, store.home(cottage).get("lng").asDouble, 1e-6)

        click(setting, "Name")
        val name = follow(setting) as NameActivity
        type(name, "Chalet")
        menu(name, 2)
        waitUntil { name.isFinishing }
        assertEquals("Chalet", store.home(cottage).get("name").asString)
        assertTrue(texts(setting).contains("Chalet"))

        // a new point afterwards keeps the new name
        click(setting, "Location")
        val map = follow(setting) as LocationMapActivity
        // it[0] takes the latitude and it[1] the longitude, in the same order as in the new-home
        // test.
        fields(map.window.decorView).let { it[0].setText("46.2"); it[1].setText("6.15") }
        menu(map, 2)
        reply(setting, map)
        waitUntil { store.home(cottage).get("lat").asDouble == 46.2 }
        assertEquals("Chalet", store.home(cottage).get("name").asString)

        click(setting, "Delete home")
        closeMessage(setting.getString(R.string.dialog_message_not_delete_home))
        remove("hub-9")
        click(setting, "Delete home")
        closeMessage(setting.getString(R.string.dialog_message_not_delete_home_wifi_device))
        remove("wifi-9")
        // The hub blocks deletion first, then the Wi-Fi device; only when both are removed does
        // the confirm dialog appear.
        click(setting, "Delete home")
        clickDialog(setting.getString(R.string.delete))
        waitUntil { setting.isFinishing }
        assertFalse(sdk.homeList.any { it.code == cottage })
        // store.home throws for a code it no longer holds, so a failed call shows the home is
        // gone.
        assertTrue(runCatching { store.home(cottage) }.isFailure)
    }

    /**
     * Deletes through the SDK's own request and then waits until its device lookup returns null;
     * the result of subscribe is not observed.
     */
    private fun remove(mac: String) {
        sdk.doRequestDeviceDelete(sdk.getDevice(mac)).subscribe()
        waitUntil { sdk.getDevice(mac) == null }
    }
}

/** Types into the screen's first text field. */
fun type(activity: android.app.Activity, text: String) = fields(activity.window.decorView)[0].setText(text)

/**
 * Walks the tree depth-first, adding parents before children, so the fields come in layout order;
 * with no EditText the list is empty and type would throw.
 */
fun fields(root: View): List<EditText> {
    val out = ArrayList<EditText>()
    fun walk(v: View) {
        if (v is EditText) out.add(v)
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return out
}

/** The platform geocoder answering with a place in Lyon. */
@Implements(Geocoder::class)
class LyonGeocoder {
    /**
     * The arguments are ignored: every lookup returns one address, with locality "Lyon" and
     * sub-locality "Croix-Rousse".
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.FRANCE).apply { locality = "Lyon"; subLocality = "Croix-Rousse" })
}
