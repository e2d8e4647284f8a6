/*
 * Describes one action button for a group entry: its colors, border, enabled state, image and the
 * action it triggers. Impl requires only text and type.
 */
package com.prinelio.learning.model.teaching

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import app.theme.AppColors

interface QuestionGroupItemButton {
    val text: String
    val isSingleColor: Boolean
    val backgroundColor: Color
    val textColor: Color
    val isEnable: Boolean
    val border: BorderStroke
    val buttonType: QuestionGroupItemButtonType
    val imageRes: Int

    /**
     * Defaults give a disabled button with the theme background, white text, a zero-width
     * transparent border and an imageRes of -1.
     */
    data class Impl(
        override val text: String,
        override val isSingleColor: Boolean = true,
        override val backgroundColor: Color = AppColors.buttonBackground(),
        override val textColor: Color = Color.White,
        override val isEnable: Boolean = false,
        override val border: BorderStroke = BorderStroke(0.dp, Color.Transparent),
        private val type: QuestionGroupItemButtonType,
        override val imageRes: Int = -1,
    ) : QuestionGroupItemButton {
        /**
         * Passes the private constructor property through to the interface.
         */
        override val buttonType: QuestionGroupItemButtonType
            get() = type
    }
}
