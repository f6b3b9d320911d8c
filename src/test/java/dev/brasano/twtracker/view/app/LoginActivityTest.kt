/*
 * Checks sign-in end to end against the fake server. The accepted token reaches MainActivity with
 * the server's user stored in TwTrackerApplication, while a refused token leaves the login screen
 * up with an error toast.
 */
package dev.brasano.twtracker.view.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.Button
import dev.brasano.twtracker.AppTest
import dev.brasano.twtracker.R
import dev.brasano.twtracker.TwTrackerApplication
import helix.HelixServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Native graphics mode lets draw render real pixels, which the optional screenshot needs.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginActivityTest : AppTest() {
    @Test
    fun signInReachesMainWithTheServersUser() {
        val main = signIn()
        assertEquals(HelixServer.USER_ID, TwTrackerApplication.userId)
        assertEquals("Nora_NightOwl", TwTrackerApplication.displayName)
        assertFalse(main.isFinishing)
        // The start command passes -Dscreenshot=<file> to save what MainActivity shows.
        System.getProperty("screenshot")?.let { path ->
            val root = main.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The quality value of 100 is ignored for PNG, which is lossless.
            File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: " + File(path).absolutePath)
        }
    }

    @Test
    fun refusedTokenStaysOnLogin() {
        // Set after the base setup, this replaces the accepted token for this test only, since the
        // next setup restores it.
        System.setProperty("twtracker.signin.token", "not-a-token")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<Button>(R.id.btnLogin).performClick()
        waitUntil { toast() != null }
        assertEquals(login.getString(R.string.sign_in_error), toast())
        assertFalse(login.isFinishing)
        assertNull(shadowOf(login).nextStartedActivity)
    }
}
