/*
 * Abstract base of the chat settings screen binding: the subclass constructor hands in each view
 * once, this class keeps them in final fields, and the subclass implements setViewModel to bind a
 * ChatSettingsViewModel. Each chat mode has a Switch and a mode TextView, and the slow, follower
 * and moderator modes add a time TextView.
 */
package unnamed;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

/** The views of activity_chat_setting and its view model variable; ChatSettingsBinding binds them. */
public abstract class ChatSettingsBindingBase extends ViewDataBinding {
    public final AdView adView;
    public final Switch swEmote;
    public final Switch swFollower;
    public final Switch swModerator;
    public final Switch swSlow;
    public final Switch swSubscriber;
    public final Switch swUnique;
    public final Toolbar toolbar;
    public final TextView tvEmoteMode;
    public final TextView tvFollowerMode;
    public final TextView tvFollowerTime;
    public final TextView tvModerator;
    public final TextView tvModeratorTime;
    public final TextView tvSlowMode;
    public final TextView tvSlowTime;
    public final TextView tvSubscriberMode;
    public final TextView tvUnique;
    protected ChatSettingsViewModel viewModel;

    /**
     * The 17 views are assigned in parameter order; six Switches and nine TextViews sit in runs,
     * so a swap in the subclass call compiles and drives the wrong view.
     */
    protected ChatSettingsBindingBase(DataBindingComponent component, View root, int localFieldCount, AdView adView,
                                      Switch swEmote, Switch swFollower, Switch swModerator, Switch swSlow,
                                      Switch swSubscriber, Switch swUnique, Toolbar toolbar, TextView tvEmoteMode,
                                      TextView tvFollowerMode, TextView tvFollowerTime, TextView tvModerator,
                                      TextView tvModeratorTime, TextView tvSlowMode, TextView tvSlowTime,
                                      TextView tvSubscriberMode, TextView tvUnique) {
        // localFieldCount goes unchanged to ViewDataBinding.
        super(component, root, localFieldCount);
        this.adView = adView;
        this.swEmote = swEmote;
        this.swFollower = swFollower;
        this.swModerator = swModerator;
        this.swSlow = swSlow;
        this.swSubscriber = swSubscriber;
        this.swUnique = swUnique;
        this.toolbar = toolbar;
        this.tvEmoteMode = tvEmoteMode;
        this.tvFollowerMode = tvFollowerMode;
        this.tvFollowerTime = tvFollowerTime;
        this.tvModerator = tvModerator;
        this.tvModeratorTime = tvModeratorTime;
        this.tvSlowMode = tvSlowMode;
        this.tvSlowTime = tvSlowTime;
        this.tvSubscriberMode = tvSubscriberMode;
        this.tvUnique = tvUnique;
    }

    /**
     * Left to the subclass, which decides how the view model reaches the switches and texts.
     */
    public abstract void setViewModel(ChatSettingsViewModel viewModel);
}
