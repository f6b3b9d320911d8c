/*
 * Covers the banned and blocked user lists, which are one activity whose content depends on the
 * drawer item chosen. Each test builds UserBlockedkActivity from the intent that selecting the
 * item started, waits for the rows, and reads their texts by child index. Row buttons unban or
 * unblock, and the assertions check the toast, the remaining rows and the entries left in the
 * server's bans or blocks. One test also covers paging, pull-to-refresh and the offline refresh
 * path.
 */
package dev.brasano.twtracker.view.app

import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.android.material.navigation.NavigationView
import dev.brasano.twtracker.AppTest
import dev.brasano.twtracker.R
import helix.HelixServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class UserBlockedkActivityTest : AppTest() {
    /**
     * The main screen defaults to a fresh sign-in; passing one in lets a test open both lists from
     * the same signed-in screen.
     */
    private fun open(item: Int, main: MainActivity = signIn()): UserBlockedkActivity {
        main.onNavigationItemSelected(main.findViewById<NavigationView>(R.id.navView).menu.findItem(item))
        return Robolectric.buildActivity(UserBlockedkActivity::class.java, nextStarted(main)).setup().get()
    }

    private fun UserBlockedkActivity.rows(count: Int): RecyclerView {
        // Requiring childCount to equal count as well means every row is attached, because the
        // helpers below read rows with getChildAt.
        waitUntil { binding.recyclerView.adapter!!.itemCount == count && binding.recyclerView.childCount == count }
        return binding.recyclerView
    }

    /**
     * getChildAt indexes attached children, which matches the adapter position only while the list
     * has not been scrolled.
     */
    private fun RecyclerView.text(row: Int, id: Int) = getChildAt(row).findViewById<TextView>(id).text.toString()

    /** The row's texts but its button's. */
    private fun RecyclerView.rowTexts(row: Int) = texts(getChildAt(row)).filter { it.isNotEmpty() }.dropLast(1)

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun bannedListShowsTheServersBans() {
        val activity = open(R.id.nav_ban)
        assertEquals(activity.getString(R.string.banned_list), activity.binding.titleText.text)
        val list = activity.rows(3)
        // The empty strings are filtered out before dropLast removes the button's label, so the
        // row reads as its four texts plus the id line.
        assertEquals(listOf("C", "CAPS_LOCK_CARL", "Id : 3853358", "Exprire Time : 2031-01-01T00:00:00Z", "Reason : Shouting"),
            list.rowTexts(1))
        assertEquals("Id : 3401718", list.text(0, R.id.tvId))
    }

    @Test
    fun unbanRemovesTheRowAndTheBan() {
        val activity = open(R.id.nav_ban)
        // Clicking the middle row's unban button should remove exactly the middle ban.
        activity.rows(3).getChildAt(1).findViewById<View>(R.id.btnUnBan).performClick()
        val list = activity.rows(2)
        assertEquals(activity.getString(R.string.notice_unban_success), toast())
        // The server keeps the first and third bans in their original order.
        assertEquals(listOf("3401718", "26529320"), server.bans.map { it["user_id"].asString })
        assertEquals("Id : 26529320", list.text(1, R.id.tvId))
    }

    @Test
    fun failedUnbanKeepsTheRow() {
        val activity = open(R.id.nav_ban)
        val list = activity.rows(3)
        server.failNext(500)
        list.getChildAt(0).findViewById<View>(R.id.btnUnBan).performClick()
        // Waiting for the error toast first makes the row check below run after the failed request
        // has finished.
        waitUntil { toast() == activity.getString(R.string.notice_ban_error) }
        activity.rows(3)
        assertEquals(3, server.bans.size)
    }

    @Test
    fun blockedListShowsAndUnblocks() {
        val activity = open(R.id.nav_block)
        assertEquals(activity.getString(R.string.blocked_list), activity.binding.titleText.text)
        var list = activity.rows(3)
        assertEquals(listOf("TrollHammer", "Id : 99045779"), list.rowTexts(0))
        list.getChildAt(0).findViewById<View>(R.id.blockButton).performClick()
        list = activity.rows(2)
        assertEquals(activity.getString(R.string.notice_unblock_success), toast())
        // The blocks stored under this key lose their first entry, and the others keep their
        // order.
        assertEquals(listOf("61812812", "35090597"), server.blocks["48207611"]!!.map { it["user_id"].asString })
        assertEquals(listOf("grief_gary", "Id : 61812812"), list.rowTexts(0))
    }

    @Test
    fun scrollLoadsTheNextPageAndRefreshReloadsTheFirst() {
        // Adding 42 blocks to the 3 already there gives 45 entries, which is more than two pages
        // of 20.
        server.blocks[HelixServer.USER_ID]!! += (1..42).map { JsonObject().apply { addProperty("user_id", "$it") } }
        val activity = open(R.id.nav_block)
        val list = activity.binding.recyclerView
        waitUntil { list.adapter!!.itemCount == 20 }
        // Scrolling to the last row of the first page triggers the load of page 2, which takes the
        // count from 20 to 40.
        list.scrollToPosition(19)
        waitUntil { list.adapter!!.itemCount == 40 }
        // The first block is removed on the server before the refresh, so row 0 showing the former
        // second entry proves the refresh reloaded the first page from the server.
        server.blocks[HelixServer.USER_ID]!!.removeAt(0)
        activity.onRefresh()
        // A refresh replaces the list with one page of 20 rather than appending to it.
        waitUntil { list.adapter!!.itemCount == 20 && !list.isLayoutRequested }
        assertEquals(listOf("grief_gary", "Id : 61812812"), list.rowTexts(0))
        // After the refresh, the end of the list asks for page 2 again.
        list.scrollToPosition(19)
        waitUntil { list.adapter!!.itemCount == 40 }
        // Offline, a pull shows the toast and stops the spinner.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        activity.binding.swipeRefresh.isRefreshing = true
        activity.onRefresh()
        // The toast and the stopped spinner are asserted right after onRefresh with no wait, so
        // the offline path finishes within the call.
        assertEquals(activity.getString(R.string.no_internet), toast())
        assertFalse(activity.binding.swipeRefresh.isRefreshing)
    }

    @Test
    fun emptyListsShowTheirToasts() {
        server.bans.clear()
        server.blocks.clear()
        // A single signed-in main screen opens both lists, and each one's empty load gets its own
        // toast.
        val main = signIn()
        val banned = open(R.id.nav_ban, main)
        waitUntil { toast() == banned.getString(R.string.no_banned_user) }
        val blocked = open(R.id.nav_block, main)
        waitUntil { toast() == blocked.getString(R.string.no_blocked_user) }
    }
}
