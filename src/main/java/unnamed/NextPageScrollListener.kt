/*
 * Asks for more rows when a list is scrolled to its end. NextPageScrollListener calls loadNextPage
 * once per item count and re-arms whenever the given requestDone LiveData emits. The three
 * subclasses supply loadNextPage for the blocked and banned users screen, the poll screen and the
 * video and clip screen, each taking its cursor from the activity or its view model.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProviders
import dev.brasano.twtracker.view.app.PollActivity
import dev.brasano.twtracker.view.app.UserBlockedkActivity
import dev.brasano.twtracker.view.app.VideoActivity

/**
 * Asks for the next page once the last row is shown, at most once for each list length until
 * [requestDone] reports that the request has finished or failed. An empty cursor means there is
 * no next page.
 */
abstract class NextPageScrollListener(
    private val layoutManager: LinearLayoutManager, owner: LifecycleOwner, requestDone: LiveData<*>
) : RecyclerView.OnScrollListener() {
    /**
     * Item count at which the last page was requested; -1 means none is pending.
     */
    private var requestedAt = -1

    init {
        // Any emission, true or false, re-arms the listener, even if no rows were added.
        requestDone.observe(owner) { requestedAt = -1 }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val count = layoutManager.itemCount
        // Example: 20 rows with row 19 visible sets requestedAt to 20, and further scrolling does
        // nothing until the count changes or requestDone emits. An empty list never triggers.
        if (count > 0 && count != requestedAt && layoutManager.findLastVisibleItemPosition() == count - 1) {
            requestedAt = count
            loadNextPage()
        }
    }

    abstract fun loadNextPage()
}

/**
 * The constructor reads activity.viewModel, so it must be set before this listener is built.
 */
class UserScrollListener(layoutManager: LinearLayoutManager, private val activity: UserBlockedkActivity) :
    NextPageScrollListener(layoutManager, activity, activity.viewModel!!.requestDone) {
    override fun loadNextPage() {
        if (activity.cursor.isEmpty()) return
        if (activity.type.equals("TYPE_BLOCKED")) {
            activity.viewModel!!.loadBlockedUsers(20, activity.cursor)
        } else {
            activity.viewModel!!.loadBannedUsers(20, activity.cursor)
        }
    }
}

class PollScrollListener(layoutManager: LinearLayoutManager, private val activity: PollActivity) :
    NextPageScrollListener(layoutManager, activity, activity.viewModel.requestDone) {
    override fun loadNextPage() {
        if (activity.cursor.isNotEmpty()) activity.viewModel.loadPolls(10, activity.cursor)
    }
}

/**
 * VideoActivity keeps its cursor private, so the next page starts from the cursor of the last page
 * its view model delivered.
 */
class EndlessScrollListener(layoutManager: LinearLayoutManager, private val activity: VideoActivity) :
    NextPageScrollListener(layoutManager, activity, ViewModelProviders.of(activity).get(StreamListViewModel::class.java).requestDone) {
    override fun loadNextPage() {
        val viewModel = ViewModelProviders.of(activity).get(StreamListViewModel::class.java)
        // Type 0, also the default when the extra is absent, loads videos; any other value loads
        // clips.
        if (activity.intent.getIntExtra("type", 0) == 0) {
            viewModel.videos.value?.pagination?.cursor?.let { viewModel.loadVideos(20, it) }
        } else {
            viewModel.clips.value?.pagingResponse?.cursor?.let { viewModel.loadClips(20, it) }
        }
    }
}
