/*
 * One page of UserFollowResponse items; the "total" key fills the property toltal, which defaults
 * to 0.
 */
package dev.brasano.twtracker.net.response

import com.google.gson.annotations.SerializedName

class ListUserFollowResponse : TwBaseResponse() {

    @SerializedName("data")
     var data: List<UserFollowResponse>? = null
    @SerializedName("total")
     var toltal: Int = 0
    @SerializedName("pagination")
     var pagination: PagingResponse? = null

}
