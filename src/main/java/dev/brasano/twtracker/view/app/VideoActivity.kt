/*
 * Shows a paged list of either videos or clips, chosen by the "type" intent extra (0 for videos,
 * anything else for clips), and lets the user open or delete an entry. Data flows one way: the
 * activity asks StreamListViewModel for 20 items at the current cursor, and LiveData observers
 * append each page to VideoListAdapter and store the next cursor. Pull-to-refresh clears the
 * adapter, resets the cursor to empty and reloads. Deleting a video goes from a confirmation
 * dialog to a Twitch API call, and its outcome comes back through the view model's requestSuccess
 * and selectedIndex streams.
 */
package dev.brasano.twtracker.view.app

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dev.brasano.twtracker.R
import dev.brasano.twtracker.TwTrackerApplication
import dev.brasano.twtracker.net.response.ClipResponse
import dev.brasano.twtracker.net.response.ListClipResponse
import dev.brasano.twtracker.net.response.ListVideoResponse
import dev.brasano.twtracker.net.response.TwBaseResponse
import dev.brasano.twtracker.net.response.VideoResponse
import unnamed.ActivityVideoBinding
import unnamed.ApiCallbackAdapter
import unnamed.BaseFollowActivity
import unnamed.EndlessScrollListener
import unnamed.ItemDividerDecoration
import unnamed.TwitchApi
import unnamed.VideoListAdapter
import unnamed.VideoRequestCallback
import unnamed.StreamListViewModel

