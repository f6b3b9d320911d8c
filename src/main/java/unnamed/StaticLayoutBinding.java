package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings whose layouts hold no binding expressions: they only hand out the views
 * found by id, so there is never anything to rebind.
 */
public abstract class StaticLayoutBinding extends ViewDataBinding {
    protected StaticLayoutBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    /** Maps the given view ids to slots 1, 2, 3…; slot 0 is the root. */
    protected static SparseIntArray slots(int... viewIds) {
        SparseIntArray slots = new SparseIntArray(viewIds.length);
        for (int i = 0; i < viewIds.length; i++) {
            slots.put(viewIds[i], i + 1);
        }
        return slots;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
