/*
 * One page of GameResponse items and the cursor wrapper for requesting the next page.
 */
package dev.brasano.twtracker.net.response

import com.google.gson.annotations.SerializedName

class ListGameResponse:TwBaseResponse() {

    @SerializedName("data")
    var data: List<GameResponse>? = null

    @SerializedName("pagination")
    var pagination: PagingResponse? = null

}
