/*
 * Shows one direction of follow relations as a growing list. Type 1 lists the channels followed
 * and reads each row's to_id side; any other type lists followers from the from_id side.
 * onCreateView wires the adapter, a NextPageScrollListener and the FollowListViewModel observers,
 * then requests the first page with the empty cursor. Each delivered page updates cursor and is
 * handed to the adapter, and a tap opens FollowerDetailActivity with the row and the type.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import dev.brasano.twtracker.R
import dev.brasano.twtracker.model.FollowerInfo
import dev.brasano.twtracker.net.response.ListFollowResponse
import dev.brasano.twtracker.view.app.FollowerDetailActivity

/**
 * Lists the signed-in user's followers (type 2) or the channels they follow (type 1), a page at a
 * time. A tap opens the follower's detail.
 */
class FollowFragment(private val type: Int) : BaseFragment(), FollowerAdapter.OnFollowerClickListener {
    lateinit var binding: FragmentFollowBinding
    lateinit var viewModel: FollowListViewModel
    lateinit var adapter: FollowerAdapter<Any>
    /**
     * Cursor for the next page, set from each response; while it is empty, loadNextPage sends
     * nothing.
     */
    var cursor = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_follow, container, false)
        viewModel = ViewModelProviders.of(this).get(FollowListViewModel::class.java)
        adapter = FollowerAdapter(ArrayList(), requireContext(), type)
        adapter.listener = this
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // The listener re-arms whenever requestDone emits, so after a failed page, scrolling to
        // the end asks again.
        binding.recyclerView.addOnScrollListener(object : NextPageScrollListener(layoutManager, viewLifecycleOwner, viewModel.requestDone) {
            override fun loadNextPage() {
                if (cursor.isNotEmpty()) viewModel.loadFollowList(type, PAGE_SIZE, cursor)
            }
        })
        val pages = if (type == 1) viewModel.followingData else viewModel.followersData
        pages.observe(viewLifecycleOwner) { onPageLoaded(it) }
        // A false requestDone means the request failed; true needs no message here.
        viewModel.requestDone.observe(viewLifecycleOwner) { if (!it) showToast(getString(R.string.load_data_error)) }
        viewModel.unauthorized.observe(viewLifecycleOwner) { if (it) showFeatureUnavailableDialog() }
        viewModel.loadFollowList(type, PAGE_SIZE, cursor)
        return binding.root
    }

    private fun onPageLoaded(response: ListFollowResponse) {
        // A response without pagination or cursor leaves "" here, which ends paging.
        cursor = response.pagination?.cursor ?: ""
        val followers = response.data.orEmpty().map {
            // `!!` throws if the id on the side this list uses is null.
            if (type == 1) FollowerInfo(it.to_id!!, it.to_name, it.followed_at)
            else FollowerInfo(it.from_id!!, it.from_name, it.followed_at)
        }
        adapter.addFollowers(ArrayList(followers))
    }

    override fun onFollowerClick(followerInfo: FollowerInfo, position: Int) {
        val intent = Intent(context, FollowerDetailActivity::class.java)
        intent.putExtra("followerInfo", followerInfo)
        intent.putExtra("type", type)
        startActivity(intent)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
