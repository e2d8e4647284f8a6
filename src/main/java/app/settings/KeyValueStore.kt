/*
 * Declares a typed key-value storage contract: put methods write one value per key, remove deletes
 * it, and each getter returns the stored value or the caller's default, preset to false, -1, -1.0,
 * an empty string or an empty set.
 */
package app.settings

import android.os.Parcelable

/**
 * 本地键值对存储抽象。
 *
 * 读取时可提供默认值。
 */
interface KeyValueStore {

    // 写入

    fun putBoolean(key: String, value: Boolean)

    fun putInt(key: String, value: Int)

    fun putString(key: String, value: String)

    fun putDouble(key: String, value: Double)

    fun putStringSet(key: String, value: Set<String>)

    fun putParcelable(key: String, value: Parcelable)

    fun remove(key: String)

    // 读取

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean

    fun getInt(key: String, defaultValue: Int = -1): Int

    fun getString(key: String, default: String = ""): String

    fun getDouble(key: String, defaultValue: Double = -1.0): Double

    fun getStringSet(key: String, default: Set<String> = emptySet()): Set<String>

    /**
     * The class argument lets an implementation rebuild the stored object; here the default and
     * result may be null.
     */
    fun <T : Parcelable> getParcelable(key: String, parcelableClass: Class<T>, defaultValue: T? = null): T?
}
