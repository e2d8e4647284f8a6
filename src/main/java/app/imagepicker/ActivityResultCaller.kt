/*
 * Resolves an ActivityResultCaller to a Context: an Activity is its own Context, a Fragment
 * supplies requireContext(), and any other caller throws IllegalArgumentException.
 */
package app.imagepicker

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.Fragment

fun ActivityResultCaller.callerToContext(): Context {
    return when (this) {
        is Activity -> this
        is Fragment -> requireContext()
        else -> throw IllegalArgumentException("The constructor's ActivityResultCaller argument must be Activity or Fragment.")
    }
}
