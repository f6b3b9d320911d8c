/*
 * Checks the app's binder mapper through the DataBindingUtil stub under Robolectric. A layout set
 * as the content view must come back as a ChatSettingsBinding whose view fields are the activity's
 * own views. A LiveData change must reach the views only after the main looper runs the posted
 * rebind. A root tagged for another layout must be refused with a message that names both layouts.
 */
package unnamed

import android.os.Looper.getMainLooper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import dev.brasano.twtracker.R
import dev.brasano.twtracker.net.response.ChatSetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own started activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun chatSettings() =
        DataBindingUtil.setContentView<ChatSettingsBinding>(activity, R.layout.activity_chat_setting)

    @Test
    fun setContentViewFillsTheBindingFromTagsAndIds() {
        val binding = chatSettings()
        assertSame(activity.findViewById(R.id.swSlow), binding.swSlow)
        assertSame(activity.findViewById(R.id.tvSlowMode), binding.tvSlowMode)
        assertSame(activity.findViewById(R.id.toolbar), binding.toolbar)
        // The binding must be stored on its root under the library's dataBinding tag id, so it can
        // be found again from the view.
        assertSame(binding, binding.root.getTag(androidx.databinding.library.R.id.dataBinding))
    }

    @Test
    fun liveDataChangeReachesTheViewOnceTheMainLooperRuns() {
        val binding = chatSettings()
        val viewModel = ChatSettingsViewModel()
        binding.lifecycleOwner = activity
        binding.setViewModel(viewModel)
        // Drains whatever setting the owner and the view model queued, so the checks below see
        // only the change that follows.
        shadowOf(getMainLooper()).idle()
        viewModel.chatSetting.value = ChatSetting().apply { slow_mode = true }
        // The change only posts a rebind to the main looper, so the switch stays off until the
        // looper is idled.
        assertFalse(binding.swSlow.isChecked)
        shadowOf(getMainLooper()).idle()
        assertTrue(binding.swSlow.isChecked)
        // Turning slow mode on must also show the slow time text.
        assertEquals(View.VISIBLE, binding.tvSlowTime.visibility)
    }

    @Test
    fun rootWithAnotherLayoutsTagIsRefused() {
        val root = LayoutInflater.from(activity).inflate(R.layout.item_game, null)
        // Inflates item_game but tags its root as item_poll's. getDataBinder checks the tag
        // against the layout id and throws.
        root.tag = "layout/item_poll_0"
        val e = assertThrows(IllegalArgumentException::class.java) {
            DataBinderMapperImpl().getDataBinder(null, root, R.layout.item_game)
        }
        assertEquals("The tag for item_game is invalid. Received: layout/item_poll_0", e.message)
    }
}
