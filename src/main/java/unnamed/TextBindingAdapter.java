package unnamed;

/** The data-binding runtime's androidx.databinding.adapters.TextViewBindingAdapter under this name. */
public class TextBindingAdapter extends androidx.databinding.adapters.TextViewBindingAdapter {
}
