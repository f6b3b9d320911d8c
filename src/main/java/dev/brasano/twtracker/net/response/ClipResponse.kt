package dev.brasano.twtracker.net.response

import java.io.Serializable
import unnamed.i05

/**
 * TwBaseResponse is not Serializable, so it needs its no-arg constructor; it holds no state.
 * view_count and duration default to 0, not null.
 */
class ClipResponse : TwBaseResponse(), Serializable {

    @i05("id")
    var id: String? = null

    @i05("url")
    var url: String? = null

    @i05("embed_url")
    var embed_url: String? = null

    @i05("broadcaster_id")
    var broadcaster_id: String? = null

    @i05("creator_id")
    var creator_id: String? = null
    @i05("creator_name")
    var creator_name : String? = null
    @i05("video_id")
     var video_id: String? = null
    @i05("title")
     var title : String? = null
    @i05("view_count")
     var view_count: Int = 0

    @i05("created_at")
     var created_at: String? = null

    @i05("thumbnail_url")
    var thumbnail_url : String? = null
    @i05("duration")
     var duration: Int = 0

    @i05("language")
     var language : String? = null



}
