package com.solmeno.id3.ui.app

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.libra.wheelview.LoopView
import com.solmeno.id3.ui.view.DeviceVerticalSeekBar
import com.solmeno.id3.ui.view.TimerSeekBar

/**
 * Loads an image (url, file, Uri, resource id or Drawable) into view with Glide. placeholder shows
 * while loading and when the image is missing or fails. circle crops to a circle; otherwise
 * centerCrop fills the view and round with radius rounds the corners.
 */
@BindingAdapter(value = ["imageUri", "placeholder", "circle", "centerCrop", "round", "radius"], requireAll = false)
fun imageUri(
    view: ImageView,
    uri: Any?,
    placeholder: Drawable?,
    circle: Boolean?,
    centerCrop: Boolean?,
    round: Boolean?,
    radius: Float?,
) {
    val transformations = ArrayList<Transformation<Bitmap>>()
    if (centerCrop == true) transformations.add(CenterCrop())
    if (circle == true) {
        transformations.add(CircleCrop())
    } else if (round == true && radius != null && radius >= 1f) {
        transformations.add(RoundedCorners(radius.toInt()))
    }
    var request = Glide.with(view).load(uri).placeholder(placeholder).error(placeholder)
    if (transformations.isNotEmpty()) {
        request = request.transform(MultiTransformation(transformations))
    }
    request.into(view)
}

/**
 * Binds a device control bar. Only the values given (not null) are applied: the device mode
 * first, as the others depend on it, then whether it has position points, the offline look and
 * the position (or the 0/1/2 button state of a bar without points).
 */
@BindingAdapter(
    value = ["progress", "progressChangedListener", "deviceMode", "offline", "hasPoint", "expanded",
        "openListener", "closeListener", "pauseListener"],
    requireAll = false
)
fun DeviceVerticalSeekBar(
    view: DeviceVerticalSeekBar,
    progress: Int?,
    listener: DeviceVerticalSeekBar.OnProgressChangedListener?,
    deviceMode: Int?,
    offline: Boolean?,
    hasPoint: Boolean?,
    expanded: Boolean?,
    openListener: View.OnClickListener?,
    closeListener: View.OnClickListener?,
    pauseListener: View.OnClickListener?,
) {
    deviceMode?.let { view.setDeviceMode(it) }
    hasPoint?.let { view.setHasPoint(it) }
    offline?.let { view.setOffLine(it) }
    progress?.let { view.setProgress(it) }
    view.setOnProgressChangedListener(listener)
    view.setOnOpenListener(openListener)
    view.setOnCloseListener(closeListener)
    view.setOnPauseListener(pauseListener)
    if (expanded == true) view.expand()
}

/** Fills a wheel with items and turns it to the selected one. */
@BindingAdapter(value = ["selected", "items"], requireAll = false)
fun loopView(view: LoopView, selected: Int, items: List<String>?) {
    if (items != null) view.setItems(items)
    if (selected >= 0) view.setCurrentPosition(selected)
}

/** Sets the range, the offset shown and the listener of a time-offset bar. */
@BindingAdapter(value = ["offset", "offsetListener", "min", "max"], requireAll = false)
fun timeOffsetSeekBar(
    view: TimerSeekBar,
    offset: Int,
    listener: TimerSeekBar.OnProgressChangedListener?,
    min: Int,
    max: Int,
) {
    view.setRange(min, max)
    view.progress = offset
    view.setOnProgressChangedListener(listener)
}
