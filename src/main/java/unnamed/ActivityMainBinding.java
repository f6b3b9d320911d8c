/*
 * Gives typed access to the main screen's drawer, toolbar, bottom navigation, refresh button and
 * navigation view, cast from the looked-up view array in slot order.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import dev.brasano.twtracker.R;

/** Binding of activity_main: its views, found by id. */
public class ActivityMainBinding extends LayoutBinding {
    /**
     * R.id.refresh takes slot 3 and ends up in refreshFab, so the field and id names differ.
     */
    private static final SparseIntArray VIEWS = slots(1, R.id.toolbar, R.id.bottomNavi, R.id.refresh, R.id.navView);

    public final DrawerLayout drawerLayout;
    public final Toolbar toolbar;
    public final BottomNavigationView bottomNavi;
    public final ExtendedFloatingActionButton refreshFab;
    public final NavigationView navView;

    public ActivityMainBinding(DataBindingComponent component, View root) {
        // Size 5 covers the root at index 0 and the four id slots.
        this(component, root, mapBindings(component, root, 5, null, VIEWS));
    }

    private ActivityMainBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        // Index 0 is the root view, so this cast holds only while the layout's root is a
        // DrawerLayout.
        drawerLayout = (DrawerLayout) views[0];
        toolbar = (Toolbar) views[1];
        bottomNavi = (BottomNavigationView) views[2];
        refreshFab = (ExtendedFloatingActionButton) views[3];
        navView = (NavigationView) views[4];
    }
}
