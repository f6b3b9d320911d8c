/*
 * Gives typed access to the views of an inflated layout: the public constructor has mapBindings
 * fill an array from the root, and the private constructor casts its slots into final fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dev.brasano.twtracker.R;

/** Binding of activity_bocked: its views, found by id. */
public class UserBlockedBinding extends LayoutBinding {
    /**
     * The ids are listed in the order the private constructor reads them, slots 1 to 5, so
     * reordering one side without the other would cast the wrong view.
     */
    private static final SparseIntArray VIEWS = slots(1, R.id.titleText, R.id.toolbar, R.id.swipeRefresh, R.id.progressBar, R.id.recyclerView);

    public final TextView titleText;
    public final Toolbar toolbar;
    public final SwipeRefreshLayout swipeRefresh;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public UserBlockedBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, null, VIEWS));
    }

    private UserBlockedBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        titleText = (TextView) views[1];
        toolbar = (Toolbar) views[2];
        swipeRefresh = (SwipeRefreshLayout) views[3];
        progressBar = (ProgressBar) views[4];
        recyclerView = (RecyclerView) views[5];
    }
}
