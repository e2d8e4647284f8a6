package com.prinelio.learning.ui.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The root of a refreshable list page inside a pager: a SlideLayout, so a sideways drag stays with
 * the page and a vertical one goes to the list while it can scroll.
 */
class RefreshSlideLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SlideLayout(context, attrs)
