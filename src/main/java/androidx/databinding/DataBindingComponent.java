package androidx.databinding;

/**
 * Generated-style companion of the data binding runtime: the app's binding adapters are all
 * static, so the component has no getters.
 */
public interface DataBindingComponent {
}
