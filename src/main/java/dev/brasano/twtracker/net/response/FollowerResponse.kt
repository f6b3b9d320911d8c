/*
 * Gson model for one follow relation: who followed (from_ id, login, name) and whom (to_ id,
 * name), with followed_at as a raw string. All stay null when missing.
 */
package dev.brasano.twtracker.net.response

import com.google.gson.annotations.SerializedName

class FollowerResponse : TwBaseResponse(){
    @SerializedName("followed_at")
     var followed_at: String? = null
    @SerializedName("from_id")
     var from_id: String? = null
    @SerializedName("from_login")
     var from_login: String? = null
    @SerializedName("from_name")
     var from_name: String? = null
    @SerializedName("to_id")
     var to_id: String? = null
    @SerializedName("to_name")
     var to_name: String? = null

}
