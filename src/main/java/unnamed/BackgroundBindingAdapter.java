package unnamed;

/** The data-binding runtime's androidx.databinding.adapters.ViewBindingAdapter under this name. */
public class BackgroundBindingAdapter extends androidx.databinding.adapters.ViewBindingAdapter {
}
