/*
 * Drives the poll screen against the test server that AppTest provides. Each test signs in, picks
 * the poll drawer item, and builds PollActivity from the intent the main screen started. The
 * helpers wait for the list to settle, scroll a row into sight to read its texts, and open a row's
 * popup menu to click remove. Assertions check both what the rows show and the status the server
 * stores for each poll, including after a forced server error.
 */
package dev.brasano.twtracker.view.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import dev.brasano.twtracker.AppTest
import dev.brasano.twtracker.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

class PollActivityTest : AppTest() {
    private fun open(): PollActivity {
        val main = signIn()
        // Selecting the drawer item is what starts the poll screen, so nextStarted(main) below
        // yields exactly the intent that selection produced.
        main.onNavigationItemSelected(main.findViewById<NavigationView>(R.id.navView).menu.findItem(R.id.nav_poll))
        return Robolectric.buildActivity(PollActivity::class.java, nextStarted(main)).setup().get()
    }

    private fun PollActivity.rows(count: Int) = waitUntil {
        // Checking isLayoutRequested as well as the item count means the rows are laid out, so
        // findViewHolderForAdapterPosition can find them afterwards.
        binding.recyclerView.adapter!!.itemCount == count && !binding.recyclerView.isLayoutRequested
    }

    /** The row's view, once scrolled into sight (a poll row is taller than half the screen). */
    private fun PollActivity.row(position: Int): View {
        binding.recyclerView.scrollToPosition(position)
        // scrollToPosition only requests a layout, so the holder appears on a later pass; without
        // this wait the lookup below could return null.
        waitUntil { binding.recyclerView.findViewHolderForAdapterPosition(position) != null }
        return binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Collects the texts of all leaf views depth first; a leaf that is not a TextView makes the
     * cast throw, so this only suits rows built wholly from text views.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOf((v as TextView).text.toString())

    /** Opens the row's menu and clicks "remove" in the popup window it shows. */
    private fun PollActivity.remove(row: Int) {
        rows(2)
        row(row).findViewById<View>(R.id.menu).performClick()
        // The row menu opens as its own window registered with the window manager, so the most
        // recently added view there is the popup just shown.
        val popup = Shadow.extract<ShadowWindowManagerImpl>(windowManager).views.last()
        popup.findViewById<View>(R.id.remove).performClick()
    }

    @Test
    fun listsThePollsWithTheirVotes() {
        val activity = open()
        activity.rows(2)
        assertEquals(listOf("Next map?", "Options", "Eastern isles", "Votes : 14", "Channel Vote : 0", "Bit vote : 0",
            "Frozen north", "Votes : 9", "Channel Vote : 0", "Bit vote : 0"), texts(activity.row(0)))
        assertEquals(listOf("Best tea?", "Options", "Earl Grey", "Votes : 31", "Channel Vote : 6", "Bit vote : 0"),
            texts(activity.row(1)).take(6))
    }

    @Test
    fun removingAPollEndsIt() {
        val activity = open()
        activity.remove(0)
        activity.rows(1)
        // Ending the first poll flips only its status to TERMINATED; the second poll keeps
        // COMPLETED, so the request touched a single poll.
        assertEquals("TERMINATED", server.polls[0]["status"].asString)
        assertEquals("COMPLETED", server.polls[1]["status"].asString)
        // After the removal the remaining poll moves up to position 0.
        assertEquals("Best tea?", activity.row(0).findViewById<TextView>(R.id.title).text)
    }

    @Test
    fun failedEndKeepsThePoll() {
        val activity = open()
        activity.rows(2)
        // The failure is armed after the list loaded, so it hits the end request that remove sends
        // and not the initial load.
        server.failNext(500)
        activity.remove(1)
        waitUntil { toast() == "Remove poll error" }
        // Both rows are still there after the error toast, and the server still reports the poll
        // as COMPLETED.
        activity.rows(2)
        assertEquals("COMPLETED", server.polls[1]["status"].asString)
    }

    @Test
    fun createButtonOpensCreatePoll() {
        val activity = open()
        activity.binding.createPollButton.performClick()
        assertEquals(CreatePollActivity::class.java.name, nextStarted(activity).component!!.className)
    }

    @Test
    fun noPollsShowsItsToast() {
        // Clearing the server's polls before opening makes the very first load come back empty.
        server.polls.clear()
        open()
        waitUntil { toast() != null }
        assertEquals("There are no poll in your channel", toast())
    }
}
