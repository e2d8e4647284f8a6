/*
 * Describes one title-and-value text row for a group entry. Impl defaults both texts to null and
 * both colors to the theme content text color.
 */
package com.prinelio.learning.model.teaching

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

import app.theme.AppColors

interface QuestionGroupItemContent {
    val title: AnnotatedString?
    val value: AnnotatedString?
    val valueColor: Color
    val titleColor: Color

    data class Impl(
        override val title: AnnotatedString? = null,
        override val value: AnnotatedString? = null,
        override val valueColor: Color = AppColors.contentText(),
        override val titleColor: Color = AppColors.contentText(),
    ) : QuestionGroupItemContent
}
