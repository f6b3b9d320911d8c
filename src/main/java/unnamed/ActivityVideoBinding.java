/*
 * Gives typed access to the video list screen's toolbar, swipe refresh, recycler and loading bar,
 * cast from the looked-up view array in slot order; index 0 gets no field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dev.brasano.twtracker.R;

/** Binding of activity_video: its views, found by id. */
public class ActivityVideoBinding extends LayoutBinding {
    /**
     * Slots 1 to 4 follow this id order, which the casts below must match.
     */
    private static final SparseIntArray VIEWS = slots(1, R.id.toolbar, R.id.swipeRefreshLayout, R.id.recyclerView, R.id.loadingView);

    public final Toolbar toolbar;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public final ProgressBar loadingView;

    public ActivityVideoBinding(DataBindingComponent component, View root) {
        // Size 5 covers index 0 plus the four id slots.
        this(component, root, mapBindings(component, root, 5, null, VIEWS));
    }

    private ActivityVideoBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        toolbar = (Toolbar) views[1];
        swipeRefreshLayout = (SwipeRefreshLayout) views[2];
        recyclerView = (RecyclerView) views[3];
        loadingView = (ProgressBar) views[4];
    }
}
