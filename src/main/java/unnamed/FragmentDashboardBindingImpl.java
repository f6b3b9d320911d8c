/*
 * Binds the dashboard layout to a FollowsViewModel. Its userInfo, followerCount and followingCount
 * LiveData are observed as local fields 0 to 2. A change there, or a new view model, sets a bit in
 * dirtyFlags, and executeBindings then refreshes only the views whose mask matches. The
 * constructor hands the mapped views to LayoutBindingBase, clears the bound views' tags and asks
 * for the first bind; setDragging only stores the fragment.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.gms.ads.AdView;

import dev.brasano.twtracker.R;
import dev.brasano.twtracker.view.CircleImageView;
import dev.brasano.twtracker.view.app.MainActivity;

/**
 * Binding of fragment_dashboard: shows the view model's user (name, avatar, description) and its follower
 * and following counts. The edit icon and the description row keep the ids the fragment's click
 * handler tests.
 */
public class FragmentDashboardBindingImpl extends LayoutBindingBase {
    /**
     * Slots 0 to 4, which the constructor casts to the ScrollView, the CircleImageView and three
     * TextViews, are not in this map.
     */
    private static final SparseIntArray VIEWS = new SparseIntArray();

    static {
        VIEWS.put(R.id.adView, 5);
        VIEWS.put(R.id.tvAccountType, 6);
        VIEWS.put(R.id.tvViewCount, 7);
        VIEWS.put(R.id.tvCreatedAt, 8);
        VIEWS.put(R.id.tvDescription, 9);
        VIEWS.put(R.id.tvShare, 10);
        VIEWS.put(R.id.tvFollowersLabel, 11);
        VIEWS.put(R.id.tvFollowingLabel, 12);
        VIEWS.put(R.id.rlDes, 13);
        VIEWS.put(R.id.imgEdit, 14);
        VIEWS.put(R.id.btnShare, 15);
        VIEWS.put(R.id.relativeLayout, 16);
        VIEWS.put(R.id.linearLayout, 17);
        VIEWS.put(R.id.linearLayout2, 18);
        VIEWS.put(R.id.tvAccountTypeLabel, 19);
        VIEWS.put(R.id.tvViewsLabel, 20);
    }

    /** Changed since the last bind: 1 user, 2 follower count, 4 following count, 8 view model. */
    private long dirtyFlags = 8;

    public FragmentDashboardBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 21, null, VIEWS));
    }

    private FragmentDashboardBindingImpl(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 3, (AdView) views[5], (TextView) views[2], (TextView) views[6],
                (TextView) views[7], (TextView) views[8], (TextView) views[9], (TextView) views[10],
                (TextView) views[11], (TextView) views[12], (RelativeLayout) views[13], null,
                (ImageView) views[14], null, null, null, (CircleImageView) views[1], (TextView) views[3],
                (TextView) views[4], (RelativeLayout) views[15], (RelativeLayout) views[16],
                (LinearLayout) views[17], (LinearLayout) views[18], (ScrollView) views[0],
                (TextView) views[19], (TextView) views[20]);
        parent.setTag(null);
        avatar.setTag(null);
        name.setTag(null);
        tvFollowerCount.setTag(null);
        tvFollowingCount.setTag(null);
        // Stores the binding on its root view, so looking up the root's binding returns this
        // object.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // dirtyFlags starts at 8, which matches all three masks, so this first pass writes every
        // view even while vm is null. The name and description become null, and both counts show
        // formatCount(0).
        requestRebind();
    }

    @Override
    public void setVm(FollowsViewModel followsViewModel) {
        vm = followsViewModel;
        // Bit 8 is part of every mask (9, 10, 12), so a new view model refreshes all views.
        dirtyFlags |= 8;
        requestRebind();
    }

    @Override
    public void setDragging(DashboardFragment dragging) {
        this.dragging = dragging;
    }

    @Override
    protected void executeBindings() {
        // Copied and cleared before binding, so a change that arrives during the pass leaves its
        // bit for the next one.
        long flags = dirtyFlags;
        dirtyFlags = 0;
        LiveData<UserInfo> user = vm != null ? vm.userInfo : null;
        LiveData<Integer> followers = vm != null ? vm.followerCount : null;
        LiveData<Integer> following = vm != null ? vm.followingCount : null;
        // Ids 0 to 2 come back through onFieldChange as bits 1, 2 and 4; a null LiveData drops the
        // earlier observation.
        updateLiveDataRegistration(0, user);
        updateLiveDataRegistration(1, followers);
        updateLiveDataRegistration(2, following);
        if ((flags & 9) != 0) {
            UserInfo info = user != null ? user.getValue() : null;
            TextViewBindingAdapter.setText(name, info != null ? info.displayName : null);
            TextViewBindingAdapter.setText(tvDescription, info != null ? info.description : null);
            MainActivity.loadProfileImage(avatar, info);
        }
        if ((flags & 10) != 0) {
            // safeUnbox turns a missing count into 0. Example: a followerCount change alone gives
            // flags 2, which only this mask, 10, matches.
            TextViewBindingAdapter.setText(tvFollowerCount, TextUtilsKt.formatCount(safeUnbox(followers != null ? followers.getValue() : null)));
        }
        if ((flags & 12) != 0) {
            TextViewBindingAdapter.setText(tvFollowingCount, TextUtilsKt.formatCount(safeUnbox(following != null ? following.getValue() : null)));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        return dirtyFlags != 0;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks the base to schedule executeBindings.
        dirtyFlags |= 1L << localFieldId;
        return true;
    }
}