class VideoActivity : BaseFollowActivity(), SwipeRefreshLayout.OnRefreshListener, VideoListAdapter.OnItemActionListener {
    private lateinit var binding: ActivityVideoBinding
    // 0: videos, 1: clips
    private var type: Int = 0
    private lateinit var viewModel: StreamListViewModel
    private lateinit var adapter: VideoListAdapter<TwBaseResponse>
    /**
     * An empty cursor requests the first page. After each non-empty page it is replaced by the
     * cursor that page returns.
     */
    private var cursor = ""
    private lateinit var items: ArrayList<TwBaseResponse>
    private lateinit var context: Context
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video)
        binding.lifecycleOwner = this
        // The same value picks the loader, the adapter's row type, the detail extras and whether
        // deletion sends a request.
        type = intent.getIntExtra("type", 0)
        viewModel = ViewModelProviders.of(this).get(StreamListViewModel::class.java)
        // Each LiveData goes to one handler. videos and clips append pages, requestDone ends the
        // loading state, and requestSuccess and selectedIndex report a video delete.
        viewModel.videos.observe(this, { listVideoResponse ->
            onVideoListLoaded(listVideoResponse)
        })
        viewModel.requestDone.observe(this, { success ->
            onRefreshFinished(success)
        })
        viewModel.requestSuccess.observe(this, {onDeleteResult(it) })
        viewModel.selectedIndex.observe(this, { onItemDeleted(it) })
        viewModel.clips.observe(this, { onClipListLoaded(it) })
        viewModel.unauthorized.observe(this, {onUnauthorized(it)})
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener({onNavigationClick(it)})
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // The spinner shows during the first load and is turned off only in onRefreshFinished, or
        // in onRefresh when there is no network.
        binding.swipeRefreshLayout.isRefreshing = true
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(ItemDividerDecoration(TwTrackerApplication.appContext))
        binding.recyclerView.addOnScrollListener(
            EndlessScrollListener(
                layoutManager,
                this
            )
        )
        items = ArrayList()
        adapter = VideoListAdapter(items, context, type)
        adapter.listener = this
        binding.recyclerView.adapter = adapter
        // The first page is 20 items with an empty cursor.
        if (type == 0) {
            viewModel.loadVideos(20, cursor)
        } else {
            viewModel.loadClips(20, cursor)
        }
    }

    override fun onRefresh() {
        if (adapter.items != null && adapter.items.size > 0) {
            // The size is read before clear() so the removal notice covers every old row; for
            // example, 20 rows give notifyItemRangeRemoved(0, 20).
            val s = adapter.items.size
            adapter.items.clear()
            adapter.notifyItemRangeRemoved(0, s)
        }
        if (adapter.responses != null && adapter.responses.size > 0) {
            adapter.responses.clear()
        }
        // Resetting the cursor makes the reload start again from the first page instead of
        // continuing after the last loaded one.
        cursor = ""
        // With no active network the list stays cleared and no request is made; the spinner stops
        // and a toast is shown.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetworkInfo
        if (network != null && network.isConnected) {
            if (type == 0) {
                viewModel.loadVideos(20, cursor)
            } else {
                viewModel.loadClips(20, cursor)
            }
        } else {
            binding.swipeRefreshLayout.isRefreshing = false
            showToastResource(R.string.no_internet)
        }
    }

    override fun onItemClicked(data: TwBaseResponse, index: Int) {
        // The cast must match the type. A type-0 list needs VideoResponse items and any other type
        // needs ClipResponse items, or the cast throws ClassCastException.
        if (type == 0) {
            val i = Intent(this, VideoDetailActivity::class.java)
            i.putExtra("videoInfo", data as VideoResponse?)
            i.putExtra("type", 0)
            startActivity(i)
        } else {
            val i = Intent(this, VideoDetailActivity::class.java)
            i.putExtra("clipInfo", data as ClipResponse?)
            i.putExtra("type", 1)
            startActivity(i)
        }
    }

    override fun onItemRemoved(data: TwBaseResponse, index: Int) {
        val builder = AlertDialog.Builder(context)
        val v = LayoutInflater.from(context).inflate(R.layout.dialog_notice_delete_video, null)
        val tvDes = v.findViewById<TextView>(R.id.tvDes)
        if (type == 0) {
            tvDes.setText(R.string.content_delete_video)
        } else {
            tvDes.setText(R.string.content_delete_clip)
        }
        val agree = v.findViewById<Button>(R.id.btnAgree)
        val cancel = v.findViewById<Button>(R.id.btnCancel)
        builder.setView(v)
        val dialog = builder.create()
        dialog.show()
        // The click listeners are set after show() and each one gets the dialog so it can dismiss
        // it.
        agree.setOnClickListener { onDeleteConfirmed(data, index, dialog, it) }
        cancel.setOnClickListener { onDeleteCancelled(dialog, it) }
    }

    private fun onNavigationClick(v: View) {
        finish()
    }

    private fun onVideoListLoaded(response: ListVideoResponse) {
        val data = response.data
        if (data != null && data.size > 0) {
            adapter.appendResponses(data)
            // If no pagination comes back, the cursor becomes empty, so the next load sends the
            // same empty cursor as the first request.
            cursor = response.pagination?.cursor ?: ""
        } else if (adapter.items.isEmpty()) {
            showToast(context.getString(R.string.string_no_video))
        }
    }

    private fun onRefreshFinished(success: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = false
        // The loading view is hidden after every finished request, whether it succeeded or failed.
        binding.loadingView.visibility = View.GONE
        // The value emitted by requestDone is read as a success flag here: false means the request
        // failed.
        if (!success)
            showToast(context.getString(R.string.load_data_error))
    }

    /**
     * position must be a valid index into adapter.items. notifyDataSetChanged rebinds every row,
     * so indexes shown after the removed row move down by one.
     */
    private fun onItemDeleted(position: Int) {
        if (adapter.items != null) {
            adapter.items.removeAt(position)
            adapter.notifyDataSetChanged()
        }
    }

    private fun onDeleteResult(success: Boolean) {
        // This closes the progress dialog that onDeleteConfirmed opened before sending the delete
        // request.
        hideProgressDialog()
        if (success) {
            showToast(context.getString(R.string.delete_video_success))
        } else {
            showToast(context.getString(R.string.delete_video_error))
        }
    }

    private fun onClipListLoaded(response: ListClipResponse?) {
        if (response != null && response.data!!.size > 0) {
            adapter.appendResponses(response.data)
            // Clip pages take their next cursor from pagingResponse rather than pagination, and
            // fall back to empty when it has none.
            cursor = response.pagingResponse!!.cursor ?: ""
        } else if (adapter.items.isEmpty()) {
            showToast(context.getString(R.string.string_no_clip))
        }
    }

    /**
     * A true unauthorized value opens the feature dialog; false does nothing.
     */
    private fun onUnauthorized(unauthorized: Boolean){
        if(unauthorized){
            showFeatureDialog()
        }
    }

    /**
     * A delete request, and its progress dialog, are only for videos; for clips the confirmation
     * dialog is only dismissed.
     */
    private fun onDeleteConfirmed(data: TwBaseResponse, index: Int, dialog: Dialog, view: View) {
        if (type == 0) {
            showProgressDialog("", false)
            val response = data as VideoResponse
            val callback = VideoRequestCallback(viewModel, index)
            // The stored access token is sent with a "Bearer " prefix.
            val token = "Bearer " + PreferenceManager.getDefaultSharedPreferences(TwTrackerApplication.appContext)
                .getString("TWITCH_ACCESS_TOKEN", "")
            // The request runs asynchronously. VideoRequestCallback gets the view model and the
            // row index, so the result can reach this activity through the view model's observers.
            TwitchApi.service!!.deleteVideo(token, response.id).enqueue(ApiCallbackAdapter(callback))
        }
        // The dialog is dismissed right after confirmation, for both types, without waiting for
        // the delete result.
        dialog.dismiss()
    }

    private fun onDeleteCancelled(dialog: Dialog, view: View) {
        dialog.dismiss()
    }
}
