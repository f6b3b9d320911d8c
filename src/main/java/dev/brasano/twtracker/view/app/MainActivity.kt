/*
 * Hosts the main screen: a drawer of menu actions, a bottom bar that switches among four tab
 * fragments, a refresh button for the dashboard, and a rating dialog shown on back press. onCreate
 * sets up the bindings, the drawer toggle and the bottom bar. It then adds a dashboard fragment at
 * once and forwards any notification extras to NotiActivity. Each tab change creates that tab's
 * fragment once, adds it to a shared container and calls showFragment, which hides every added tab
 * fragment and shows the chosen one. Back presses read the persisted showVoteDialog flag; when it
 * is false a star-rating dialog appears, and its submit button saves the flag and sends ratings
 * above three to the store page.
 */
package dev.brasano.twtracker.view.app

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import com.google.android.material.navigation.NavigationView
import com.squareup.picasso.Picasso
import dev.brasano.twtracker.R
import dev.brasano.twtracker.TwTrackerApplication
import dev.brasano.twtracker.noti.NotiActivity
import unnamed.BaseFragment
import unnamed.DashboardFragment
import unnamed.FollowFragment
import unnamed.ProfileViewModel
import unnamed.TopFragment
import unnamed.UserInfo
import unnamed.BaseFollowActivity
import unnamed.ActivityMainBinding
import unnamed.NavHeaderMainBinding

/**
 * Serves as the click listener for the refresh button and as the drawer's item listener; onCreate
 * registers this activity for both.
 */
class MainActivity : BaseFollowActivity(), View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {


