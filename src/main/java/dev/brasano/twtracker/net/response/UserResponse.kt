/*
 * Gson model for one user profile. Several property names differ from their keys: "id" fills _id
 * and "profile_image_url" fills logoUrl. view_count is a primitive Int that stays 0 when its key
 * is missing or null.
 */
package dev.brasano.twtracker.net.response

import com.google.gson.annotations.SerializedName

class UserResponse : TwBaseResponse() {

    @SerializedName("id")
     var _id: String? = null

    @SerializedName("display_name")
     var display_name: String? = null

    @SerializedName("broadcaster_type")
     var broadcasterType: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("profile_image_url")
     var logoUrl: String? = null

    @SerializedName("view_count")
     var view_count: Int = 0

    @SerializedName("email")
     var email: String? = null

    @SerializedName("created_at")
     var createdAt: String? = null


}
