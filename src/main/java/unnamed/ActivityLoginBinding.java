/*
 * Gives typed access to the login button, the only view this layout binding looks up by id, cast
 * from the looked-up view array.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import dev.brasano.twtracker.R;

/** Binding of activity_login: its views, found by id. */
public class ActivityLoginBinding extends LayoutBinding {
    private static final SparseIntArray VIEWS = slots(1, R.id.btnLogin);

    public final Button btnLogin;

    public ActivityLoginBinding(DataBindingComponent component, View root) {
        // The size 2 covers index 0 plus the button's slot 1.
        this(component, root, mapBindings(component, root, 2, null, VIEWS));
    }

    private ActivityLoginBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        btnLogin = (Button) views[1];
    }
}
