package dev.brasano.twtracker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dev.brasano.twtracker.R;
import dev.brasano.twtracker.net.response.GameResponse;

/** Binding of item_game: shows the game's name. */
public class ItemGameBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS = new SparseIntArray();

    static {
        VIEWS.put(R.id.image, 2);
        VIEWS.put(R.id.gameId, 3);
    }

    public final TextView nameText;
    public final ImageView image;
    public final TextView gameId;
    private GameResponse game;
    private boolean dirty = true;

    public ItemGameBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, VIEWS));
    }

    private ItemGameBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        nameText = (TextView) views[1];
        image = (ImageView) views[2];
        gameId = (TextView) views[3];
        root.setTag(null);
        nameText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        requestRebind();
    }

    public GameResponse getGame() {
        return game;
    }

    public void setGame(GameResponse game) {
        this.game = game;
        dirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        TextViewBindingAdapter.setText(nameText, game != null ? game.getName() : null);
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
