package dev.brasano.twtracker.net.response

import unnamed.i05

/**
 * data defaults to null, not an empty list; check before indexing.
 */
class ChatSettingResponse : TwBaseResponse()  {

    @i05("data")
    var data: List<ChatSetting>? = null
}
