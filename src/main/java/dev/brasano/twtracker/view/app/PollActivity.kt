/*
 * Shows the signed-in user's channel polls in a paged list, lets a poll be ended from its row, and
 * opens the poll creation screen. onCreate wires the layout, a PollViewModel and a PollAdapter,
 * then requests the first page of ten. It then observes the view model's LiveData: pollData
 * appends pages, pollIndex removes an ended poll by row position, requestDone hides the spinner
 * and unauthorized opens the feature dialog. The cursor field carries the paging state from one
 * load to the next.
 */
package dev.brasano.twtracker.view.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdRequest
import dev.brasano.twtracker.R
import dev.brasano.twtracker.TwTrackerApplication
import dev.brasano.twtracker.net.response.ListPollResponse
import dev.brasano.twtracker.net.response.PollResponse
import unnamed.ApiCallbackAdapter
import unnamed.PollViewModel
import unnamed.BaseFollowActivity
import unnamed.PollAdapter
import unnamed.PollBinding
import unnamed.PollCallback
import unnamed.PollScrollListener
import unnamed.EndPollRequest
import unnamed.TwitchApi

class PollActivity : BaseFollowActivity() {

    lateinit var binding: PollBinding

    lateinit var viewModel: PollViewModel

    lateinit var context: Context

    lateinit var adapter: PollAdapter

    /**
     * Paging cursor for the next page. It starts empty so the first load asks for the first page,
     * and each non-empty response replaces it.
     */
    var cursor = ""

    /**
     * Called by the adapter when a poll row is removed. PollCallback receives the view model and
     * this row position, and the request runs asynchronously through enqueue.
     */
    var adapterListener: PollAdapter.PollOptionListener = object : PollAdapter.PollOptionListener {
        override fun onOptionRemoved(poll: PollResponse, position: Int) {
            // Ends the poll on the channel of the signed-in user
            val endPollRequest = EndPollRequest(TwTrackerApplication.userId, poll.id, "TERMINATED")
            val callback = PollCallback(viewModel, position)
            // The access token is read from default shared preferences at call time and sent as a
            // Bearer authorization value.
            val authToken = "Bearer " + PreferenceManager.getDefaultSharedPreferences(TwTrackerApplication.appContext)
                .getString("TWITCH_ACCESS_TOKEN", "")

            TwitchApi.service!!.endPoll(authToken, endPollRequest).enqueue(ApiCallbackAdapter(callback))
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onCreateClicked(view: View) {
        startActivity(Intent(this, CreatePollActivity::class.java))
    }

    private fun onUnauthorized(unauthorized: Boolean) {
        if (unauthorized) showFeatureDialog()
    }

    /**
     * Runs once a request finishes, and hides the spinner on success and on failure alike.
     */
    private fun onLoadFinished(success: Boolean) {
        if (!success) Toast.makeText(context, getString(R.string.load_data_error), Toast.LENGTH_LONG).show()
        binding.progressBar.visibility = View.GONE
    }

    private fun onPollsLoaded(response: ListPollResponse?) {
        val data = response?.data
        if (response != null && data != null && !data.isEmpty()) {
            // Only a non-empty page advances the cursor and appends rows. A null or empty response
            // leaves both unchanged, with a toast when no poll is shown.
            cursor = response.pagingResponse!!.cursor ?: ""
            // Rows are appended, so pages pile up in load order, and notifyDataSetChanged redraws
            // the whole list.
            adapter.polls.addAll(response.data!!)
            adapter.notifyDataSetChanged()
            return
        }

        if (adapter.polls.isEmpty()) Toast.makeText(context, "There are no poll in your channel", Toast.LENGTH_LONG).show()
    }

    /**
     * A negative position signals a failed end request. Otherwise the row at that position is
     * dropped; for example, position 2 removes the third poll.
     */
    private fun onPollRemoved(position: Int) {
        if (position >= 0) {
            adapter.polls.removeAt(position)
            adapter.notifyDataSetChanged()
        } else {
            showToast("Remove poll error")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        context = this

        // Inflates the layout and binds it to this activity
        binding = DataBindingUtil.setContentView(this, R.layout.activity_poll)

        binding.lifecycleOwner = this

        viewModel = ViewModelProviders.of(this).get(PollViewModel::class.java)

        // Uses the toolbar as action bar and shows its up button
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { onBackClicked(it) }

        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addOnScrollListener(PollScrollListener(layoutManager, this))

        adapter = PollAdapter(context, adapterListener)
        binding.recyclerView.adapter = adapter

        // Requests ten polls with the empty cursor. Results arrive later through the observers
        // below, since LiveData hands its latest value to an observer once it becomes active.
        viewModel.loadPolls(10, cursor)

        binding.createPollButton.setOnClickListener { onCreateClicked(it) }

        // Builds an ad request and loads it into the banner
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)

        // An unauthorized response opens the feature dialog.
        viewModel.unauthorized.observe(this) { onUnauthorized(it) }
        viewModel.requestDone.observe(this) { onLoadFinished(it) }
        viewModel.pollData.observe(this) { onPollsLoaded(it) }
        viewModel.pollIndex.observe(this) { onPollRemoved(it) }
    }
}
