/*
 * A scrollable remote-control keypad that inflates a number-pad layout and forwards button presses
 * as RemoteKey values to a single listener. The init block inflates the binding, adds its root,
 * then wires every button. Most buttons go through onClick, which is gated by ClickUtils.canClick.
 * The two volume buttons use RepeatTouchListener subclasses instead. Their click listener sends
 * the key and their hold lambda gives feedback. setListener must be called before any press,
 * because remoteKeyListener is lateinit and reading it earlier throws
 * UninitializedPropertyAccessException.
 */
package app.remote

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import app.databinding.RemoteTypeNumberBinding
import app.model.RemoteKey
import app.util.Feedback
import app.util.RepeatTouchListener
import utils.ClickUtils

class RemoteControlView(context: Context) : ScrollView(context), View.OnClickListener {
    interface RemoteKeyListener {
        fun onKeyPressed(remoteKey: RemoteKey)
    }

    /**
     * Holds only one listener, and each setListener call replaces the previous one.
     */
    private lateinit var remoteKeyListener: RemoteKeyListener

    private val binding: RemoteTypeNumberBinding

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Inflated without a parent, so addView makes the root this ScrollView's single direct
        // child, and ScrollView allows only one.
        binding = RemoteTypeNumberBinding.inflate(layoutInflater)

        addView(binding.root)
        // This call must come after binding is assigned. initialize then runs last.
        bindClickListeners()
        initialize()
    }

    /**
     * The lint suppression covers the setOnTouchListener calls on the volume buttons.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bindClickListeners() {
        // Each of these buttons is routed to this view's onClick, which maps the view to its key
        // by identity.
        binding.num1.setOnClickListener(this)
        binding.num2.setOnClickListener(this)
        binding.num3.setOnClickListener(this)
        binding.num4.setOnClickListener(this)
        binding.num5.setOnClickListener(this)
        binding.num6.setOnClickListener(this)
        binding.num7.setOnClickListener(this)
        binding.num8.setOnClickListener(this)
        binding.num9.setOnClickListener(this)
        binding.dot.setOnClickListener(this)
        binding.zero.setOnClickListener(this)
        binding.cc.setOnClickListener(this)
        binding.red.setOnClickListener(this)
        binding.yellow.setOnClickListener(this)
        binding.green.setOnClickListener(this)
        binding.blue.setOnClickListener(this)
        binding.mute.setOnClickListener(this)

        // The channel buttons take the same gated onClick path. The volume buttons below do not.
        binding.chDown.setOnClickListener(this)
        binding.chUp.setOnClickListener(this)
        // Volume keys send on tap and give feedback while held
        binding.volDown.setOnTouchListener(
            VolumeDownTouchListener(
                VolumeDownClickListener(),
            ) { Feedback.performFeedback(context) }
        )
        // Mirrors the volume-down setup, with the same 500 and 200 arguments.
        binding.volUp.setOnTouchListener(
            VolumeUpTouchListener(
                VolumeUpClickListener(),
            ) { Feedback.performFeedback(context) }
        )
        binding.help.setOnClickListener(this)
    }

    /**
     * Feedback is given before the when runs, so a view with no branch below still gives feedback
     * but sends no key.
     */
    override fun onClick(v: View?) {
        // When ClickUtils rejects the press, no feedback is given and no key is sent.
        if (ClickUtils.canClick()) {
            Feedback.performFeedback(context)

            when (v) {
                binding.num1 -> remoteKeyListener.onKeyPressed(RemoteKey.Num1)
                binding.num2 -> remoteKeyListener.onKeyPressed(RemoteKey.Num2)
                binding.num3 -> remoteKeyListener.onKeyPressed(RemoteKey.Num3)
                binding.num4 -> remoteKeyListener.onKeyPressed(RemoteKey.Num4)
                binding.num5 -> remoteKeyListener.onKeyPressed(RemoteKey.Num5)
                binding.num6 -> remoteKeyListener.onKeyPressed(RemoteKey.Num6)
                binding.num7 -> remoteKeyListener.onKeyPressed(RemoteKey.Num7)
                binding.num8 -> remoteKeyListener.onKeyPressed(RemoteKey.Num8)
                binding.num9 -> remoteKeyListener.onKeyPressed(RemoteKey.Num9)
                // The button named zero sends Num0, not a key named Zero.
                binding.zero -> remoteKeyListener.onKeyPressed(RemoteKey.Num0)
                binding.cc -> remoteKeyListener.onKeyPressed(RemoteKey.CC)
                binding.dot -> remoteKeyListener.onKeyPressed(RemoteKey.Dot)

                binding.red -> remoteKeyListener.onKeyPressed(RemoteKey.Red)
                binding.yellow -> remoteKeyListener.onKeyPressed(RemoteKey.Yellow)
                binding.green -> remoteKeyListener.onKeyPressed(RemoteKey.Green)
                binding.blue -> remoteKeyListener.onKeyPressed(RemoteKey.Blue)
                binding.mute -> remoteKeyListener.onKeyPressed(RemoteKey.Mute)

                binding.chUp -> remoteKeyListener.onKeyPressed(RemoteKey.ChannelUp)
                binding.chDown -> remoteKeyListener.onKeyPressed(RemoteKey.ChannelDown)
                binding.help -> remoteKeyListener.onKeyPressed(RemoteKey.Help)
            }
        }
    }

    fun setListener(listener: RemoteKeyListener) {
        remoteKeyListener = listener
    }

    /**
     * Empty. It is called once, from init, after the listeners are bound.
     */
    fun initialize() {

    }

    /**
     * An inner class, so it can read the outer view's remoteKeyListener.
     */
    inner class VolumeDownClickListener : View.OnClickListener {
        /**
         * Volume presses skip ClickUtils, unlike the keys handled in onClick.
         */
        override fun onClick(v: View) {
            remoteKeyListener.onKeyPressed(RemoteKey.VolumeDown)
        }
    }
    /**
     * A nested class, not inner, that passes the fixed values 500 and 200 along with its click and
     * hold arguments to RepeatTouchListener.
     */
    class VolumeDownTouchListener(
        click: VolumeDownClickListener,
        hold: () -> Unit
    ) : RepeatTouchListener(500, 200, click, hold)

    /**
     * The VolumeUp counterpart of VolumeDownClickListener, also sending without ClickUtils gating.
     */
    inner class VolumeUpClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            remoteKeyListener.onKeyPressed(RemoteKey.VolumeUp)
        }
    }
    class VolumeUpTouchListener(
        click: VolumeUpClickListener,
        hold: () -> Unit
    ) : RepeatTouchListener(500, 200, click, hold)
}
