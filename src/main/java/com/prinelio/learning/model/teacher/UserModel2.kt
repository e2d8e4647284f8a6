/*
 * Holds a user's profile, built from JSON by a Moshi-generated adapter and passed between Android
 * components as a Parcelable through the generated Parcelize code. The nested data classes mirror
 * sections of that JSON. The top-level computed properties flatten those sections into non-null
 * strings and flags for display, falling back to "" when a section is absent. The mutable
 * properties write through to `var` fields of the nested objects and change them in place. A
 * Kotlin `copy()` is shallow, so a copy shares those nested objects and sees the same edits.
 */
package com.prinelio.learning.model.teacher

import android.os.Parcelable
import com.prinelio.learning.R
import com.prinelio.learning.model.xinwei.LoginModel
import com.prinelio.learning.network.AppEnvManager
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class UserModel2(
    val clientId: String?,
    val tenantId: String?,
    val enrollInfo: EnrollInfo?,
    val learningInfo: LearningInfo?,
    val loginType: String?,
    val openid: String?,
    val posts: List<Posts>?,
    val roleInfo: RoleInfo?,
    val siteInfo: SiteInfo?,
    val socialUsers: List<SocialUser>?,
    val ssoId: String?,
    val teachingInfo: TeachingInfo?,
    val unionId: String?,
    val userDetail: UserDetail?,
    val username: String?,
    val loginModel: LoginModel?,
    val professionalRank: String?,
    val accountModel: AccountModel?,
    val tenantInfo: TenantInfo?
) : Parcelable {

    /**
     * Tokens are read from the nested login model and are never stored here; a missing login model
     * yields "" rather than null.
     */
    val accessToken: String
        get() = loginModel?.accessToken ?: ""

    /**
     * Builds "province/city" from the two-level area: province "A" with city "B" gives "A/B",
     * province "A" alone gives "A", and no area or only blank names gives null.
     */
    val address: String?
        get() {

            // A buffer is used so each blank or missing part is skipped without a separate null
            // check per concatenation.
            val str = StringBuffer()
            userDetail?.twoArea?.apply {

                province?.name?.also { s ->
                    if (s.isNotBlank()) str.append(s)
                }

                city?.name?.also { s ->
                    if (s.isNotBlank()) {
                        str.append("/")
                            .append(s)
                    }
                }
            }

            // Returning null instead of an empty string lets callers tell that no area is set.
            return if (str.isNotEmpty()) str.toString() else null
        }

    /**
     * These fields are `var` because the enrollment setters on `UserModel2` overwrite them in
     * place.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class EnrollInfo(
        var enrollAdminClass: String?,
        var enrollCollege: String?,
        var enrollIndustryInfo: String?,
        var enrollMajor: String?,
        var enrollPositionName: String?,
        var enrollSchool: String?
    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class LearningInfo(
        val xwManagerId: String?,
        val xwTeacherId: String?,
        val xwUserId: String?
    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Posts(
        val id: String,
        val name: String?,
        val code: String?,
    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class RoleInfo(
        val roleType: String?,
        val roles: List<Role>?
    ) : Parcelable {
        @JsonClass(generateAdapter = true)
        @Parcelize
        data class Role(
            val code: String?,
            val id: String?,
            val name: String?
        ) : Parcelable
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class SiteInfo(
        val adminClass: SiteInfoClass?,
        val collegeInfo: SiteInfoClass?,
        val gradeInfo: SiteInfoClass?,
        val majorInfo: SiteInfoClass?,
        val schoolInfo: SiteInfoClass?,
        val siteInfo: SiteInfoClass?
    ) : Parcelable {
        @JsonClass(generateAdapter = true)
        @Parcelize
        data class SiteInfoClass(
            val id: String?,
            val name: String?,
            val siteId: String?
        ) : Parcelable
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class SocialUser(
        val avatar: String?,
        val openid: String?,
        val socialAccount: String?,
        val socialName: String?,
        val type: Int?,
        val unionId: String?
    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class TeachingInfo(
        val teachingSsoId: String?,
        val teachingStuId: String?,
        val teachingTeacherId: String?
    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class TenantInfo(
        val code: String?,
        val contactMobile: String?,
        val contactName: String?,
        val createTime: String?,
        val domain: String?,
        val id: String?,
        val isInternational: Boolean?,
        val name: String?,
        val publicClass: Boolean?,
        val shortName: String?,
        val status: Int?,
        val teachingClass: Boolean?,
        val packageType: Int?
    ) : Parcelable

    /**
     * Holds both the flat `area` and the `twoArea` pair, but every area-related property of the
     * outer class reads only `twoArea`.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class UserDetail(
        val area: AreaModel?,
        val avatar: String?,
        val backId: String?,
        var birthday: String?,
        val email: String?,
        var gender: String?,
        var idType: String?,
        val mobile: String?,
        var nickName: String?,
        var profile: String?,
        var trueName: String?,
        val twoArea: TwoArea?,
        val userNumber: String?,
        val userType: Int?
    ) : Parcelable {
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class TwoArea(
            var city: AreaModel?,
            var province: AreaModel?
        ) : Parcelable
    }

    fun setAreaId(areaId: Int?) {
    }

    /**
     * Prefers the city's id and falls back to the province's id, so a user with only a province
     * still gets an area id.
     */
    val areaId: Int?
        get() = userDetail?.twoArea?.city?.id ?: userDetail?.twoArea?.province?.id

    val email get() = userDetail?.email ?: ""

    /**
     * Maps the gender code through `isMan` ("1") and `isWoman` ("2"); any other value, including
     * null, selects the empty-message string resource.
     */
    val genderRes: Int
        get() =
            if (isMan) R.string.man else if (isWoman) R.string.woman else R.string.message_empty

    val isBindEmail: Boolean
        get() = email.isNotBlank()

    val schoolName: String
        get() = siteInfo?.schoolInfo?.name ?: ""

    val id: String?
        get() = accountModel?.id

    /**
     * Derived from `isJob`, so it follows whatever `idType` text is stored in `userDetail`.
     */
    val idType: String
        get() = if (isJob) "1" else "0"

    val isMan: Boolean
        get() = userDetail?.gender == "1"

    /**
     * True whenever the role type is anything other than "STUDENT", including when `roleInfo` or
     * `roleType` is null.
     */
    val isNotStudent: Boolean
        get() = roleInfo?.roleType != "STUDENT"

    val isWoman: Boolean
        get() = userDetail?.gender == "2"

    val mobilePhone: String
        get() = userDetail?.mobile ?: ""

    val userHead: String
        get() = userDetail?.avatar?.let {
            if (it.startsWith("http")) {
                it
            } else {
                AppEnvManager.env.xinweiUrl + userDetail.avatar
            }
        } ?: ""

    val userName: String?
        get() = username

    val userNumber: String?
        get() = userDetail?.userNumber

    val sSoId: String
        get() = ssoId ?: ""

    val refreshToken: String
        get() = loginModel?.refreshToken ?: ""

    val loginTypeStr: String
        get() = loginType ?: ""

    /**
     * Each of these setters is a no-op when `userDetail` is null, so a write can be lost while the
     * getter keeps returning "".
     */
    var nickName: String
        get() = userDetail?.nickName?:""
        set(value) {
            userDetail?.nickName = value
        }

    var name: String
        get() = userDetail?.trueName ?: ""
        set(value) {
            userDetail?.trueName = value
        }
    var gender: String
        get() = userDetail?.gender ?: ""
        set(value) {
            userDetail?.gender = value
        }
    var birthday: String
        get() = userDetail?.birthday ?: ""
        set(value) {
            userDetail?.birthday = value
        }
    val province: AreaModel?
        get() = userDetail?.twoArea?.province

    /**
     * Also silently does nothing when either `userDetail` or `twoArea` is null.
     */
    fun setProvince(province: AreaModel) {
        userDetail?.twoArea?.province = province
    }

    var city: AreaModel?
        get() = userDetail?.twoArea?.city
        set(value) {
            userDetail?.twoArea?.city = value
        }
    /**
     * Enrollment setters only take effect when `enrollInfo` is present.
     */
    var industryInfo: String
        get() = enrollInfo?.enrollIndustryInfo ?: ""
        set(value) {
            enrollInfo?.enrollIndustryInfo = value
        }
    var positionName: String
        get() = enrollInfo?.enrollPositionName ?: ""
        set(value) {
            enrollInfo?.enrollPositionName = value
        }
    /**
     * The flag is stored as one of two fixed text values in `idType`, and any other stored text
     * reads as false.
     */
    var isJob: Boolean
        get() = userDetail?.idType == "在职"
        set(value) {
            userDetail?.idType = if (value) "在职" else "学生"
        }

    /**
     * The getter prefers the site-assigned name and falls back to the enrollment field, but the
     * setter writes only the enrollment field. If `siteInfo` has a school name, assigning a new
     * value leaves the getter's result unchanged. `college`, `major` and `adminClass` below follow
     * the same rule.
     */
    var school: String
        get() = siteInfo?.schoolInfo?.name ?: enrollInfo?.enrollSchool ?: ""
        set(value) {
            enrollInfo?.enrollSchool = value
        }
    var college: String
        get() = siteInfo?.collegeInfo?.name ?: enrollInfo?.enrollCollege ?: ""
        set(value) {
            enrollInfo?.enrollCollege = value
        }
    var major: String
        get() = siteInfo?.majorInfo?.name ?: enrollInfo?.enrollMajor ?: ""
        set(value) {
            enrollInfo?.enrollMajor = value
        }
    var adminClass: String
        get() = siteInfo?.adminClass?.name ?: enrollInfo?.enrollAdminClass ?: ""
        set(value) {
            enrollInfo?.enrollAdminClass = value
        }

    fun setPersonIntro(text: String) {
        userDetail?.profile = text
    }

    val personIntro: String?
        get() = userDetail?.profile


    /**
     * True when at least one social user has type 32 or 34; a null or empty list gives false.
     */
    val isBindWechat: Boolean
        get() = socialUsers?.any {
            it.type == 32 || it.type == 34
        } == true

    /**
     * Returns the name of the first social user with type 32 or 34, in list order, so it is
     * non-null only when `isBindWechat` is true and that entry has a name.
     */
    val wechatName: String?
        get() {
            for (it in socialUsers.orEmpty()) {
                if (it.type == 32 || it.type == 34) {
                    return it.socialName
                }
            }
            return null
        }

    val isRegisterUser: Boolean
        get() = userDetail?.userType == 0

    val packageType: Int?
        get() = tenantInfo?.packageType
}
