package com.prinelio.learning.ui.web

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The courseware's web view, driven from DocActivity through JavaScript calls.
 */
class CustomActionWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs)
