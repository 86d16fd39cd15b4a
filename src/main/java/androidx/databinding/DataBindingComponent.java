package androidx.databinding;

/**
 * The app's binding component type, which the data-binding build step normally generates. The app
 * declares no instance binding adapters, so it has no methods; every binding here is made with a
 * null component.
 */
public interface DataBindingComponent {
}
