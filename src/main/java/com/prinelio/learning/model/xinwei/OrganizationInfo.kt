package com.prinelio.learning.model.xinwei

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 组织机构信息
 */
@Parcelize
data class OrganizationInfo(
    // 学院
    val college: IdNameModel,
    // 专业
    val major: IdNameModel,
    // 院校
    val school: IdNameModel
) : Parcelable {
    /**
     * 成套id和名称
     */
    @Parcelize
    data class IdNameModel(
        val id: String,
        val name: String
    ) : Parcelable
}
