/*
 * Initializes MMKV storage and prints its root directory to standard output.
 */
package com.prinelio.learning.initializer

import android.content.Context
import androidx.startup.Initializer
import com.tencent.mmkv.MMKV

class MMKVInitializer : Initializer<Any> {

    private fun initMmkv(context: Context) {
        // MMKV must be initialized before any instance is opened. The returned root is the
        // directory where its files are stored.
        val rootDir: String = MMKV.initialize(context)
        println("mmkv root: $rootDir")
    }

    override fun create(context: Context): Any {
        initMmkv(context)
        return ""
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
