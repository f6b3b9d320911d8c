/*
 * Binds one follow row. The constructor takes five views from mapBindings, and setFollowerInfo
 * stores the row's data and schedules a rebind through LayoutBinding, after which bindViews writes
 * the user name into nameText. The other views are handed out for callers to fill, and the mode
 * and context setters change nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dev.brasano.twtracker.R;
import dev.brasano.twtracker.model.FollowerInfo;

/** Binding of layout_follow_item: shows the follower's name. */
public class FollowItemBinding extends LayoutBinding {
    /**
     * Only slots 2 to 4 come from this map; the constructor also reads slots 0 and 1 as layoutItem
     * and nameText.
     */
    private static final SparseIntArray VIEWS = slots(2, R.id.viewColor, R.id.tvUserId, R.id.tvFollowedAt);

    public final LinearLayout layoutItem;
    public final TextView nameText;
    public final View viewColor;
    public final TextView tvUserId;
    public final TextView tvFollowedAt;
    private FollowerInfo followerInfo;

    public FollowItemBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, VIEWS));
    }

    private FollowItemBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        layoutItem = (LinearLayout) views[0];
        nameText = (TextView) views[1];
        viewColor = (View) views[2];
        tvUserId = (TextView) views[3];
        tvFollowedAt = (TextView) views[4];
        invalidate();
    }

    public void setFollowerInfo(FollowerInfo followerInfo) {
        this.followerInfo = followerInfo;
        invalidate();
    }

    /** The row looks the same in both lists, so the layout uses neither the mode nor the context. */
    public void setMode(Integer mode) {
    }

    public void setContext(android.content.Context context) {
    }

    @Override
    protected void bindViews() {
        // A null followerInfo writes null, so the name is left empty.
        TextViewBindingAdapter.setText(nameText, followerInfo != null ? followerInfo.getUserName() : null);
    }
}
