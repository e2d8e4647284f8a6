/*
 * Builds the Retrofit instance at startup and passes it to ApiProvider.init. Each request goes
 * through an OkHttp client whose interceptors run in the order added: header, then user, then
 * foot-mark. Response bodies are converted by the scalars factory where it applies and by Gson
 * otherwise.
 */
package com.prinelio.learning.initializer

import android.content.Context
import androidx.startup.Initializer
import com.prinelio.learning.network.AppEnvironment
import com.prinelio.learning.network.FootMarkInterceptor
import com.prinelio.learning.network.HeaderInterceptor
import com.prinelio.learning.network.UserInterceptor
import com.prinelio.learning.network.call.ResponseCallAdapterFactory
import app.common.GsonProvider
import java.util.concurrent.TimeUnit
import app.data.AppServices.ApiProvider
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import timber.log.Timber

class RetrofitInitializer : Initializer<Any> {
    override fun create(context: Context): Any {
        Timber.d("初始化Chucker")
        initRetrofit(context)
        return ""
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    fun initRetrofit(context: Context) {
        val clientBuilder = OkHttpClient.Builder()
            .connectTimeout(360, TimeUnit.SECONDS)
            .readTimeout(360, TimeUnit.SECONDS)
            .writeTimeout(360, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor)
            .addInterceptor(UserInterceptor)
            .addInterceptor(FootMarkInterceptor)
        val okHttpClient = clientBuilder.build()
        val retrofit = Retrofit.Builder()
            .baseUrl(AppEnvironment.Production.xinweiUrl + "/")
            .addCallAdapterFactory(ResponseCallAdapterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .client(okHttpClient)
            .build()
        ApiProvider.init(retrofit)
    }
}
