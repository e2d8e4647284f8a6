/*
 * Supplies ResponseCallAdapter only for service methods that return Call<NetworkResult<T>>, and
 * returns null otherwise so Retrofit tries its other factories.
 */
package com.prinelio.learning.network.call

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ResponseCallAdapterFactory() : CallAdapter.Factory() {
    /** * 解析接口的返回值类型 */
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): ResponseCallAdapter? {
        // Any return type whose raw type is not Call is declined here.
        if (getRawType(returnType) != Call::class.java) {
            return null
        }
        // Peels off Call<...>; for Call<NetworkResult<User>> this gives NetworkResult<User>, and
        // the next step gives User.
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(responseType) != NetworkResult::class.java) {
            return null
        }
        /**
         * 解析 type 参数的最大界（上限）
         * 前两个方法完成了从外到内的拆解
         * 目前的 type 形式是这样的：NetworkResult<Xxxxx>
         */
        val actualResponseType = getParameterUpperBound(0, responseType as ParameterizedType)
        return ResponseCallAdapter(actualResponseType)
    }
}
