package app.common2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/** Fills an intent's extras from key-value pairs, each put by its value's type. */
object ActivityLauncher {
    fun putExtras(intent: Intent, vararg params: Pair<String, Any?>): Intent {
        for ((key, value) in params) {
            when (value) {
                null -> intent.putExtra(key, null as Serializable?)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is CharSequence -> intent.putExtra(key, value)
                is Bundle -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is IntArray -> intent.putExtra(key, value)
                is Array<*> -> @Suppress("UNCHECKED_CAST")
                if (value.isArrayOf<String>()) intent.putExtra(key, value as Array<String>) else intent.putExtra(key, value as Serializable)
                is Serializable -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("Intent extra $key has unsupported type ${value.javaClass.name}")
            }
        }
        return intent
    }

    /** The same, called on the intent: `intent.putExtras("id" to id)`. */
    fun Intent.putExtras(vararg params: Pair<String, Any?>): Intent = ActivityLauncher.putExtras(this, *params)
}

/** Starts [T] with the pairs as extras, in a new task when this is not an activity. */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    startWithArguments(T::class.java, *params)

fun Context.startWithArguments(cls: Class<out Activity>, vararg params: Pair<String, Any?>) {
    val intent = ActivityLauncher.putExtras(Intent(this, cls), *params)
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
