/*
 * Gson request body carrying the slow_mode flag, which defaults to false.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class SlowModeSetting : BaseRequest() {

    @SerializedName("slow_mode")
    var slowMode: Boolean = false

}
