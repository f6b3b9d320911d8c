/*
 * Binds one banned-user row. The row's layout views are mapped to fixed binding slots, and the
 * user's name and its upper-cased first letter are shown in two text views. setBannedUser() stores
 * the user, sets a dirty bit and requests a rebind. executeBindings() then takes and clears the
 * dirty bits under the lock, and writes the views only when the user bit or the initial bit is
 * set. No objects are observed, so only the constructor and setBannedUser() cause a pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dev.brasano.twtracker.R;
import dev.brasano.twtracker.net.response.BannedUserResponse;
import dev.brasano.twtracker.view.CircleImageView;

public class BannedUserItemBinding extends BannedUserItemBindingBase {
    /**
     * Maps extra layout view ids to slots 3 to 9 of the bindings array. Slots 0 to 2 hold the
     * container and the two text views whose tags the constructor clears.
     */
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rlInfo, 3);
        viewIdMap.put(R.id.indexLayout, 4);
        viewIdMap.put(R.id.thumb, 5);
        viewIdMap.put(R.id.tvId, 6);
        viewIdMap.put(R.id.tvExpire, 7);
        viewIdMap.put(R.id.btnUnBan, 8);
        viewIdMap.put(R.id.tvReason, 9);
    }

    public BannedUserItemBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the size of the bindings array, so it must cover the highest slot used, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private BannedUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No objects are observed (0), so onFieldChange() always returns false.
        super(bindingComponent, root, 0, (Button) bindings[8], (RelativeLayout) bindings[4],
                (RelativeLayout) bindings[3], (RelativeLayout) bindings[0], (CircleImageView) bindings[5],
                (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[9]);
        // -1 sets every bit for a moment; the synchronized block below narrows it to the
        // initial-pass bit before any rebind runs.
        this.dirtyFlags = -1L;
        container.setTag(null);
        tvIndexText.setTag(null);
        tvName.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x2 marks the initial pass and 0x1 a new user. Mask 0x3 in executeBindings() covers both.
            this.dirtyFlags = 0x2L;
        }
        // Schedules the first executeBindings(). Bit 0x2 is set, so both text views are filled
        // even before any user is given.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setBannedUser(BannedUserResponse bannedUser) {
        this.bannedUser = bannedUser;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Reports property id 4 as changed to observers of this binding before the rebind is
        // requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String name;
        String firstChar;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a bit set by setBannedUser()
            // during a pass is kept for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BannedUserResponse user = this.bannedUser;
        name = null;
        firstChar = null;
        if ((dirtyFlags & 0x3L) != 0L) {
            name = user != null ? user.user_name : null;
            // With no user, name is null and the first letter becomes the single character '\0'.
            // With the name "bob" it becomes "b", and then "B" after toUpperCase().
            firstChar = String.valueOf(name != null ? name.charAt(0) : '\0');
            if (firstChar != null) {
                firstChar = firstChar.toUpperCase();
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(tvIndexText, firstChar);
            TextViewBindingAdapter.setText(tvName, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
