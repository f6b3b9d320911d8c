/*
 * Data-binding class for a profile screen. It shows three LiveData values of a FollowsViewModel
 * (follower count, following count and user info), plus a level and a Context, in text views and
 * an avatar. Setters and LiveData changes OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, recomputes only the values that depend on set bits,
 * and writes only those views. Bits 1, 2 and 4 are the LiveData slots, 8 is the view model, 16 the
 * level, 32 the context and 64 a full rebind. Bits 128 to 1024 are added during one pass to pick
 * string resources.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.gms.ads.AdView;

import dev.brasano.twtracker.view.CircleImageView;
import dev.brasano.twtracker.view.app.MainActivity;

public class ProfileFollowBinding extends BaseFollowBinding {

    /**
     * Maps the layout ids of views with no bound expression to their slots, 9 to 26, in the array
     * that mapBindings fills. Slots 0 to 8 hold the root and the bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Pending-change bitmask. It is only read or written while holding this object's lock, so bits
     * set on other threads are not lost between a read and the clear in executeBindings.
     */
    public long mDirtyFlags;
    public final RelativeLayout mboundView0;
    public final TextView mboundView1;

    static {
        sViewsWithIds.put(dev.brasano.twtracker.R.id.toolbar, 9);
        sViewsWithIds.put(dev.brasano.twtracker.R.id.header, 10);
        sViewsWithIds.put(dev.brasano.twtracker.R.id.row1, 11);
        sViewsWithIds.put(dev.brasano.twtracker.R.id.img1, 12);
        sViewsWithIds.put(dev.brasano.twtracker.R.id.des1, 13);
        sViewsWithIds.put(dev.brasano.twtracker.R.id.img2, 14);
        sViewsWithIds.put(dev.brasano.twtracker.R.id.des2, 15);
        sViewsWithIds.put(dev.brasano.twtracker.R.id.row2, 16);
        sViewsWithIds.put(dev.brasano.twtracker.R.id.img3, 17);
        sViewsWithIds.put(dev.brasano.twtracker.R.id.des3, 18);
        sViewsWithIds.put(dev.brasano.twtracker.R.id.rlSahre, 19);
        sViewsWithIds.put(dev.brasano.twtracker.R.id.img4, 20);
        sViewsWithIds.put(dev.brasano.twtracker.R.id.content4, 21);
        sViewsWithIds.put(dev.brasano.twtracker.R.id.des4, 22);
        sViewsWithIds.put(dev.brasano.twtracker.R.id.btn_check_follow, 23);
        sViewsWithIds.put(dev.brasano.twtracker.R.id.btnBlock, 24);
        sViewsWithIds.put(dev.brasano.twtracker.R.id.btnBan, 25);
        sViewsWithIds.put(dev.brasano.twtracker.R.id.adView, 26);
    }

    @Override
    public void setViewModel(FollowsViewModel followsViewModel) {
        this.viewModel = followsViewModel;
        synchronized (this) {
            // Bit 8 marks the view model as changed. Every mask that reads the LiveData includes
            // it, so a new view model recomputes all three LiveData-driven values.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
        synchronized (this) {
            // Bit 32 marks the context as changed. It is part of masks 108 and 112 because the bio
            // fallback text and the level text come from context string resources.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLevel(Integer num) {
        this.level = num;
        synchronized (this) {
            // Bit 16 marks the level as changed. Only mask 112 includes it, so a new level
            // rewrites only the level text view.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Example: after setLevel(2) alone, j is 16. Mask 111 misses, 112 hits, so isFollowerLevel is
     * true and bit 1024 is added; 1792 then hits, follower_detail is loaded if the context is not
     * null, and only mboundView1 is written.
     */
    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // The bits are taken and cleared under the lock, so changes made during this pass set
            // fresh bits and cause another pass.
            this.mDirtyFlags = 0L;
        }
        FollowsViewModel followsViewModel = this.viewModel;
        Integer num = this.level;
        Context context2 = this.context;
        String followerCount;
        String followingCount;
        UserInfo userInfo;
        String userName;
        String displayName;
        String statusCount;
        String bio;
        boolean bioEmpty;
        userBindings: {
            // Mask 111 covers every bit that feeds the three LiveData values. If none is set, the
            // else branch nulls them all.
            if ((j & 111) != 0) {
                if ((j & 73) != 0) {
                    LiveData followerData;
                    if (followsViewModel != null) {
                        followerData = followsViewModel.followerCount;
                    } else {
                        followerData = null;
                    }
                    // Registration id 0 matches localFieldId 0 in onFieldChange, which sets bit 1.
                    // Registering again on each pass moves the observer when the view model or its
                    // LiveData changes.
                    updateLiveDataRegistration(0, followerData);
                    // safeUnbox turns a null value into 0, so a view model that is missing or not
                    // yet loaded shows formatCount(0).
                    followerCount = TextUtilsKt.formatCount(safeUnbox(followerData != null ? (Integer) followerData.getValue() : null));
                } else {
                    followerCount = null;
                }
                if ((j & 74) != 0) {
                    LiveData followingData;
                    if (followsViewModel != null) {
                        followingData = followsViewModel.followingCount;
                    } else {
                        followingData = null;
                    }
                    updateLiveDataRegistration(1, followingData);
                    followingCount = TextUtilsKt.formatCount(safeUnbox(followingData != null ? (Integer) followingData.getValue() : null));
                } else {
                    followingCount = null;
                }
                if ((j & 108) != 0) {
                    LiveData userData;
                    if (followsViewModel != null) {
                        userData = followsViewModel.userInfo;
                    } else {
                        userData = null;
                    }
                    // Slot 2 holds the user info. Mask 108 includes the context bit, because the
                    // bio may need the "none" string even when only the context changed.
                    updateLiveDataRegistration(2, userData);
                    if (userData != null) {
                        userInfo = (UserInfo) userData.getValue();
                    } else {
                        userInfo = null;
                    }
                    if ((j & 76) != 0) {
                        String rawName;
                        int count;
                        if (userInfo != null) {
                            // userName keeps the raw display name, while displayName is the same
                            // string run through firstToken. The status count shown is formatted
                            // from viewCount.
                            rawName = userInfo.displayName;
                            count = userInfo.viewCount;
                            userName = userInfo.displayName;
                        } else {
                            userName = null;
                            rawName = null;
                            count = 0;
                        }
                        displayName = TextUtilsKt.firstToken(rawName);
                        statusCount = TextUtilsKt.formatCount(count);
                    } else {
                        userName = null;
                        displayName = null;
                        statusCount = null;
                    }
                    bio = userInfo != null ? userInfo.description : null;
                    bioEmpty = TextUtils.isEmpty(bio);
                    // Only bit 256 is tested later, to load the "none" string when the bio is null
                    // or empty. Bit 128 has no reader in this method.
                    j |= bioEmpty ? 256L : 128L;
                    // Leaving the block here keeps the values computed above, because the lines
                    // after this inner branch reset them to null.
                    break userBindings;
                }
                userInfo = null;
                userName = null;
            } else {
                userInfo = null;
                followerCount = null;
                followingCount = null;
                userName = null;
            }
            displayName = null;
            statusCount = null;
            bio = null;
            bioEmpty = false;
        }
        boolean isFollowerLevel;
        if ((j & 112) != 0) {
            // A null level unboxes to 0, so only a level of exactly 2 picks the follower text.
            // Every other value, null included, picks the following text.
            isFollowerLevel = safeUnbox(num) == 2;
            if (isFollowerLevel) {
                j |= 1024;
            } else {
                j |= 512;
            }
        } else {
            isFollowerLevel = false;
        }
        String followingDetail;
        String noneText;
        String followerDetail;
        // Mask 1792 holds the three string-choice bits. Each string is fetched only when its bit
        // is set and a context exists, otherwise it stays null.
        if ((j & 1792) != 0) {
            followingDetail = (j & 512) != 0 && context2 != null ? context2.getString(dev.brasano.twtracker.R.string.following_detail) : null;
            noneText = (j & 256) != 0 && context2 != null ? context2.getString(dev.brasano.twtracker.R.string.none) : null;
            followerDetail = (j & 1024) != 0 && context2 != null ? context2.getString(dev.brasano.twtracker.R.string.follower_detail) : null;
        } else {
            followerDetail = null;
            followingDetail = null;
            noneText = null;
        }
        if ((j & 108) != 0) {
            if (bioEmpty) {
                // An empty bio is replaced by the "none" string. If there is no context, the text
                // view is set to null.
                bio = noneText;
            }
        } else {
            bio = null;
        }
        String levelText = (112 & j) != 0 ? isFollowerLevel ? followerDetail : followingDetail : null;
        if ((j & 108) != 0) {
            TextViewBindingAdapter.setText(this.bioText, bio);
        }
        if ((j & 76) != 0) {
            TextViewBindingAdapter.setText(this.statusCountText, statusCount);
            TextViewBindingAdapter.setText(this.displayNameText, displayName);
            // userInfo may be null here, and the image loader is still called with it.
            MainActivity.loadProfileImage(this.avatarImage, userInfo);
            TextViewBindingAdapter.setText(this.userNameText, userName);
        }
        if ((112 & j) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, levelText);
        }
        if ((j & 73) != 0) {
            TextViewBindingAdapter.setText(this.followerCountText, followerCount);
        }
        if ((j & 74) != 0) {
            TextViewBindingAdapter.setText(this.followingCountText, followingCount);
        }
    }

    /**
     * The local field id i is the registration slot: 0, 1 and 2 map to dirty bits 1, 2 and 4. Only
     * a change to the whole value (field id 0) is accepted; any other id returns false and leaves
     * the flags untouched.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i == 1) {
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (i != 2) {
            return false;
        } else {
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    public ProfileFollowBinding(DataBindingComponent component, View view) {
        // The layout has 27 tagged views, so mapBindings returns a 27-slot array. The other
        // constructor reads it by the slot numbers above.
        this(component, view, mapBindings(component, view, 27, null, sViewsWithIds));
    }

    private ProfileFollowBinding(DataBindingComponent component, View view, Object[] objArr) {
        // The 3 passed to the superclass is the number of observed LiveData slots, matching
        // registration ids 0 to 2 in executeBindings.
        super(component, view, 3, (AdView) objArr[26], (Button) objArr[25], (Button) objArr[24], (Button) objArr[23], (TextView) objArr[6], (TextView) objArr[7], (TextView) objArr[8], (TextView) objArr[21], (TextView) objArr[13], (TextView) objArr[15], (TextView) objArr[18], (TextView) objArr[22], (RelativeLayout) objArr[10], (ImageView) objArr[12], (ImageView) objArr[14], (ImageView) objArr[17], (ImageView) objArr[20], (CircleImageView) objArr[2], (TextView) objArr[3], (TextView) objArr[4], (RelativeLayout) objArr[19], (LinearLayout) objArr[11], (LinearLayout) objArr[16], (Toolbar) objArr[9], (TextView) objArr[5]);
        this.mDirtyFlags = -1L;
        // The layout tags on bound views are cleared after mapping.
        this.bioText.setTag(null);
        this.statusCountText.setTag(null);
        this.displayNameText.setTag(null);
        this.avatarImage.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        TextView textView = (TextView) objArr[1];
        this.mboundView1 = textView;
        textView.setTag(null);
        this.followerCountText.setTag(null);
        this.followingCountText.setTag(null);
        this.userNameText.setTag(null);
        // Tagging the root with this binding lets the binding be found again from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 64 is in every mask, so the first executeBindings computes and writes every
            // bound view. It replaces the -1 set earlier.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }
}
