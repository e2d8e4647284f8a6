package app.common2

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Hides the soft keyboard, on request or when a touch lands outside the input being typed in. */
object KeyboardHider {

    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        hideKeyboard(view)
    }

    private fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun isInside(view: View, ev: MotionEvent): Boolean {
        val rect = Rect()
        return view.getGlobalVisibleRect(rect) && rect.contains(ev.rawX.toInt(), ev.rawY.toInt())
    }

    /** On a touch down outside the focused EditText, hides the keyboard; [clearFocus] also drops that focus. */
    fun hideKeyboardOnTouch(activity: Activity, ev: MotionEvent, clearFocus: Boolean = false) {
        if (ev.action != MotionEvent.ACTION_DOWN) return
        val focused = activity.currentFocus as? EditText ?: return
        if (isInside(focused, ev)) return
        hideKeyboard(focused)
        if (clearFocus) focused.clearFocus()
    }

    /** On a touch down outside every one of [views], hides the keyboard and returns true. */
    fun hideKeyboardOnOutsideTouch(activity: Activity, ev: MotionEvent, vararg views: View): Boolean {
        if (ev.action != MotionEvent.ACTION_DOWN || views.any { isInside(it, ev) }) return false
        hideKeyboard(activity)
        return true
    }

    /** Hides the keyboard whenever [editText] loses focus. */
    fun setupFocus(editText: EditText) {
        editText.setOnFocusChangeListener { view, hasFocus -> if (!hasFocus) hideKeyboard(view) }
    }
}
