package app.util

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

/**
 * Touch listener for keys that repeat: the press sends the click once; while the key stays held,
 * after initialDelay it sends the click again every interval and calls onHold each time.
 */
open class RepeatTouchListener(
    private val initialDelay: Int,
    private val interval: Int,
    private val clickListener: View.OnClickListener,
    private val onHold: () -> Unit
) : View.OnTouchListener {

    private val handler = Handler(Looper.getMainLooper())
    private var touchedView: View? = null

    /**
     * Reposts itself before clicking. With initialDelay 400 and interval 100, clicks fire at 0,
     * 400, 500 and 600 ms. onHold runs on the repeats only.
     */
    private val repeat = object : Runnable {
        override fun run() {
            // A null view means the key was released, so the chain stops.
            val view = touchedView ?: return
            handler.postDelayed(this, interval.toLong())
            clickListener.onClick(view)
            onHold()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Drops a repeat still pending, so a new press never runs two chains.
                handler.removeCallbacks(repeat)
                touchedView = view
                view.isPressed = true
                clickListener.onClick(view)
                handler.postDelayed(repeat, initialDelay.toLong())
            }
            // Move events are ignored: sliding off the key keeps repeating until up or cancel.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(repeat)
                touchedView?.isPressed = false
                touchedView = null
            }
        }
        // Consuming every event keeps the view's own click from firing a second time.
        return true
    }
}
