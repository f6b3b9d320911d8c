package dev.brasano.twtracker.net.response

import unnamed.i05

/**
 * All fields default to null; box_art_url is stored unchanged.
 */
class GameResponse:TwBaseResponse() {

    @i05("id")
    var id: String? = null

    @i05("name")
    var name: String? = null

    @i05("box_art_url")
    var box_art_url: String? = null
}
