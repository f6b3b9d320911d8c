/*
 * One page of ClipResponse items; "pagination" maps to pagingResponse, which holds the cursor for
 * the next page.
 */
package dev.brasano.twtracker.net.response

import com.google.gson.annotations.SerializedName

class ListClipResponse : TwBaseResponse() {

    @SerializedName("data")
     var data: List<ClipResponse>? = null

    @SerializedName("pagination")
     var pagingResponse: PagingResponse? = null

}
