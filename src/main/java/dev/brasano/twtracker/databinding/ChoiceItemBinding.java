/*
 * Gives typed access to the four text views of a choice row: the public constructor collects the
 * views into an array and the private one casts each slot into its field.
 */
package dev.brasano.twtracker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import dev.brasano.twtracker.R;

import unnamed.LayoutBinding;

/** Binding of choice_item: its views, found by id. */
public class ChoiceItemBinding extends LayoutBinding {
    /**
     * Ids map to slots 1 to 4 in this order, the indexes the private constructor casts.
     */
    private static final SparseIntArray VIEWS = slots(1, R.id.title, R.id.votes, R.id.channelVotes, R.id.bitsVotes);

    public final TextView title;
    public final TextView votes;
    public final TextView channelVotes;
    public final TextView bitsVotes;

    public ChoiceItemBinding(DataBindingComponent component, View root) {
        // The size 5 covers index 0 plus the four id slots.
        this(component, root, mapBindings(component, root, 5, null, VIEWS));
    }

    private ChoiceItemBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        title = (TextView) views[1];
        votes = (TextView) views[2];
        channelVotes = (TextView) views[3];
        bitsVotes = (TextView) views[4];
    }
}
