/*
 * Carries a signed-in user's profile, user type and cart count as a plain value class.
 */
package com.prinelio.learning.model.xinwei

data class LoginUserModel(
    val cartCount: Int,
    val headerImageUrl: String,
    val location: String,
    val loginId: String,
    val nickName: String,
    val personImageUrl: String,
    val trueName: String,
    val userType: UserType,
    val userId: String
) {
    /**
     * Replaces the generated toString. The text lists every property except userId.
     */
    override fun toString(): String {
        return "LoginUserModel(cartCount=$cartCount, headerImageUrl='$headerImageUrl', location='$location', loginId='$loginId', nickName='$nickName', personImageUrl='$personImageUrl', trueName='$trueName', userType=$userType)"
    }
}
