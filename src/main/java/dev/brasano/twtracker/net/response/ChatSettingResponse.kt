/*
 * Wraps the "data" array of chat setting objects; data stays null if that key is absent.
 */
package dev.brasano.twtracker.net.response

import com.google.gson.annotations.SerializedName

class ChatSettingResponse : TwBaseResponse()  {

    @SerializedName("data")
    var data: List<ChatSetting>? = null
}
