/*
 * Binds a cell to a LabelItem: setItem stores the item and invalidates, and bindViews sets the
 * icon, value and label from it. No ids are mapped, so all four views come from the array in
 * order, the root LinearLayout first.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** Binding of cell: shows the item's icon, its value (the tag) and its label. */
public class CellBinding extends LayoutBinding {
    public final LinearLayout flCell;
    public final ImageView icon;
    public final TextView valueText;
    public final TextView labelText;
    private LabelItem item;

    public CellBinding(DataBindingComponent component, View root) {
        // Size 4 covers the root and its three child views.
        this(component, root, mapBindings(component, root, 4, null, null));
    }

    private CellBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        flCell = (LinearLayout) views[0];
        icon = (ImageView) views[1];
        valueText = (TextView) views[2];
        labelText = (TextView) views[3];
        invalidate();
    }

    public void setItem(LabelItem item) {
        this.item = item;
        invalidate();
    }

    @Override
    protected void bindViews() {
        // With a null item both texts are cleared but the icon keeps its last image.
        if (item != null) {
            icon.setImageResource(item.getIconRes());
        }
        TextViewBindingAdapter.setText(valueText, item != null ? item.getValue() : null);
        TextViewBindingAdapter.setText(labelText, item != null ? item.getLabel() : null);
    }
}
