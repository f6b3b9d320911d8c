/*
 * Checks the chat settings screen against the server's stored settings for the signed-in user.
 * Tests write to that object before open to seed what the screen loads, and read it afterwards to
 * see what the screen's requests changed. Each switch tap opens a confirmation dialog, which press
 * answers.
 */
package dev.brasano.twtracker.view.app

import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import dev.brasano.twtracker.AppTest
import dev.brasano.twtracker.R
import helix.HelixServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class ChatSettingActivityTest : AppTest() {
    /**
     * This is a getter, so each read sees the server's current object; the !! fails the test if
     * the server holds no settings for that user.
     */
    private val setting get() = server.chatSettings(HelixServer.USER_ID)!!

    /** Signs in, stores [token] if given, opens the screen from the drawer and waits for its load. */
    private fun open(token: String? = null): ChatSettingActivity {
        val main = signIn()
        // commit writes synchronously, so the token is stored before the drawer opens the screen.
        token?.let { PreferenceManager.getDefaultSharedPreferences(main).edit().putString("TWITCH_ACCESS_TOKEN", it).commit() }
        main.onNavigationItemSelected(main.findViewById<NavigationView>(R.id.navView).menu.findItem(R.id.nav_chat))
        val chat = Robolectric.buildActivity(ChatSettingActivity::class.java, nextStarted(main)).setup().get()
        // Either outcome ends the wait: a loaded screen, or the dialog that is shown when the
        // token is refused.
        waitUntil { chat.viewModel.loadSuccess.value == true || chat.featureDialog?.isShowing == true }
        return chat
    }

    private fun press(button: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
    }

    @Test
    fun showsTheServersModesAndTimes() {
        setting.addProperty("emote_mode", true)
        setting.addProperty("non_moderator_chat_delay", true)
        setting.addProperty("non_moderator_chat_delay_duration", 4)
        val b = open().binding
        // Slow and follower modes are expected on without being set here, so they come from the
        // server's seed.
        assertEquals(
            listOf(true, true, false, true, false, true),
            listOf(b.swSlow, b.swFollower, b.swSubscriber, b.swEmote, b.swUnique, b.swModerator).map { it.isChecked })
        assertEquals("30 seconds between messages", b.tvSlowTime.text.toString())
        assertEquals("Followed for at least 10 minutes", b.tvFollowerTime.text.toString())
        assertEquals("Delayed by 4 seconds", b.tvModeratorTime.text.toString())
        assertEquals(View.VISIBLE, b.tvModeratorTime.visibility)
    }

    @Test
    fun slowModeOnWithThirtySeconds() {
        setting.addProperty("slow_mode", false)
        // Starting from a ten-second wait shows that turning slow mode on sends thirty, not the
        // server's old value.
        setting.addProperty("slow_mode_wait_time", 10)
        val chat = open()
        assertEquals(View.GONE, chat.binding.tvSlowTime.visibility)
        chat.binding.swSlow.performClick()
        press(R.id.btnOK)
        // The server changes first and the label follows, so each needs its own wait.
        waitUntil { setting["slow_mode"].asBoolean }
        assertEquals(30, setting["slow_mode_wait_time"].asInt)
        waitUntil { chat.binding.tvSlowTime.text.toString() == "30 seconds between messages" }
        assertEquals(View.VISIBLE, chat.binding.tvSlowTime.visibility)
    }

    @Test
    fun emoteModeOnWhenConfirmed() {
        val chat = open()
        chat.binding.swEmote.performClick()
        press(R.id.btnOK)
        waitUntil { setting["emote_mode"].asBoolean }
        waitUntil { chat.viewModel.emoteModeStatus.value == true }
        assertTrue(chat.binding.swEmote.isChecked)
    }

    @Test
    fun cancellingPutsTheSwitchBack() {
        val chat = open()
        chat.binding.swEmote.performClick()
        press(R.id.btnCancel)
        // Cancel reverts the switch with no wait, and neither flag reaches the server.
        assertFalse(chat.binding.swEmote.isChecked)
        chat.binding.swModerator.performClick()
        press(R.id.btnCancel)
        assertFalse(chat.binding.swModerator.isChecked)
        assertFalse(setting["emote_mode"].asBoolean || setting["non_moderator_chat_delay"].asBoolean)
    }

    @Test
    fun failedRequestPutsTheSwitchBack() {
        val chat = open()
        // Makes the next request, the one the confirmed switch sends, fail with status 500.
        server.failNext(500)
        chat.binding.swUnique.performClick()
        press(R.id.btnOK)
        waitUntil { toast() != null }
        assertEquals(chat.getString(R.string.update_data_error), toast())
        assertFalse(chat.binding.swUnique.isChecked)
        assertFalse(setting["unique_chat_mode"].asBoolean)
    }

    @Test
    fun refusedTokenOpensTheAuthorizationNotice() {
        // The stored token is refused, so the wait in open ends on the dialog instead of on a
        // load.
        val chat = open("revoked")
        assertTrue(chat.featureDialog!!.isShowing)
        assertEquals(chat.getString(R.string.authen_error_notice),
            chat.featureDialog!!.findViewById<TextView>(R.id.content).text.toString())
    }
}
