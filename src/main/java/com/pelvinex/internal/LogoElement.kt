/*
 * A FrameLayout that draws a logo from seven stacked image layers and animates their entrance.
 * bind tints the two mask layers with the backdrop color and the other five with the foreground
 * color. reveal makes the view visible and posts a LogoAction. startLogoAnimation starts the
 * animated drawables of five layers and calls animateTranslation, which slides the view from a
 * third of its width back to zero over 1250 ms. When the slide ends, AnimationEndListener posts a
 * LogoAction 80 ms later, and hideAndInvoke hides the view and runs the caller's callback.
 */
package com.pelvinex.internal

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Animatable2
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.room.q_2
import app.branding.R
import easing.InterpolatorFactory
import h3.AnimationCallback
import h3.DefaultFilter
import h3.LogoAction
import h3.ThemeTokens

class LogoElement(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), DefaultFilter {

    private val leftMask: ImageView
    private val leftPanel: ImageView
    private val rightMask: ImageView
    private val rightPanel: ImageView
    private val centerIcon: ImageView
    private val sideIcon: ImageView
    private val logoMark: ImageView

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.logo_element, this, true)
        leftMask = root.findViewById<View>(R.id.v_left_mask) as ImageView
        leftPanel = root.findViewById<View>(R.id.v_left) as ImageView
        rightMask = root.findViewById<View>(R.id.v_right_mask) as ImageView
        rightPanel = root.findViewById<View>(R.id.v_right) as ImageView
        centerIcon = root.findViewById<View>(R.id.i) as ImageView
        sideIcon = root.findViewById<View>(R.id.s) as ImageView
        logoMark = root.findViewById<View>(R.id.a) as ImageView
    }

    override fun hide() {
        visibility = GONE
    }

    override fun bind(config: ThemeTokens) {
        // The masks take the backdrop color while the remaining layers take the foreground color.
        val maskTint = ColorStateList.valueOf(config.backdropColor)
        leftMask.imageTintList = maskTint
        rightMask.imageTintList = maskTint

        val partsTint = ColorStateList.valueOf(config.foregroundColor)
        leftPanel.imageTintList = partsTint
        rightPanel.imageTintList = partsTint
        centerIcon.imageTintList = partsTint
        sideIcon.imageTintList = partsTint
        logoMark.imageTintList = partsTint
    }

    override fun reveal(context: Context, function: (() -> Unit)?) {
        visibility = VISIBLE
        post(LogoAction(this, function, 0))
    }

    fun animateTranslation(function: (() -> Unit)?) {
        val interpolator = InterpolatorFactory.create(0.9f, 0.0f, 0.1f, 1.0f)

        // Example: a width of 300 px starts the slide at translationX 99.9 and ends at 0; before
        // layout the width is 0, so the view does not move.
        val translateStart = width * 0.333f
        val animator = ObjectAnimator.ofFloat(this, "translationX", translateStart, 0.0f).apply {
            this.interpolator = interpolator
            duration = 1250L
            // The callback travels with the listener so it can be passed on once the slide
            // finishes.
            addListener(AnimationEndListener(this@LogoElement, function))
        }

        // The animator is handed to the view's queue instead of being started inline.
        post(q_2(animator, 9))
    }

    class AnimationEndListener(
        private val element: LogoElement,
        private val function: (() -> Unit)?
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            // By the Animator contract a cancelled animation also reaches onAnimationEnd, so the
            // delayed LogoAction is posted in that case too.
            element.postDelayed(LogoAction(element, function, 1), 80L)
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}

        companion object {
            @JvmStatic
            fun hideAndInvoke(receiver: LogoElement, function: (() -> Unit)?) {
                receiver.visibility = GONE
                function?.invoke()
            }
        }
    }

    companion object {

        @JvmStatic
        fun startAnimator(animator: ObjectAnimator) {
            animator.start()
        }

        @JvmStatic
        fun startDrawableAnimation(element: LogoElement, imageView: ImageView) {
            // The cast throws ClassCastException if the layer's drawable is not an Animatable2.
            val drawable = imageView.drawable as Animatable2
            drawable.registerAnimationCallback(AnimationCallback(null))
            drawable.start()
        }

        @JvmStatic
        fun startLogoAnimation(element: LogoElement, function: (() -> Unit)?) {
            // leftPanel and rightPanel are not started here; only these five layers play their
            // drawable animations.
            startDrawableAnimation(element, element.leftMask)
            startDrawableAnimation(element, element.rightMask)
            startDrawableAnimation(element, element.centerIcon)
            startDrawableAnimation(element, element.sideIcon)
            startDrawableAnimation(element, element.logoMark)
            // The slide starts right after the drawable animations and carries the callback to
            // AnimationEndListener.
            element.animateTranslation(function)
        }
    }
}
