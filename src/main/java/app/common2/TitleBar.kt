/*
 * Extension functions set up a title bar in the current Activity's layout by view id: ivBack is
 * the back button, tvTitle the title and tvPublish the right-hand action. Each call looks up its
 * view inside runCatching, so a layout without that view logs an error instead of crashing.
 * setPublishIcon, setRightText and setPublishTitleText all write to tvPublish, so the last of them
 * to run sets its click action.
 */
package app.common2

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.prinelio.learning.R
import logging.Logger

/**
 * The default action finishes the Activity; hiding the button still leaves its click listener set.
 */
fun Activity.initBack(showBackButton: Boolean = true, onBack: () -> Unit = {this.finish()}) {
    runCatching {
        findViewById<View>(R.id.ivBack).apply {
            visibility = if (showBackButton) View.VISIBLE else View.GONE
            setOnClickListener {
                onBack()
            }
        }
    }.onFailure {
        Logger.error(it, "设置顶部标题失败")
    }
}

@SuppressLint("UseCompatLoadingForDrawables")
fun Activity.setPublishIcon(imgRes: Int, onBack: () -> Unit = NoOpAction) {
    runCatching {
        findViewById<AppCompatTextView>(R.id.tvPublish).apply {
            isEnabled = true
            resources.getDrawable(imgRes).apply {
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first; without that the icon would have no size.
                setBounds(0, 0, minimumWidth, minimumHeight)
                setCompoundDrawables(this, null, null, null)
            }
            setOnClickListener {
                onBack()
            }
        }
    }.onFailure {
        Logger.error(it, "设置顶部右边View失败")
    }
}

/**
 * 设置顶部右边的文字，点击回调默认关闭页面
 * @param titleRes 文字资源
 */
fun Activity.setRightText(@StringRes titleRes : Int, onBack: () -> Unit = { this.finish() }) {
    runCatching {
        findViewById<AppCompatTextView>(R.id.tvPublish).apply {
            setText(titleRes)
            isEnabled = true
            setOnClickListener {
                onBack()
            }
        }
    }.onFailure {
        Logger.error(it, "设置顶部右边View失败")
    }
}

fun Activity.setPublishTitleText(title: String, onBack: () -> Unit) {
    runCatching {
        findViewById<AppCompatTextView>(R.id.tvPublish).apply {
            text = title
            isEnabled = true
            setOnClickListener {
                onBack()
            }
        }
    }.onFailure {
        Logger.error(it, "设置顶部右边View失败")
    }
}

fun Activity.setTitleRes(@StringRes titleRes: Int) {
    runCatching {
        findViewById<AppCompatTextView>(R.id.tvTitle).apply {
            setText(titleRes)
        }
    }.onFailure {
        Logger.error(it, "设置顶部标题失败")
    }
}

fun Activity.setTitleText(title: String) {
    runCatching {
        findViewById<AppCompatTextView>(R.id.tvTitle).apply {
            setText(title)
        }
    }.onFailure {
        Logger.error(it, "设置顶部标题失败")
    }
}

/**
 * A shared do-nothing default, so the icon button reacts to clicks only when a callback is passed.
 */
private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
