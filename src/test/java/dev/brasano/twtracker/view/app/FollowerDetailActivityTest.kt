/*
 * Drives the follower detail screen, reached from a row of the followers tab, against the fake
 * server: its profile and counts, the follow check, block, ban, share, and the floating
 * back-button service that returns to it. open reaches the screen as a user would, while start
 * builds it from any intent. That lets the last test reopen the screen from the service's intent.
 */
package dev.brasano.twtracker.view.app

import android.app.Dialog
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import dev.brasano.twtracker.AppTest
import dev.brasano.twtracker.R
import dev.brasano.twtracker.android_service.ResumeApplicationService
import helix.HelixServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import unnamed.FollowFragment
import unnamed.FollowerAdapter
import java.time.Instant

class FollowerDetailActivityTest : AppTest() {
    /** Signs in, opens the followers tab and taps the row at [position] (3: LunarByte, 0: PixelPam). */
    private fun open(position: Int): FollowerDetailActivity {
        val main = signIn()
        main.findViewById<BottomNavigationView>(R.id.bottomNavi).selectedItemId = R.id.action_followed
        var list: RecyclerView? = null
        waitUntil {
            // Waits until the list holds more rows than position; the list is looked up again on
            // each pass because the fragment may not exist on the first ones.
            list = main.supportFragmentManager.fragments.filterIsInstance<FollowFragment>().firstOrNull()?.binding?.recyclerView
            (list?.adapter?.itemCount ?: 0) > position
        }
        (list!!.findViewHolderForAdapterPosition(position) as FollowerAdapter<*>.FollowerViewHolder).binding.layoutItem.performClick()
        // The tap starts the detail screen from MainActivity, so its intent is taken from main's
        // started activities.
        return start(nextStarted(main))
    }

    private fun start(intent: Intent): FollowerDetailActivity {
        val detail = Robolectric.buildActivity(FollowerDetailActivity::class.java, intent).setup().get()
        // An empty name means the profile has not loaded yet.
        waitUntil { detail.text(R.id.userNameText).isNotEmpty() }
        return detail
    }

    private fun FollowerDetailActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

    private fun latestDialog() = ShadowDialog.getLatestDialog()

    @Test
    fun showsTheFollowersProfileFromTheServer() {
        // Set before open so the profile the screen loads already carries this bio.
        server.users["13633036"]!!.addProperty("description", "Speedruns in bytes")
        val detail = open(3)
        assertEquals("LunarByte", detail.text(R.id.userNameText))
        // Both counts start at "0" and become the server's once their requests return.
        waitUntil { detail.binding.followerCountText.text.toString() == "1" && detail.binding.followingCountText.text.toString() == "1" }
        assertEquals("3.550", detail.binding.statusCountText.text.toString())
        assertEquals("Speedruns in bytes", detail.binding.bioText.text.toString())
    }

    @Test
    fun followCheckShowsTheToastOrTheNotFollowedDialog() {
        // Row 3 follows the signed-in user and gets a toast; row 0 does not and gets the
        // not-followed dialog.
        val followed = open(3)
        followed.binding.btnCheckFollow.performClick()
        waitUntil { toast() != null }
        assertEquals(followed.getString(R.string.followd_content2, "LunarByte"), toast())

        val notFollowed = open(0)
        notFollowed.binding.btnCheckFollow.performClick()
        waitUntil { latestDialog()?.findViewById<TextView>(R.id.title)?.text == notFollowed.getString(R.string.not_followed) }
        assertTrue(latestDialog().isShowing)
    }

