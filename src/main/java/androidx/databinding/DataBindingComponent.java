package androidx.databinding;

/**
 * The component the bindings pass to their adapters; the app's binding adapters are all static, so it
 * holds none.
 */
public interface DataBindingComponent {
}
