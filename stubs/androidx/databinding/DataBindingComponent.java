// Stand-in for androidx.databinding.DataBindingComponent (the data binding runtime is not served): no adapters to supply.
package androidx.databinding;

public interface DataBindingComponent {
}
