/*
 * Exercises the follower and following tabs of MainActivity against the fake HelixServer. A tab is
 * opened through the bottom navigation, and its RecyclerView is taken from the FollowFragment
 * whose adapter mode matches that tab. The rows are then compared with the server's follow
 * records. The adapter mixes FollowerInfo rows with ad items, so a list position and an index
 * among followers differ once an ad comes before it. Paging is driven by scrolling to the last row
 * and waiting for the item count to grow; failures are injected with server.failNext before the
 * request.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import dev.brasano.twtracker.AppTest
import dev.brasano.twtracker.R
import dev.brasano.twtracker.model.FollowerInfo
import dev.brasano.twtracker.view.app.FollowerDetailActivity
import dev.brasano.twtracker.view.app.MainActivity
import helix.HelixServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FollowFragmentTest : AppTest() {
    /** Opens the bottom tab [item] of [main] and waits for its first page. */
    private fun openTab(main: MainActivity, item: Int): RecyclerView {
        main.findViewById<BottomNavigationView>(R.id.bottomNavi).selectedItemId = item
        // Mode 1 is the following tab and mode 2 the followers tab. The fragment is picked by mode
        // because both fragments can be in the fragment manager.
        val type = if (item == R.id.action_following) 1 else 2
        var list: RecyclerView? = null
        // Polls until the matching fragment is attached and its first page has put at least one
        // row in the adapter.
        waitUntil {
            list = main.supportFragmentManager.fragments.filterIsInstance<FollowFragment>()
                .find { it.adapter.mode == type }?.binding?.recyclerView
            (list?.adapter?.itemCount ?: 0) > 0
        }
        return list!!
    }

    /**
     * Only FollowerInfo items count as names; ad items are skipped.
     */
    private fun names(list: RecyclerView) = (list.adapter as FollowerAdapter<*>).items.filterIsInstance<FollowerInfo>().map { it.userName }

    /**
     * Lists, in server order, the name column of records whose key column is the user. For
     * example, to_id with from_name gives the followers.
     */
    private fun serverNames(key: String, name: String) =
        server.follows.filter { it[key].asString == HelixServer.USER_ID }.map { it[name].asString }

    private fun row(list: RecyclerView, position: Int) =
        list.findViewHolderForAdapterPosition(position) as FollowerAdapter<*>.FollowerViewHolder

    @Test
    fun followersTabListsTheServersFollowersWithAds() {
        val list = openTab(signIn(), R.id.action_followed)
        val followers = serverNames("to_id", "from_name")
        // The first page's 22 rows are 20 followers plus 2 ads.
        assertEquals(22, list.adapter!!.itemCount)
        assertEquals(followers.take(20), names(list))
        assertEquals(followers[0], row(list, 0).binding.nameText.text.toString())
        // An ad sits at position 2, so position 3 holds the third follower.
        assertTrue(list.findViewHolderForAdapterPosition(2) is AdViewHolder)
        assertEquals(followers[2], row(list, 3).binding.nameText.text.toString())
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val list = openTab(signIn(), R.id.action_followed)
        var inserted = 0
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += itemCount }
        })
        // Scrolling to the last of the 22 rows counts as reaching the end, which loads the next
        // page.
        list.scrollToPosition(21)
        waitUntil { list.adapter!!.itemCount == 28 }
        // Five followers and the ad before the 23rd.
        assertEquals(6, inserted)
        // After both pages, every server follower is listed, in server order.
        assertEquals(serverNames("to_id", "from_name"), names(list))
        // Items 0 to 21 hold 20 followers and 2 ads, and items 22 and 23 hold followers 21 and 22,
        // so item 24 is the ad.
        assertTrue((list.adapter as FollowerAdapter<*>).items[24] is AdItem)
    }

    @Test
    fun followingTabListsWhomTheUserFollows() {
        val list = openTab(signIn(), R.id.action_following)
        assertEquals(serverNames("from_id", "to_name"), names(list))
        // Six rows in all, counting any ads, while names holds only the followed users.
        assertEquals(6, list.adapter!!.itemCount)
    }

    @Test
    fun tapOpensTheFollowersDetail() {
        val main = signIn()
        val list = openTab(main, R.id.action_followed)
        // Clicks the row of the third follower. The test expects FollowerDetailActivity with that
        // follower and type 2, the followers mode.
        row(list, 3).binding.layoutItem.performClick()
        val intent = nextStarted(main)
        assertEquals(FollowerDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("13633036", (intent.getSerializableExtra("followerInfo") as FollowerInfo).userId)
        assertEquals(2, intent.getIntExtra("type", 0))
    }

    @Test
    fun serverErrorKeepsTheList() {
        val main = signIn()
        val list = openTab(main, R.id.action_followed)
        // The next request answers 500, so the page load fails. The list must keep its 22 rows and
        // the activity must stay open.
        server.failNext(500)
        list.scrollToPosition(21)
        waitUntil { toast() != null }
        assertEquals(main.getString(R.string.load_data_error), toast())
        assertEquals(22, list.adapter!!.itemCount)
        assertFalse(main.isFinishing)
        // Reaching the end again asks for the failed page again.
        list.scrollToPosition(0)
        // Waits for the scroll to be laid out, so the next scroll to the end counts as reaching it
        // again.
        waitUntil { !list.isLayoutRequested }
        list.scrollToPosition(21)
        waitUntil { list.adapter!!.itemCount == 28 }
    }
}
