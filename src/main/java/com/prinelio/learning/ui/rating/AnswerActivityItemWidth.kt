package com.prinelio.learning.ui.rating

import dimen.dpToPx

object AnswerActivityItemWidth : () -> Int {
    /**
     * The width is a fixed 160 dp, converted to pixels on each call.
     */
    override fun invoke(): Int {
        return 160.dpToPx()
    }
}
