/*
 * Turns an inflated layout's root view into its generated binding object. The static table maps
 * each layout resource id to a local number from 1 to 21. The single-view getDataBinder switches
 * on that number, checks the root view's tag against the expected "layout/<name>_0" string and
 * constructs the matching binding. Layouts absent from the table yield null, while a missing or
 * mismatched tag on a known layout throws.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dev.brasano.twtracker.R;
import dev.brasano.twtracker.databinding.ChoiceItemBinding;
import dev.brasano.twtracker.databinding.ItemGameBinding;
import dev.brasano.twtracker.databinding.ItemPollBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by layout resource id, with case numbers 1 to 21 as values. SparseIntArray.get returns
     * 0 for an absent key, which getDataBinder reads as a layout this mapper does not handle.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_IDS = new SparseIntArray(21);

    static {
        // Filled once at class load. The numbers must match the case labels in getDataBinder, so
        // adding a layout means adding both an entry here and a case there.
        INTERNAL_LAYOUT_IDS.put(R.layout.activity_bocked, 1);
        INTERNAL_LAYOUT_IDS.put(R.layout.activity_chat_setting, 2);
        INTERNAL_LAYOUT_IDS.put(R.layout.activity_follower_detail, 3);
        INTERNAL_LAYOUT_IDS.put(R.layout.activity_login, 4);
        INTERNAL_LAYOUT_IDS.put(R.layout.activity_main, 5);
        INTERNAL_LAYOUT_IDS.put(R.layout.activity_poll, 6);
        INTERNAL_LAYOUT_IDS.put(R.layout.activity_video, 7);
        INTERNAL_LAYOUT_IDS.put(R.layout.activity_video_detail, 8);
        INTERNAL_LAYOUT_IDS.put(R.layout.cell, 9);
        INTERNAL_LAYOUT_IDS.put(R.layout.chat_setting_item, 10);
        INTERNAL_LAYOUT_IDS.put(R.layout.choice_item, 11);
        INTERNAL_LAYOUT_IDS.put(R.layout.fragment_dashboard, 12);
        INTERNAL_LAYOUT_IDS.put(R.layout.fragment_follow, 13);
        INTERNAL_LAYOUT_IDS.put(R.layout.fragment_topgame, 14);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_ban, 15);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_block, 16);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_game, 17);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_poll, 18);
        INTERNAL_LAYOUT_IDS.put(R.layout.layout_follow_item, 19);
        INTERNAL_LAYOUT_IDS.put(R.layout.layout_video_item, 20);
        INTERNAL_LAYOUT_IDS.put(R.layout.nav_header_main, 21);
    }

    /**
     * Each call returns a fresh one-element list holding a new DependencyBinderMapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new DependencyBinderMapper());
        return arrayList;
    }

    /**
     * Resolves layoutId through the table, then requires the root view's tag to equal the layout
     * name wrapped as "layout/<name>_0". Example: R.layout.item_game maps to 17, so a view tagged
     * "layout/item_game_0" gets a new ItemGameBinding, and any other tag throws
     * IllegalArgumentException naming item_game.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localId = INTERNAL_LAYOUT_IDS.get(layoutId);
        // Zero means the layout id is not in the table, so this mapper declines with null instead
        // of throwing.
        if (localId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // The tag is checked only after the layout is known, so untagged views of other layouts
        // still get null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case compares with equals on the expected string, so a tag of the right layout but
        // with a suffix other than _0 is rejected.
        switch (localId) {
            // Layout and class names do not always match: activity_bocked builds
            // UserBlockedBinding, activity_follower_detail builds ProfileFollowBinding and
            // item_ban builds BannedUserItemBinding. To trace a layout, follow its case, not its
            // name.
            case 1:
                if ("layout/activity_bocked_0".equals(tag)) {
                    return new UserBlockedBinding(component, view);
                }
                // The message includes the tag actually found on the view.
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_bocked is invalid. Received: ", tag));
            case 2:
                if ("layout/activity_chat_setting_0".equals(tag)) {
                    return new ChatSettingsBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_chat_setting is invalid. Received: ", tag));
            case 3:
                if ("layout/activity_follower_detail_0".equals(tag)) {
                    return new ProfileFollowBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_follower_detail is invalid. Received: ", tag));
            case 4:
                if ("layout/activity_login_0".equals(tag)) {
                    return new ActivityLoginBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_login is invalid. Received: ", tag));
            case 5:
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_main is invalid. Received: ", tag));
            case 6:
                if ("layout/activity_poll_0".equals(tag)) {
                    return new PollBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_poll is invalid. Received: ", tag));
            case 7:
                if ("layout/activity_video_0".equals(tag)) {
                    return new ActivityVideoBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_video is invalid. Received: ", tag));
            case 8:
                if ("layout/activity_video_detail_0".equals(tag)) {
                    return new ActivityVideoDetailBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for activity_video_detail is invalid. Received: ", tag));
            case 9:
                if ("layout/cell_0".equals(tag)) {
                    return new CellBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for cell is invalid. Received: ", tag));
            case 10:
                if ("layout/chat_setting_item_0".equals(tag)) {
                    return new ChatSettingItemBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for chat_setting_item is invalid. Received: ", tag));
            case 11:
                if ("layout/choice_item_0".equals(tag)) {
                    return new ChoiceItemBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for choice_item is invalid. Received: ", tag));
            case 12:
                if ("layout/fragment_dashboard_0".equals(tag)) {
                    return new FragmentDashboardBindingImpl(component, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_dashboard is invalid. Received: ", tag));
            case 13:
                if ("layout/fragment_follow_0".equals(tag)) {
                    return new FragmentFollowBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_follow is invalid. Received: ", tag));
            case 14:
                if ("layout/fragment_topgame_0".equals(tag)) {
                    return new FragmentTopgameBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_topgame is invalid. Received: ", tag));
            case 15:
                if ("layout/item_ban_0".equals(tag)) {
                    return new BannedUserItemBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for item_ban is invalid. Received: ", tag));
            case 16:
                if ("layout/item_block_0".equals(tag)) {
                    return new ItemBlockBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for item_block is invalid. Received: ", tag));
            case 17:
                if ("layout/item_game_0".equals(tag)) {
                    return new ItemGameBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for item_game is invalid. Received: ", tag));
            case 18:
                if ("layout/item_poll_0".equals(tag)) {
                    return new ItemPollBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for item_poll is invalid. Received: ", tag));
            case 19:
                if ("layout/layout_follow_item_0".equals(tag)) {
                    return new FollowItemBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for layout_follow_item is invalid. Received: ", tag));
            case 20:
                if ("layout/layout_video_item_0".equals(tag)) {
                    return new VideoItemBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for layout_video_item is invalid. Received: ", tag));
            case 21:
                if ("layout/nav_header_main_0".equals(tag)) {
                    return new NavHeaderMainBinding(component, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for nav_header_main is invalid. Received: ", tag));
            default:
                return null;
        }
    }

    /**
     * The multi-root variant never returns a binding. It yields null when the array is null or
     * empty, when the layout is not in the table, or when the first view carries a tag. It throws
     * RuntimeException only when a known layout's first view is untagged.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The checks short-circuit left to right, so views[0] is read only after the array is
        // known to be non-empty.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_IDS.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
