/*
 * Draws a floating back button over other apps; tapping it reopens FollowerDetailActivity for the
 * follower from the start intent, then stops the service. onCreate registers a
 * close-system-dialogs receiver and builds the window layout params once. Each onStartCommand
 * inflates a fresh button view and adds it with those params. The receiver stops the service for
 * certain dialog reasons, and onDestroy unregisters it and removes any attached view. onCreate
 * must run before onStartCommand, since windowManager and layoutParams are lateinit.
 */
package dev.brasano.twtracker.android_service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import dev.brasano.twtracker.R
import dev.brasano.twtracker.model.FollowerInfo
import dev.brasano.twtracker.view.app.FollowerDetailActivity

class ResumeApplicationService : Service() {
    internal lateinit var backButton: ImageView
    /**
     * Built once in onCreate and shared by every start; onStartCommand sets its width to
     * MATCH_PARENT, and that width then stays.
     */
    internal lateinit var layoutParams: WindowManager.LayoutParams
    /**
     * Replaced on each start from the "followerInfo" extra and forwarded unchanged; it is null
     * when that extra is absent.
     */
    internal var follower: FollowerInfo? = null
    internal lateinit var appContext: Context
    internal lateinit var windowManager: WindowManager
    internal var receiver: SystemDialogReceiver? = null
    internal var closeDialogFilter: IntentFilter? = null
    internal var windowType: Int = 0
    /**
     * The view currently added to the window; each start removes the previous one first, so only
     * one button shows.
     */
    internal var widgetLayout: RelativeLayout? = null
    internal var overlayLayout: RelativeLayout? = null
    private var countDownTimer: CountDownTimer? = null

    fun openFollowerDetail(view: View) {
        val intent = Intent(this, FollowerDetailActivity::class.java)
        intent.putExtra("followerInfo", follower)
        // Starting an activity from a Service context needs NEW_TASK; without it startActivity
        // throws.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        // Stopping leads to onDestroy, which takes the button off the window.
        stopSelf()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        closeDialogFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        receiver = SystemDialogReceiver()
        appContext.registerReceiver(receiver, closeDialogFilter)
        val metrics = DisplayMetrics()
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(metrics)
        // API 25 and lower use the phone-priority type; from API 26 only TYPE_APPLICATION_OVERLAY
        // may draw over other apps.
        windowType = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1)
            WindowManager.LayoutParams.TYPE_PRIORITY_PHONE
        else
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY

        layoutParams = WindowManager.LayoutParams()
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.type = windowType
        // Not focusable, so keys stay with the app below; not touch modal, so touches outside the
        // button reach that app; no limits, so the window may extend past the screen edges.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        layoutParams.format = PixelFormat.TRANSLUCENT
        layoutParams.gravity = Gravity.BOTTOM or Gravity.LEFT

    }

    override fun onDestroy() {
        if (receiver != null) {
            appContext.unregisterReceiver(receiver)
        }
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        // Removal can fail, so errors are only printed and super.onDestroy still runs.
        try {
            if (overlayLayout != null && overlayLayout!!.isAttachedToWindow) {
                windowManager.removeViewImmediate(overlayLayout)
                overlayLayout = null
            }
            if (widgetLayout != null && widgetLayout!!.isAttachedToWindow) {
                windowManager.removeViewImmediate(widgetLayout)
                widgetLayout = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDestroy()
    }

    /**
     * A start request while the service is already running replaces the follower and the button
     * view. The old view is removed only if it still has a window parent, because removing an
     * unattached view throws.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {

        follower = intent.getSerializableExtra("followerInfo") as FollowerInfo?
        if (widgetLayout != null) {
            if (widgetLayout!!.parent != null) {
                windowManager.removeViewImmediate(widgetLayout)
            }
        }
        widgetLayout = LayoutInflater.from(this).inflate(R.layout.back_app_widget, null, false) as RelativeLayout
        backButton = widgetLayout!!.findViewById<ImageView>(R.id.btnBack)
        // Grows from half to full size around its centre. A 1000 ms duration with repeatCount 10
        // plays 11 times, about 11 s, and fillAfter then holds the full size.
        val expandAnimation = ScaleAnimation(
                0.5f, 1.0f, 0.5f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)

        expandAnimation.fillAfter = true
        expandAnimation.duration = 1000
        expandAnimation.repeatCount = 10
        backButton.startAnimation(expandAnimation)
        backButton.setOnClickListener { openFollowerDetail(it) }
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowManager.addView(widgetLayout, layoutParams)
        // If the process is killed, the system restarts the service with this intent again, so the
        // follower and the button come back.
        return START_REDELIVER_INTENT
    }

    // Stops the service when the user leaves via home, recent apps or the screen saver.
    inner class SystemDialogReceiver : BroadcastReceiver() {

        /**
         * Only the three listed reasons stop the service; a missing reason or any other reason
         * leaves the button up. stopSelf belongs to the outer service, since this is an inner
         * class.
         */
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                val reason = intent.getStringExtra("reason")
                if (reason != null) {
                    when (reason) {
                        "recentapps", "dream", "homekey" -> {
                            stopSelf()
                        }
                    }
                }
            }
        }
    }

}
