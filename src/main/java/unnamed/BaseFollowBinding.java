/*
 * Abstract base of the follower detail screen binding: the subclass constructor hands in every
 * view once, this class keeps each in a final field, and it declares three bound variables, a
 * FollowsViewModel, a Context and a level, whose setters the subclass implements.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

import dev.brasano.twtracker.view.CircleImageView;

/**
 * The views of activity_follower_detail and its variables; ProfileFollowBinding binds them. The
 * share row (id rlSahre) is the share button.
 */
public abstract class BaseFollowBinding extends ViewDataBinding {
    public final AdView adView;
    public final Button btnBan;
    public final Button btnBlock;
    public final Button btnCheckFollow;
    public final TextView bioText;
    public final TextView statusCountText;
    public final TextView displayNameText;
    public final TextView content4;
    public final TextView des1;
    public final TextView des2;
    public final TextView des3;
    public final TextView des4;
    public final RelativeLayout header;
    public final ImageView img1;
    public final ImageView img2;
    public final ImageView img3;
    public final ImageView img4;
    public final CircleImageView avatarImage;
    public final TextView followerCountText;
    public final TextView followingCountText;
    /**
     * A RelativeLayout, not a Button, so a click listener goes on the whole row.
     */
    public final RelativeLayout btnShare;
    public final LinearLayout row1;
    public final LinearLayout row2;
    public final Toolbar toolbar;
    public final TextView userNameText;
    protected FollowsViewModel viewModel;
    protected Context context;
    /**
     * Boxed Integer, so the level can be left null.
     */
    protected Integer level;

    /**
     * The 25 views are assigned in parameter order; many neighbours share a type, such as the
     * three Buttons, des1 to des4 and img1 to img4, so a swap in the subclass call compiles and
     * puts data in the wrong view.
     */
    protected BaseFollowBinding(DataBindingComponent component, View root, int localFieldCount, AdView adView,
                                Button btnBan, Button btnBlock, Button btnCheckFollow, TextView bioText,
                                TextView statusCountText, TextView displayNameText, TextView content4, TextView des1,
                                TextView des2, TextView des3, TextView des4, RelativeLayout header, ImageView img1,
                                ImageView img2, ImageView img3, ImageView img4, CircleImageView avatarImage,
                                TextView followerCountText, TextView followingCountText, RelativeLayout btnShare,
                                LinearLayout row1, LinearLayout row2, Toolbar toolbar, TextView userNameText) {
        // localFieldCount goes unchanged to ViewDataBinding.
        super(component, root, localFieldCount);
        this.adView = adView;
        this.btnBan = btnBan;
        this.btnBlock = btnBlock;
        this.btnCheckFollow = btnCheckFollow;
        this.bioText = bioText;
        this.statusCountText = statusCountText;
        this.displayNameText = displayNameText;
        this.content4 = content4;
        this.des1 = des1;
        this.des2 = des2;
        this.des3 = des3;
        this.des4 = des4;
        this.header = header;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.avatarImage = avatarImage;
        this.followerCountText = followerCountText;
        this.followingCountText = followingCountText;
        this.btnShare = btnShare;
        this.row1 = row1;
        this.row2 = row2;
        this.toolbar = toolbar;
        this.userNameText = userNameText;
    }

    /**
     * Each setter is left to the subclass, which decides how the value reaches the views.
     */
    public abstract void setViewModel(FollowsViewModel viewModel);

    public abstract void setContext(Context context);

    public abstract void setLevel(Integer level);
}
