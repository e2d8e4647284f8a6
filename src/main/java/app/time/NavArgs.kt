package app.time

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

fun <T> NavController.getNavArgument(key: String): T? {
    return (currentBackStackEntry?.savedStateHandle?.get<T>(key) ?: currentBackStackEntry?.arguments?.get(key)) as T
}

// ✅ 方法：扩展 NavController 来添加传递参数
fun NavController.navigateWithArgs(
    route: String,
    args: List<Pair<String, Any?>>? = null,
    options: NavOptions? = null,
    extras: Navigator.Extras? = null
) {
    val destination = graph.findNode(route)
    if (args.isNullOrEmpty() || destination == null) return this.navigate(route, options, extras)
    // an entry's arguments are handed out as copies: the values go with the navigation
    this.navigate(destination.id, bundleOf(*args.toTypedArray()), options, extras)
}

fun <T> NavController.putCurrentArgument(key: String, value: T) {
    // the entry's saved state, which getNavArgument reads first: its arguments are only copies
    val savedState = currentBackStackEntry?.savedStateHandle
    when (value) {
        is Boolean, is String, is Parcelable, is Int -> savedState?.set(key, value)
        else -> throw RuntimeException("请实现存储类型")
    }
}

fun <T> NavController.putPreviousArgument(key: String, value: T) {
    // the entry's saved state, which getNavArgument reads first: its arguments are only copies
    val savedState = previousBackStackEntry?.savedStateHandle
    when (value) {
        is Boolean, is String, is Parcelable, is Int -> savedState?.set(key, value)
        else -> throw RuntimeException("请实现存储类型")
    }
}
