package unnamed

import unnamed.SerializedName

class SlowModeSetting : BaseRequest() {

    /**
     * Defaults to false and is sent as slow_mode.
     */
    @SerializedName("slow_mode")
    var slowMode: Boolean = false

}
