/*
 * A one-argument function that builds a new plain Android TextView from the given Context.
 */
package homework.ui

import android.content.Context
import android.widget.TextView

object TextViewFactory: Function1<Context, TextView> {

    override fun invoke(context: Context): TextView {
        return TextView(context)
    }
}
