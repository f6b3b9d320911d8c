/*
 * One page of BannedUserResponse items, plus the cursor wrapper used to fetch the next page.
 */
package dev.brasano.twtracker.net.response

import com.google.gson.annotations.SerializedName

class ListBannedResponse: TwBaseResponse() {

    @SerializedName("data")
    var data: List<BannedUserResponse>? = null

    @SerializedName("pagination")
    var pagination: PagingResponse? = null
}
