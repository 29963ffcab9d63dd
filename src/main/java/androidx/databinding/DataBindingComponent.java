package androidx.databinding;

/**
 * The component that the data-binding processor generates; the layouts here use no instance binding adapters.
 */
public interface DataBindingComponent {
}
