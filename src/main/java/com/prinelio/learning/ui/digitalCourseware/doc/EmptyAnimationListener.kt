/*
 * Animation listener whose callbacks all do nothing; setupGestures installs it on the bar layout.
 */
package com.prinelio.learning.ui.digitalCourseware.doc

import android.view.animation.Animation

internal class EmptyAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}
}
