/*
 * Mutable profile holder that UserInfoCallback fills from the first user in a response and posts
 * through FollowsViewModel.userInfo.
 */
package unnamed

class UserInfo {
    @JvmField
    var displayName: String? = null
    var logoUrl: String? = null
    @JvmField
    var viewCount: Int = 0
    var createdAt: String? = null
    var broadcasterType: String? = null
    @JvmField
    var description: String? = null
}
