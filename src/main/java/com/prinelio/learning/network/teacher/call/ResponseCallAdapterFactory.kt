/*
 * Picks this module's adapter only for service methods declared as returning Call of
 * NetworkResult, and pulls out the inner body type for decoding.
 */
package com.prinelio.learning.network.teacher.call

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * 实现网络请求结果返回包装类NetworkResult
 */
class ResponseCallAdapterFactory: CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): ResponseCallAdapter? {
        // Returning null for any other return type lets Retrofit ask the next registered factory.
        return if(getRawType(returnType) ==  Call::class.java){
            val callType = getParameterUpperBound(0, returnType as ParameterizedType)
            return if(getRawType(callType) == NetworkResult::class.java){
                // For Call<NetworkResult<User>>, callType is NetworkResult<User> and resultType is
                // User.
                val resultType = getParameterUpperBound(0, callType as ParameterizedType)
                ResponseCallAdapter(resultType)
            } else null
        } else null
    }

}
