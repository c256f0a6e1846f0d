package unnamed;

/** The data-binding runtime's androidx.databinding.InverseBindingListener under this name. */
public interface AttrChangedListener extends androidx.databinding.InverseBindingListener {
}
