/*
 * Exercises MainActivity after a real sign-in: its bottom tabs and their fragments across rotation
 * and recreation, every drawer item and the intent it starts, logout, the back-press rating dialog
 * and exit, notification launches and the drawer header. drawer calls the item listener directly
 * instead of opening the drawer, and opened also checks which screen the started intent names.
 * Rating state lives in a separate preferences file named by a string resource.
 */
package dev.brasano.twtracker.view.app

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Looper.getMainLooper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import dev.brasano.twtracker.AppTest
import dev.brasano.twtracker.R
import dev.brasano.twtracker.noti.NotiActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.DashboardFragment
import unnamed.FollowFragment
import unnamed.NavHeaderMainBinding
import unnamed.TopFragment
import java.time.Duration

class MainActivityTest : AppTest() {
    private fun MainActivity.drawer(id: Int) =
        onNavigationItemSelected(findViewById<NavigationView>(R.id.navView).menu.findItem(id))

    private fun MainActivity.opened(id: Int, screen: Class<*>): Intent =
        drawer(id).let { nextStarted(this) }.also { assertEquals(screen.name, it.component!!.className) }

    /**
     * Mode 0 is MODE_PRIVATE; tests read and seed the rating flag through this file.
     */
    private fun votePrefs(main: Context) = main.getSharedPreferences(main.getString(R.string.pref_show_vote), 0)

    @Test
    fun eachTabShowsOnlyItsFragmentAndRefreshOnlyOnTheDashboard() {
        val main = signIn()
        val shown = mutableMapOf<Int, Fragment>()
        for (tab in listOf(R.id.action_followed, R.id.action_following, R.id.action_top, R.id.action_dashboard)) {
            main.findViewById<BottomNavigationView>(R.id.bottomNavi).selectedItemId = tab
            // Idling lets the tab's fragment transaction run before the visible fragment is read.
            shadowOf(getMainLooper()).idle()
            // single fails unless exactly one fragment is visible, so tabs must hide each other
            // rather than stack.
            shown[tab] = main.supportFragmentManager.fragments.single { !it.isHidden }
            assertEquals(tab == R.id.action_dashboard, main.findViewById<View>(R.id.refresh).visibility == View.VISIBLE)
        }
        assertTrue(shown[R.id.action_followed] is FollowFragment && shown[R.id.action_following] is FollowFragment)
        assertNotSame(shown[R.id.action_followed], shown[R.id.action_following])
        assertTrue(shown[R.id.action_top] is TopFragment && shown[R.id.action_dashboard] is DashboardFragment)
        // Each tab kept its own fragment: four tabs were visited, four fragments are held, and the
        // two follow tabs are separate.
        assertEquals(4, main.supportFragmentManager.fragments.size)
        // Turning the device keeps the activity, its four fragments and the shown tab.
        main.findViewById<BottomNavigationView>(R.id.bottomNavi).selectedItemId = R.id.action_following
        val config = Configuration(main.resources.configuration)
        config.orientation = Configuration.ORIENTATION_LANDSCAPE
        // Swaps width and height: the right side reads the height, also stores the width as the
        // height, and then the old height becomes the width, so 411 by 731 turns into 731 by 411.
        config.screenWidthDp = config.screenHeightDp.also { config.screenHeightDp = config.screenWidthDp }
        mainController.configurationChange(config)
        shadowOf(getMainLooper()).idle()
        // The same instance means the activity handled the change itself rather than being
        // rebuilt.
        assertTrue(mainController.get() === main)
        assertEquals(4, main.supportFragmentManager.fragments.size)
        assertTrue(main.supportFragmentManager.fragments.single { !it.isHidden } === shown[R.id.action_following])
        // Recreated from saved state, it starts over on the dashboard alone.
        val restored = mainController.recreate().get()
        shadowOf(getMainLooper()).idle()
        // Unlike rotation, recreation drops the other three fragments and the selected tab.
        assertEquals(listOf(DashboardFragment::class.java), restored.supportFragmentManager.fragments.map { it.javaClass })
        assertEquals(R.id.action_dashboard, restored.findViewById<BottomNavigationView>(R.id.bottomNavi).selectedItemId)
    }

    @Test
    fun drawerOpensEachScreenWithItsExtraAndTheNotice() {
        val main = signIn()
        assertEquals("TYPE_BANNED", main.opened(R.id.nav_ban, UserBlockedkActivity::class.java).getStringExtra("type"))
        assertEquals("TYPE_BLOCKED", main.opened(R.id.nav_block, UserBlockedkActivity::class.java).getStringExtra("type"))
        main.opened(R.id.nav_chat, ChatSettingActivity::class.java)
        // VideoActivity tells clips from videos by the integer type extra, 1 and 0; -1 is only the
        // test's default for a missing extra.
        assertEquals(1, main.opened(R.id.nav_clip, VideoActivity::class.java).getIntExtra("type", -1))
        assertEquals(0, main.opened(R.id.nav_video, VideoActivity::class.java).getIntExtra("type", -1))
        main.opened(R.id.nav_poll, PollActivity::class.java)

        // This item starts nothing and shows a notice instead, with only the submit button.
        main.drawer(R.id.nav_follow)
        val notice = ShadowDialog.getLatestDialog()
        assertTrue(notice.isShowing)
        assertEquals(main.getString(R.string.feature_not_available), notice.findViewById<TextView>(R.id.content).text)
        assertEquals(View.GONE, notice.findViewById<View>(R.id.btnCancel).visibility)
        notice.findViewById<View>(R.id.btnSubmit).performClick()
        assertFalse(notice.isShowing)
    }

