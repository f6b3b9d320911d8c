/*
 * Exercises the video and clip lists and the detail screen that a row opens, all fed by the test
 * server. The list is built from the intent that selecting a drawer item starts; the helpers wait
 * for a row count, scroll a position into view, and read its views or tap its option popup.
 * Opening a detail builds VideoDetailActivity from the intent the row click started, and its cell
 * grid is read one scrolled position at a time. The tests check that ad rows are mixed in with the
 * videos, paging and refresh, deletion with success and failure, and the copy, open and share
 * actions.
 */
package dev.brasano.twtracker.view.app

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import dev.brasano.twtracker.AppTest
import dev.brasano.twtracker.R
import helix.HelixServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import unnamed.AdViewHolder
import unnamed.CellAdapter

/** The video and clip lists (drawer type 0 and 1) and the detail screen a row opens. */
class VideoActivityTest : AppTest() {
    private fun openList(navItem: Int): VideoActivity {
        val main = signIn()
        // RoboMenuItem is a bare menu item that carries only the id, which is enough for the
        // selection handler to tell video from clip.
        main.onNavigationItemSelected(RoboMenuItem(navItem))
        return Robolectric.buildActivity(VideoActivity::class.java, nextStarted(main)).setup().get()
    }

    private fun VideoActivity.list() = findViewById<RecyclerView>(R.id.recyclerView)

    /** Waits for [count] rows and lays out the one at [position]. */
    private fun VideoActivity.row(position: Int, count: Int): RecyclerView.ViewHolder {
        // Waiting for the full row count first means the position being scrolled to already exists
        // in the adapter.
        waitUntil { list().adapter!!.itemCount == count }
        list().scrollToPosition(position)
        waitUntil { list().findViewHolderForAdapterPosition(position) != null }
        return list().findViewHolderForAdapterPosition(position)!!
    }

    private fun RecyclerView.ViewHolder.text(id: Int) = itemView.findViewById<TextView>(id).text.toString()

    /** Taps a row's option button and the popup's remove item. */
    private fun VideoActivity.chooseRemove(position: Int) {
        // With the default server data, each list holds three items plus one ad row, hence the
        // count of 4.
        row(position, 4).itemView.findViewById<Button>(R.id.imgOption).performClick()
        // This menu is a PopupWindow, so it is reached through the application shadow's latest
        // popup rather than through the window manager.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.remove).performClick()
    }

    private fun openDetail(navItem: Int, position: Int): VideoDetailActivity {
        val list = openList(navItem)
        list.row(position, 4).itemView.findViewById<View>(R.id.rlItem).performClick()
        val detail = Robolectric.buildActivity(VideoDetailActivity::class.java, nextStarted(list)).setup().get()
        // The detail fills its grid after it is set up, so the wait for a first child keeps
        // cells() from reading an empty grid.
        waitUntil { detail.findViewById<RecyclerView>(R.id.recyclerView).childCount > 0 }
        return detail
    }

    /** Each detail cell's value, label and icon, in order. */
    private fun VideoDetailActivity.cells(): List<String> {
        val grid = findViewById<RecyclerView>(R.id.recyclerView)
        // Each cell is scrolled into view before it is read because the grid may not lay out every
        // position at once; the icon is identified by the resource name it was created from.
        return (0 until grid.adapter!!.itemCount).map { i ->
            grid.scrollToPosition(i)
            waitUntil { grid.findViewHolderForAdapterPosition(i) != null }
            val cell = (grid.findViewHolderForAdapterPosition(i) as CellAdapter.CellHolder).binding
            "${cell.valueText.text} ${cell.labelText.text} " + resources.getResourceEntryName(shadowOf(cell.icon.drawable).createdFromResId)
        }
    }

    @Test
    fun videoListShowsTheServersVideosWithAnAdRow() {
        val list = openList(R.id.nav_video)
        val first = list.row(0, 4)
        assertEquals("Ranked grind until sunrise", first.text(R.id.tvTitle))
        assertEquals("Published at : 2024-12-28", first.text(R.id.tvPublishedAt))
        assertEquals("Views : 842", first.text(R.id.tvViews))
        // Position 2 holds an AdViewHolder, so the ad row comes before the third video and the
        // third video moves down to position 3.
        assertTrue(list.row(2, 4) is AdViewHolder)
        assertEquals("Tea tier list", list.row(3, 4).text(R.id.tvTitle))
    }

