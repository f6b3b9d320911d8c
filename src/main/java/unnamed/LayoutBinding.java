/*
 * Replaces per-field dirty bits with one flag. invalidate and onFieldChange set it and lead the
 * data binding base to schedule executeBindings, which clears the flag before calling the
 * subclass's bindViews.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the app's bindings written without the binding compiler: each hands out its layout's
 * views and, when one of its variables or observed values changes, sets the views again once the
 * main looper runs. A layout without binding expressions never has anything to set.
 */
public abstract class LayoutBinding extends ViewDataBinding {
    private boolean dirty;

    protected LayoutBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        // Tags the root with this binding, so a lookup of the root's binding returns it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    /** Maps the given view ids to the slots first, first + 1, …; slot 0 is the root. */
    protected static SparseIntArray slots(int first, int... viewIds) {
        SparseIntArray slots = new SparseIntArray(viewIds.length);
        for (int i = 0; i < viewIds.length; i++) {
            // Example: slots(2, a, b, c) maps a to 2, b to 3 and c to 4.
            slots.put(viewIds[i], first + i);
        }
        return slots;
    }

    /** A variable changed: the views are set again once the main looper runs. */
    protected void invalidate() {
        dirty = true;
        requestRebind();
    }

    /** Sets the views from the variables. */
    protected void bindViews() {
    }

    @Override
    protected final void executeBindings() {
        // Cleared before bindViews, so an invalidate made during binding stays pending for the
        // next pass.
        dirty = false;
        bindViews();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        dirty = true;
        return true;
    }
}
