package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dev.brasano.twtracker.R;
import dev.brasano.twtracker.net.response.BlockUserResponse;

/** Binding of item_block: shows the blocked user's name. */
public class ItemBlockBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS = new SparseIntArray();

    static {
        VIEWS.put(R.id.statusView, 2);
        VIEWS.put(R.id.userIdText, 3);
        VIEWS.put(R.id.blockButton, 4);
    }

    public final TextView nameText;
    public final View statusView;
    public final TextView userIdText;
    public final Button blockButton;
    private BlockUserResponse response;
    private boolean dirty = true;

    public ItemBlockBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, VIEWS));
    }

    private ItemBlockBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        nameText = (TextView) views[1];
        statusView = (View) views[2];
        userIdText = (TextView) views[3];
        blockButton = (Button) views[4];
        root.setTag(null);
        nameText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        requestRebind();
    }

    public BlockUserResponse getResponse() {
        return response;
    }

    public void setResponse(BlockUserResponse response) {
        this.response = response;
        dirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        TextViewBindingAdapter.setText(nameText, response != null ? response.getDisplay_name() : null);
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
