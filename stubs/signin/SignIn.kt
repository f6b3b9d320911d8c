// Stand-in for the streaming site's sign-in service (not rebuilt here): hands back the access token
// that the twtracker.signin.token setting holds.
package signin

object SignIn {
    /** The token the sign-in grants, or null when the setting holds none. */
    fun requestToken(): String? = System.getProperty("twtracker.signin.token")
}
