package com.prinelio.learning.model.teaching

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 试卷考试列表model
 */
@Parcelize
data class QuestionnaireListModel(val dataList: List<QuestionnaireModel>) : Parcelable
