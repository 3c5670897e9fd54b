/*
 * A scrollable remote-control panel inflates a button layout, wires every button, and forwards
 * each press to one Listener as a RemoteKey. Ordinary buttons go through onClick, which drops
 * presses that ClickUtils rejects, vibrates, and then maps the pressed view to a key. Direction
 * and volume buttons use RepeatTouchListener instead, so holding one can send the key more than
 * once. setListener must be called before the user can press anything, because the listener is
 * lateinit and reading it unset throws.
 */
package app.remote

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import app.databinding.RemoteTypeDirectionBinding
import app.model.RemoteKey
import app.util.RepeatTouchListener
import app.util.Vibration
import utils.ClickUtils

class RemoteView(context: Context) : ScrollView(context), View.OnClickListener {
    private lateinit var mRemoteTypeDirectionListener: Listener

    private val tag = RemoteView::class.simpleName

    /**
     * Inflated without a parent, so nothing shows until init attaches binding.root with addView.
     */
    private val binding = RemoteTypeDirectionBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

    /**
     * Called from init, and setOnClickListener and setOnTouchListener replace earlier listeners,
     * so calling it again only rebinds the same handlers.
     */
    fun bindButtonListeners() {
        //========================================
        // 虚拟遥控按键点击事件监听

        binding.ok.setOnClickListener(this)
        binding.confirm.setOnClickListener(this)
        binding.back.setOnClickListener(this)
        binding.home.setOnClickListener(this)
        binding.option.setOnClickListener(this)
        binding.audio.setOnClickListener(this)
        binding.prev.setOnClickListener(this)
        binding.stop.setOnClickListener(this)
        binding.next.setOnClickListener(this)
        binding.backward.setOnClickListener(this)
        binding.pause.setOnClickListener(this)
        binding.play.setOnClickListener(this)
        binding.forward.setOnClickListener(this)
        binding.mute.setOnClickListener(this)
        binding.chUp.setOnClickListener(this)
        binding.chDown.setOnClickListener(this)
        binding.help.setOnClickListener(this)

        // 方向键:上、下、左、右
        binding.up.setOnTouchListener(object : RepeatTouchListener(500, 150, View.OnClickListener { mRemoteTypeDirectionListener.onRemoteKey(RemoteKey.Up) }, {
            // These touch listeners bypass onClick, so ClickUtils does not filter them.
            // RepeatTouchListener receives the key callback and a separate vibration callback.
            Vibration.vibrate(context)
        }) {})
        binding.down.setOnTouchListener(object : RepeatTouchListener(500, 150, View.OnClickListener { mRemoteTypeDirectionListener.onRemoteKey(RemoteKey.Down) }, {
            Vibration.vibrate(context)
        }) {})
        binding.left.setOnTouchListener(object : RepeatTouchListener(500, 150, View.OnClickListener { mRemoteTypeDirectionListener.onRemoteKey(RemoteKey.Left) }, {
            Vibration.vibrate(context)
        }) {})
        binding.right.setOnTouchListener(object : RepeatTouchListener(500, 150, View.OnClickListener { mRemoteTypeDirectionListener.onRemoteKey(RemoteKey.Right) }, {
            Vibration.vibrate(context)
        }) {})

        //===========================================================
        // 音量
        binding.volDown.setOnTouchListener(object : RepeatTouchListener(500, 200, View.OnClickListener { mRemoteTypeDirectionListener.onRemoteKey(RemoteKey.VolumeDown) }, {
            // The volume keys are set up like the direction keys, except that they pass 200
            // instead of 150 as the second argument.
            Vibration.vibrate(context)
        }) {})
        binding.volUp.setOnTouchListener(object : RepeatTouchListener(500, 200, View.OnClickListener { mRemoteTypeDirectionListener.onRemoteKey(RemoteKey.VolumeUp) }, {
            Vibration.vibrate(context)
        }) {})
    }

    /**
     * An empty hook that init calls after the listeners are bound.
     */
    fun onViewsReady() {
    }

    interface Listener {
        fun onRemoteKey(key: RemoteKey)
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so binding is
     * already inflated when this block runs.
     */
    init {
        addView(binding.root)

        bindButtonListeners()
        onViewsReady()
    }

    /**
     * when compares v against each bound view. A click from a view with no branch here still
     * vibrates but sends no key.
     */
    override fun onClick(v: View?) {
        // Presses that ClickUtils rejects produce neither vibration nor key event.
        if (!ClickUtils.canClick()) {
            return
        }
        Vibration.vibrate(context)

        when (v) {
            // Note that ok sends NumOK, while confirm sends a separate Confirm key.
            binding.ok -> mRemoteTypeDirectionListener.onRemoteKey(RemoteKey.NumOK)
            binding.confirm -> mRemoteTypeDirectionListener.onRemoteKey(RemoteKey.Confirm)
            binding.back -> mRemoteTypeDirectionListener.onRemoteKey(RemoteKey.Back)
            binding.home -> mRemoteTypeDirectionListener.onRemoteKey(RemoteKey.Home)

            binding.option -> {
                mRemoteTypeDirectionListener.onRemoteKey(RemoteKey.Options)
            }
            binding.audio -> mRemoteTypeDirectionListener.onRemoteKey(RemoteKey.Audio)
            binding.prev -> mRemoteTypeDirectionListener.onRemoteKey(RemoteKey.Prev)
            binding.stop -> mRemoteTypeDirectionListener.onRemoteKey(RemoteKey.Stop)
            binding.next -> mRemoteTypeDirectionListener.onRemoteKey(RemoteKey.Next)
            // backward and forward send FlashMinus and FlashPlus, not rewind or seek keys.
            binding.backward -> mRemoteTypeDirectionListener.onRemoteKey(RemoteKey.FlashMinus)
            binding.pause -> mRemoteTypeDirectionListener.onRemoteKey(RemoteKey.Pause)
            binding.play -> mRemoteTypeDirectionListener.onRemoteKey(RemoteKey.Play)
            binding.forward -> mRemoteTypeDirectionListener.onRemoteKey(RemoteKey.FlashPlus)
            binding.mute -> mRemoteTypeDirectionListener.onRemoteKey(RemoteKey.Mute)
            binding.chUp -> mRemoteTypeDirectionListener.onRemoteKey(RemoteKey.ChannelUp)
            binding.chDown -> mRemoteTypeDirectionListener.onRemoteKey(RemoteKey.ChannelDown)

            /**
             * 获取帮助
             */
            binding.help -> mRemoteTypeDirectionListener.onRemoteKey(RemoteKey.Help)
        }
    }

    /**
     * Only one listener is held, so each call replaces the previous one for both the click and the
     * touch handlers.
     */
    fun setListener(listener: Listener) {
        mRemoteTypeDirectionListener = listener
    }
}
