package unnamed;

/** The data-binding runtime's androidx.databinding.InverseBindingListener under this name. */
public interface InverseListener extends androidx.databinding.InverseBindingListener {
}
