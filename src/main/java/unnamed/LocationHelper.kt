/*
 * Turns a position into an Address on a background thread and posts the result or error to
 * callbacks set beforehand with the chaining setters. locateCurrent takes the newest last-known
 * fix from the enabled providers, or otherwise asks the network or GPS provider for a single
 * update, and hands the coordinates to locate. locateWithApiKey fills an Address itself from the
 * first JSON result of the geocoding web service. The callbacks are read when the posted message
 * runs, not when the lookup starts.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.gson.JsonParser
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

/**
 * Turns a position into an Address: the phone's own position (locateCurrent), given coordinates
 * through the platform Geocoder (locate), or given coordinates through the Google geocoding web
 * service with an API key (locateWithApiKey). Results and errors are delivered on the main thread.
 */
class LocationHelper(private val context: Context) {

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * When a callback is null, its result is dropped without notice.
     */
    private var onAddress: ((Address) -> Unit)? = null
    private var onError: ((Exception) -> Unit)? = null

    fun setOnAddress(callback: (Address) -> Unit): LocationHelper {
        onAddress = callback
        return this
    }

    fun setOnError(callback: (Exception) -> Unit): LocationHelper {
        onError = callback
        return this
    }

    /** Uses the last known position, or waits for one fix from the best enabled provider. */
    @SuppressLint("MissingPermission")
    fun locateCurrent() {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            // getProviders(true) lists only the enabled providers. With none enabled, last is null
            // and the provider choice below reports an error.
            val providers = manager.getProviders(true)
            // Keeps the newest fix by its timestamp, so a network fix from 10 minutes ago wins
            // over a GPS fix from 2 hours ago.
            val last = providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            if (last != null) {
                locate(last.latitude, last.longitude)
                return
            }
            // The network provider is preferred when both are enabled. If only other providers are
            // enabled, the call ends in an error.
            val provider = when {
                providers.contains(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
                providers.contains(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
                else -> {
                    deliverError(IllegalStateException("No location provider enabled"))
                    return
                }
            }
            // A zero interval and zero distance ask for updates as soon as possible. The listener
            // removes itself after the first fix, so only one location is resolved. Updates arrive
            // on the main looper.
            manager.requestLocationUpdates(provider, 0L, 0f, object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    manager.removeUpdates(this)
                    locate(location.latitude, location.longitude)
                }

                // These bodies stay empty because, on older platform levels, the interface
                // declares these methods abstract.
                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
                override fun onProviderEnabled(provider: String) {}
                override fun onProviderDisabled(provider: String) {}
            }, Looper.getMainLooper())
        } catch (e: SecurityException) {
            // A missing location permission shows up as a SecurityException and is reported
            // through onError instead of being thrown.
            deliverError(e)
        }
    }

    fun locate(latitude: Double, longitude: Double) {
        // Geocoder lookups block, so they run on a fresh thread.
        Thread {
            try {
                @Suppress("DEPRECATION")
                val list = Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1)
                // A null or empty list is turned into an IOException, so the caller has a single
                // error path.
                val address = list?.firstOrNull() ?: throw IOException("No address found")
                // The geocoder may round; the caller gets the coordinates it asked for.
                address.latitude = latitude
                address.longitude = longitude
                deliver(address)
            } catch (e: Exception) {
                deliverError(e)
            }
        }.start()
    }

    fun locateWithApiKey(latitude: Double, longitude: Double, apiKey: String?) {
        Thread {
            try {
                val url = URL("https://maps.googleapis.com/maps/api/geocode/json?latlng=$latitude,$longitude" +
                        "&language=${Locale.getDefault().language}&key=${apiKey ?: ""}")
                val connection = url.openConnection() as HttpURLConnection
                // The connection is disconnected even when reading fails. An HTTP error status
                // makes inputStream throw, and that exception reaches onError.
                val body = try {
                    connection.inputStream.bufferedReader().use { it.readText() }
                } finally {
                    connection.disconnect()
                }
                val results = JsonParser().parse(body).asJsonObject.getAsJsonArray("results")
                // A missing or empty results array gives the same error as the Geocoder path.
                if (results == null || results.size() == 0) throw IOException("No address found")
                val address = Address(Locale.getDefault())
                address.latitude = latitude
                address.longitude = longitude
                // Only the first result is used. Each component fills the first field whose type
                // it carries, in the order checked below. A later component with the same type
                // overwrites an earlier one.
                for (element in results[0].asJsonObject.getAsJsonArray("address_components")) {
                    val component = element.asJsonObject
                    val name = component.get("long_name").asString
                    val types = component.getAsJsonArray("types").map { it.asString }
                    when {
                        "locality" in types -> address.locality = name
                        "sublocality" in types -> address.subLocality = name
                        "route" in types -> address.thoroughfare = name
                        "administrative_area_level_1" in types -> address.adminArea = name
                        "administrative_area_level_2" in types -> address.subAdminArea = name
                        "country" in types -> address.countryName = name
                    }
                }
                deliver(address)
            } catch (e: Exception) {
                deliverError(e)
            }
        }.start()
    }

    private fun deliver(address: Address) {
        // Posting from the worker thread to the main looper lets the callbacks touch views.
        mainHandler.post { onAddress?.invoke(address) }
    }

    private fun deliverError(e: Exception) {
        mainHandler.post { onError?.invoke(e) }
    }

    companion object {
        @JvmStatic
        fun isLocationEnabled(context: Context): Boolean {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }
    }
}
