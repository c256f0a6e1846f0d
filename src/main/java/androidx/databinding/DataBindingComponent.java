package androidx.databinding;

/** What a data-binding build generates for the app module; the app has no instance binding adapters. */
public interface DataBindingComponent {
}
