/*
 * Gson model for a channel's chat settings, also observable so data binding can bind to it.
 */
package dev.brasano.twtracker.net.response

import com.google.gson.annotations.SerializedName
import androidx.databinding.BaseObservable

/**
 * Extends BaseObservable, not TwBaseResponse. Flags default to false and durations to 0. Every field is still
 * nullable, so check for null before unboxing.
 */
public class ChatSetting : BaseObservable() {
    @SerializedName("broadcaster_id")
    public var broadcaster_id: String? = null

    @SerializedName("slow_mode")
    @JvmField
    public var slow_mode: Boolean? = false

    /**
     * With Gson, an absent key keeps the default here, while an explicit JSON null overwrites it
     * with null.
     */
    @SerializedName("slow_mode_wait_time")
    @JvmField
    public var slow_mode_wait_time: Int? = 0

    @SerializedName("follower_mode")
    @JvmField
    public var follower_mode: Boolean? = false

    @SerializedName("follower_mode_duration")
    @JvmField
    public var follower_mode_duration: Int? = 0

    @SerializedName("subscriber_mode")
    @JvmField
    public var subscriber_mode: Boolean? = false

    @SerializedName("emote_mode")
    @JvmField
    public var emote_mode: Boolean? = false

    @SerializedName("unique_chat_mode")
    @JvmField
    public var unique_chat_mode: Boolean? = false

    @SerializedName("non_moderator_chat_delay")
    @JvmField
    public var non_moderator_chat_delay: Boolean? = false

    @SerializedName("non_moderator_chat_delay_duration")
    @JvmField
    public var non_moderator_chat_delay_duration: Int? = 0
}
