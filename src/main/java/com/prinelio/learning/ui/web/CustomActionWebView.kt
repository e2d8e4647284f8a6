package com.prinelio.learning.ui.web

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The courseware document web view; its screen sets up settings, clients and the JS bridge. */
class CustomActionWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs)
