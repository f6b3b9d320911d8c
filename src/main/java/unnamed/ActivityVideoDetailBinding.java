/*
 * Gives typed access to the video detail screen's toolbar, its title text, the title, the
 * thumbnail and the recycler, cast from the looked-up view array in slot order.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import dev.brasano.twtracker.R;

/** Binding of activity_video_detail: its views, found by id. */
public class ActivityVideoDetailBinding extends LayoutBinding {
    /**
     * Slots 1 to 5 follow this id order; toolbarTitle and title are distinct ids.
     */
    private static final SparseIntArray VIEWS = slots(1, R.id.toolbar, R.id.toolbarTitle, R.id.title, R.id.thumbnail, R.id.recyclerView);

    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final TextView title;
    public final ImageView thumbnail;
    public final RecyclerView recyclerView;

    public ActivityVideoDetailBinding(DataBindingComponent component, View root) {
        // Size 6 covers index 0 plus the five id slots; adding an id to VIEWS means raising it.
        this(component, root, mapBindings(component, root, 6, null, VIEWS));
    }

    private ActivityVideoDetailBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        toolbar = (Toolbar) views[1];
        toolbarTitle = (TextView) views[2];
        title = (TextView) views[3];
        thumbnail = (ImageView) views[4];
        recyclerView = (RecyclerView) views[5];
    }
}
