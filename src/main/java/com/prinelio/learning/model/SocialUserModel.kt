/*
 * Social account profile; the avatar and the name may each be null.
 */
package com.prinelio.learning.model

data class SocialUserModel(
    val avatar:String?,

    val socialName:String?
)
