/*
 * Model for one video, with keys mapped by @SerializedName. It is Serializable, so it can be
 * passed in intents. Its only constructor takes test, and the init block gives every field other
 * than id a fixed value, with test appended to the title.
 */
package dev.brasano.twtracker.net.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class VideoResponse(test:String) : TwBaseResponse(), Serializable {

    @SerializedName("id")
     var id: String = "335921245"

    @SerializedName("title")
     var title: String

    @SerializedName("created_at")
      var created_at: String

    @SerializedName("published_at")
    var published_at: String

    @SerializedName("thumbnail_url")
    var thumbnail_url : String? = null

    @SerializedName("description")
    var description: String

    @SerializedName("url")
    var url: String

    @SerializedName("viewable")
    var viewable: String

    @SerializedName("view_count")
     var view_count: Int = 0

    @SerializedName("type")
    var type: String

    @SerializedName("duration")
     var duration: String

    @SerializedName("language")
     var language: String

    /**
     * Runs after the property initializers, so the fixed view_count set here replaces the initial
     * 0, while id keeps its own initializer. Example: VideoResponse("A") gives a title made of the
     * fixed text, a space and "A".
     */
    init {
        title = "Twitch Developers $test"
        created_at = "2018-11-14T21:30:18Z"
        published_at = "2018-11-14T22:04:30Z"
        thumbnail_url = "https://static-cdn.jtvnw.net/cf_vods/dgeft87wbj63p/adcd28da1dc3d6c39709_twitchdev_44864368028_1646334010//thumb/thumb0-320x180.jpg"
        description = "Welcome to Twitch development!"
        url = "https://www.twitch.tv/videos/335921245"
        viewable = "public"
        view_count = 1863062
        type = "upload"
        duration = " 3m21s"
        language = "en"
    }
}
