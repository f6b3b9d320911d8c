/*
 * Gives typed access to a chat setting option row: the root layout at index 0, a title and a radio
 * button, cast from the looked-up view array.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import dev.brasano.twtracker.R;

/** Binding of chat_setting_item: its views, found by id. */
public class ChatSettingItemBinding extends LayoutBinding {
    /**
     * Slots 1 and 2 follow this id order, matching the casts below.
     */
    private static final SparseIntArray VIEWS = slots(1, R.id.tvTitle, R.id.checkSelected);

    public final LinearLayout layoutRoot;
    public final TextView tvTitle;
    public final RadioButton checkSelected;

    public ChatSettingItemBinding(DataBindingComponent component, View root) {
        // Size 3 covers the root and both id slots.
        this(component, root, mapBindings(component, root, 3, null, VIEWS));
    }

    private ChatSettingItemBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        layoutRoot = (LinearLayout) views[0];
        tvTitle = (TextView) views[1];
        checkSelected = (RadioButton) views[2];
    }
}
