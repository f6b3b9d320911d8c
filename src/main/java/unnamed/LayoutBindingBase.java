/*
 * Holds final references to the views of one layout, handed in by a subclass constructor, plus two
 * bindable variables, vm and dragging. Subclasses must implement the setters for those two
 * variables. The super call passes the binding component, the root view and the count to
 * ViewDataBinding before any view field is set.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

import dev.brasano.twtracker.view.CircleImageView;

public abstract class LayoutBindingBase extends ViewDataBinding {
    public final AdView adView;
    public final CircleImageView avatar;
    public final TextView name;
    public final ScrollView parent;
    /**
     * Not final: nothing in this class assigns vm or dragging, so they stay null until a subclass
     * setter stores them.
     */
    public FollowsViewModel vm;
    public DashboardFragment dragging;
    public final TextView tvAccountType;
    public final TextView tvViewCount;
    public final TextView tvCreatedAt;
    public final RelativeLayout rlDes;
    public final ImageView liveIcon;
    public final ImageView imgEdit;
    public final ImageView heartIcon;
    public final ImageView scoreIcon;
    public final ImageView flashStyle;
    public final RelativeLayout btnShare;
    public final RelativeLayout relativeLayout;
    public final LinearLayout linearLayout;
    public final LinearLayout linearLayout2;
    public final TextView tvDescription;
    public final TextView tvShare;
    public final TextView tvFollowersLabel;
    public final TextView tvFollowingLabel;
    public final TextView tvFollowerCount;
    public final TextView tvFollowingCount;
    public final TextView tvAccountTypeLabel;
    public final TextView tvViewsLabel;

    /**
     * Parameters follow a different order from the fields. The text views come first after adView,
     * then the relative layout, the image views, avatar and the counts, with parent and the two
     * label views last. Views of the same type can be swapped without a compile error, so a
     * subclass must pass them in exactly this order.
     */
    public LayoutBindingBase(Object obj, View view, int i, AdView adView, TextView name, TextView tvAccountType, TextView tvViewCount, TextView tvCreatedAt, TextView tvDescription, TextView tvShare, TextView tvFollowersLabel, TextView tvFollowingLabel, RelativeLayout rlDes, ImageView liveIcon, ImageView imgEdit, ImageView heartIcon, ImageView scoreIcon, ImageView flashStyle, CircleImageView avatar, TextView tvFollowerCount, TextView tvFollowingCount, RelativeLayout btnShare, RelativeLayout relativeLayout, LinearLayout linearLayout, LinearLayout linearLayout2, ScrollView parent, TextView tvAccountTypeLabel, TextView tvViewsLabel) {
        // The int i goes unchanged to ViewDataBinding as its local field count.
        super(obj, view, i);
        this.adView = adView;
        this.name = name;
        this.tvAccountType = tvAccountType;
        this.tvViewCount = tvViewCount;
        this.tvCreatedAt = tvCreatedAt;
        this.tvDescription = tvDescription;
        this.tvShare = tvShare;
        this.tvFollowersLabel = tvFollowersLabel;
        this.tvFollowingLabel = tvFollowingLabel;
        this.rlDes = rlDes;
        this.liveIcon = liveIcon;
        this.imgEdit = imgEdit;
        this.heartIcon = heartIcon;
        this.scoreIcon = scoreIcon;
        this.flashStyle = flashStyle;
        this.avatar = avatar;
        this.tvFollowerCount = tvFollowerCount;
        this.tvFollowingCount = tvFollowingCount;
        this.btnShare = btnShare;
        this.relativeLayout = relativeLayout;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.parent = parent;
        this.tvAccountTypeLabel = tvAccountTypeLabel;
        this.tvViewsLabel = tvViewsLabel;
    }

    public abstract void setVm(FollowsViewModel followsViewModel);

    public abstract void setDragging(DashboardFragment dragging);
}
