/*
 * Builds the coordinate form at run time and adds it to the layout's root, which must be a
 * FrameLayout or the cast in initView throws. The starting point comes from the "object" LatLng if
 * present, then from the home's lat and lng, and otherwise 0,0. Done parses both fields and does
 * nothing unless both are numbers. With no home, the point goes back as the result; with a home,
 * it is saved through an update request, and the screen closes once that succeeds.
 */
package com.solmeno.id3.ui.module.location

import android.app.Activity
import android.content.Intent
import android.text.InputType
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.gms.maps.model.LatLng
import com.solmeno.id3.sdk.data.Home
import com.solmeno.id3.ui.base.BaseBindingActivity
import com.solmeno.id3.ui.databinding.ActivityLocationMapBinding
import com.solmeno.id3.ui.view.CustomDialog
import com.draperhome.app.draper.R

/**
 * Picks a home location. The map of Google Play services cannot be had, so the map container
 * holds two coordinate fields instead, filled with the starting point. "Done" either returns the
 * point (request 2, "object" = LatLng) or, when started for a home, saves it as that home's
 * location.
 */
class LocationMapActivity : BaseBindingActivity<ActivityLocationMapBinding>() {

    companion object {
        const val REQUEST_CODE = 2

        /** Returns the picked point to the caller's onActivityResult. */
        fun start(activity: Activity, latLng: LatLng) {
            val intent = Intent(activity, LocationMapActivity::class.java)
            intent.putExtra("object", latLng)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

        /** Stores the picked point as the home's location. */
        fun start(activity: Activity, home: Home) {
            val intent = Intent(activity, LocationMapActivity::class.java)
            // Only "extra" is set here, so the fields start from the home's stored coordinates.
            intent.putExtra("extra", home)
            activity.startActivity(intent)
        }
    }

    private var home: Home? = null
    private lateinit var latitudeField: EditText
    private lateinit var longitudeField: EditText

    override fun getLayoutId(): Int = R.layout.activity_location_map

    override fun initView() {
        // The home must be read before the starting point is chosen, because it is the second
        // fallback.
        home = intent.getSerializableExtra("extra") as Home?
        val start = intent.getParcelableExtra<LatLng>("object")
            ?: home?.let { LatLng(it.lat, it.lng) }
            ?: LatLng(0.0, 0.0)
        latitudeField = coordinateField("Latitude", start.latitude)
        longitudeField = coordinateField("Longitude", start.longitude)
        val fields = LinearLayout(this)
        fields.orientation = LinearLayout.VERTICAL
        fields.addView(latitudeField)
        fields.addView(longitudeField)
        // The fields span the width and sit centred, on top of anything already in the root.
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
        )
        (binding!!.root as FrameLayout).addView(fields, params)
    }

    override fun initData() {
        title = home?.name ?: ""
    }

    private fun coordinateField(hint: String, value: Double): EditText {
        val field = EditText(this)
        field.hint = hint
        // The signed flag allows negative values to be typed, which southern latitudes and western
        // longitudes need.
        field.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or
                InputType.TYPE_NUMBER_FLAG_SIGNED
        // The number is written with Double.toString; for example, a latitude of 12.5 shows as
        // "12.5", and 0.0 as "0.0".
        field.setText(value.toString())
        return field
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.add(Menu.NONE, 2, 0, getString(R.string.done))
            ?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 2) {
            // Blank or non-numeric text gives null. Any number that parses is taken as it is.
            val lat = latitudeField.text.toString().toDoubleOrNull()
            val lng = longitudeField.text.toString().toDoubleOrNull()
            if (lat != null && lng != null) {
                done(LatLng(lat, lng))
            }
            // The item is consumed even when parsing fails, so the screen stays open and shows no
            // message.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun done(latLng: LatLng) {
        // The local copy lets the null check smart-cast for the request below.
        val current = home
        if (current == null) {
            setResult(Activity.RESULT_OK, Intent().putExtra("object", latLng))
            finish()
            return
        }
        showDefaultLoading()
        // The home keeps its code and name. The request takes longitude before latitude, and its
        // third argument is null.
        addSubscription(
            id3Sdk.doRequestUpdateHome(current.code, current.name, null, latLng.longitude, latLng.latitude)
                .success {
                    hideLoadingDialog()
                    // No result is set in this mode, because start(activity, home) uses
                    // startActivity.
                    finish()
                }
                .error {
                    hideLoadingDialog()
                    CustomDialog.showMessage(this, it?.message)
                }
        )
    }
}
