/*
 * Groups two singletons under a marker interface: ApiProvider hands out Retrofit service proxies,
 * and PreferenceStore passes every key-value call on to an MMKV-backed store without adding logic
 * of its own. ApiProvider needs init(retrofit) before any api getter or create runs; reading the
 * lateinit field earlier throws UninitializedPropertyAccessException. Each named service is built
 * once, on its first read, and then cached by its lazy holder.
 */
package app.data

import android.os.Parcelable
import app.settings.KeyValueStore
import app.settings.MmkvKeyValueStore
import com.prinelio.learning.network.Api
import retrofit2.Retrofit

// 标记接口：由 ApiProvider 与 PreferenceStore 实现
interface AppServices {

    // ApiProvider 单例：集中管理各种 API
    object ApiProvider : AppServices {
        /**
         * Set only by init; create and the lazy holders read it only when they are used, not when
         * the object loads.
         */
        private lateinit var retrofit: Retrofit

        // 首次访问时通过 retrofit 创建
        private val apiLazy = lazy {
            // Kotlin's lazy is synchronized by default, so concurrent first reads build one proxy
            // that every later read then shares.
            retrofit.create(Api.IApi::class.java)
        }
        private val teachingApiLazy = lazy {
            retrofit.create(Api.ITeachingApi::class.java)
        }
        private val mixTeachingApiLazy = lazy {
            retrofit.create(Api.IMixTeachingApi::class.java)
        }
        private val loginApiLazy = lazy {
            retrofit.create(Api.ILoginApi::class.java)
        }

        /** Callers reach the services as ApiProvider.instance.api, as well as ApiProvider.api. */
        val instance: ApiProvider get() = this

        val api: Api.IApi get() = apiLazy.value
        val teachingApi: Api.ITeachingApi get() = teachingApiLazy.value
        val mixTeachingApi: Api.IMixTeachingApi get() = mixTeachingApiLazy.value
        val loginApi: Api.ILoginApi get() = loginApiLazy.value

        /** Builds another service (e.g. the teacher one) on the same Retrofit. */
        fun <T> create(service: Class<T>): T = retrofit.create(service)

        /**
         * Calling init again swaps the Retrofit used by create, but services already read keep the
         * proxy built on the earlier instance.
         */
        fun init(retrofit: Retrofit) {
            this.retrofit = retrofit
        }
    }

    // PreferenceStore 单例：基于 KeyValueStore 的偏好存储代理
    object PreferenceStore : AppServices, KeyValueStore {
        /**
         * Built when PreferenceStore is first touched; defaults and missing-key results all come
         * from this delegate.
         */
        private val delegate: KeyValueStore = MmkvKeyValueStore()

        override fun getBoolean(key: String, default: Boolean): Boolean = delegate.getBoolean(key, default)
        override fun putBoolean(key: String, value: Boolean) { delegate.putBoolean(key, value) }

        override fun getInt(key: String, default: Int): Int = delegate.getInt(key, default)
        override fun putInt(key: String, value: Int) { delegate.putInt(key, value) }

        override fun getDouble(key: String, default: Double): Double = delegate.getDouble(key, default)
        override fun putDouble(key: String, value: Double) { delegate.putDouble(key, value) }

        override fun getString(key: String, default: String): String = delegate.getString(key, default)
        override fun putString(key: String, value: String) { delegate.putString(key, value) }

        override fun getStringSet(key: String, default: Set<String>): Set<String> = delegate.getStringSet(key, default)
        override fun putStringSet(key: String, value: Set<String>) { delegate.putStringSet(key, value) }

        override fun <T : Parcelable> getParcelable(key: String, parcelableClass: Class<T>, value: T?): T? = delegate.getParcelable(key, parcelableClass, value)

        override fun putParcelable(key: String, value: Parcelable) { delegate.putParcelable(key, value) }

        override fun remove(key: String) { delegate.remove(key) }
    }
}
