/*
 * Sets up the toast helper with a text filter and stores the context in AppContextHolder for code
 * without direct access to one.
 */
package com.prinelio.learning.initializer

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import app.common2.AppContextHolder
import toast.ToastUtils

class GlobalDelegateInitializer : Initializer<Any> {
    override fun create(context: Context): Any {
        ToastUtils.init(context.applicationContext as Application)
        // Toast text is passed to in_list, which returns true only for text containing the fixed
        // phrase saying the account on this device was logged out.
        ToastUtils.setFilter {
            in_list(it)
        }
        AppContextHolder.init(context)
        return ""
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    private fun in_list(it: CharSequence): Boolean =
        it.contains("本设备账号已自动下线")
}
