/*
 * Shows the top games as one growing list. onCreateView wires the RecyclerView, a
 * NextPageScrollListener and the GameListViewModel observers, then requests the first page with
 * the empty cursor. Each delivered page sets cursor for the next request and is appended to the
 * adapter's games.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import dev.brasano.twtracker.R
import dev.brasano.twtracker.net.response.ListGameResponse

/**
 * Lists the top games, a page at a time.
 */
class TopFragment : BaseFragment() {
    lateinit var binding: FragmentTopgameBinding
    lateinit var viewModel: GameListViewModel
    val adapter = GameAdapter()
    var cursor = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_topgame, container, false)
        viewModel = ViewModelProviders.of(this).get(GameListViewModel::class.java)
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : NextPageScrollListener(layoutManager, viewLifecycleOwner, viewModel.requestDone) {
            override fun loadNextPage() {
                if (cursor.isNotEmpty()) viewModel.loadGames(PAGE_SIZE, cursor)
            }
        })
        viewModel.gameList.observe(viewLifecycleOwner) { onGamesLoaded(it) }
        // False reports a failed request; either value also re-arms the scroll listener.
        viewModel.requestDone.observe(viewLifecycleOwner) { if (!it) showToast(getString(R.string.load_data_error)) }
        viewModel.unauthorized.observe(viewLifecycleOwner) { if (it) showFeatureUnavailableDialog() }
        viewModel.loadGames(PAGE_SIZE, cursor)
        return binding.root
    }

    private fun onGamesLoaded(response: ListGameResponse?) {
        // A null page is ignored, leaving cursor and rows as they were.
        if (response == null) return
        // No pagination or cursor leaves "" here, and loadNextPage then sends nothing.
        cursor = response.pagination?.cursor ?: ""
        // `!!` throws if the adapter's games list is null; a null data list adds nothing.
        adapter.games!!.addAll(response.data.orEmpty())
        adapter.notifyDataSetChanged()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