    @Test
    fun drawerAppItemsStartTheirIntents() {
        val main = signIn()
        // The store listing path, shared by the share text and the web fallback below.
        val store = "play.google.com/store/apps/details?id=" + main.packageName
        main.drawer(R.id.nav_mail)
        val chooser = nextStarted(main)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The mail intent is wrapped in a chooser and travels as its EXTRA_INTENT.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("message/rfc822", mail.type)
        assertArrayEquals(arrayOf("support@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        main.drawer(R.id.nav_policy)
        assertEquals("https://www.app.example/privacy-policy/", nextStarted(main).dataString)
        main.drawer(R.id.nav_share)
        assertEquals("https://$store", nextStarted(main).getStringExtra(Intent.EXTRA_TEXT))
        main.drawer(R.id.nav_rate)
        assertEquals("market://details?id=" + main.packageName, nextStarted(main).dataString)

        // With no store app, the same listing opens on the web.
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("http://$store"))
        // checkActivities makes startActivity throw for intents that nothing resolves; only the
        // web listing is registered, so the market intent fails and the app must fall back to the
        // web listing.
        shadowOf(main.packageManager).addResolveInfoForIntent(web, ResolveInfo())
        shadowOf(main.application).checkActivities(true)
        main.drawer(R.id.nav_rate)
        assertEquals(web.data, nextStarted(main).data)
    }

    @Test
    fun logoutKeepsOnlyTheFirstRunMarkerAndReturnsToLogin() {
        val main = signIn()
        val prefs = PreferenceManager.getDefaultSharedPreferences(main)
        assertTrue(prefs.contains("TWITCH_ACCESS_TOKEN"))
        main.drawer(R.id.nav_logout)
        assertEquals(LoginActivity::class.java.name, nextStarted(main).component!!.className)
        // Everything else, the access token included, is cleared on logout.
        assertEquals(mapOf("PREF_RUN_APP_FIRST_TIME" to "1"), prefs.all)
        assertTrue(main.isFinishing)
    }

    @Test
    fun backWithoutTheSavedFlagAsksForARating() {
        val main = signIn()
        val stars = listOf(R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5)
        main.onBackPressed()
        val low = ShadowDialog.getLatestDialog()
        // Two stars: the first two turn yellow and the other three stay gray.
        low.findViewById<View>(R.id.star2).performClick()
        assertEquals(listOf(R.drawable.ic_star_yellow, R.drawable.ic_star_yellow) + List(3) { R.drawable.ic_star_gray },
            stars.map { shadowOf(low.findViewById<View>(it).background).createdFromResId })
        low.findViewById<View>(R.id.agree).performClick()
        assertEquals("Vote success", toast())
        assertFalse(low.isShowing)
        // A low vote stores the flag as false; it is read with a default of true, so an absent key
        // would fail.
        assertFalse(votePrefs(main).getBoolean(main.getString(R.string.str_show_vote_dialog), true))

        main.onBackPressed()
        val high = ShadowDialog.getLatestDialog()
        assertNotSame(low, high)
        // Ticking the checkbox with four stars sends the user to the store page and stores the
        // flag as true.
        high.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        high.findViewById<View>(R.id.star4).performClick()
        high.findViewById<View>(R.id.agree).performClick()
        assertEquals("market://details?id=" + main.packageName, nextStarted(main).dataString)
        // The default is false, so only a stored true passes.
        assertTrue(votePrefs(main).getBoolean(main.getString(R.string.str_show_vote_dialog), false))
        assertFalse(main.isFinishing)
    }

    @Test
    fun withTheSavedFlagASecondBackWithinTwoSecondsLeaves() {
        val app = RuntimeEnvironment.getApplication()
        // Stored before signIn so the first back press already sees the saved flag and skips the
        // rating.
        votePrefs(app).edit().putBoolean(app.getString(R.string.str_show_vote_dialog), true).commit()
        val main = signIn()
        main.onBackPressed()
        assertEquals(main.getString(R.string.press_again_to_exit), toast())
        // Advancing the looper's clock by two seconds puts the next press outside the window, so
        // it counts as a first press again; the press after that lands inside the window and
        // finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun aNotificationLaunchHandsItsValuesToNotiActivity() {
        val keys = listOf("noti_title", "noti_content", "noti_extra_content", "noti_type", "noti_package_id")
        val launch = Intent(signIn(), MainActivity::class.java)
        // Each extra carries its own key in its value, so a swapped pair would fail.
        keys.forEach { launch.putExtra(it, "$it value") }
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val forwarded = nextStarted(main)
        assertEquals(NotiActivity::class.java.name, forwarded.component!!.className)
        keys.forEach { assertEquals("$it value", forwarded.getStringExtra(it)) }
        val noti = Robolectric.buildActivity(NotiActivity::class.java, forwarded).setup().get()
        assertEquals("noti_title value", noti.title)
        val shown = noti.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        // The title extra becomes the activity title, and the other four extras are shown one per
        // line in order.
        assertEquals(keys.drop(1).joinToString("\n") { "$it value" }, shown.text.toString())
    }

    @Test
    fun headerShowsTheSignedInUsersName() {
        val navView = signIn().findViewById<NavigationView>(R.id.navView)
        val header = navView.getHeaderView(0)
            .getTag(androidx.databinding.library.R.id.dataBinding) as NavHeaderMainBinding
        waitUntil { header.name.text.toString() == "Nora_NightOwl" }
    }
}
