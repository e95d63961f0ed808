// Stands in for androidx.databinding.DataBindingComponent from the data binding runtime
// (androidx.databinding:databinding-runtime), which no registry here serves. Written from the callers.
package androidx.databinding;

/**
 * Holder of binding-adapter instances. The app declares no instance adapters, so it has no members;
 * bindings only pass it along (DataBindingUtil.getDefaultComponent() gives null).
 */
public interface DataBindingComponent {
}
