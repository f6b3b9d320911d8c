/*
 * One page of polls; the "pagination" key fills pagingResponse, which carries the cursor for the
 * next request.
 */
package dev.brasano.twtracker.net.response

import com.google.gson.annotations.SerializedName

class ListPollResponse : TwBaseResponse() {
    @SerializedName("data")
    var data: List<PollResponse>? = null

    @SerializedName("pagination")
    var pagingResponse: PagingResponse? = null
}
