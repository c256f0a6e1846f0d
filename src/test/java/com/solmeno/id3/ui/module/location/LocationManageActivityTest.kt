/*
 * Tests the homes list. The current home's checkbox is ticked, and clicking another row makes that
 * home current and brings its rooms to the home screen. A row's edit icon opens the setting screen
 * with that Home as the "object" extra, while "Add" opens the same screen with no extra. checks
 * reads the checkboxes in row order.
 */
package com.solmeno.id3.ui.module.location

import android.view.View
import android.widget.CheckBox
import com.draperhome.app.draper.R
import com.solmeno.id3.AppTest
import com.solmeno.id3.sdk.data.Home
import com.solmeno.id3.ui.module.home.rowsOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class LocationManageActivityTest : AppTest() {

    @Test
    fun homesListSwitchesTheCurrentHomeEditsAndAdds() {
        val first = seedAccount()
        store.addRoom(first, "Kitchen")
        val second = store.addHome(EMAIL, "Cottage", null, 0.0, 0.0, false).get("code").asString
        store.addRoom(second, "Attic")
        val main = signIn()
        // The first home's rooms must be on the home screen before the switch, so the later
        // absence of "Kitchen" means the screen really changed.
        waitUntil { rowsOf(main, 0).contains("Kitchen") }

        val homes = openHomes(main)
        // Keeping only these two names checks their order in the list and ignores the other texts.
        assertEquals(listOf("My Home", "Cottage"), texts(homes).filter { it == "My Home" || it == "Cottage" })
        assertEquals(listOf(true, false), checks(homes))

        click(homes, "Cottage")
        assertEquals(second, sdk.currentHome.code)
        assertEquals(listOf(false, true), checks(homes))
        backTo(main)
        assertTrue(rowsOf(main, 0).toString(), rowsOf(main, 0).contains("Attic"))
        assertFalse(rowsOf(main, 0).contains("Kitchen"))

        // the edit icon of a row opens that home's settings
        rows(homes).getChildAt(0).findViewById<View>(R.id.secondaryIcon)!!.performClick()
        val edit = follow(homes) as LocationSettingActivity
        // An existing home travels to the setting screen as a serializable Home under "object";
        // the add path below passes none.
        assertEquals("My Home", (edit.intent.getSerializableExtra("object") as Home).name)
        assertTrue(texts(edit).contains("My Home"))

        click(homes, "Add")
        val add = follow(homes) as LocationSettingActivity
        assertNull(add.intent.getSerializableExtra("object"))
        assertTrue(texts(add).contains(add.getString(R.string.title_add_new_location)))
    }
}

/**
 * Reads the checkbox of each laid-out row in list order, after rows has idled the main looper.
 */
private fun checks(homes: LocationManageActivity): List<Boolean> {
    val list = rows(homes)
    return (0 until list.childCount).map { list.getChildAt(it).findViewById<CheckBox>(R.id.checkBox)!!.isChecked }
}
