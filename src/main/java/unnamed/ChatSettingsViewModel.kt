/*
 * Holds the chat settings screen's observable state. The update callbacks write true to a mode's
 * status on success and false on error, replace chatSetting with the first setting the server
 * returns, and set unauthorized when the token is refused.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dev.brasano.twtracker.net.response.ChatSetting

/**
 * State of the chat settings screen. Each mode change ends in its mode's status: slow mode in
 * slowModeStatus, follower-only mode in followerModeStatus, the non-moderator chat delay in
 * moderatorStatus, and the other three in their named statuses.
 */
class ChatSettingsViewModel : ViewModel() {
    val loadSuccess = MutableLiveData<Boolean>()
    /**
     * SlowModeUpdateCallback and FollowerModeUpdateCallback both set this one flag, so the screen
     * cannot tell which change was refused.
     */
    val unauthorized = MutableLiveData<Boolean>()

    /** The channel's settings as the server last reported them. */
    @JvmField
    val chatSetting = MutableLiveData<ChatSetting>()

    val slowModeStatus = MutableLiveData<Boolean>()
    val followerModeStatus = MutableLiveData<Boolean>()
    val moderatorStatus = MutableLiveData<Boolean>()
    val subscriberModeStatus = MutableLiveData<Boolean>()
    val emoteModeStatus = MutableLiveData<Boolean>()
    val uniqueChatModeStatus = MutableLiveData<Boolean>()

    /** The values last turned on successfully. */
    val followerSetting = MutableLiveData<ChatFollowerModeSetting>()
    val slowSetting = MutableLiveData<ChatSlowModeSetting>()
    val nonModeratorChatDelaySetting = MutableLiveData<NonModeratorChatSetting>()
}
