/*
 * RecyclerView adapter that shows the games list, one data-bound item_game row per entry, with box
 * art loaded by Picasso from an address built from each game's id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import dev.brasano.twtracker.R
import dev.brasano.twtracker.databinding.ItemGameBinding
import dev.brasano.twtracker.net.response.GameResponse

class GameAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replace or refill this list, then notify the adapter; every entry reaching onBindViewHolder
     * must be non-null.
     */
    var games: ArrayList<GameResponse?>? = ArrayList()

    override fun getItemCount(): Int {
        return games!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as GameViewHolder
        val gameResponse = games!![position]
        holder.binding.game = gameResponse
        // Picasso fetches asynchronously and drops the earlier request for a recycled ImageView;
        // the null argument means no completion callback.
        Picasso.get()
                .load("https://static-cdn.jtvnw.net/ttv-boxart/${gameResponse!!.id}.jpg")
                .into(holder.binding.image, null)
        holder.binding.gameId.text = "Id: ${gameResponse.id}"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemGameBinding>(
                LayoutInflater.from(parent.context), R.layout.item_game,
                parent, false)

        return GameViewHolder(binding)
    }

    class GameViewHolder(val binding: ItemGameBinding): RecyclerView.ViewHolder(binding.root)
}