    /**
     * Set in onCreate from the activity's ViewModel store and handed to the drawer header binding
     * as its viewModel.
     */
    private lateinit var viewModel: ProfileViewModel
    private lateinit var binding: ActivityMainBinding
    private lateinit var navHeaderBinding: NavHeaderMainBinding
    /**
     * Points at this activity and is assigned first thing in onCreate; every later use of context
     * relies on that assignment having run.
     */
    private lateinit var context: Context
    /**
     * Each tab's fragment is created on its first selection (the dashboard in onCreate) and then
     * kept, so switching tabs hides and shows the same instances instead of replacing them.
     */
    private var dashboardFragment: DashboardFragment? = null
    private var followedFragment: FollowFragment? = null
    private var followingFragment: FollowFragment? = null
    /**
     * The fragment of the selected tab; onClick compares it with dashboardFragment by reference to
     * decide whether a refresh runs.
     */
    private var currentFragment: BaseFragment? = null
    private var topFragment: TopFragment? = null
    /**
     * Each branch sets the refresh button's visibility (visible only on the dashboard) and records
     * the tab as current. If the fragment does not exist yet, it is added to the container in its
     * own transaction, and then showFragment is called. Returning true lets the bar mark the
     * tapped item as selected.
     */
    private val bottomNavListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.action_dashboard -> {
                    binding.refreshFab.visibility = View.VISIBLE
                    currentFragment = dashboardFragment
                    if (dashboardFragment == null) {
                        dashboardFragment = DashboardFragment()
                        // This add transaction is committed before showFragment commits its
                        // hide/show transaction, so the two run in that order.
                        var trans = fragmentManager!!.beginTransaction()
                        trans.add(R.id.fragment_container, dashboardFragment!!)
                        trans.commit()
                    }
                    showFragment(dashboardFragment!!)
                }
                R.id.action_followed -> {
                    binding.refreshFab.visibility = View.GONE
                    currentFragment = followedFragment
                    if (followedFragment == null) {
                        followedFragment = FollowFragment(2)
                        var trans = fragmentManager!!.beginTransaction()
                        trans.add(R.id.fragment_container, followedFragment!!)
                        trans.commit()
                    }
                    showFragment(followedFragment!!)
                }
                R.id.action_following -> {
                    currentFragment = followingFragment
                    binding.refreshFab.visibility = View.GONE
                    if (followingFragment == null) {
                        followingFragment = FollowFragment(1)
                        var trans = fragmentManager!!.beginTransaction()
                        trans.add(R.id.fragment_container, followingFragment!!)
                        trans.commit()
                    }
                    showFragment(followingFragment!!)
                }
                R.id.action_top -> {
                    binding.refreshFab.visibility = View.GONE
                    currentFragment = topFragment
                    if (topFragment == null) {
                        topFragment = TopFragment()
                        var trans = fragmentManager!!.beginTransaction()
                        trans.add(R.id.fragment_container, topFragment!!)
                        trans.commit()
                    }
                    showFragment(topFragment!!)
                }
            }
            true
        }

    /**
     * Runs two seconds after a first back press, posted by the Handler in onBackPressed, so a
     * later press has to be doubled again.
     */
    private fun resetBackPressCount() {
        backPressCount = 0
    }

    companion object {
        /**
         * Shows a bundled drawable when the user or its logoUrl is null; otherwise Picasso fetches
         * the URL asynchronously into the view with no callback.
         */
        @JvmStatic
        fun loadProfileImage(imageView: ImageView, user: UserInfo?) {
            if (user?.logoUrl != null) {
                Picasso.get().load(user.logoUrl).into(imageView, null)
            } else {
                imageView.setImageResource(R.drawable.ic_people_black_24dp)
            }
        }
    }

    /**
     * Each onStarN handler stores N as the rating, turns all five stars gray and then paints stars
     * 1 to N yellow. For example, tapping star 3 leaves stars 1 to 3 yellow and stars 4 and 5
     * gray.
     */
    private fun onStar1Clicked(
        star1: ImageView, star2: ImageView, star3: ImageView, star4: ImageView, star5: ImageView
    ) {
        selectedRating = 1
        resetStars(star1, star2, star3, star4, star5, R.drawable.ic_star_gray)
        highlightStars(arrayListOf(star1), R.drawable.ic_star_yellow)
    }

    private fun onStar2Clicked(
        star1: ImageView, star2: ImageView, star3: ImageView, star4: ImageView, star5: ImageView
    ) {
        selectedRating = 2
        resetStars(star1, star2, star3, star4, star5, R.drawable.ic_star_gray)
        highlightStars(arrayListOf(star1, star2), R.drawable.ic_star_yellow)
    }

    private fun onStar3Clicked(
        star1: ImageView, star2: ImageView, star3: ImageView, star4: ImageView, star5: ImageView
    ) {
        selectedRating = 3
        resetStars(star1, star2, star3, star4, star5, R.drawable.ic_star_gray)
        highlightStars(arrayListOf(star1, star2, star3), R.drawable.ic_star_yellow)
    }

    private fun onStar4Clicked(
        star1: ImageView, star2: ImageView, star3: ImageView, star4: ImageView, star5: ImageView
    ) {
        selectedRating = 4
        resetStars(star1, star2, star3, star4, star5, R.drawable.ic_star_gray)
        highlightStars(arrayListOf(star1, star2, star3, star4), R.drawable.ic_star_yellow)
    }

    private fun onStar5Clicked(
        star1: ImageView, star2: ImageView, star3: ImageView, star4: ImageView, star5: ImageView
    ) {
        selectedRating = 5
        resetStars(star1, star2, star3, star4, star5, R.drawable.ic_star_gray)
        highlightStars(arrayListOf(star1, star2, star3, star4, star5), R.drawable.ic_star_yellow)
    }

    /**
     * Only updates the in-memory flag; it is written to preferences when the submit button is
     * pressed, not when the dialog is dismissed.
     */
    private fun onVoteCheckChanged(button: CompoundButton, state: Boolean) {
        showVoteDialog = state
    }

    /**
     * Persists the checkbox flag before acting on the rating. A rating of 4 or 5 opens the store
     * page and leaves the dialog showing; a rating of 1 to 3 shows a toast and closes it.
     */
    private fun onVoteSubmitClicked(dialog: Dialog) {
        val editor = getSharedPreferences(getString(R.string.pref_show_vote), Context.MODE_PRIVATE).edit()
        editor.putBoolean(getString(R.string.str_show_vote_dialog), showVoteDialog)
        editor.apply()
        // selectedRating is reset to 1 each time the dialog is built, so submitting without
        // tapping a star takes the toast branch.
        if (selectedRating > 3) {
            openStoreRating()
        } else {
            Toast.makeText(context, "Vote success", Toast.LENGTH_LONG).show()
            dialog.dismiss()
        }
    }

    /**
     * Closing the dialog this way also finishes the activity, so dismiss acts as the exit the back
     * press led to.
     */
    private fun onVoteDismissClicked(dialog: Dialog) {
        dialog.dismiss()
        finish()
    }

    /**
     * Tries the store app's market: scheme first. When no activity handles it,
     * ActivityNotFoundException is caught and the same details page is opened over http instead.
     */
    private fun openStoreRating() {
        val uri: Uri = Uri.parse("market://details?id=" + context.packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store screen off the back stack once the user leaves it;
        // NEW_DOCUMENT with MULTIPLE_TASK opens it as its own task entry.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )

        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "http://play.google.com/store/apps/details?id=" + context.packageName
                    )
                )
            )
        }
    }

    /**
     * In one transaction, hides every tab fragment that is already added and then shows f, so only
     * f stays visible among the added tabs. fragmentManager is taken from supportFragmentManager
     * if it is still null.
     */
    private fun showFragment(f: Fragment) {
        if (fragmentManager == null) {
            fragmentManager = supportFragmentManager
        }
        var trans = fragmentManager!!.beginTransaction()
        if (dashboardFragment != null) {
            if (dashboardFragment!!.isAdded)
                trans.hide(dashboardFragment!!)
        }
        if (followedFragment != null) {
            if (followedFragment!!.isAdded)
                trans.hide(followedFragment!!)
        }
        if (followingFragment != null) {
            if (followingFragment!!.isAdded)
                trans.hide(followingFragment!!)
        }
        if (topFragment != null) {
            if (topFragment?.isAdded == true)
                trans.hide(topFragment!!)
        }
        trans.show(f)
        trans.commit()
    }

    /**
     * Sets each star's background (not its image source) from the drawable id; it runs before
     * highlightStars so stars above the new rating lose their yellow.
     */
    private fun resetStars(
        star1: ImageView, star2: ImageView, star3: ImageView, star4: ImageView, star5: ImageView, image: Int
    ) {
        star1.background = context.resources.getDrawable(image)
        star2.background = context.resources.getDrawable(image)
        star3.background = context.resources.getDrawable(image)
        star4.background = context.resources.getDrawable(image)
        star5.background = context.resources.getDrawable(image)
    }

    private fun highlightStars(stars: ArrayList<ImageView>, image: Int) {
        stars.forEach { star ->
            star.background = context.resources.getDrawable(image)
        }
    }

    /**
     * Items either open another screen, hand off to an external app through an implicit intent, or
     * clear the stored session. The returned value comes from the superclass's options-item
     * handler, whichever branch runs.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_ban -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                // The ban and block screens share one activity and are told apart only by the
                // string "type" extra.
                startActivity(Intent(this, UserBlockedkActivity::class.java).putExtra("type", "TYPE_BANNED"))
            }
            R.id.nav_block -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                startActivity(Intent(this, UserBlockedkActivity::class.java).putExtra("type", "TYPE_BLOCKED"))
            }
            R.id.nav_chat -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                startActivity(Intent(context, ChatSettingActivity::class.java))
            }
            R.id.nav_clip -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                // The clip and video items open the same VideoActivity, distinguished only by the
                // integer "type" extra.
                val i = Intent(context, VideoActivity::class.java)
                i.putExtra("type", 1)
                startActivity(i)
            }
            R.id.nav_follow -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                // The not-available dialog is built once and kept in confirmDialog; later taps
                // only show it again if it is hidden.
                if (confirmDialog == null) {
                    val dialogBuilder = AlertDialog.Builder(this)
                    val inflater = layoutInflater
                    val dialogView = inflater.inflate(R.layout.dialog_feature_not_available, null)
                    dialogBuilder.setView(dialogView)
                    confirmDialog = dialogBuilder.create()
                    confirmDialog!!.show()
                    confirmDialog!!.setCanceledOnTouchOutside(true)
                    val dialogButton = dialogView.findViewById(R.id.btnSubmit) as Button
                    val cancelDialogButton = dialogView.findViewById(R.id.btnCancel) as Button
                    // Only the submit button stays visible, and it is wired to
                    // dismissConfirmDialog.
                    cancelDialogButton.visibility = View.GONE
                    dialogButton.setOnClickListener { v -> dismissConfirmDialog(v) }
                } else {
                    if (!confirmDialog!!.isShowing) confirmDialog!!.show()
                }
            }
            R.id.nav_logout -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                // Clears every key in the default preferences, then writes the first-run flag back
                // through a second editor, so that flag is the one value left after logout.
                var pref =
                    PreferenceManager.getDefaultSharedPreferences(TwTrackerApplication.appContext).edit()
                pref.clear()
                pref.apply()
                pref =
                    PreferenceManager.getDefaultSharedPreferences(TwTrackerApplication.appContext).edit()
                pref.putString("PREF_RUN_APP_FIRST_TIME", "1")
                pref.apply()
                if ((this as Any) !is LoginActivity) {
                    val intent = Intent(this, LoginActivity::class.java)
                    // CLEAR_TOP with NEW_TASK, together with finishAffinity below, removes this
                    // screen and the others of its affinity, so going back from the login screen
                    // does not return here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    finishAffinity()
                }
            }
            R.id.nav_mail -> {
                // The message/rfc822 type aims the chooser at mail apps; if none can take the
                // intent, the exception is turned into a toast instead of a crash.
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "message/rfc822"
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                intent.putExtra(Intent.EXTRA_SUBJECT, "TwTracker application question")
                intent.putExtra(Intent.EXTRA_TEXT, "Question : ")
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."))
                } catch (ex: ActivityNotFoundException) {
                    // Tell user to install some mail app
                    Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show()
                }
                binding.drawerLayout.closeDrawer(
                    GravityCompat.START
                )
            }
            R.id.nav_policy -> {
                val intent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.app.example/privacy-policy/")
                    )
                startActivity(intent)
                binding.drawerLayout.closeDrawer(
                    GravityCompat.START
                )
            }
            R.id.nav_poll -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                startActivity(Intent(context, PollActivity::class.java))
            }
            R.id.nav_rate -> {
                // Uses the same store-then-web fallback as the rating dialog's submit button.
                openStoreRating()
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            }
            R.id.nav_share -> {
                // Shares the store page link, built from this package's name, as plain text.
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=" + context.packageName
                    )
                    type = "text/plain"
                }
                startActivity(sendIntent)
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            }
            R.id.nav_video -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                val i = Intent(context, VideoActivity::class.java)
                i.putExtra("type", 0)
                startActivity(i)

            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The persisted flag picks the branch: true gives press-twice-to-exit, false shows the rating
     * dialog on each back press without leaving.
     */
    override fun onBackPressed() {
        if (showVoteDialog) {
            // A second press within two seconds leaves the screen
            if (++backPressCount < 2) {
                showToastResource(R.string.press_again_to_exit)
                // The delayed reset starts the count over, so presses 2.5 seconds apart each show
                // the toast again.
                Handler().postDelayed({ resetBackPressCount() }, 2000)
            } else {
                super.onBackPressed()
            }
        } else {
            // Reset so each new dialog starts at one star, whatever rating the previous dialog
            // held.
            selectedRating = 1
            var dialog: Dialog
            val dialogBuilder = AlertDialog.Builder(context)
            // Inflated without a parent because the dialog provides the container; the whole
            // layout becomes the dialog's custom title.
            @SuppressLint("InflateParams") val dialogView: View =
                LayoutInflater.from(context).inflate(R.layout.activity_vote_dialog, null)
            val agree = dialogView.findViewById(R.id.agree) as Button
            val check = dialogView.findViewById(R.id.checkbox) as CheckBox
            val dismiss = dialogView.findViewById(R.id.dismiss) as Button
            val star1 = dialogView.findViewById(R.id.star1) as ImageView
            val star2 = dialogView.findViewById(R.id.star2) as ImageView
            val star3 = dialogView.findViewById(R.id.star3) as ImageView
            val star4 = dialogView.findViewById(R.id.star4) as ImageView
            val star5 = dialogView.findViewById(R.id.star5) as ImageView
            star1.setOnClickListener { onStar1Clicked(star1, star2, star3, star4, star5) }
            star2.setOnClickListener { onStar2Clicked(star1, star2, star3, star4, star5) }
            star3.setOnClickListener { onStar3Clicked(star1, star2, star3, star4, star5) }
            star4.setOnClickListener { onStar4Clicked(star1, star2, star3, star4, star5) }
            star5.setOnClickListener { onStar5Clicked(star1, star2, star3, star4, star5) }
            dialogBuilder.setCustomTitle(dialogView)
            dialog = dialogBuilder.create()
            dialog.show()

            // These listeners are attached after create() and show(), and each captures the dialog
            // so it can close it.
            check.setOnCheckedChangeListener { button, state -> onVoteCheckChanged(button, state) }
            agree.setOnClickListener { onVoteSubmitClicked(dialog) }
            dismiss.setOnClickListener { onVoteDismissClicked(dialog) }
        }
    }

    /**
     * Registered only on refreshFab in onCreate; clicks from views with any other id do nothing.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.refresh) {
            // Refresh only acts while the dashboard is the current tab. It shows a progress
            // dialog, then reloads both the follower count and the following count for the
            // current user.
            if (currentFragment == dashboardFragment) {
                dashboardFragment!!.showProgressDialog("", false)
                dashboardFragment!!.mViewModel.loadFollowerCount(TwTrackerApplication.userId)
                dashboardFragment!!.mViewModel.loadFollowingCount(TwTrackerApplication.userId)
            }
        }
    }

    /**
     * Assigned in onCreate; showFragment takes supportFragmentManager if it is still null.
     */
    private var fragmentManager: FragmentManager? = null
    /**
     * Loaded from preferences in onCreate with a default of false, so back presses open the rating
     * dialog until the checkbox is ticked and submitted.
     */
    private var showVoteDialog = false
    /**
     * Counts back presses inside the two-second window; resetBackPressCount sets it back to zero.
     */
    private var backPressCount = 0

    /**
     * The rating from 1 to 5 picked in the vote dialog; only values above 3 send the user to the
     * store.
     */
    private var selectedRating = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        // No fragment is restored, nor the bottom bar's tab (its saveEnabled is false): onCreate
        // always starts over with a new dashboard.
        super.onCreate(null)
        context = this
        val pref = getSharedPreferences(getString(R.string.pref_show_vote), Context.MODE_PRIVATE)
        showVoteDialog = pref.getBoolean(context.getString(R.string.str_show_vote_dialog), false)

        binding = DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)
        // Setting a lifecycle owner lets LiveData bound in the layout update the views while this
        // activity is active.
        binding.lifecycleOwner = this
        viewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)
        setSupportActionBar(binding.toolbar)
        // The header is inflated unattached and then added through addHeaderView, which attaches
        // it once.
        navHeaderBinding = DataBindingUtil.inflate(layoutInflater, R.layout.nav_header_main, binding.navView, false)
        binding.navView.addHeaderView(navHeaderBinding.root)
        navHeaderBinding.viewModel = viewModel
        navHeaderBinding.lifecycleOwner = this
        val toggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        binding.drawerLayout.addDrawerListener(toggle)
        // syncState makes the toolbar's drawer icon match the drawer's current open or closed
        // state.
        toggle.syncState()

        // The selected item is set before the listener is attached, so bottomNavListener does not
        // fire here and the dashboard is created only once, below.
        binding.bottomNavi.selectedItemId = R.id.action_dashboard
        binding.bottomNavi.setOnNavigationItemSelectedListener(bottomNavListener)

        // The bar's first child is its menu view; forcing LABELED and rebuilding it makes every
        // item show its label, not just the selected one.
        val menuView = binding.bottomNavi.getChildAt(0) as BottomNavigationMenuView
        menuView.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
        menuView.buildMenuView()

        fragmentManager = supportFragmentManager
        // The dashboard is added directly, without showFragment, because no other tab fragment
        // exists yet.
        dashboardFragment = DashboardFragment()
        val trans = fragmentManager!!.beginTransaction()
        trans.add(R.id.fragment_container, dashboardFragment!!)
        trans.commit()

        binding.refreshFab.setOnClickListener(this)

        currentFragment = dashboardFragment!!

        binding.navView.setNavigationItemSelectedListener(this)

        val extraPackage = intent.getStringExtra("noti_package_id")
        val extraType = intent.getStringExtra("noti_type")
        val extraTitle = intent.getStringExtra("noti_title")
        val extraContent = intent.getStringExtra("noti_content")
        val extraExtraContent = intent.getStringExtra("noti_extra_content")
        // Only a title, content or extra content triggers the hand-off; a notification carrying
        // only type or package extras stays here. Missing values are passed on as empty strings.
        if (extraExtraContent != null || extraTitle != null || extraContent != null) {
            val title = extraTitle ?: ""
            val content = extraContent ?: ""
            val extraContent = extraExtraContent ?: ""
            val type = extraType ?: ""
            val pName = extraPackage ?: ""
            val i = Intent(this, NotiActivity::class.java)
            // CLEAR_TOP closes any activities above an existing NotiActivity in the task instead
            // of stacking a second one on top.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            i.putExtra("noti_title", title)
            i.putExtra("noti_content", content)
            i.putExtra("noti_extra_content", extraContent)
            i.putExtra("noti_type", type)
            i.putExtra("noti_package_id", pName)
            startActivity(i)
        }
    }

    /**
     * Inflates no menu of its own and returns whatever the superclass decides.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }
}
