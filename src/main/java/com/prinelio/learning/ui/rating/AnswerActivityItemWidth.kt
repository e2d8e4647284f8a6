/*
 * Returns a fixed item width of 160 dp in pixels.
 */
package com.prinelio.learning.ui.rating

import app.time.dpToPx

object AnswerActivityItemWidth : () -> Int {
    override fun invoke(): Int {
        return dpToPx(160)
    }
}
