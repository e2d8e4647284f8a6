/*
 * Holds the signed-in user's identity, tokens and nested account, login and school records, and
 * offers accessors that turn missing values into empty strings or false. It also turns itself into
 * a Parcel by hand so it can travel in Android Bundles and Intents. writeToParcel writes the
 * fields in constructor order, and Creator.createFromParcel must read them back in exactly that
 * order. Each nullable nested model or Boolean is preceded by an int presence flag: 0 for null, 1
 * for present. The companion object exposes a Creator instance as CREATOR, which the platform uses
 * to rebuild the object.
 */
package com.prinelio.learning.model.xinwei

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import timber.log.Timber

data class UserModel(
    /**
     * ID（认证中心）
     */
    val clientId: String?,
    /**
     * 手机号
     */
    var mobilePhone: String?, // string or null
    /**
     * 学校信息
     */
    val organizationInfo: OrganizationInfo?,
    /**
     * Password
     */
    val password: String?, // string or null
    var photoLink: String?,
    /**
     * 是否是模拟登录
     */
    val simulate: Boolean?,
    /**
     * 模拟登录用户
     */
    val simulateUser: String?,
    /**
     * 用户编号
     */
    val userNumber: String?,

    /**
     * 用户ID
     */
    val ssoId: String?,

    val teachingLoginId: String?,
    val teachingSsoId: String?,
    val token: String?,
    /**
     * 用户类型
     */
    val userType: String?,
    val accountModel: AccountModel?,
    val loginModel: LoginModel?,

    /**
     * 是否需要绑定手机号
     */
    val isUserPhone: Boolean?

) : Parcelable {


    /**
     * Returns an empty string when either loginModel or its accessToken is null, so callers never
     * get null; getRefreshToken follows the same rule.
     */
    fun getAccessToken(): String {
        return loginModel?.accessToken ?: ""
    }

    fun getRefreshToken(): String {
        return loginModel?.refreshToken ?: ""
    }

    fun getName(): String? {
        return accountModel?.applyInfo?.trueName
    }

    // 加密手机号码
    fun getEncryptPhone(): String {
        // Reads the number from accountModel.applyInfo, not from this class's own mobilePhone
        // field.
        var phone = accountModel?.applyInfo?.mobilePhone ?: ""
        try {
            // Replaces the characters at indices 3 to 6, so "13812345678" becomes "138****5678". A
            // string shorter than 7 characters, including the empty one, makes replaceRange throw,
            // and the catch then returns the value unmasked.
            phone = phone.replaceRange(3, 7, "****")
        } catch (t: Throwable) {
            Timber.e(t, "手机号码加密出错: $phone")
        }
        return phone
    }

    // 是否需要绑定手机号
    fun isNeedBindPhone(): Boolean {
        // A null flag counts as false.
        return isUserPhone == true
    }

    fun isNotStudent(): Boolean {
        // Compares exactly and case-sensitively, so a null or differently cased userType counts as
        // not a student.
        return userType != "STUDENT"
    }

    fun getSSoId(): String {
        return ssoId ?: ""
    }


    /**
     * Changes the object in place, which also changes its equals and hashCode results, since
     * photoLink is a constructor property.
     */
    fun setUserPhoto(photoLink: String) {

        this.photoLink = photoLink
    }


    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(clientId)
            writeString(mobilePhone)

            // The 0/1 flag tells the reader whether a nested OrganizationInfo follows; when
            // present, the nested model writes its own fields inline right after it.
            if (organizationInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                organizationInfo.writeToParcel(this, flags)
            }

            writeString(password)
            writeString(photoLink)

            // A nullable Boolean takes two ints when present: flag 1, then 1 for true or 0 for
            // false. A null takes only the flag 0.
            if (simulate == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (simulate) 1 else 0)
            }

            writeString(simulateUser)
            writeString(userNumber)
            writeString(ssoId)
            writeString(teachingLoginId)
            writeString(teachingSsoId)
            writeString(token)
            writeString(userType)

            if (accountModel == null) {
                writeInt(0)
            } else {
                writeInt(1)
                accountModel.writeToParcel(this, flags)
            }

            if (loginModel == null) {
                writeInt(0)
            } else {
                writeInt(1)
                loginModel.writeToParcel(this, flags)
            }

            if (isUserPhone == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isUserPhone) 1 else 0)
            }

        }

    }


    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserModel> {
        override fun createFromParcel(parcel: Parcel): UserModel {
            with(parcel) {
                val clientId = readString()
                val mobilePhone = readString()
                // Every read here must match the write at the same position in writeToParcel;
                // reordering or adding a field on only one side shifts every later value.
                // parcelableCreator looks up the nested type's CREATOR.
                val organizationInfo: OrganizationInfo? = if (readInt() == 0) {
                    null
                } else {
                    parcelableCreator<OrganizationInfo>().createFromParcel(this)
                }
                val password = readString()
                val photoLink = readString()
                val simulate = if (readInt() == 0) {
                    null
                } else {
                    readInt() != 0
                }

                val simulateUser = readString()
                val userNumber = readString()
                val ssoId = readString()
                val teachingLoginId = readString()
                val teachingSsoId = readString()
                val token = readString()
                val userType = readString()
                val accountModel = if (readInt() == 0) {
                    null
                } else {
                    parcelableCreator<AccountModel>().createFromParcel(this)
                }
                val loginModel = if (readInt() == 0) {
                    null
                } else {
                    parcelableCreator<LoginModel>().createFromParcel(this)
                }

                val isUserPhone: Boolean? = if (readInt() == 0) {
                    null
                } else {
                    readInt() != 0
                }

                // The arguments are positional and must follow the constructor's parameter order.
                return UserModel(
                    clientId,
                    mobilePhone,
                    organizationInfo,
                    password,
                    photoLink,
                    simulate,
                    simulateUser,
                    userNumber,
                    ssoId,
                    teachingLoginId,
                    teachingSsoId,
                    token,
                    userType,
                    accountModel,
                    loginModel,
                    isUserPhone

                )
            }
        }

        /**
         * Elements start as null, as the Parcelable.Creator contract expects when the platform
         * allocates an array.
         */
        override fun newArray(size: Int): Array<UserModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, the form the Android framework looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserModel> = Creator()
    }
}
