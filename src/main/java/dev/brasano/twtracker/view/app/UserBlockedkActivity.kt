/*
 * Shows either the user's blocked list or their channel's banned list, chosen by the "type" intent
 * extra, and lets a row be unblocked or unbanned. Only the adapter for the chosen list is created,
 * both lists share one cursor field, and pages of twenty are requested from a ModerationViewModel.
 * Results come back through LiveData observers: list pages are appended, unblock and unban results
 * arrive as row positions, requestDone stops both spinners, and unauthorized opens the feature
 * dialog. Pull-to-refresh clears the shown list and reloads it from the first page when a network
 * is connected.
 */
package dev.brasano.twtracker.view.app

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dev.brasano.twtracker.R
import dev.brasano.twtracker.TwTrackerApplication
import dev.brasano.twtracker.net.response.BannedUserResponse
import dev.brasano.twtracker.net.response.BlockUserResponse
import dev.brasano.twtracker.net.response.ListBannedResponse
import dev.brasano.twtracker.net.response.ListBlockUserResponse
import unnamed.ApiCallbackAdapter
import unnamed.BannedUsersAdapter
import unnamed.BaseFollowActivity
import unnamed.BlockedUsersAdapter
import unnamed.UnblockCallback
import unnamed.UnbanCallback
import unnamed.ItemDividerDecoration
import unnamed.ModerationViewModel
import unnamed.TwitchApi
import unnamed.UserBlockedBinding
import unnamed.UserScrollListener

class UserBlockedkActivity : BaseFollowActivity(), SwipeRefreshLayout.OnRefreshListener {


    lateinit var binding: UserBlockedBinding
    var viewModel: ModerationViewModel? = null
    /**
     * Single paging cursor for whichever list is shown. A refresh resets it to empty so the next
     * load starts at the first page.
     */
    var cursor = ""
    var context: Context? = null


    /**
     * onCreate sets only one of these two adapters, according to type, and the other stays null.
     */
    var blockedAdapter: BlockedUsersAdapter? = null
    var bannedAdapter: BannedUsersAdapter? = null

    /**
     * Equal to TYPE_BLOCKED for the blocked list. Any other value, null included, selects the
     * banned list, since Kotlin's equals on a nullable String returns false for null.
     */
    var type: String? = ""


    /**
     * A click on a blocked user's row sends an unblock request for that user id and hands the view
     * model and row position to UnblockCallback.
     */
    val blockedListener = object : BlockedUsersAdapter.BlockItemListener {
        override fun onBlockItemClick(response: BlockUserResponse, position: Int) {
            val callback = UnblockCallback(viewModel!!, position)
            val userId = response.user_id!!
            val authToken = "Bearer " + PreferenceManager.getDefaultSharedPreferences(TwTrackerApplication.appContext)
                .getString("TWITCH_ACCESS_TOKEN", "")

            TwitchApi.service!!.unblockUser(authToken, userId).enqueue(ApiCallbackAdapter(callback))
        }
    }

