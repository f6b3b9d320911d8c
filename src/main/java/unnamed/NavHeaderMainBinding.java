package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import dev.brasano.twtracker.view.CircleImageView;
import dev.brasano.twtracker.view.app.MainActivity;

/** Binding of nav_header_main: shows the view model's profile name and avatar. */
public class NavHeaderMainBinding extends ViewDataBinding {
    public final CircleImageView avatar;
    public final TextView name;
    private ProfileViewModel viewModel;
    private boolean dirty = true;

    public NavHeaderMainBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, null, null));
    }

    private NavHeaderMainBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 1);
        avatar = (CircleImageView) views[1];
        name = (TextView) views[2];
        root.setTag(null);
        avatar.setTag(null);
        name.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        requestRebind();
    }

    public ProfileViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
        dirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        LiveData<UserInfo> profile = viewModel != null ? viewModel.getProfileData() : null;
        updateLiveDataRegistration(0, profile);
        UserInfo user = profile != null ? profile.getValue() : null;
        TextViewBindingAdapter.setText(name, user != null ? user.displayName : null);
        MainActivity.loadProfileImage(avatar, user);
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        dirty = true;
        return true;
    }
}
