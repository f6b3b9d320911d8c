/*
 * Hands the poll screen its toolbar, list, progress bar, create button and ad view; with no
 * expressions, bindViews stays LayoutBinding's empty default.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import dev.brasano.twtracker.R;

/** Binding of activity_poll: its views, found by id. */
public class PollBinding extends LayoutBinding {
    /**
     * Order matters: the ids take slots 1 to 5, matching the constructor's casts, with the root at
     * slot 0.
     */
    private static final SparseIntArray VIEWS = slots(1, R.id.toolbar, R.id.recyclerView, R.id.progressBar, R.id.createPollButton, R.id.adView);

    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final Button createPollButton;
    public final AdView adView;

    public PollBinding(DataBindingComponent component, View root) {
        // Six slots: the root plus five views.
        this(component, root, mapBindings(component, root, 6, null, VIEWS));
    }

    private PollBinding(DataBindingComponent component, View root, Object[] views) {
        // Zero local fields, since nothing is observed.
        super(component, root, 0);
        toolbar = (Toolbar) views[1];
        recyclerView = (RecyclerView) views[2];
        progressBar = (ProgressBar) views[3];
        createPollButton = (Button) views[4];
        adView = (AdView) views[5];
    }
}
