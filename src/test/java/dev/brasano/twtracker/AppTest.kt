/*
 * Gives every app test a shared fake API server and helpers to drive the real screens. The lazy
 * companion starts the server once per test JVM and publishes its URL as a system property, each
 * test's setup resets it, and signIn walks the login screen into MainActivity. Every wait goes
 * through waitUntil, which pumps the main looper so queued network callbacks can run.
 */
package dev.brasano.twtracker

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import com.squareup.picasso.PicassoProvider
import dev.brasano.twtracker.view.app.LoginActivity
import dev.brasano.twtracker.view.app.MainActivity
import helix.HelixServer
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import unnamed.DashboardFragment

/**
 * Runs the app against the local replacement server on 127.0.0.1, reset to its seed for every
 * test; requests answer on OkHttp's threads and their callbacks run once the main looper idles.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /** The controller of the MainActivity that [signIn] opened. */
    lateinit var mainController: ActivityController<MainActivity>

    @Before
    fun resetServer() {
        // Reading server here forces the lazy start, so the API URL property exists before any
        // activity is built.
        server.reset()
        // This is restored for every test because a test may overwrite the token with one the
        // server refuses.
        System.setProperty("twtracker.signin.token", HelixServer.TOKEN)
        Robolectric.setupContentProvider(PicassoProvider::class.java, "dev.brasano.twtracker.com.squareup.picasso")
    }

    /** Idles the main looper until [condition] holds. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // The deadline is checked after the condition, so a condition that is already true
            // passes even past the ten-second limit.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(5)
        }
    }

    /** The next activity [from] starts, once it has started one. */
    fun nextStarted(from: Activity): Intent {
        var intent: Intent? = null
        // Robolectric hands out each started intent only once, so it is kept inside the condition
        // instead of being read again afterwards.
        waitUntil { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * Signs in through LoginActivity and opens MainActivity as it does, then waits until the
     * dashboard's two count requests have been answered.
     */
    fun signIn(): MainActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<Button>(R.id.btnLogin).performClick()
        mainController = Robolectric.buildActivity(MainActivity::class.java, nextStarted(login)).setup()
        val main = mainController.get()
        val counts = main.supportFragmentManager.fragments.filterIsInstance<DashboardFragment>().single().mViewModel
        waitUntil { counts.followerCount.value != null && counts.followingCount.value != null }
        return main
    }

    companion object {
        val server: HelixServer by lazy {
            HelixServer().also { System.setProperty("twtracker.api.url", it.start()) }
        }
    }
}
