package dev.brasano.twtracker.net.response

import unnamed.i05

/**
 * All fields nullable; followed_at is kept as an unparsed string.
 */
class FollowerResponse : TwBaseResponse(){
    @i05("followed_at")
     var followed_at: String? = null
    @i05("from_id")
     var from_id: String? = null
    @i05("from_login")
     var from_login: String? = null
    @i05("from_name")
     var from_name: String? = null
    @i05("to_id")
     var to_id: String? = null
    @i05("to_name")
     var to_name: String? = null

}
