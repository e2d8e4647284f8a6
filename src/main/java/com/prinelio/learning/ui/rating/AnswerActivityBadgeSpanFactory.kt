/*
 * Creates a badge span for each regex match without reading the match, using the title view's
 * context, two fixed color resources and the stored option type string.
 */
package com.prinelio.learning.ui.rating

import android.widget.TextView
import com.prinelio.learning.R
import app.compose.BadgeSpan

class AnswerActivityBadgeSpanFactory(
    private val tvTitle: TextView,
    private val optionType: String
) : (MatchResult) -> Any? {
    override fun invoke(match: MatchResult): Any? {
        return BadgeSpan(
            tvTitle.context,
            R.color.color_fef5e4,
            R.color.color_f4aa2f,
            optionType,
            24,
            radius = 3,
            paddingHorizontal = 6
        )
    }
}
