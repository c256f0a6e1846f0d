package unnamed;

/** The data-binding runtime's androidx.databinding.adapters.ImageViewBindingAdapter under this name. */
public class ImageBindingAdapter extends androidx.databinding.adapters.ImageViewBindingAdapter {
}
