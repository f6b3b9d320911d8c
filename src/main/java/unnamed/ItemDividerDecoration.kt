package unnamed

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * A line between the rows of a vertical list, in the theme's list divider.
 */
class ItemDividerDecoration(context: Context?) : DividerItemDecoration(context!!, VERTICAL)
