/*
 * Creates a new HtmlTextView for the given context, matching the context-to-view factory shape
 * that AndroidView takes.
 */
package com.prinelio.learning.ui.learn.teaching

import android.content.Context
import org.sufficientlysecure.htmltextview.HtmlTextView

object HtmlTextViewFactory : (Context) -> HtmlTextView
{
    override fun invoke(context: Context) : HtmlTextView
    {
        return HtmlTextView(context)
    }
}
