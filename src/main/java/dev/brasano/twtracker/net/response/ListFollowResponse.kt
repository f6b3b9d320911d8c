/*
 * One page of follow relations with the overall total, which stays 0 if absent, and the paging
 * cursor.
 */
package dev.brasano.twtracker.net.response

import com.google.gson.annotations.SerializedName

class ListFollowResponse : TwBaseResponse() {

    @SerializedName("data")
     var data: List<FollowerResponse>? = null
    @SerializedName("total")
     var total: Int = 0
    @SerializedName("pagination")
     var pagination: PagingResponse? = null

}
