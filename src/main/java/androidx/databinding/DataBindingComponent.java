package androidx.databinding;

/**
 * The data-binding component interface that the data binding compiler generates per app. This app
 * declares no instance binding adapters, so it has no getters; bindings receive it only to pass on.
 */
public interface DataBindingComponent {
}
