/*
 * Static entry points, callable from Java too, that add a subscriber to the default EventBus and
 * take it off again.
 */
package unnamed

import org.greenrobot.eventbus.EventBus

/** Registration with the default EventBus. */
object EventBusUtils {

    @JvmStatic
    fun register(subscriber: Any) {
        EventBus.getDefault().register(subscriber)
    }

    @JvmStatic
    fun unregister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }
}
