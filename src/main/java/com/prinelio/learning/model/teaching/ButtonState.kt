package com.prinelio.learning.model.teaching

import android.os.Parcelable
import com.prinelio.learning.R
import kotlinx.parcelize.Parcelize

// 使用 Parcelize 注解生成 Parcelable 的实现
@Parcelize
data class ButtonState(
    val textRes: Int = R.string.check,            // 按钮文本资源 ID
    val borderColorRes: Int = R.color.main_color, // 按钮边框颜色资源 ID
    val textColorRes: Int = R.color.main_color,   // 按钮文字颜色资源 ID
    val isEnable: Boolean = true,                 // 按钮是否可点击
    val alpha: Float = 1.0f                       // 按钮的透明度
) : Parcelable
