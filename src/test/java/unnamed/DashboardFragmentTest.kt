/*
 * Drives the signed-in dashboard of MainActivity against the fake HelixServer that AppTest
 * provides. Each test signs in, then reads or clicks views and checks what shows up on screen, in
 * toasts, in started intents or in the server's stored data. The expected counts are computed from
 * the server's follow records. Removing a record before a refresh therefore changes the number the
 * screen must reach, and the tests use that to tell when a refresh has finished. Description edits
 * go through the dialog behind the edit icon, which ShadowDialog.getLatestDialog returns while it
 * stays open.
 */
package unnamed

import android.app.ProgressDialog
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import dev.brasano.twtracker.AppTest
import dev.brasano.twtracker.R
import dev.brasano.twtracker.view.app.MainActivity
import helix.HelixServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class DashboardFragmentTest : AppTest() {
    /**
     * Reads a view's text as a String so it can be compared with plain expected strings.
     */
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Opens the description dialog from the edit icon, types the text and submits it. The dialog
     * is left as the latest one, so a refused input can be retried in the same dialog.
     */
    private fun edit(main: MainActivity, text: String) {
        main.findViewById<View>(R.id.imgEdit).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edt).setText(text)
        dialog.findViewById<Button>(R.id.btnSubmit).performClick()
    }

    @Test
    fun showsTheSignedInAccount() {
        val main = signIn()
        // The expected text is what formatCount gives for 124325, with dots grouping the
        // thousands.
        assertEquals("124.325", main.text(R.id.tvViewCount))
        // Only a date is expected here, with no time of day.
        assertEquals("2016-03-02", main.text(R.id.tvCreatedAt))
        assertEquals("affiliate", main.text(R.id.tvAccountType))
        assertEquals(server.description(HelixServer.USER_ID), main.text(R.id.tvDescription))
        assertEquals("Nora_NightOwl", main.text(R.id.name))
        // The follower count is the number of records whose to_id is the user. The following count
        // on the next line counts records whose from_id is the user.
        assertEquals(server.follows.count { it["to_id"].asString == HelixServer.USER_ID }.toString(), main.text(R.id.tvFollowerCount))
        assertEquals(server.follows.count { it["from_id"].asString == HelixServer.USER_ID }.toString(), main.text(R.id.tvFollowingCount))
    }

    @Test
    fun accountWithoutTypeShowsNone() {
        // An empty broadcaster_type must show as none rather than as a blank field.
        server.users[HelixServer.USER_ID]!!.addProperty("broadcaster_type", "")
        assertEquals("none", signIn().text(R.id.tvAccountType))
    }

    @Test
    fun shareSendsTheChannelLink() {
        val main = signIn()
        main.findViewById<View>(R.id.btnShare).performClick()
        // The share button must start a send intent whose text is the channel link built from the
        // shown user name.
        val intent = nextStarted(main)
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertEquals("https://www.twitch.tv/Nora_NightOwl", intent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun emptyOrUnchangedDescriptionIsRefused() {
        val main = signIn()
        // The current description is kept so it can be typed back in, and so the test can check
        // that the server never changed.
        val old = server.description(HelixServer.USER_ID)!!
        edit(main, "")
        assertEquals(main.getString(R.string.please_input_des), toast())
        // The refused dialog stays open, so the old text is typed into that same dialog and
        // submitted again.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edt).setText(old)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnSubmit).performClick()
        assertEquals(main.getString(R.string.des_no_change), toast())
        assertEquals(old, server.description(HelixServer.USER_ID))
    }

    @Test
    fun newDescriptionReachesTheServer() {
        val main = signIn()
        edit(main, "Speedruns on Sundays")
        // The update runs asynchronously, so the test polls for the success toast before checking
        // the server and the screen.
        waitUntil { toast() == "Update successful" }
        assertEquals("Speedruns on Sundays", server.description(HelixServer.USER_ID))
        assertEquals("Speedruns on Sundays", main.text(R.id.tvDescription))
        // New counts leave the edited description.
        server.follows.removeIf { it["from_id"].asString == HelixServer.USER_ID && it["to_id"].asString == "7254296" }
        // The refresh counts as done once the following count shows 4. After that, the description
        // must still be the edited one.
        main.findViewById<View>(R.id.refresh).performClick()
        waitUntil { main.text(R.id.tvFollowingCount) == "4" }
        assertEquals("Speedruns on Sundays", main.text(R.id.tvDescription))
    }

    @Test
    fun refreshReloadsTheCountsAndClosesItsDialog() {
        val main = signIn()
        server.follows.removeIf { it["from_id"].asString == HelixServer.USER_ID && it["to_id"].asString == "7254296" }
        main.findViewById<View>(R.id.refresh).performClick()
        // The refresh shows a ProgressDialog at once. The test expects that dialog to close after
        // the new counts are shown.
        val progress = ShadowDialog.getLatestDialog() as ProgressDialog
        assertTrue(progress.isShowing)
        waitUntil { main.text(R.id.tvFollowingCount) == "4" }
        waitUntil { !progress.isShowing }
    }

    @Test
    fun refusedTokenOpensTheAuthorizationNotice() {
        val main = signIn()
        // Without its token in the server's set, the session's requests are refused, so the
        // refresh should end in the authorization notice.
        server.tokens.remove(HelixServer.TOKEN)
        main.findViewById<View>(R.id.refresh).performClick()
        // Until the notice appears, the latest dialog may be absent or may lack a content view,
        // hence the safe call.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.content) != null }
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.content).text.startsWith("Your authorization is failed."))
    }
}