    @Test
    fun theEndOfTheListLoadsTheNextPage() {
        // Adding 20 videos to the server's 3 gives 23, more than one page.
        for (n in 1..20) server.videos += JsonObject().apply {
            addProperty("id", "9$n"); addProperty("user_id", HelixServer.USER_ID); addProperty("title", "Extra $n")
            addProperty("created_at", "2024-11-01T00:00:00Z"); addProperty("view_count", n)
        }
        val list = openList(R.id.nav_video)
        // The first page has 20 videos plus ads before the 3rd and 13th, making 22 rows; laying
        // out row 21 reaches the end and asks for the next page.
        list.row(21, 22)
        // After a refresh, the end of the first page asks for the next page again.
        waitUntil { list.list().adapter!!.itemCount == 26 }
        // The refresh drops back to the first page of 22 rows, and scrolling to its end must load
        // page 2 again.
        list.onRefresh()
        list.row(21, 22)
        // 23 videos with ads before the 3rd, 13th and 23rd.
        assertEquals("Extra 20", list.row(25, 26).text(R.id.tvTitle))
        // Offline, a pull shows the toast and stops the spinner.
        shadowOf(list.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val pull = list.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // The spinner is set on by hand so the test can see the offline branch turn it off.
        pull.isRefreshing = true
        list.onRefresh()
        assertEquals(list.getString(R.string.no_internet), toast())
        assertFalse(pull.isRefreshing)
    }

    @Test
    fun deletingAVideoRemovesItsRowAndTheServersVideo() {
        val list = openList(R.id.nav_video)
        // Position 3 is the third video, the one after the ad row.
        list.chooseRemove(3)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnAgree).performClick()
        // Three rows remain: two videos and the ad.
        waitUntil { list.list().adapter!!.itemCount == 3 }
        assertEquals(list.getString(R.string.delete_video_success), toast())
        // The server keeps the other two videos in order, so only the chosen one was deleted.
        assertEquals(listOf("2104857331", "2098110246"), server.videos.map { it["id"].asString })
        assertEquals(listOf("Ranked grind until sunrise", "Map tour: the eastern isles"), (0..1).map { list.row(it, 3).text(R.id.tvTitle) })
    }

    @Test
    fun aRefusedDeleteKeepsTheRow() {
        val list = openList(R.id.nav_video)
        list.chooseRemove(0)
        // The failure is armed after the popup and before the confirm click, so only the delete
        // request fails.
        server.failNext(500)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnAgree).performClick()
        waitUntil { toast() != null }
        assertEquals(list.getString(R.string.delete_video_error), toast())
        assertEquals(3, server.videos.size)
        // The list still has all four rows after the refused delete.
        assertEquals(4, list.list().adapter!!.itemCount)
    }

    @Test
    fun clipListShowsTheServersClips() {
        val list = openList(R.id.nav_clip)
        val first = list.row(0, 4)
        assertEquals("The 4am comeback", first.text(R.id.tvTitle))
        assertEquals("Views : 96", first.text(R.id.tvViews))
        // Clip rows hide the option button, so clips offer no remove menu in this list.
        assertEquals(View.GONE, first.itemView.findViewById<View>(R.id.imgOption).visibility)
        assertEquals("Earl Grey is S tier", list.row(3, 4).text(R.id.tvTitle))
    }

    @Test
    fun anEmptyListShowsItsToast() {
        server.videos.clear()
        val list = openList(R.id.nav_video)
        waitUntil { toast() != null }
        assertEquals(list.getString(R.string.string_no_video), toast())
    }

    @Test
    fun aVideoOpensItsDetailWithEightCells() {
        val detail = openDetail(R.id.nav_video, 0)
        assertEquals("Ranked grind until sunrise", detail.findViewById<TextView>(R.id.title).text)
        // Each string is a cell's value, its label and its icon's resource name; a video has eight
        // cells.
        assertEquals(listOf("archive Type ic_type", "842 Views ic_view", "2024-12-28 Created ic_date", "2024-12-28 Published ic_publisd_date",
            "public Viewable ic_viewable", "5h12m9s Duration ic_duration", "en Language ic_language", "Share Share video ic_share"), detail.cells())
    }

    @Test
    fun aClipOpensItsDetailWithSixCells() {
        // Position 3 is the third clip, after the ad row at 2.
        val detail = openDetail(R.id.nav_clip, 3)
        assertEquals("Earl Grey is S tier", detail.findViewById<TextView>(R.id.title).text)
        assertEquals(listOf("kettle_kat Creator ic_person", "203 Views ic_view", "2024-12-05 Created ic_date", "42 Duration ic_duration",
            "en Language ic_language", "Share Share clip ic_share"), detail.cells())
    }

    @Test
    fun copyAndOpenUseTheVideosUrl() {
        val detail = openDetail(R.id.nav_video, 3)
        // Copy puts the video's web address, built from its id, on the clipboard as the first item
        // of the primary clip.
        shadowOf(detail).clickMenuItem(R.id.menu_item_copy)
        val clipboard = detail.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://www.twitch.tv/videos/2087765012", clipboard.primaryClip!!.getItemAt(0).text)
        shadowOf(detail).clickMenuItem(R.id.menu_item_open)
        // Open starts an intent whose data is the same address that copy put on the clipboard.
        assertEquals("https://www.twitch.tv/videos/2087765012", nextStarted(detail).data.toString())
    }

    @Test
    fun theShareCellSendsTheUrl() {
        val detail = openDetail(R.id.nav_video, 0)
        val grid = detail.findViewById<RecyclerView>(R.id.recyclerView)
        // Position 7 is the last of the eight video cells, the share cell.
        grid.scrollToPosition(7)
        waitUntil { grid.findViewHolderForAdapterPosition(7) != null }
        grid.findViewHolderForAdapterPosition(7)!!.itemView.performClick()
        val sent = nextStarted(detail)
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("https://www.twitch.tv/videos/2104857331", sent.getStringExtra(Intent.EXTRA_TEXT))
    }
}
