/*
 * Gson model for one clip. It is Serializable, so a whole clip can be put in an Intent or Bundle.
 * Every string field is nullable, and created_at is kept as the raw string.
 */
package dev.brasano.twtracker.net.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class ClipResponse : TwBaseResponse(), Serializable {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("embed_url")
    var embed_url: String? = null

    @SerializedName("broadcaster_id")
    var broadcaster_id: String? = null

    @SerializedName("creator_id")
    var creator_id: String? = null
    @SerializedName("creator_name")
    var creator_name : String? = null
    @SerializedName("video_id")
     var video_id: String? = null
    @SerializedName("title")
     var title : String? = null
    /**
     * view_count and duration are primitive Ints, so a missing key or a JSON null leaves 0 rather
     * than null.
     */
    @SerializedName("view_count")
     var view_count: Int = 0

    @SerializedName("created_at")
     var created_at: String? = null

    @SerializedName("thumbnail_url")
    var thumbnail_url : String? = null
    @SerializedName("duration")
     var duration: Int = 0

    @SerializedName("language")
     var language : String? = null



}
