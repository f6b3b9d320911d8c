/*
 * Declares an activity that only runs BaseFollowActivity's creation and sets no content itself.
 */
package dev.brasano.twtracker.view.app

import android.os.Bundle

import unnamed.BaseFollowActivity

class CreatePollActivity : BaseFollowActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