    @Test
    fun blockReachesTheServerAndShowsTheNotice() {
        val detail = open(0)
        detail.binding.btnBlock.performClick()
        val dialog = latestDialog()
        dialog.findViewById<RadioButton>(R.id.radioChat).isChecked = true
        dialog.findViewById<RadioButton>(R.id.radioSpam).isChecked = true
        dialog.click(R.id.btnSubmit)
        // A newer dialog means the block reply came back and its notice replaced the form.
        waitUntil { latestDialog() != dialog }
        // The block is stored under the signed-in user's id and lists the blocked user.
        assertTrue(server.blocks[HelixServer.USER_ID]!!.any { it["user_id"].asString == "61717355" })
        assertEquals(detail.getString(R.string.block_success_title), latestDialog().findViewById<TextView>(R.id.title).text)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun banSendsTheDurationAndReason() {
        val detail = open(0)
        detail.binding.btnBan.performClick()
        val dialog = latestDialog()
        // Picks the second day entry, the third hour entry and the sixth minute entry; the
        // expected span below, 95400 seconds, is 1 day, 2 hours and 30 minutes.
        dialog.findViewById<Spinner>(R.id.spDay).setSelection(1)
        dialog.findViewById<Spinner>(R.id.spHour).setSelection(2)
        dialog.findViewById<Spinner>(R.id.spMinute).setSelection(5)
        dialog.findViewById<EditText>(R.id.edt).setText("Spoilers")
        dialog.click(R.id.btnSubmit)
        waitUntil { latestDialog() != dialog }
        val ban = server.bans.single { it["user_id"].asString == "61717355" }
        assertEquals("Spoilers", ban["reason"].asString)
        // Measured from the server's own two timestamps, so the check holds whatever the clock
        // reads.
        val seconds = Instant.parse(ban["expires_at"].asString).epochSecond - Instant.parse(ban["created_at"].asString).epochSecond
        assertEquals(95400L, seconds)
        assertEquals(detail.getString(R.string.dialog_banned_title), latestDialog().findViewById<TextView>(R.id.title).text)
    }

    @Test
    fun overlongReasonKeepsTheBanDialog() {
        val detail = open(0)
        detail.binding.btnBan.performClick()
        val dialog = latestDialog()
        // 501 characters, one over the 500 that the counter shows as the limit.
        dialog.findViewById<EditText>(R.id.edt).setText("x".repeat(501))
        dialog.click(R.id.btnSubmit)
        // An always-true condition idles the main looper once, so whatever the click posted runs
        // before the checks.
        waitUntil { true }
        assertTrue(dialog.isShowing)
        assertEquals("501/500", dialog.findViewById<TextView>(R.id.tvIndex).text)
        assertTrue(server.bans.none { it["user_id"].asString == "61717355" })
    }

    @Test
    fun shareSendsTheLink() {
        val detail = open(0)
        detail.binding.btnShare.performClick()
        val intent = nextStarted(detail)
        assertEquals(Intent.ACTION_SEND, intent.action)
        // The share text is the profile link built from the row's login name.
        assertEquals("https://www.twitch.tv/PixelPam", intent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun openingTheProfileFloatsABackButtonThatReturns() {
        // Lets the service draw over other apps, which its floating button needs.
        ShadowSettings.setCanDrawOverlays(true)
        val detail = open(0)
        detail.binding.btnCheckFollow.performClick()
        waitUntil { latestDialog()?.findViewById<TextView>(R.id.title)?.text == detail.getString(R.string.not_followed) }
        // Submitting the not-followed dialog both starts the service and opens the profile link.
        latestDialog().click(R.id.btnSubmit)
        val serviceIntent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(ResumeApplicationService::class.java.name, serviceIntent.component!!.className)
        val profile = nextStarted(detail)
        assertEquals("https://www.twitch.tv/PixelPam", profile.dataString)

        // Start ids 1 and 2 model two separate starts of the same service.
        val controller = Robolectric.buildService(ResumeApplicationService::class.java, serviceIntent).create().startCommand(0, 1)
        val service = controller.get()
        // A second start replaces the floating button rather than adding one more.
        val first = service.widgetLayout!!
        // Idling lets the window manager attach the added view before it is checked.
        shadowOf(getMainLooper()).idle()
        assertTrue(first.isAttachedToWindow)
        controller.startCommand(0, 2)
        shadowOf(getMainLooper()).idle()
        // The first view is attached before the second start and detached after it, so the service
        // removes its old view before adding the new one.
        assertFalse(first.isAttachedToWindow)
        service.widgetLayout!!.findViewById<View>(R.id.btnBack).performClick()
        val back = shadowOf(service).nextStartedActivity
        assertEquals(FollowerDetailActivity::class.java.name, back.component!!.className)
        // The service's intent alone must carry enough for the screen to reload the same follower.
        val reopened = start(back)
        assertEquals("61717355", reopened.followerInfo!!.userId)
        assertEquals("PixelPam", reopened.text(R.id.userNameText))
    }
}
