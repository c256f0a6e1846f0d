package com.solmeno.id3

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.solmeno.id3.sdk.ID3Sdk
import com.solmeno.id3.sdk.MQManager
import com.solmeno.id3.sdk.service.ApiObservable
import com.solmeno.id3.ui.module.device.DeviceExistActivity
import com.solmeno.id3.ui.module.home.MainActivity
import com.solmeno.id3.ui.module.home.rowsOf
import com.solmeno.id3.ui.module.login.SignInActivity
import com.solmeno.id3.ui.module.login.WelcomeActivity
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import stubs.cloud.CloudServer
import stubs.cloud.CloudStore
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.ThreadPoolExecutor

/**
 * Base of the app's tests: the cloud stand-in on free ports of this machine (the SDK's settings
 * point at it), and the app driven from its launcher as a user would.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var cloud: CloudServer
    val store: CloudStore get() = cloud.store()
    val sdk: ID3Sdk get() = ID3Sdk.getInstance()

    private fun freePort(): Int = ServerSocket(0).use { it.localPort }

    @Before
    fun startCloud() {
        val http = freePort()
        val mqtt = freePort()
        val ap = freePort()
        System.setProperty("id3.cloud.url", "http://127.0.0.1:$http")
        System.setProperty("id3.mqtt.url", "tcp://127.0.0.1:$mqtt")
        System.setProperty("id3.device.ap", "http://127.0.0.1:$ap")
        cloud = CloudServer.start(http, mqtt, ap)
    }

    @After
    fun stopCloud() {
        MQManager.instance.disconnect()
        cloud.stop()
        // Screens are not destroyed between tests, so the picker's static callbacks that its
        // onDestroy would clear are cleared here.
        DeviceExistActivity.setDevicesCallback(null)
        DeviceExistActivity.setRulesCallback(null)
    }

    /** Runs the main looper, with real time for the SDK's worker threads, until [done] holds. */
    fun waitUntil(timeoutMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits until no cloud request is in flight and the screens have had their answers. */
    fun answered() = waitUntil {
        ReflectionHelpers.getStaticField<ThreadPoolExecutor>(ApiObservable::class.java, "WORKERS").activeCount == 0
    }

    /** Lets requests in flight finish. */
    fun settle(ms: Long = 500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Waits for the activity that [from] asks for and starts it, as the system would. */
    fun follow(from: Activity): Activity {
        val shadow = shadowOf(from)
        // Robolectric records every start app-wide: a permission request made meanwhile (the home
        // screen asks for location after it syncs) names no screen and is not the one the user opened.
        waitUntil {
            while (shadow.peekNextStartedActivity()?.let { it.component == null } == true) shadow.nextStartedActivity
            shadow.peekNextStartedActivity() != null
        }
        return open(shadow.nextStartedActivity)
    }

    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The launcher, then whatever it routes to after its 3 s; [shown] sees each of the two. */
    @JvmOverloads
    fun launch(shown: (Activity) -> Unit = {}): Activity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        shown(welcome)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitUntil { shadowOf(welcome).peekNextStartedActivity() != null }
        return follow(welcome).also(shown)
    }

    /** Seeds an account on the stand-in; returns its home's code. */
    fun seedAccount(email: String = EMAIL, password: String = PASSWORD): String = store.addAccount(email, password)

    /** From the app's start, signs in on the sign-in screen and returns the home screen. */
    @JvmOverloads
    fun signIn(email: String = EMAIL, password: String = PASSWORD, shown: (Activity) -> Unit = {}): MainActivity {
        val signIn = launch(shown) as SignInActivity
        signIn.binding!!.phoneEdit.setText(email)
        signIn.binding!!.model!!.passwordField.set(password)
        click(signIn, "Sign in")
        waitUntil { shadowOf(signIn).peekNextStartedActivity() != null }
        val main = follow(signIn) as MainActivity
        // the SDK retries MQTT every 5 s
        waitUntil(20000) { sdk.isMqttConnected() }
        settle()
        return main
    }

    /** Every text shown on screen, in view order. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    /** Clicks the shown view whose text is [text]. */
    fun click(activity: Activity, text: String) = click(activity.window.decorView, text)

    fun click(root: View, text: String) {
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        val view = find(root) ?: error("no \"$text\" shown; shown: ${texts(root)}")
        var target: View? = view
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        (target ?: view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The dialog on top, and its texts. */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()

    fun dialogTexts(): List<String> = dialog()?.window?.decorView?.let { texts(it) } ?: emptyList()

    /** From the home screen's title logo to the settings screen. */
    fun openSettings(main: MainActivity): Activity {
        while (shadowOf(main).nextStartedActivity != null) Unit  // what the home screen asked for before
        main.titleLogo!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return follow(main)
    }

    /** Clicks the shown view whose text is [text] in the dialog on top. */
    fun clickDialog(text: String) = click(dialog()!!.window!!.decorView, text)

    /** Hands what [from] started for a result the system's answer [data], as the system would. */
    fun answer(from: Activity, started: Intent, data: Intent?, resultCode: Int = Activity.RESULT_OK) {
        shadowOf(from).receiveResult(started, resultCode, data)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Hands [intent] to the running [activity], as the system does for a singleTask screen. */
    fun deliver(activity: Activity, intent: Intent) {
        org.robolectric.util.ReflectionHelpers.callInstanceMethod<Any>(activity, "onNewIntent",
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent::class.java, intent))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits until the dialog on top shows [message] (failing with what it does show), then closes it. */
    fun closeMessage(message: String) {
        runCatching { waitUntil(5000) { dialog()?.isShowing == true && dialogTexts().contains(message) } }
        check(dialog()?.isShowing == true && dialogTexts().contains(message)) { "no \"$message\" shown; dialog: ${dialogTexts()}" }
        dialog()!!.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks the options-menu item [id]. */
    fun menu(activity: Activity, id: Int = 0) {
        activity.onOptionsItemSelected(RoboMenuItem(id))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Hands what [child] finished with back to [parent], which started it for a result. */
    fun reply(parent: Activity, child: Activity) =
        answer(parent, child.intent, shadowOf(child).resultIntent, shadowOf(child).resultCode)

    /** Taps a view of the screen by id, as a finger would. */
    fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** [view] drawn as the screen's next frame draws it (custom bars place their parts as they draw). */
    fun <V : View> drawn(view: V): V = view.apply { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }

    /** A finger put on [view] at ([x], [y]), moved by ([dx], [dy]) and lifted. */
    fun swipe(view: View, x: Float, y: Float, dx: Float, dy: Float) {
        for ((action, f) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 1f, MotionEvent.ACTION_UP to 1f))
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x + f * dx, y + f * dy, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screens [activity] started since last asked (permission requests left out). */
    fun started(activity: Activity): List<String> =
        generateSequence { shadowOf(activity).nextStartedActivity }.mapNotNull { it.component?.className }.toList()

    /** The popup window shown last. */
    fun latestPopup(): PopupWindow? = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    /** Shows the home screen's tab [index] (0 rooms, 1 scenes, 2 timers) as a tap on it would, and returns the texts of its page. */
    fun showTab(main: MainActivity, index: Int): List<String> {
        main.binding!!.tabLayout!!.getTabAt(index)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        return rowsOf(main, index)
    }

    /** FileProvider keeps each authority's roots in a static cache: the last test's data folder is gone. */
    @Before
    fun forgetFileProviderRoots() {
        synchronized(androidx.core.content.FileProvider::class.java) {
            org.robolectric.util.ReflectionHelpers.getStaticField<HashMap<*, *>>(androidx.core.content.FileProvider::class.java, "sCache").clear()
        }
    }

    companion object {
        const val EMAIL = "ann@example.com"
        const val PASSWORD = "secret123"
    }
}
