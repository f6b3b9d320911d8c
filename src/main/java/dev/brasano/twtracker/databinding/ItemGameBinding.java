/*
 * Binds a game row to a GameResponse: setGame stores the game and invalidates, and bindViews
 * writes the game's name into nameText. The constructor invalidates too, so a first bind runs with
 * a null game.
 */
package dev.brasano.twtracker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dev.brasano.twtracker.R;
import dev.brasano.twtracker.net.response.GameResponse;

import unnamed.LayoutBinding;

/** Binding of item_game: shows the game's name. */
public class ItemGameBinding extends LayoutBinding {
    /**
     * Slots start at 2 because index 1 holds nameText, which is not found through these ids.
     */
    private static final SparseIntArray VIEWS = slots(2, R.id.image, R.id.gameId);

    public final TextView nameText;
    public final ImageView image;
    public final TextView gameId;
    private GameResponse game;

    public ItemGameBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, VIEWS));
    }

    private ItemGameBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        nameText = (TextView) views[1];
        image = (ImageView) views[2];
        gameId = (TextView) views[3];
        invalidate();
    }

    public GameResponse getGame() {
        return game;
    }

    public void setGame(GameResponse game) {
        this.game = game;
        invalidate();
    }

    @Override
    protected void bindViews() {
        // A null game writes null text, so a row without a game shows no leftover name; image and
        // gameId are never written here.
        TextViewBindingAdapter.setText(nameText, game != null ? game.getName() : null);
    }
}
