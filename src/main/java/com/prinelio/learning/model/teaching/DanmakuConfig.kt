package com.prinelio.learning.model.teaching

/**
 * 弹幕配置
 */
data class DanmakuConfig(
    val danmakuCount: Int,                  // 弹幕数
    val isBannedPost: Boolean,              // 是否禁止发射弹幕
    val isShow: Boolean                     // 是否显示弹幕
)
