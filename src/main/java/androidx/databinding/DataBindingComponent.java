package androidx.databinding;

/**
 * What the data binding compiler would generate for an app without binding adapters that need
 * instances: an empty component interface. The runtime's signatures name it.
 */
public interface DataBindingComponent {
}
