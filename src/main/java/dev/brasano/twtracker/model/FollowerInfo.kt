package dev.brasano.twtracker.model

import java.io.Serializable

/**
 * Serializable so it can travel as the "followerInfo" intent extra.
 */
class FollowerInfo(var userId: String, var userName: String?, var followAt: String?) : Serializable {
    var isFollwerOwerChannel: Boolean = false

}
