/*
 * Both ways in, a stored token at start or a new one from the button, end in loadUser, which shows
 * a progress dialog and asks CurrentUserViewModel to fetch the user. The userLoaded observer then
 * hides the dialog and either opens MainActivity and finishes this activity, or shows the sign-in
 * error and stays.
 */
package dev.brasano.twtracker.view.app

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import dev.brasano.twtracker.R
import dev.brasano.twtracker.TwTrackerApplication
import signin.SignIn
import unnamed.ActivityLoginBinding
import unnamed.BaseFollowActivity
import unnamed.CurrentUserViewModel

/**
 * Signs in, keeps the access token under TWITCH_ACCESS_TOKEN and loads the user before opening
 * MainActivity. A token kept from an earlier sign-in skips the button.
 */
class LoginActivity : BaseFollowActivity() {
    lateinit var binding: ActivityLoginBinding
    lateinit var viewModel: CurrentUserViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        viewModel = ViewModelProviders.of(this).get(CurrentUserViewModel::class.java)
        viewModel.userLoaded.observe(this) { onUserLoaded(it) }
        binding.btnLogin.setOnClickListener { signIn() }
        // The empty default stands for no stored key, so null and empty both leave the button to
        // start sign-in.
        if (!preferences().getString("TWITCH_ACCESS_TOKEN", "").isNullOrEmpty()) {
            loadUser()
        }
    }

    private fun preferences() = PreferenceManager.getDefaultSharedPreferences(TwTrackerApplication.appContext)

    private fun signIn() {
        val token = SignIn.requestToken()
        // Nothing is saved on failure, so an earlier stored token stays as it was.
        if (token.isNullOrEmpty()) {
            showToastResource(R.string.sign_in_error)
            return
        }
        // apply writes to disk later but updates the in-memory preferences at once, so loadUser
        // already sees the token.
        preferences().edit().putString("TWITCH_ACCESS_TOKEN", token).apply()
        loadUser()
    }

    private fun loadUser() {
        showProgressDialog(getString(R.string.loading), false)
        viewModel.fetchCurrentUser()
    }

    private fun onUserLoaded(loaded: Boolean) {
        hideProgressDialog()
        if (loaded) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            showToastResource(R.string.sign_in_error)
        }
    }
}
