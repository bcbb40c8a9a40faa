/*
 * Extensions for short view animations and for animating a container's next layout change;
 * popupAnimation builds on animateView, while animateVertical drives translation and alpha
 * directly.
 */
package com.example.fontkeyboard.ui.utils

import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator

import androidx.transition.ChangeBounds
import androidx.transition.Explode
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

/**
 *
 *
    Animation Functions
 *
 * */

fun View.animateView(
    scaleX: Float = 1.0f, scaleY: Float = 1.0f, alpha: Float = 1.0f, duration: Long = 200L
): ViewPropertyAnimator {
    return this.animate().scaleX(scaleX).scaleY(scaleY).alpha(alpha).setDuration(duration)
}

fun View.popupAnimation(onEnd: (() -> Unit)? = null) {
    // Pulses to 125% scale and half alpha, runs onEnd at that peak, then animateView's defaults
    // bring it back to full size and opacity over another 200 ms.
    animateView(1.25f,1.25f,0.5f).withEndAction {
        onEnd?.invoke()
        animateView()
    }
}
fun View.animateVertical(
    translateY: Float = 1.0f,alpha: Float = 1.0f,duration: Long=200,onEnd: (() -> Unit)? = null
): ViewPropertyAnimator {
    return animate().translationY(translateY).alpha(alpha).setDuration(duration).withEndAction {
        onEnd?.invoke()
    }
}

/**
 *
    Animation function Ends
 *
 * */



fun ViewGroup.boundsAnimation() {
    val transitionSet = TransitionSet()
    transitionSet.ordering = TransitionSet.ORDERING_TOGETHER
    transitionSet.addTransition(ChangeBounds()).addTransition(Explode())
    // Records the current layout now, so only changes made to this group after this call are
    // animated, with ChangeBounds and Explode running together.
    TransitionManager.beginDelayedTransition(this,transitionSet)
}
