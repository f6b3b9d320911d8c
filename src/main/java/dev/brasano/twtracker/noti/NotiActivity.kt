/*
 * Builds the screen in code from the launching intent's string extras, with no layout file.
 */
package dev.brasano.twtracker.noti

import android.os.Bundle
import android.widget.TextView
import unnamed.BaseFollowActivity

/**
 * Shows a notification: its title in the action bar, then its content, extra content, type and
 * package.
 */
class NotiActivity : BaseFollowActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("noti_title")
        val text = TextView(this)
        text.setPadding(48, 48, 48, 48)
        // A missing extra becomes an empty line, so each value keeps its place in this order.
        text.text = listOf("noti_content", "noti_extra_content", "noti_type", "noti_package_id")
            .joinToString("\n") { intent.getStringExtra(it).orEmpty() }
        setContentView(text)
    }
}
