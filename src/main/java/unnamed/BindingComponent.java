package unnamed;

/** The data-binding runtime's androidx.databinding.DataBindingComponent under this name. */
public interface BindingComponent extends androidx.databinding.DataBindingComponent {
}
