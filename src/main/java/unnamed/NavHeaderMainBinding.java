/*
 * Binds the navigation header to a ProfileViewModel: bindViews observes getProfileData as local
 * field 0 and writes the user's display name and avatar. A new value there, or a new view model,
 * brings another bindViews through LayoutBinding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import dev.brasano.twtracker.view.CircleImageView;
import dev.brasano.twtracker.view.app.MainActivity;

/** Binding of nav_header_main: shows the view model's profile name and avatar. */
public class NavHeaderMainBinding extends LayoutBinding {
    public final CircleImageView avatar;
    public final TextView name;
    private ProfileViewModel viewModel;

    public NavHeaderMainBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, null));
    }

    private NavHeaderMainBinding(DataBindingComponent component, View root, Object[] views) {
        // One local field, for the profile LiveData.
        super(component, root, 1);
        avatar = (CircleImageView) views[1];
        name = (TextView) views[2];
        invalidate();
    }

    public ProfileViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
        invalidate();
    }

    @Override
    protected void bindViews() {
        LiveData<UserInfo> profile = viewModel != null ? viewModel.getProfileData() : null;
        // Registered anew on each pass, so a replaced view model's LiveData is followed and a null
        // one drops the old observation.
        updateLiveDataRegistration(0, profile);
        UserInfo user = profile != null ? profile.getValue() : null;
        TextViewBindingAdapter.setText(name, user != null ? user.displayName : null);
        // Also called with a null user, before any view model or profile exists.
        MainActivity.loadProfileImage(avatar, user);
    }
}
