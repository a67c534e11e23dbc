package androidx.databinding;

/**
 * The app's binding component (written by hand here; the data-binding compiler generates it). The
 * app's binding adapters are static, so it has no members.
 */
public interface DataBindingComponent {
}
