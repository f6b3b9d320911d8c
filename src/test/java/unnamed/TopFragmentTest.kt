/*
 * Tests the top games tab of MainActivity against the fake server. Each row must show a game's
 * name and its id after Id:, in the server's order. Reaching the last row of a page must load the
 * next page, and a failed load must show the load error toast. Rows are read by scrolling to each
 * position in turn, because only laid-out rows have view holders.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dev.brasano.twtracker.AppTest
import dev.brasano.twtracker.R
import dev.brasano.twtracker.view.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class TopFragmentTest : AppTest() {
    /** Opens the top games tab through the bottom navigation and returns its list. */
    private fun MainActivity.openTop(): RecyclerView {
        findViewById<View>(R.id.action_top).performClick()
        waitUntil { findViewById<RecyclerView>(R.id.recyclerView) != null }
        return findViewById(R.id.recyclerView)
    }

    /** Name and id label of each row, scrolling the list to show every row in turn. */
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { i ->
        list.scrollToPosition(i)
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so the
        // helper waits after each scroll.
        waitUntil { list.findViewHolderForAdapterPosition(i) != null }
        val row = (list.findViewHolderForAdapterPosition(i) as GameAdapter.GameViewHolder).binding
        row.nameText.text.toString() to row.gameId.text.toString()
    }

    private fun expected() = server.games.map { it["name"].asString to "Id: " + it["id"].asString }

    @Test
    fun listsTheServersTopGamesInOrder() {
        val list = signIn().openTop()
        waitUntil { list.adapter!!.itemCount > 0 }
        assertEquals(expected(), rows(list))
    }

    @Test
    fun reachingTheEndAppendsTheNextPage() {
        // Adds fifteen copies with new ids and names, so the games fill more than one page.
        for (i in 1..15) server.games += server.games[i - 1].deepCopy().apply { addProperty("id", "9000$i"); addProperty("name", "Game $i") }
        val main = signIn()
        val list = main.openTop()
        // The first load must fill exactly one page.
        waitUntil { list.adapter!!.itemCount == TopFragment.PAGE_SIZE }
        // A failed next page is asked for again when the end is reached again.
        server.failNext(500)
        list.scrollToPosition(TopFragment.PAGE_SIZE - 1)
        waitUntil { toast() == main.getString(R.string.load_data_error) }
        // Scrolls back and waits for layout, so the next scroll to the end counts as reaching it
        // again.
        list.scrollToPosition(0)
        waitUntil { !list.isLayoutRequested }
        list.scrollToPosition(TopFragment.PAGE_SIZE - 1)
        // 27 rows are every server game, since the rows must match expected(): the 12 that were
        // there before plus the 15 added.
        waitUntil { list.adapter!!.itemCount == 27 }
        assertEquals(expected(), rows(list))
    }

    @Test
    fun failedLoadShowsTheError() {
        val main = signIn()
        // The failure is set before the tab opens, so the very first page load fails.
        server.failNext(500)
        main.openTop()
        waitUntil { toast() != null }
        assertEquals(main.getString(R.string.load_data_error), toast())
    }
}
