package unnamed

/**
 * Every field is optional; viewCount stays 0 when never set.
 */
class UserInfo {
    var displayName: String? = null
    var logoUrl: String? = null
    var viewCount: Int = 0
    var createdAt: String? = null
    var broadcasterType: String? = null
    var description: String? = null
}
