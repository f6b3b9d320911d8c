/*
 * Binds a chat settings screen to ChatSettingsViewModel: six switches show the modes of the
 * current ChatSetting, and three labels show the follower, slow and moderator times. It observes
 * two objects: the view model's chatSetting LiveData in slot 0 and the ChatSetting value it holds
 * in slot 1. Each change sets a dirty bit through onFieldChange(). executeBindings() takes and
 * clears the bits under the lock, recomputes only the values whose masks overlap them, and writes
 * only the views those masks guard. Label text comes from format strings read through the
 * application context.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdView;

import dev.brasano.twtracker.R;
import dev.brasano.twtracker.TwTrackerApplication;
import dev.brasano.twtracker.net.response.ChatSetting;

import kotlin.jvm.internal.Intrinsics;

public class ChatSettingsBinding extends ChatSettingsBindingBase {
    /**
     * Maps layout view ids to binding slots 10 to 17. Slots 0 to 9 are the root layout and the
     * switches and labels whose tags the constructor clears.
     */
    public static final SparseIntArray idIndexMap;

    /**
     * Dirty bits: 0x1 new LiveData value, 0x2 whole ChatSetting, 0x4 view model, 0x8, 0x10 and
     * 0x20 single ChatSetting fields, 0x40 initial pass. It is changed under this object's lock.
     */
    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.toolbar, 10);
        idIndexMap.put(R.id.adView, 11);
        idIndexMap.put(R.id.tvSlowMode, 12);
        idIndexMap.put(R.id.tvFollowerMode, 13);
        idIndexMap.put(R.id.tvSubscriberMode, 14);
        idIndexMap.put(R.id.tvEmoteMode, 15);
        idIndexMap.put(R.id.tvUnique, 16);
        idIndexMap.put(R.id.tvModerator, 17);
    }

    public ChatSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the size of the bindings array, one more than the highest slot used, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, idIndexMap));
    }

    private ChatSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slot each view was given. The 2 is the number of observed
        // objects, which must agree with the cases handled in onFieldChange().
        super(bindingComponent, root, 2, (AdView) bindings[11], (Switch) bindings[6], (Switch) bindings[3],
                (Switch) bindings[8], (Switch) bindings[1], (Switch) bindings[5], (Switch) bindings[7],
                (Toolbar) bindings[10], (TextView) bindings[15], (TextView) bindings[13], (TextView) bindings[4],
                (TextView) bindings[17], (TextView) bindings[9], (TextView) bindings[12], (TextView) bindings[2],
                (TextView) bindings[14], (TextView) bindings[16]);
        // This all-bits value is replaced by 0x40 in the synchronized block below, before the
        // first rebind is requested.
        this.mDirtyFlags = -1L;
        // The root LinearLayout sits in slot 0 and is held only in this class, not in the base
        // class.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        swEmote.setTag(null);
        swFollower.setTag(null);
        swModerator.setTag(null);
        swSlow.setTag(null);
        swSubscriber.setTag(null);
        swUnique.setTag(null);
        tvFollowerTime.setTag(null);
        tvModeratorTime.setTag(null);
        tvSlowTime.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x40 is part of every mask tested in executeBindings(), so the first pass fills every view.
            this.mDirtyFlags = 0x40L;
        }
        // Schedules the first executeBindings(), which sees 0x40 and fills every switch and label.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int moderatorVisible;
        int slowVisible;
        int followerVisible;
        boolean uniqueSwitch = false;
        boolean subscriberSwitch = false;
        boolean followerSwitch = false;
        boolean emoteSwitch = false;
        boolean slowSwitch = false;
        boolean moderatorSwitch = false;
        String tvModeratorDuration = null;
        String tvFollowerDuration = null;
        String tvSlowWaitTime = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ChatSettingsViewModel viewModel = this.viewModel;
        // 0x7f covers all seven input bits. When none is set nothing is recomputed, and since
        // every later mask lies inside 0x7f, no view is written either.
        if ((0x7fL & dirtyFlags) != 0L) {
            LiveData settingLiveData = null;
            // With no view model, settingLiveData stays null and slot 0 is unregistered. setting
            // then stays null, so every switch turns off and the labels get null text.
            if (viewModel != null) {
                settingLiveData = viewModel.chatSetting;
            }
            // Slot 0 here and slot 1 below must match the cases in onFieldChange().
            updateLiveDataRegistration(0, settingLiveData);
            ChatSetting setting = null;
            if (settingLiveData != null) {
                // The LiveData may hold no value yet; every later use of setting checks it for
                // null.
                setting = (ChatSetting) settingLiveData.getValue();
            }
            // Registering the ChatSetting itself lets its field changes, ids 0, 2, 6 and 7, reach
            // onFieldChange() through slot 1.
            updateRegistration(1, setting);
            // Switch states are recomputed for the initial pass, a new view model, a new LiveData
            // value or a whole-setting change, which are the bits in 0x47.
            if ((dirtyFlags & 0x47L) != 0L) {
                Boolean uniqueMode = null;
                Boolean subscriberMode = null;
                Boolean followerMode = null;
                Boolean emoteMode = null;
                Boolean slowMode = null;
                Boolean nonModeratorChatDelay = null;
                if (setting != null) {
                    uniqueMode = setting.unique_chat_mode;
                    subscriberMode = setting.subscriber_mode;
                    followerMode = setting.follower_mode;
                    emoteMode = setting.emote_mode;
                    slowMode = setting.slow_mode;
                    nonModeratorChatDelay = setting.non_moderator_chat_delay;
                }
                // safeUnbox turns a null Boolean into false, so a mode the setting does not report
                // is shown as off.
                uniqueSwitch = safeUnbox(uniqueMode);
                subscriberSwitch = safeUnbox(subscriberMode);
                followerSwitch = safeUnbox(followerMode);
                emoteSwitch = safeUnbox(emoteMode);
                slowSwitch = safeUnbox(slowMode);
                moderatorSwitch = safeUnbox(nonModeratorChatDelay);
                // Bits 0x80 to 0x1000 record whether the follower, slow and moderator modes came
                // out on or off.
                if ((dirtyFlags & 0x47L) != 0L) {
                    if (followerSwitch) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x47L) != 0L) {
                    if (slowSwitch) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x47L) != 0L) {
                    if (moderatorSwitch) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // A time label shows only while its mode is on.
                followerVisible = followerSwitch ? View.VISIBLE : View.GONE;
                slowVisible = slowSwitch ? View.VISIBLE : View.GONE;
                moderatorVisible = moderatorSwitch ? View.VISIBLE : View.GONE;
            } else {
                // These zeros are never applied: visibility is written only under mask 0x47, which
                // is not matched on this path.
                moderatorVisible = 0;
                slowVisible = 0;
                followerVisible = 0;
            }
            // Follower text is rebuilt for any 0x47 bit or for 0x10, a follower-duration change.
            // With no setting, tvFollowerDuration stays null and the label is given null text.
            if ((dirtyFlags & 0x57L) != 0L && setting != null) {
                Integer followerModeDuration = setting.follower_mode_duration;
                // The duration is read as minutes. 0, 10 and 30 give minutes, 60 one hour, 1440
                // (24 × 60) one day, 10080 one week and 43200 one month. Any other value, or null,
                // leaves the text empty.
                String modeDuration = "";
                if (followerModeDuration != null && followerModeDuration.intValue() == 0) {
                    StringBuilder stringBuilder = StringUtils.builderOf("0 ");
                    Context context = TwTrackerApplication.appContext;
                    // appContext must be set before this pass, because checkNotNull throws on
                    // null. The same holds for each lookup below.
                    Intrinsics.checkNotNull(context);
                    stringBuilder.append(context.getString(R.string.minute));
                    modeDuration = stringBuilder.toString();
                } else if (followerModeDuration != null && followerModeDuration.intValue() == 10) {
                    StringBuilder stringBuilder = StringUtils.builderOf("10 ");
                    Context context = TwTrackerApplication.appContext;
                    Intrinsics.checkNotNull(context);
                    stringBuilder.append(context.getString(R.string.minute));
                    modeDuration = stringBuilder.toString();
                } else if (followerModeDuration != null && followerModeDuration.intValue() == 30) {
                    StringBuilder stringBuilder = StringUtils.builderOf("30 ");
                    Context context = TwTrackerApplication.appContext;
                    Intrinsics.checkNotNull(context);
                    stringBuilder.append(context.getString(R.string.minute));
                    modeDuration = stringBuilder.toString();
                } else if (followerModeDuration != null && followerModeDuration.intValue() == 60) {
                    StringBuilder stringBuilder = StringUtils.builderOf("1 ");
                    Context context = TwTrackerApplication.appContext;
                    Intrinsics.checkNotNull(context);
                    stringBuilder.append(context.getString(R.string.str_hour));
                    modeDuration = stringBuilder.toString();

                } else if (followerModeDuration != null && followerModeDuration.intValue() == 1440) {
                    StringBuilder stringBuilder = StringUtils.builderOf("1 ");
                    Context context = TwTrackerApplication.appContext;
                    Intrinsics.checkNotNull(context);
                    stringBuilder.append(context.getString(R.string.str_day));
                    modeDuration = stringBuilder.toString();

                } else if (followerModeDuration != null && followerModeDuration.intValue() == 10080) {
                    StringBuilder stringBuilder = StringUtils.builderOf("1 ");
                    Context context = TwTrackerApplication.appContext;
                    Intrinsics.checkNotNull(context);
                    stringBuilder.append(context.getString(R.string.str_week));
                    modeDuration = stringBuilder.toString();

                } else if (followerModeDuration != null && followerModeDuration.intValue() == 43200) {
                    StringBuilder stringBuilder = StringUtils.builderOf("1 ");
                    Context context = TwTrackerApplication.appContext;
                    Intrinsics.checkNotNull(context);
                    stringBuilder.append(context.getString(R.string.str_month));
                    modeDuration = stringBuilder.toString();
                }
                Context context = TwTrackerApplication.appContext;
                Intrinsics.checkNotNull(context);
                // The chosen duration text fills the single argument of the str_follower_time
                // format. For example, 1440 gives "1 " followed by the day string.
                String format = context.getString(R.string.str_follower_time);
                Intrinsics.checkNotNullExpressionValue(format, "TwTrackerApplication.get\u2026string.str_follower_time)");
                tvFollowerDuration = StringUtils.format(new Object[]{modeDuration}, 1, format, "format(format, *args)");
            }

            // Moderator text uses mask 0x67, which is any 0x47 bit or 0x20, a moderator-delay
            // duration change. The raw duration value goes into the format unchanged.
            if ((dirtyFlags & 0x67L) != 0L && setting != null) {
                Context context = TwTrackerApplication.appContext;
                Intrinsics.checkNotNull(context);
                String format = context.getString(R.string.str_moderator_tim);
                Intrinsics.checkNotNullExpressionValue(format, "TwTrackerApplication.get\u2026string.str_moderator_tim)");
                tvModeratorDuration = StringUtils.format(new Object[]{setting.non_moderator_chat_delay_duration}, 1, format, "format(format, *args)");
            }

            // Slow text uses mask 0x4f, which is any 0x47 bit or 0x8, a slow wait time change. The
            // wait time goes into the format unchanged.
            if ((dirtyFlags & 0x4fL) != 0L && setting != null) {
                Context context = TwTrackerApplication.appContext;
                Intrinsics.checkNotNull(context);
                String format = context.getString(R.string.str_slow_time);
                Intrinsics.checkNotNullExpressionValue(format, "TwTrackerApplication.get\u2026g(R.string.str_slow_time)");
                tvSlowWaitTime = StringUtils.format(new Object[]{setting.slow_mode_wait_time}, 1, format, "format(format, *args)");
            }
        } else {
            // No input bit changed. These zeros are never applied, because every mask tested below
            // lies inside 0x7f.
            followerVisible = 0;
            moderatorVisible = 0;
            slowVisible = 0;
        }

        // Switches and label visibility are written together, so each time label shows exactly
        // when its switch is checked.
        if ((dirtyFlags & 0x47L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(swEmote, emoteSwitch);
            CompoundButtonBindingAdapter.setChecked(swFollower, followerSwitch);
            CompoundButtonBindingAdapter.setChecked(swModerator, moderatorSwitch);
            CompoundButtonBindingAdapter.setChecked(swSlow, slowSwitch);
            CompoundButtonBindingAdapter.setChecked(swSubscriber, subscriberSwitch);
            CompoundButtonBindingAdapter.setChecked(swUnique, uniqueSwitch);
            tvFollowerTime.setVisibility(followerVisible);
            tvModeratorTime.setVisibility(moderatorVisible);
            tvSlowTime.setVisibility(slowVisible);
        }

        // Each label's text is written only when its own mask matched, so a single-field change
        // leaves the other two labels as they are.
        if ((dirtyFlags & 0x57L) != 0L) {
            TextViewBindingAdapter.setText(tvFollowerTime, tvFollowerDuration);
        }
        if ((dirtyFlags & 0x67L) != 0L) {
            TextViewBindingAdapter.setText(tvModeratorTime, tvModeratorDuration);
        }
        if ((dirtyFlags & 0x4fL) != 0L) {
            TextViewBindingAdapter.setText(tvSlowTime, tvSlowWaitTime);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Slot 0 is the chatSetting LiveData and slot 1 the ChatSetting value, as registered in
     * executeBindings(). Returning true asks the binding library for a rebind.
     */
    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0:
                return onChangeViewModelChatSetting((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewStateSettingData((ChatSetting) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelChatSetting(MutableLiveData viewModelChatSetting, int fieldId) {
        // Field id 0 sets bit 0x1. That bit lies in every mask, so a new LiveData value refreshes
        // all switches and labels.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewStateSettingData(ChatSetting viewStateSettingData, int fieldId) {
        // Id 0 marks the whole setting (0x2, in every mask). Ids 7, 2 and 6 set 0x8, 0x10 and
        // 0x20, which only the slow, follower and moderator text masks test. Any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ChatSettingsViewModel viewState) {
        this.viewModel = viewState;
        synchronized (this) {
            // Bit 0x4 lies in every mask, so a new view model re-registers both observed objects
            // and refreshes every switch and label.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}
