package com.prinelio.learning.model.teaching

import androidx.compose.ui.graphics.Color

/**
 * 课节详情主按钮的ui模型
 */
data class MainButtonUiModel(
    // 按钮上的文字
    val text: String,
    // 背景颜色, color值
    val backGroundColor: Color,
    // 是否显示按钮
    val isShow: Boolean,
    // 是否用单色渐变
    val isSingleColor: Boolean,
    // 是否显示可以点击
    val isEnable: Boolean,
    // 判断是否可以进入作业页面
    val isDo: Boolean,
    // 判断是否显示订正次数
    val cabRedo: Boolean,
    // 按钮上的提示
    val message: String,
    // 作业id
    val homeworkId: String,
    // 图标id
    val imageRes: Int = -1,
    // 判断是否能做作业
    val isCanDo: Boolean
)
