/*
 * Keeps final references to the views of a banned-user row, handed in once by the subclass
 * constructor, plus a protected bannedUser field for the subclass, which implements setBannedUser
 * to bring the data to these views.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dev.brasano.twtracker.net.response.BannedUserResponse;
import dev.brasano.twtracker.view.CircleImageView;

/** The views of item_ban and its banned-user variable; BannedUserItemBinding binds them. */
public abstract class BannedUserItemBindingBase extends ViewDataBinding {
    public final Button banButton;
    public final RelativeLayout statusView;
    public final RelativeLayout rlInfo;
    public final RelativeLayout container;
    public final CircleImageView thumb;
    public final TextView expireText;
    public final TextView userIdText;
    public final TextView tvIndexText;
    public final TextView tvName;
    public final TextView reasonText;
    protected BannedUserResponse bannedUser;

    /**
     * localFieldCount passes straight to ViewDataBinding, and the views are assigned in the order
     * given. Four TextViews sit in a row here, as do three RelativeLayouts, so swapping two of
     * them in the subclass call still compiles and sends data to the wrong view.
     */
    protected BannedUserItemBindingBase(DataBindingComponent component, View root, int localFieldCount,
                                        Button banButton, RelativeLayout statusView, RelativeLayout rlInfo,
                                        RelativeLayout container, CircleImageView thumb, TextView expireText,
                                        TextView userIdText, TextView tvIndexText, TextView tvName,
                                        TextView reasonText) {
        super(component, root, localFieldCount);
        this.banButton = banButton;
        this.statusView = statusView;
        this.rlInfo = rlInfo;
        this.container = container;
        this.thumb = thumb;
        this.expireText = expireText;
        this.userIdText = userIdText;
        this.tvIndexText = tvIndexText;
        this.tvName = tvName;
        this.reasonText = reasonText;
    }

    public abstract void setBannedUser(BannedUserResponse bannedUser);
}
