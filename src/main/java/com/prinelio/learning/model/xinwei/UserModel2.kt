/*
 * Holds a signed-in user's profile as a Parcelable tree of nested records, with getters that turn
 * missing values into empty strings or null and setters that edit the nested records in place.
 * School, college, major and class read the site record's name first and fall back to the matching
 * enroll field, but the setters write only the enroll fields. Personal data sits in userDetail,
 * tokens in the private loginModel, and the avatar URL is built against the current environment's
 * base URL. Every setter does nothing when its target record is null, because the top-level
 * properties are read-only references.
 */
package com.prinelio.learning.model.xinwei

import android.os.Parcelable
import com.prinelio.learning.model.AreaModel
import com.prinelio.learning.network.AppEnvManager
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the primary-constructor properties, so the private
 * loginModel is written to the parcel along with the other fields.
 */
@Parcelize
data class UserModel2(
    val clientId: String?,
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
    /**
     * token信息
     */
    private val loginModel: LoginModel?,
) : Parcelable {

    /**
     * 获取用户所属院校
     */
    val school: String
        get() {
            val school: String? = siteInfo?.schoolInfo?.name
            // The site name wins. The fallback is enrollSchool, the field setSchool writes.
            return school ?: enrollInfo?.enrollSchool ?: ""

        }

    /**
     * 获取用户ID
     */
    fun getUserId(): String {
        // The ID comes from learningInfo.xwUserId, not from clientId or ssoId, and a missing value
        // gives "".
        return learningInfo?.xwUserId ?: ""
    }

    /**
     * 获取用户SSOID
     */
    fun getSSoId(): String {
        return ssoId ?: ""
    }

    /**
     * 获取用户所属学院
     */
    val college: String
        get() {
            // As with school, a non-null site name hides anything setCollege writes to
            // enrollCollege. Site "A" with enroll "B" gives "A", site null with enroll "B" gives
            // "B", and both null give "".
            val college: String? = siteInfo?.collegeInfo?.name
            return college ?: enrollInfo?.enrollCollege ?: ""
        }

    /**
     * 获取用户所属专业
     */
    val major: String
        get() {
            val major: String? = siteInfo?.majorInfo?.name
            return major ?: enrollInfo?.enrollMajor ?: ""
        }

    /**
     * 获取用户所属班级
     */
    val adminClass: String
        get() {
            val adminClass: String? = siteInfo?.adminClass?.name
            return adminClass ?: enrollInfo?.enrollAdminClass ?: ""
        }

    fun setAdminClass(adminClass: String) {
        // enrollInfo is a val and cannot be created here, so a null enrollInfo drops the value
        // without notice. The other enroll setters below follow the same rule.
        if (enrollInfo != null) {
            enrollInfo.enrollAdminClass = adminClass
        }
    }

    fun setMajor(major: String) {
        if (enrollInfo != null) {
            enrollInfo.enrollMajor = major
        }
    }


    fun setCollege(college: String) {
        if (enrollInfo != null) {
            enrollInfo.enrollCollege = college
        }
    }

    fun setIndustryInfo(industryInfo: String) {
        if (enrollInfo != null) {
            enrollInfo.enrollIndustryInfo = industryInfo
        }
    }

    fun setPositionName(job: String) {
        if (enrollInfo != null) {
            enrollInfo.enrollPositionName = job
        }
    }

    fun setSchool(school: String) {
        if (enrollInfo != null) {
            enrollInfo.enrollSchool = school
        }
    }

    /**
     * 获取userToken
     *
     */
    val accessToken: String
        get() = loginModel?.accessToken ?: ""

    /**
     * 获取RefreshToken
     *
     */
    val refreshToken: String
        get() = loginModel?.refreshToken ?: ""

    /**
     * 获取用户昵称
     */
    fun getNickName(): String {
        return userDetail?.nickName ?: ""
    }

    /**
     * 获取用户姓名
     */
    fun getName(): String {
        return userDetail?.trueName ?: ""
    }

    /**
     * 获取用户手机号
     */
    val mobilePhone: String
        get() = userDetail?.mobile ?: ""

    /**
     * 获取用户邮箱
     */
    fun getEmail(): String {
        return userDetail?.email ?: ""
    }

    fun isBindEmail(): Boolean {
        // A missing email becomes "" through getEmail, so it counts as unbound, and so does a
        // blank one such as "  ".
        return !getEmail().isBlank()
    }

    fun isMan(): Boolean {
        // Gender is compared as the string "1" here and "2" in isWoman, so any other value,
        // including null, makes both return false.
        return userDetail?.gender == "1"
    }

    fun isWoman(): Boolean {
        return userDetail?.gender == "2"
    }

    /**
     * 获取个人简介
     */
    fun getPersonIntro(): String? {
        return userDetail?.profile
    }

    /**
     * 获取用户性别
     */
    fun getGender(): String {
        return userDetail?.gender ?: ""
    }

    /**
     * 获取用户出身日期
     */
    fun getBirthday(): String {
        return userDetail?.birthday ?: ""
    }

    /**
     * 获取用户省份
     */
    fun getProvince(): AreaModel? {
        return userDetail?.twoArea?.province
    }

    fun setProvince(province: AreaModel) {
        // The province is stored only when both userDetail and twoArea exist; otherwise the call
        // does nothing.
        if (userDetail?.twoArea != null) {
            userDetail.twoArea!!.province = province
        }
    }

    /**
     * 获取用户城市
     */
    fun getCity(): AreaModel? {
        return userDetail?.twoArea?.city
    }

    fun setCity(model: AreaModel?) {
        if (userDetail?.twoArea != null) {
            userDetail.twoArea!!.city = model
        }
    }

    /**
     * 获取用户区域编号，优先取城市，其次取省份
     */
    val areaId: Int?
        get() {
            // The city id wins over the province id, so city 12 with province 3 gives 12. A null
            // city or city id falls back to the province id, and null results when both are
            // missing.
            return userDetail?.twoArea?.city?.id ?: userDetail?.twoArea?.province?.id
        }

    fun setAreaId(id: Int?) {

    }

    /**
     * 获取行业信息
     */
    fun getIndustryInfo(): String {
        return enrollInfo?.enrollIndustryInfo ?: ""
    }

    /**
     * 获取职位信息
     */
    fun getPositionName(): String {
        return enrollInfo?.enrollPositionName ?: ""
    }


    /**
     * 获取用户归属地
     */
    fun getAddress(): String? {
        // Province and city names are joined with a slash, and blank parts are skipped. "P" and
        // "C" give "P/C", "P" alone gives "P", "C" alone gives "/C", and neither gives null rather
        // than "".
        val province: String? = userDetail?.twoArea?.province?.name
        val buffer = StringBuffer()
        if (!province.isNullOrBlank()) {
            buffer.append(province)
        }
        val city: String? = userDetail?.twoArea?.city?.name
        if (!city.isNullOrBlank()) {
            buffer.append("/")
            buffer.append(city)
        }

        return if (buffer.isNotEmpty()) {
            buffer.toString()
        } else {
            null
        }
    }


    /**
     * 获取用户编号
     */
    fun getUserNumber(): String? {
        return userDetail?.userNumber
    }

    /**
     * 是否为注册用户
     */
    fun isRegisterUser(): Boolean {
        // Only a userType of exactly 0 returns true; a null userDetail or userType returns false.
        return userDetail?.userType == 0
    }

    /**
     * 获取用户微信昵称
     */
    fun getWechatName(): String? {
        // Returns the name of the first social account with type 32 or 34. That name can itself be
        // null even when isBindWechat returns true.
        return socialUsers?.firstOrNull { it.type == 32 || it.type == 34 }?.socialName
    }

    /**
     * 获取用户是否绑定微信
     */
    fun isBindWechat(): Boolean {
        // Uses the same type test as getWechatName, and a null list gives false.
        return socialUsers?.any { it.type == 32 || it.type == 34 } ?: false
    }

    val userName: String?
        /**
         * 获取用户名
         */
        get() = username

    /**
     * 获取用户头像
     */
    fun getUserHead(): String {
        // An avatar starting with "http" (which also matches "https") is used as is; any other
        // value is appended to the environment's base URL after a slash. A current-millis query is
        // added in both cases, so every call returns a different URL, such as
        // "<avatar>?1700000000000". No avatar gives "".
        val protocol = "http"
        val userHead = userDetail?.avatar
        return when {
            userHead == null -> ""
            userHead.startsWith(protocol) -> "$userHead?${System.currentTimeMillis()}"
            else -> "${AppEnvManager.getEnv().xinweiUrl}/${userHead}?${System.currentTimeMillis()}"
        }
    }


    /**
     * 获取用户登录类型
     */
    fun getLoginTypeStr(): String {
        return loginType ?: ""
    }

    /**
     * These fields are var so that the enroll setters can change this record in place.
     */
    @Parcelize
    data class EnrollInfo(
        var enrollAdminClass: String?,
        var enrollCollege: String?,
        var enrollIndustryInfo: String?,
        var enrollMajor: String?,
        var enrollPositionName: String?,
        var enrollSchool: String?,
    ) : Parcelable

    @Parcelize
    data class LearningInfo(
        val xwManagerId: String?,
        val xwTeacherId: String?,
        val xwUserId: String?
    ) : Parcelable

    @Parcelize
    data class RoleInfo(
        val roleType: String?,
        val roles: List<Role>?
    ) : Parcelable {

        @Parcelize
        data class Role(
            val code: String?,
            val id: String?,
            val name: String?
        ) : Parcelable
    }

    /**
     * 是否为在职用户
     */
    fun isJob(): Boolean {
        // Compares idType with the exact literal that setJob writes for true. Any other value,
        // including the student literal or null, reads as false.
        return userDetail?.idType == "在职"
    }

    /**
     * When userDetail is null nothing is stored, and isJob keeps returning false.
     */
    fun setJob(z: Boolean) {
        if (userDetail != null) {
            if (z) {
                userDetail.idType = "在职"
            } else {
                userDetail.idType = "学生"
            }
        }

    }

    /**
     * 用户类型ID "在职"==1，"学生"==0
     */
    fun getIdType(): String {
        // A null userDetail makes isJob false, so the result is "0".
        return if (!isJob()) "0" else "1"
    }

    fun setName(name: String) {
        // These setters use a safe call rather than an explicit check, so with userDetail null the
        // assignment is skipped.
        userDetail?.trueName = name
    }

    fun setNickName(nickname: String) {
        userDetail?.nickName = nickname
    }

    fun setPersonIntro(intro: String) {
        userDetail?.profile = intro
    }

    fun setGender(gender: String) {
        userDetail?.gender = gender
    }

    /**
     * 设置用户新的出生
     */
    fun setBirthday(birthday: String) {
        if (userDetail != null) {
            userDetail.birthday = birthday
        }
    }

    fun isNotStudent(): Boolean {
        // Only an exact "STUDENT" roleType returns false. A missing roleInfo or roleType counts as
        // not a student.
        return roleInfo?.roleType != "STUDENT"
    }

    @Parcelize
    data class SiteInfo(val adminClass: SiteInfoClass?,
                        val collegeInfo: SiteInfoClass?,
                        val gradeInfo: SiteInfoClass?,
                        val majorInfo: SiteInfoClass?,
                        val schoolInfo: SiteInfoClass?,
                        val siteInfo: SiteInfoClass?) : Parcelable {

        @Parcelize
        data class SiteInfoClass(
            val id: String?,
            val name: String?,
            val siteId: String?
        ) : Parcelable

    }

    @Parcelize
    data class SocialUser(
        val avatar: String?,
        val openid: String?,
        val socialAccount: String?,
        val socialName: String?,
        val type: Int?,
        val unionId: String?
    ) : Parcelable {


    }

    @Parcelize
    data class TeachingInfo(val teachingSsoId: String?,
                            val teachingStuId: String?,
                            val teachingTeacherId: String?) : Parcelable

    @Parcelize
    data class Posts(val id: String, val name: String?, val code: String?) : Parcelable

    /**
     * birthday, gender, idType, nickName, profile and trueName are var so the setters can change
     * them. avatar, email, mobile and twoArea stay fixed, although twoArea's own city and province
     * can change.
     */
    @Parcelize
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

        /**
         * setProvince and setCity write to this record, and areaId, getAddress, getProvince and
         * getCity read from it.
         */
        @Parcelize
        data class TwoArea(
            var city: AreaModel?,
            var province: AreaModel?
        ) : Parcelable
    }
}
