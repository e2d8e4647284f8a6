/*
 * Implements the key-value contract on an MMKV instance that is opened lazily on first access: the
 * default instance when id is empty, or the one named by id otherwise. Every read and write goes
 * through the nullable handle, so if opening failed, writes are dropped and most getters fall back
 * to the given default.
 */
package app.settings

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import logging.Logger

/**
 * 基于 MMKV 的本地键值对存储实现。
 *
 * 提供与 [KeyValueStore] 接口一致的封装，隐藏 MMKV 具体实现细节。
 *
 * @param id MMKV 实例的 ID，为空字符串时使用默认实例。
 */
class MmkvKeyValueStore(val id: String = "") : KeyValueStore {

    /**
     * Opened at most once; by lazy caches even a null result, so a failed open is not retried.
     */
    private val mmkv: MMKV? by lazy { openMmkv() }

    override fun putBoolean(key: String, value: Boolean) {
        mmkv?.encode(key, value)
    }

    override fun putInt(key: String, value: Int) {
        mmkv?.encode(key, value)
    }

    override fun putString(key: String, value: String) {
        mmkv?.encode(key, value)
    }

    override fun putDouble(key: String, value: Double) {
        mmkv?.encode(key, value)
    }

    override fun putStringSet(key: String, value: Set<String>) {
        mmkv?.encode(key, value)
    }

    override fun putParcelable(key: String, value: Parcelable) {
        mmkv?.encode(key, value)
    }

    override fun remove(key: String) {
        mmkv?.removeValueForKey(key)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mmkv?.decodeBool(key, defaultValue) ?: defaultValue
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return mmkv?.decodeInt(key, defaultValue) ?: defaultValue
    }

    override fun getString(key: String, default: String): String {
        // The default is applied by the elvis operator rather than passed to MMKV, covering both a
        // missing key and an unopened store.
        return mmkv?.decodeString(key) ?: default
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        return mmkv?.decodeDouble(key, defaultValue) ?: defaultValue
    }

    override fun getStringSet(key: String, default: Set<String>): Set<String> {
        // toSet copies the decoded set into a new read-only Set.
        return mmkv?.decodeStringSet(key, default)?.toSet() ?: default
    }

    override fun <T : Parcelable> getParcelable(key: String, parcelableClass: Class<T>, defaultValue: T?): T? {
        return mmkv?.decodeParcelable(key, parcelableClass, defaultValue)
    }

    /** 打开失败时返回 null，此后所有读写都被忽略。 */
    private fun openMmkv(): MMKV? = runCatching {
        if (id.isEmpty()) MMKV.defaultMMKV() else MMKV.mmkvWithID(id)
    }.onFailure {
        Logger.ErrorReporter.error(it, "mmkv初始化错误")
    }.getOrNull()
}
