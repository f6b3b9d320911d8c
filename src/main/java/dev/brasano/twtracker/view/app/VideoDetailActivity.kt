/*
 * Shows the details of either a video or a clip passed in the launching intent, chosen by the int
 * extra "type": 0 reads a VideoResponse from "videoInfo", and any other value reads a ClipResponse
 * from "clipInfo". onCreate fills the title, the thumbnail and a two-column grid of label cells,
 * and stores the item's url. The adapter's callback shares that url as plain text. The options
 * menu copies or opens the url, reading it from whichever response matches contentType, so it uses
 * the same branch that onCreate initialized.
 */
package dev.brasano.twtracker.view.app

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.squareup.picasso.Picasso
import dev.brasano.twtracker.R
import dev.brasano.twtracker.net.response.ClipResponse
import dev.brasano.twtracker.net.response.VideoResponse
import unnamed.ActivityVideoDetailBinding
import unnamed.BaseFollowActivity
import unnamed.CellAdapter
import unnamed.LabelItem
import unnamed.firstToken
import unnamed.formatCount

class VideoDetailActivity : BaseFollowActivity() {

    private lateinit var binding: ActivityVideoDetailBinding

    /**
     * Set in onCreate from the loaded response and read only when the share callback fires, so the
     * share text is whatever url the response carried.
     */
    private var url: String? = null
    /**
     * Only one of these two lateinit fields is ever assigned, chosen by contentType; reading the
     * other would throw UninitializedPropertyAccessException.
     */
    private lateinit var videoResponse: VideoResponse
    private lateinit var clipResponse: ClipResponse

    /**
     * 0 means video mode, and every other value means clip mode, so 1 or -1 both show a clip.
     */
    private var contentType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_detail)
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar)
        // Non-null here because setSupportActionBar was just called with the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { onNavigationClicked() }

        val adapter: CellAdapter = CellAdapter()
        // The adapter's load-more listener is wired to shareCallback, so whenever the adapter
        // fires it, the share intent starts.
        adapter.listener = shareCallback

        // A missing extra defaults to 0, so a launch without "type" is treated as a video and must
        // carry "videoInfo".
        contentType = intent.getIntExtra("type", 0)
        if (contentType == 0) {
            binding.toolbarTitle.text = this.getString(R.string.video_detail)
            // The cast throws if the extra is absent or is not a VideoResponse.
            videoResponse = intent.getSerializableExtra("videoInfo") as VideoResponse

            binding.title.text = videoResponse.title
            // Picasso is skipped for a null or empty url, so the thumbnail view keeps its layout
            // default.
            if (videoResponse.thumbnail_url != null && videoResponse.thumbnail_url!!.isNotEmpty()) {
                Picasso.get()
                    .load(videoResponse.thumbnail_url)
                    .into(binding.thumbnail)
            }

            url = videoResponse.url

            // Two cells per row, so the eight video items fill four rows.
            binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
            binding.recyclerView.adapter = adapter

            val items = arrayListOf<LabelItem>()
            items.add(LabelItem(videoResponse.type, "Type", R.drawable.ic_type))
            items.add(LabelItem(formatCount(videoResponse.view_count), getString(R.string.views), R.drawable.ic_view))
            items.add(LabelItem(firstToken(videoResponse.created_at), getString(R.string.created_date), R.drawable.ic_date))
            items.add(LabelItem(firstToken(videoResponse.published_at), getString(R.string.published_date), R.drawable.ic_publisd_date))
            items.add(LabelItem(videoResponse.viewable, getString(R.string.string_viewable), R.drawable.ic_viewable))
            items.add(LabelItem(videoResponse.duration, getString(R.string.string_duration), R.drawable.ic_duration))
            items.add(LabelItem(videoResponse.language, getString(R.string.string_language), R.drawable.ic_language))
            // The share cell comes last, and its value text "Share" is hard-coded rather than
            // taken from resources.
            items.add(LabelItem("Share", getString(R.string.string_share_video), R.drawable.ic_share))
            adapter.setItems(items)
        } else {
            binding.toolbarTitle.setText(R.string.clip_detail)
            clipResponse = intent.getSerializableExtra("clipInfo") as ClipResponse

            if (clipResponse.thumbnail_url != null && clipResponse.thumbnail_url!!.isNotEmpty()) {
                Picasso.get()
                    .load(clipResponse.thumbnail_url)
                    .into(binding.thumbnail)
            }

            url = clipResponse.url
            binding.title.text = clipResponse.title

            binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
            binding.recyclerView.adapter = adapter

            val items = arrayListOf<LabelItem>()
            items.add(LabelItem(clipResponse.creator_name, getString(R.string.creator_name), R.drawable.ic_person))
            items.add(LabelItem(formatCount(clipResponse.view_count), getString(R.string.views), R.drawable.ic_view))
            items.add(LabelItem(firstToken(clipResponse.created_at), getString(R.string.created_date), R.drawable.ic_date))
            // Clip duration is converted with toString, whereas the video branch passes duration
            // directly.
            items.add(LabelItem(clipResponse.duration.toString(), getString(R.string.string_duration), R.drawable.ic_duration))
            items.add(LabelItem(clipResponse.language, getString(R.string.string_language), R.drawable.ic_language))
            items.add(LabelItem("Share", getString(R.string.str_share_clip), R.drawable.ic_share))
            adapter.setItems(items)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_video_detail, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_copy -> {
                val clipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Branches on contentType exactly as onCreate did, so only the initialized
                // response is read.
                val clip: ClipData = if (contentType == 0) {
                    ClipData.newPlainText("url", videoResponse.url)
                } else {
                    ClipData.newPlainText("url", clipResponse.url)
                }
                clipboard.setPrimaryClip(clip)
                showToast("Copied")
            }
            R.id.menu_item_open -> {
                val uri: Uri = if (contentType == 0) {
                    Uri.parse(videoResponse.url)
                } else {
                    Uri.parse(clipResponse.url)
                }

                // Prefer the Twitch app, fall back to any viewer
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // setPackage limits resolution to that one app, so if it is not installed,
                    // startActivity throws and control moves to the catch block.
                    intent.setPackage("tv.twitch.android.app")
                    intent.data = uri
                    startActivity(intent)
                } catch (e: Exception) {
                    // The same view intent without a package lets the system pick any handler, and
                    // the toast then shows the first failure's message.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = uri
                    startActivity(intent)
                    showToast(e.localizedMessage)
                }
            }
        }
        // Returns true for every item id, including ones not matched above.
        return true
    }

    private fun onNavigationClicked() {
        finish()
    }

    /**
     * Reads url when the callback fires, after onCreate has assigned it.
     */
    private val shareCallback = object : CellAdapter.OnLoadMoreListener {
        override fun onLoadMore() {
            val sendIntent: Intent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, url)
            sendIntent.type = "text/plain"
            startActivity(sendIntent)
        }
    }
}
