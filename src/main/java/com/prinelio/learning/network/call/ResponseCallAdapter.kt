/*
 * Hands Retrofit the inner type T to convert the body into, and wraps each call in a
 * ResponseCallDelegate that yields NetworkResult<T> instead.
 */
package com.prinelio.learning.network.call

import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

class ResponseCallAdapter constructor(private val resultType: Type) :
    CallAdapter<Type, Call<NetworkResult<Type>>> {
    /** * ResponseCallAdapter构造解析的是NetworkResult<T>中的T类型 */
    override fun responseType(): Type = resultType
    override fun adapt(call: Call<Type>): Call<NetworkResult<Type>> {
        return ResponseCallDelegate(call)
    }
}
