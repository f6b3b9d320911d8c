/*
 * Binds one blocked-user row. The constructor takes the four views after the root from
 * mapBindings, and setResponse stores the row's data and schedules a rebind through LayoutBinding,
 * after which bindViews writes the display name into nameText. statusView, userIdText and
 * blockButton are handed out for callers to fill or wire.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dev.brasano.twtracker.R;
import dev.brasano.twtracker.net.response.BlockUserResponse;

/** Binding of item_block: shows the blocked user's name. */
public class ItemBlockBinding extends LayoutBinding {
    /**
     * nameText at slot 1 is not listed; the three ids take slots 2 to 4.
     */
    private static final SparseIntArray VIEWS = slots(2, R.id.statusView, R.id.userIdText, R.id.blockButton);

    public final TextView nameText;
    public final View statusView;
    public final TextView userIdText;
    public final Button blockButton;
    private BlockUserResponse response;

    public ItemBlockBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, VIEWS));
    }

    private ItemBlockBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        nameText = (TextView) views[1];
        statusView = (View) views[2];
        userIdText = (TextView) views[3];
        blockButton = (Button) views[4];
        invalidate();
    }

    public BlockUserResponse getResponse() {
        return response;
    }

    public void setResponse(BlockUserResponse response) {
        this.response = response;
        invalidate();
    }

    @Override
    protected void bindViews() {
        // A null response writes null, leaving the name empty.
        TextViewBindingAdapter.setText(nameText, response != null ? response.getDisplay_name() : null);
    }
}
