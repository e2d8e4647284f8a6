/*
 * Carries a code and state pair; type defaults to 34 unless a caller passes one.
 */
package com.prinelio.learning.model.params

data class SocialLoginParam(
    val code:String,
    val state:String,
    val type:Int=34
)
