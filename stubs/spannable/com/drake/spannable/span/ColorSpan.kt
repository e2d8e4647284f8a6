// Stand-in for Spannable's ColorSpan (com.github.liangjingkanji:spannable, not served): text coloured by a colour resource.
package com.drake.spannable.span

import android.content.Context
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class ColorSpan(context: Context, @ColorRes color: Int) : ForegroundColorSpan(ContextCompat.getColor(context, color))
