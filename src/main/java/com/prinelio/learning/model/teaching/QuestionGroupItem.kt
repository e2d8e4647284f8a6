/*
 * Describes a group entry shown with a title, an icon, content rows and action buttons.
 */
package com.prinelio.learning.model.teaching

interface QuestionGroupItem {
    val id: String
    val title: String
    val icon: Int
    val contents: List<QuestionGroupItemContent>
    val buttons: List<QuestionGroupItemButton>
}
