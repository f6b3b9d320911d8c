// Stand-in for androidx.databinding.ViewDataBinding: maps a processed layout's views into slots, observes
// LiveData and Observable fields, and rebinds on the main looper.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View root;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Object[] observed;
    private final Object[] listeners;
    private LifecycleOwner lifecycleOwner;
    private boolean pendingRebind;

    /** Layouts included with a binding of their own; none of this app's layouts has one. */
    public static class IncludedLayouts {
    }

    /**
     * This stub drops the component and makes no Looper check. The real class keeps the component
     * and throws IllegalStateException when built on a thread without a Looper.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.observed = new Object[localFieldCount];
        this.listeners = new Object[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** LiveData registered before an owner was set starts being observed now. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
        for (int i = 0; i < observed.length; i++) {
            if (observed[i] instanceof LiveData && owner != null) {
                ((LiveData<?>) observed[i]).observe(owner, liveDataObserver(i));
            }
        }
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * Posts to a main-looper Handler whatever the lifecycle state. The real class posts a
     * Choreographer frame callback and skips the request while a set owner is not yet started.
     */
    protected void requestRebind() {
        if (!pendingRebind) {
            pendingRebind = true;
            handler.post(this::executePendingBindings);
        }
    }

    public void executePendingBindings() {
        pendingRebind = false;
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        if (observed[localFieldId] == liveData) {
            return false;
        }
        unregister(localFieldId);
        observed[localFieldId] = liveData;
        if (liveData != null && lifecycleOwner != null) {
            liveData.observe(lifecycleOwner, liveDataObserver(localFieldId));
        }
        return true;
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        if (observed[localFieldId] == observable) {
            return false;
        }
        unregister(localFieldId);
        observed[localFieldId] = observable;
        if (observable != null) {
            // This callback holds the binding strongly, whereas the real class listens through
            // weak references.
            Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    fieldChanged(localFieldId, sender, propertyId);
                }
            };
            listeners[localFieldId] = callback;
            observable.addOnPropertyChangedCallback(callback);
        }
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void unregister(int localFieldId) {
        Object old = observed[localFieldId];
        Object listener = listeners[localFieldId];
        if (old instanceof LiveData && listener != null) {
            ((LiveData) old).removeObserver((Observer) listener);
        } else if (old instanceof Observable && listener != null) {
            ((Observable) old).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) listener);
        }
        observed[localFieldId] = null;
        listeners[localFieldId] = null;
    }

    private Observer<Object> liveDataObserver(int localFieldId) {
        if (listeners[localFieldId] == null) {
            Object liveData = observed[localFieldId];
            listeners[localFieldId] = (Observer<Object>) value -> fieldChanged(localFieldId, liveData, 0);
        }
        @SuppressWarnings("unchecked")
        Observer<Object> observer = (Observer<Object>) listeners[localFieldId];
        return observer;
    }

    private void fieldChanged(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    protected static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    protected static int safeUnbox(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * Fills one slot per view: the root tagged "layout/..." goes to 0, a view tagged "binding_N" to N, and a
     * view whose id is in viewsWithIds to that id's slot.
     */
    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
            // Here the root always takes slot 0. The real class takes the slot from the number
            // after the tag's last underscore and also binds included layouts.
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
