package unnamed;

/** The data-binding runtime's androidx.databinding.adapters.CompoundButtonBindingAdapter under this name. */
public class CheckedBindingAdapter extends androidx.databinding.adapters.CompoundButtonBindingAdapter {
}