    /**
     * A click on a banned user's row sends an unban request, and UnbanCallback receives the view
     * model and row position.
     */
    val bannedListener = object : BannedUsersAdapter.BanItemListener {
        override fun onBanItemClick(response: BannedUserResponse, position: Int) {
            // The signed-in user is both the broadcaster and the moderator
            val broadcasterId = TwTrackerApplication.userId!!
            val moderatorId = TwTrackerApplication.userId!!
            val userId = response.user_id!!
            val callback = UnbanCallback(viewModel!!, position)
            val authToken = "Bearer " + PreferenceManager.getDefaultSharedPreferences(TwTrackerApplication.appContext)
                .getString("TWITCH_ACCESS_TOKEN", "")

            TwitchApi.service!!.unbanUser(authToken, broadcasterId, moderatorId, userId).enqueue(ApiCallbackAdapter(callback))
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * After any load, clears both the pull-to-refresh spinner and the initial progress bar, and
     * shows a toast on failure.
     */
    private fun onLoadFinished(success: Boolean?) {
        binding.swipeRefresh.isRefreshing = false

        if (!success!!) Toast.makeText(context, getString(R.string.load_data_error), Toast.LENGTH_LONG).show()

        binding.progressBar.visibility = View.GONE
    }

    private fun onBlockedUsersLoaded(response: ListBlockUserResponse?) {
        val data = response?.data
        // A null response or an empty page skips the append and falls through to the
        // no-blocked-user toast, even when rows from earlier pages are already shown.
        if (response != null && !data!!.isEmpty()) {
            // A missing next cursor becomes empty.
            cursor = response.pagingResponse!!.cursor ?: ""

            val adapter = blockedAdapter!!
            // The item list is created on the first page if the adapter has none yet.
            if (adapter.items == null) adapter.items = ArrayList()
            adapter.items!!.addAll(response.data!!)
            adapter.notifyDataSetChanged()
            return
        }

        Toast.makeText(context, getString(R.string.no_blocked_user), Toast.LENGTH_LONG).show()
    }


    /**
     * A negative position means the unblock request failed. Otherwise the row is removed; for
     * example, position 0 drops the first user. The size check leaves an empty list untouched.
     */
    private fun onUnblockResult(position: Int) {
        if (position < 0) {
            Toast.makeText(context, R.string.notice_unblock_error, Toast.LENGTH_LONG).show()

        } else {
            Toast.makeText(context, R.string.notice_unblock_success, Toast.LENGTH_LONG).show()

            val blockedUsers = blockedAdapter!!.items
            if (blockedUsers != null && blockedUsers.size != 0) {
                blockedUsers.removeAt(position)
                blockedAdapter!!.notifyDataSetChanged()
            }

        }
    }

    /**
     * Follows the same pattern as unblock: a negative position shows an error toast, and any other
     * position drops that row.
     */
    private fun onUnbanResult(position: Int) {
        if (position < 0) {
            Toast.makeText(context, R.string.notice_ban_error, Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(context, R.string.notice_unban_success, Toast.LENGTH_LONG).show()

            val bannedUsers = bannedAdapter!!.items

            if (bannedUsers != null && bannedUsers.size != 0) {
                bannedUsers.removeAt(position)
                bannedAdapter!!.notifyDataSetChanged()
            }

        }
    }

    /**
     * Unlike the blocked handler, this one takes a non-null response and reads its cursor from
     * pagination.
     */
    private fun onBannedUsersLoaded(listBannedResponse: ListBannedResponse) {

        val data = listBannedResponse.data
        if (!data!!.isEmpty()) {
            cursor = listBannedResponse.pagination!!.cursor ?: ""

            val adapter = bannedAdapter!!
            if (adapter.items == null) adapter.items = ArrayList()
            adapter.items!!.addAll(listBannedResponse.data!!)
            adapter.notifyDataSetChanged()
        } else {
            Toast.makeText(context, getString(R.string.no_banned_user), Toast.LENGTH_LONG).show()
        }
    }

    private fun onUnauthorized(unauthorized: Boolean) {
        if (unauthorized) showFeatureDialog()
    }

    override fun onRefresh() {
        // Checks the active network before clearing anything, so an offline refresh leaves the
        // list in place.
        val connectivityManager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val nw = connectivityManager.activeNetworkInfo

        if (nw != null && nw.isConnected) {
            // Reloads the list from its first page
            if (type.equals("TYPE_BLOCKED")) {
                val blockedUsers = blockedAdapter!!.items

                if (blockedUsers != null) {
                    blockedUsers.clear()
                    blockedAdapter!!.notifyDataSetChanged()
                }

                cursor = ""
                viewModel!!.loadBlockedUsers(20, cursor)
            } else {
                val bannedUsers = bannedAdapter!!.items

                if (bannedUsers != null) {
                    bannedUsers.clear()
                    bannedAdapter!!.notifyDataSetChanged()
                }

                cursor = ""
                viewModel!!.loadBannedUsers(20, cursor)
            }
        } else {
            // Without a network the spinner is stopped here, because no load will reach
            // onLoadFinished.
            binding.swipeRefresh.isRefreshing = false
            showToastResource(R.string.no_internet)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        context = this

        // Read before the layout is set, so the title, the adapter and the first load can all
        // branch on it.
        type = intent.getStringExtra("type")

        // Inflates the layout and binds it to this activity
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bocked)

        binding.lifecycleOwner = this
        viewModel = ViewModelProviders.of(this).get(ModerationViewModel::class.java)

        if (type.equals("TYPE_BLOCKED")) binding.titleText.text = getString(R.string.blocked_list)
        else binding.titleText.text = getString(R.string.banned_list)


        // Uses the toolbar as action bar and shows its up button
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { onBackClicked(it) }

        binding.swipeRefresh.setOnRefreshListener(this)

        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(ItemDividerDecoration(TwTrackerApplication.appContext))
        binding.recyclerView.addOnScrollListener(UserScrollListener(layoutManager, this))

        // Requests the first page of twenty with the empty cursor, for the chosen list only.
        if (type.equals("TYPE_BLOCKED")) {
            blockedAdapter = BlockedUsersAdapter(context, blockedListener)
            binding.recyclerView.adapter = blockedAdapter

            viewModel!!.loadBlockedUsers(20, cursor)

        } else {
            bannedAdapter = BannedUsersAdapter(context, bannedListener)
            binding.recyclerView.adapter = bannedAdapter

            viewModel!!.loadBannedUsers(20, cursor)
        }

        // The unblock and unban results arrive as row positions through unblockedPosition and
        // unbannedPosition, not as responses.
        viewModel!!.requestDone.observe(this) { onLoadFinished(it) }
        // Both list observers are registered whichever type is shown.
        viewModel!!.blockList.observe(this) { onBlockedUsersLoaded(it) }
        viewModel!!.unblockedPosition.observe(this) { onUnblockResult(it) }
        viewModel!!.unbannedPosition.observe(this) { onUnbanResult(it) }
        viewModel!!.bannedList.observe(this) { onBannedUsersLoaded(it) }
        // A refused token opens the feature dialog.
        viewModel!!.unauthorized.observe(this) { onUnauthorized(it) }
    }

}
