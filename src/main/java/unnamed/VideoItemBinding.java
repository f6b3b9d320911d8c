/*
 * Gives typed access to the views of a video row: the public constructor has mapBindings fill a
 * six-slot array from the root, and the private constructor casts each slot into a final field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import dev.brasano.twtracker.R;

/** Binding of layout_video_item: its views, found by id. */
public class VideoItemBinding extends LayoutBinding {
    private static final SparseIntArray VIEWS = slots(1, R.id.tvTitle, R.id.tvPublishedAt, R.id.tvViews, R.id.imgThumbnail, R.id.imgOption);

    public final RelativeLayout rlItem;
    public final TextView tvTitle;
    public final TextView tvPublishedAt;
    public final TextView tvViews;
    public final ImageView imgThumbnail;
    public final Button imgOption;

    public VideoItemBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, null, VIEWS));
    }

    private VideoItemBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        // Slot 0 has no id in VIEWS, while slots 1 to 5 follow the order of the ids there, so each
        // cast must match the view type at that id.
        rlItem = (RelativeLayout) views[0];
        tvTitle = (TextView) views[1];
        tvPublishedAt = (TextView) views[2];
        tvViews = (TextView) views[3];
        imgThumbnail = (ImageView) views[4];
        imgOption = (Button) views[5];
    }
}
