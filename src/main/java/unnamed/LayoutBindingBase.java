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
    public FollowsViewModel vm;
    public DashboardFragment dragging;
    public final TextView t1;
    public final TextView t2;
    public final TextView t3;
    public final RelativeLayout info;
    public final ImageView liveIcon;
    public final ImageView infoIcon;
    public final ImageView heartIcon;
    public final ImageView scoreIcon;
    public final ImageView flashStyle;
    public final RelativeLayout flashView;
    public final RelativeLayout relativeLayout;
    public final LinearLayout linearLayout;
    public final LinearLayout linearLayout2;
    public final TextView t4;
    public final TextView t5;
    public final TextView t6;
    public final TextView t7;
    public final TextView t8;
    public final TextView t9;
    public final TextView t10;
    public final TextView t11;

    public LayoutBindingBase(Object obj, View view, int i, AdView adView, TextView name, TextView t1, TextView t2, TextView t3, TextView t4, TextView t5, TextView t6, TextView t7, RelativeLayout info, ImageView liveIcon, ImageView infoIcon, ImageView heartIcon, ImageView scoreIcon, ImageView flashStyle, CircleImageView avatar, TextView t8, TextView t9, RelativeLayout flashView, RelativeLayout relativeLayout, LinearLayout linearLayout, LinearLayout linearLayout2, ScrollView parent, TextView t10, TextView t11) {
        super(obj, view, i);
        this.adView = adView;
        this.name = name;
        this.t1 = t1;
        this.t2 = t2;
        this.t3 = t3;
        this.t4 = t4;
        this.t5 = t5;
        this.t6 = t6;
        this.t7 = t7;
        this.info = info;
        this.liveIcon = liveIcon;
        this.infoIcon = infoIcon;
        this.heartIcon = heartIcon;
        this.scoreIcon = scoreIcon;
        this.flashStyle = flashStyle;
        this.avatar = avatar;
        this.t8 = t8;
        this.t9 = t9;
        this.flashView = flashView;
        this.relativeLayout = relativeLayout;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.parent = parent;
        this.t10 = t10;
        this.t11 = t11;
    }

    public abstract void setVm(FollowsViewModel followsViewModel);

    public abstract void setDragging(DashboardFragment dragging);
}
