/*
 * Gives typed access to a poll row: its title, the choices layout and the menu button, each cast
 * out of the looked-up view array.
 */
package dev.brasano.twtracker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import dev.brasano.twtracker.R;

import unnamed.LayoutBinding;

/** Binding of item_poll: its views, found by id. */
public class ItemPollBinding extends LayoutBinding {
    /**
     * Slots 1 to 3 in this order match the indexes cast below; reordering one side alone breaks
     * the casts.
     */
    private static final SparseIntArray VIEWS = slots(1, R.id.title, R.id.choices, R.id.menu);

    public final TextView title;
    public final LinearLayout choices;
    public final Button menu;

    public ItemPollBinding(DataBindingComponent component, View root) {
        // Size 4 covers index 0 plus the three id slots.
        this(component, root, mapBindings(component, root, 4, null, VIEWS));
    }

    private ItemPollBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        title = (TextView) views[1];
        choices = (LinearLayout) views[2];
        menu = (Button) views[3];
    }
}
