package dev.brasano.twtracker.net.response

import unnamed.i05
import unnamed.yc

/**
 * Extends yc, not TwBaseResponse. Flags default to false and durations to 0. Every field is still
 * nullable, so check for null before unboxing.
 */
public class ChatSetting : yc() {
    @i05("broadcaster_id")
    public var broadcaster_id: String? = null

    @i05("slow_mode")
    public var slow_mode: Boolean? = false

    @i05("slow_mode_wait_time")
    public var slow_mode_wait_time: Int? = 0

    @i05("follower_mode")
    public var follower_mode: Boolean? = false

    @i05("follower_mode_duration")
    public var follower_mode_duration: Int? = 0

    @i05("subscriber_mode")
    public var subscriber_mode: Boolean? = false

    @i05("emote_mode")
    public var emote_mode: Boolean? = false

    @i05("unique_chat_mode")
    public var unique_chat_mode: Boolean? = false

    @i05("non_moderator_chat_delay")
    public var non_moderator_chat_delay: Boolean? = false

    @i05("non_moderator_chat_delay_duration")
    public var non_moderator_chat_delay_duration: Int? = 0
}
