/*
 * A two-position switch view that inflates a layout holding slideBar and direction. A tap on the
 * child for the other state flips isOn, slides slideBar horizontally and reports the new state to
 * the listener. isOn starts true, and a tap on the child that matches the current state does
 * nothing. setListener must be called before the first switching tap, because onClick calls the
 * lateinit listener with no check.
 */
package com.melbeto.remote.tv.view.custom

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.melbeto.remote.tv.R

import app.databinding.SwitchTypeLayoutBinding

class SwitchTypeView(private val context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs), View.OnClickListener {

    private var isOn = true

    /**
     * Inflated with no parent, then attached in init by addView.
     */
    private val binding: SwitchTypeLayoutBinding =
        SwitchTypeLayoutBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

    init {
        addView(binding.root)
        setupClickListeners()
    }

    /**
     * Unset until setListener runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSwitchTypeViewListener: OnSwitchListener

    interface OnSwitchListener {
        fun onSwitched(isOn: Boolean)
    }

    private fun setupClickListeners() {
        binding.direction.setOnClickListener(this)
        binding.slideBar.setOnClickListener(this)
        // Touches that reach the root are consumed and turned into a click on the root, which
        // onClick has no branch for, so they change no state.
        binding.root.setOnTouchListener { view, _ ->
            view.performClick()
            true
        }
    }

    private fun animateSwitch(isOn: Boolean) {
        // When switching on, slideBar moves from the _43sdp offset back to 0; when switching off,
        // it moves from 0 out to that offset.
        val start = if (isOn) {
            context.resources.getDimensionPixelOffset(R.dimen._43sdp).toFloat()
        } else {
            0f
        }
        val end = if (isOn) {
            0f
        } else {
            context.resources.getDimensionPixelOffset(R.dimen._43sdp).toFloat()
        }
        val animator = ObjectAnimator.ofFloat(binding.slideBar, "translationX", start, end)
        animator.duration = 300
        animator.addListener(object : Animator.AnimatorListener {
            // The selected state is set only after the 300 ms slide ends: slideBar when turning
            // on, direction when turning off.
            override fun onAnimationEnd(animation: Animator) {
                if (isOn) {
                    binding.slideBar.isSelected = true
                } else {
                    binding.direction.isSelected = true
                }
            }

            // Clears the side being left as soon as the slide begins, so neither side shows as
            // selected during the move.
            override fun onAnimationStart(animation: Animator) {
                if (isOn) {
                    binding.direction.isSelected = false
                } else {
                    binding.slideBar.isSelected = false
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animator.start()
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.slideBar -> {
                // Acts only on a real change of state, so repeated taps neither re-animate nor
                // re-notify.
                if (!isOn) {
                    isOn = true
                    animateSwitch(isOn)
                    mSwitchTypeViewListener.onSwitched(isOn)
                }
            }

            binding.direction -> {
                if (isOn) {
                    isOn = false
                    animateSwitch(isOn)
                    mSwitchTypeViewListener.onSwitched(isOn)
                }
            }
        }
    }

    fun setListener(listener: OnSwitchListener) {
        this.mSwitchTypeViewListener = listener
    }

}
