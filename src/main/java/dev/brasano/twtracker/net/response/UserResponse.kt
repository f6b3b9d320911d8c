package dev.brasano.twtracker.net.response

import unnamed.i05

/**
 * _id holds the id key and logoUrl holds the profile_image_url key. view_count defaults to 0; the
 * rest default to null.
 */
class UserResponse : TwBaseResponse() {

    @i05("id")
     var _id: String? = null

    @i05("display_name")
     var display_name: String? = null

    @i05("broadcaster_type")
     var broadcasterType: String? = null

    @i05("description")
    var description: String? = null

    @i05("profile_image_url")
     var logoUrl: String? = null

    @i05("view_count")
     var view_count: Int = 0

    @i05("email")
     var email: String? = null

    @i05("created_at")
     var createdAt: String? = null


}
