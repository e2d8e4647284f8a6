/*
 * Immutable account snapshot that groups profile images, one application record and three lookup
 * lists, each entry holding a code, id and name. The @Parcelize plugin generates the parcel
 * writing and reading code for the outer class and for every nested class, so the whole tree can
 * pass through an Intent or Bundle as one value.
 */
package com.prinelio.learning.model.xinwei

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountModel(
    val accountInfo: AccountInfo,
    val applyInfo: ApplyInfo,
    val educationTypeList: List<EducationType>,
    val organizationTypeList: List<OrganizationType>,
    val technicalLevelList: List<TechnicalLevel>
) : Parcelable {
    @Parcelize
    data class AccountInfo(
        val headerImageUrl: String,
        val personImageUrl: String
    ) : Parcelable

    @Parcelize
    data class ApplyInfo(
        val account: String,
        val administrativeClassName: String,
        val applyInfoId: String,
        val cardNo: String,
        val collegeName: String,
        val departmentName: String,
        val email: String,
        val gender: String,
        val graduatedAcademy: String,
        val hasTechnical: String,
        val lastEducationId: String,
        val lastEducationName: String,
        val majorName: String,
        val mobilePhone: String,
        val organizationTypeId: String,
        val organizationTypeName: String,
        val organizationWork: String,
        val positionName: String,
        val profession: String,
        val schoolName: String,
        val shanghaiCensus: String,
        val technicalLevelId: String,
        val technicalLevelName: String,
        val technicalName: String,
        val trueName: String,
        val userNumber: String
    ) : Parcelable

    @Parcelize
    data class EducationType(
        val code: String,
        val id: String,
        val name: String
    ) : Parcelable

    @Parcelize
    data class OrganizationType(
        val code: String,
        val id: String,
        val name: String
    ) : Parcelable

    @Parcelize
    data class TechnicalLevel(
        val code: String,
        val id: String,
        val name: String
    ) : Parcelable
}
