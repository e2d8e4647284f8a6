/*
 * Tells Retrofit which body type to decode, and wraps each resulting call in a delegate that
 * yields NetworkResult values.
 */
package com.prinelio.learning.network.teacher.call

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

/**
 * 实现网络请求结果返回包装类NetworkResult
 */
class ResponseCallAdapter(
        private val resultType: Type
) : CallAdapter<Type, Call<NetworkResult<Type>>> {

    override fun responseType() = resultType

    override fun adapt(call: Call<Type>): Call<NetworkResult<Type>> {
        return ResponseCallDelegate(call)
    }
}
