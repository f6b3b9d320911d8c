/*
 * Hands FollowFragment the RecyclerView of fragment_follow; with no expressions, bindViews stays
 * LayoutBinding's empty default.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import dev.brasano.twtracker.R;

/** Binding of fragment_follow: its views, found by id. */
public class FragmentFollowBinding extends LayoutBinding {
    /**
     * The RecyclerView takes slot 1 after the root at 0, hence the two slots passed to
     * mapBindings.
     */
    private static final SparseIntArray VIEWS = slots(1, R.id.recyclerView);

    public final RecyclerView recyclerView;

    public FragmentFollowBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, VIEWS));
    }

    private FragmentFollowBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        recyclerView = (RecyclerView) views[1];
    }
}
