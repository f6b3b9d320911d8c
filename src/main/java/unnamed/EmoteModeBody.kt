/*
 * Request body whose Gson form carries the emote_mode flag as a boolean.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class EmoteModeBody(emoteMode: Boolean) : BaseRequest() {

    @SerializedName("emote_mode")
    var emoteMode: Boolean = emoteMode
}
