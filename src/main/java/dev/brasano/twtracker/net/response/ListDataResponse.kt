/*
 * Generic "data" array wrapper; deserialize it with the full parameterized type, or Gson yields
 * maps instead of T.
 */
package dev.brasano.twtracker.net.response

import com.google.gson.annotations.SerializedName

class ListDataResponse<T> : TwBaseResponse() {
    @SerializedName("data")
     val data: List<T>? = null


}
