package app.statelayout

import android.view.View

/** 状态信息 */
data class StatusInfo(var view: View, var tag: Any?)
