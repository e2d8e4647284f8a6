/*
 * Converts UserModel2 between JSON objects and instances, using a Moshi instance that supplies a
 * delegate adapter for each field type. The constructor resolves those delegates once. fromJson
 * then walks the object key by key through the options table into local variables and builds
 * UserModel2 at the end. toJson writes the same nineteen keys in the same order. Nested objects
 * and lists are handed whole to their delegates, so this class deals only with the top-level keys,
 * and since every field here is nullable, no key is required when reading.
 */
package com.prinelio.learning.model.teacher

import com.prinelio.learning.model.xinwei.LoginModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserModel2JsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserModel2>() {
    /**
     * Position in this list is the index selectName returns, and the when branches in fromJson
     * depend on it: clientId is 0 and tenantInfo is 18. A new key must be appended here and given
     * a branch with the matching number, or values land in the wrong variable.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clientId",
            "tenantId",
            "enrollInfo",
            "learningInfo",
            "loginType",
            "openid",
            "posts",
            "roleInfo",
            "siteInfo",
            "socialUsers",
            "ssoId",
            "teachingInfo",
            "unionId",
            "userDetail",
            "username",
            "loginModel",
            "professionalRank",
            "accountModel",
            "tenantInfo")

    /**
     * One String adapter serves all eight String fields; the name argument only names the first
     * field that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "clientId")

    private val nullableEnrollInfoAdapter: JsonAdapter<UserModel2.EnrollInfo?> =
            moshi.adapter<UserModel2.EnrollInfo?>(UserModel2.EnrollInfo::class.java, emptySet(),
            "enrollInfo")

    private val nullableLearningInfoAdapter: JsonAdapter<UserModel2.LearningInfo?> =
            moshi.adapter<UserModel2.LearningInfo?>(UserModel2.LearningInfo::class.java, emptySet(),
            "learningInfo")

    /**
     * The parameterized List<Posts> type lets Moshi resolve a list adapter that reads each element
     * with the adapter it finds for Posts.
     */
    private val nullableListOfPostsAdapter: JsonAdapter<List<UserModel2.Posts>?> =
            moshi.adapter<List<UserModel2.Posts>?>(Types.newParameterizedType(List::class.java,
            UserModel2.Posts::class.java), emptySet(), "posts")

    private val nullableRoleInfoAdapter: JsonAdapter<UserModel2.RoleInfo?> =
            moshi.adapter<UserModel2.RoleInfo?>(UserModel2.RoleInfo::class.java, emptySet(), "roleInfo")

    private val nullableSiteInfoAdapter: JsonAdapter<UserModel2.SiteInfo?> =
            moshi.adapter<UserModel2.SiteInfo?>(UserModel2.SiteInfo::class.java, emptySet(), "siteInfo")

    private val nullableListOfSocialUserAdapter: JsonAdapter<List<UserModel2.SocialUser>?>
            =
            moshi.adapter<List<UserModel2.SocialUser>?>(Types.newParameterizedType(List::class.java,
            UserModel2.SocialUser::class.java), emptySet(), "socialUsers")

    private val nullableTeachingInfoAdapter: JsonAdapter<UserModel2.TeachingInfo?> =
            moshi.adapter<UserModel2.TeachingInfo?>(UserModel2.TeachingInfo::class.java, emptySet(),
            "teachingInfo")

    private val nullableUserDetailAdapter: JsonAdapter<UserModel2.UserDetail?> =
            moshi.adapter<UserModel2.UserDetail?>(UserModel2.UserDetail::class.java, emptySet(), "userDetail")

    private val nullableLoginModelAdapter: JsonAdapter<LoginModel?> =
            moshi.adapter<LoginModel?>(LoginModel::class.java, emptySet(), "loginModel")

    private val nullableAccountModelAdapter: JsonAdapter<AccountModel?> =
            moshi.adapter<AccountModel?>(AccountModel::class.java, emptySet(),
            "accountModel")

    private val nullableTenantInfoAdapter: JsonAdapter<UserModel2.TenantInfo?> =
            moshi.adapter<UserModel2.TenantInfo?>(UserModel2.TenantInfo::class.java, emptySet(), "tenantInfo")

    /**
     * Each variable starts null and keeps that value when its key is absent, so an empty object {}
     * yields a UserModel2 with all nineteen fields null.
     */
    override fun fromJson(reader: JsonReader): UserModel2 {
        var clientId: String? = null
        var tenantId: String? = null
        var enrollInfo: UserModel2.EnrollInfo? = null
        var learningInfo: UserModel2.LearningInfo? = null
        var loginType: String? = null
        var openid: String? = null
        var posts: List<UserModel2.Posts>? = null
        var roleInfo: UserModel2.RoleInfo? = null
        var siteInfo: UserModel2.SiteInfo? = null
        var socialUsers: List<UserModel2.SocialUser>? = null
        var ssoId: String? = null
        var teachingInfo: UserModel2.TeachingInfo? = null
        var unionId: String? = null
        var userDetail: UserModel2.UserDetail? = null
        var username: String? = null
        var loginModel: LoginModel? = null
        var professionalRank: String? = null
        var accountModel: AccountModel? = null
        var tenantInfo: UserModel2.TenantInfo? = null
        reader.beginObject()

        // Keys can arrive in any order; if a key repeats, the later value replaces the earlier one
        // because each branch simply reassigns.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    clientId = this.nullableStringAdapter.fromJson(reader)
                1 ->
                    tenantId = this.nullableStringAdapter.fromJson(reader)
                2 ->
                    enrollInfo = this.nullableEnrollInfoAdapter.fromJson(reader)
                3 ->
                    learningInfo = this.nullableLearningInfoAdapter.fromJson(reader)
                4 ->
                    loginType = this.nullableStringAdapter.fromJson(reader)
                5 ->
                    openid = this.nullableStringAdapter.fromJson(reader)
                6 ->
                    posts = this.nullableListOfPostsAdapter.fromJson(reader)
                7 ->
                    roleInfo = this.nullableRoleInfoAdapter.fromJson(reader)
                8 ->
                    siteInfo = this.nullableSiteInfoAdapter.fromJson(reader)
                9 ->
                    socialUsers = this.nullableListOfSocialUserAdapter.fromJson(reader)
                10 ->
                    ssoId = this.nullableStringAdapter.fromJson(reader)
                11 ->
                    teachingInfo = this.nullableTeachingInfoAdapter.fromJson(reader)
                12 ->
                    unionId = this.nullableStringAdapter.fromJson(reader)
                13 ->
                    userDetail = this.nullableUserDetailAdapter.fromJson(reader)
                14 ->
                    username = this.nullableStringAdapter.fromJson(reader)
                15 ->
                    loginModel = this.nullableLoginModelAdapter.fromJson(reader)
                16 ->
                    professionalRank = this.nullableStringAdapter.fromJson(reader)
                17 ->
                    accountModel = this.nullableAccountModelAdapter.fromJson(reader)
                18 ->
                    tenantInfo = this.nullableTenantInfoAdapter.fromJson(reader)
            }
        }

        // endObject must follow the loop so the closing brace is consumed before control returns
        // to any enclosing adapter, such as a list adapter reading several objects in a row.
        reader.endObject()
        // Arguments are positional, so their order has to match the UserModel2 constructor
        // parameter order, which is also the options order.
        return UserModel2(clientId, tenantId, enrollInfo, learningInfo, loginType, openid, posts,
                roleInfo, siteInfo, socialUsers, ssoId, teachingInfo, unionId, userDetail, username,
                loginModel, professionalRank, accountModel, tenantInfo)
    }

    /**
     * A null top-level value is rejected rather than written as JSON null; callers that need null
     * support wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: UserModel2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        } else {
            // Each name is followed by its value through the delegate. A null field is passed on
            // as a null value, and whether its key then appears depends on the writer's
            // serializeNulls setting.
            writer.beginObject()
            writer.name("clientId")
            this.nullableStringAdapter.toJson(writer, value_.clientId)
            writer.name("tenantId")
            this.nullableStringAdapter.toJson(writer, value_.tenantId)
            writer.name("enrollInfo")
            this.nullableEnrollInfoAdapter.toJson(writer, value_.enrollInfo)
            writer.name("learningInfo")
            this.nullableLearningInfoAdapter.toJson(writer, value_.learningInfo)
            writer.name("loginType")
            this.nullableStringAdapter.toJson(writer, value_.loginType)
            writer.name("openid")
            this.nullableStringAdapter.toJson(writer, value_.openid)
            writer.name("posts")
            this.nullableListOfPostsAdapter.toJson(writer, value_.posts)
            writer.name("roleInfo")
            this.nullableRoleInfoAdapter.toJson(writer, value_.roleInfo)
            writer.name("siteInfo")
            this.nullableSiteInfoAdapter.toJson(writer, value_.siteInfo)
            writer.name("socialUsers")
            this.nullableListOfSocialUserAdapter.toJson(writer, value_.socialUsers)
            writer.name("ssoId")
            this.nullableStringAdapter.toJson(writer, value_.ssoId)
            writer.name("teachingInfo")
            this.nullableTeachingInfoAdapter.toJson(writer, value_.teachingInfo)
            writer.name("unionId")
            this.nullableStringAdapter.toJson(writer, value_.unionId)
            writer.name("userDetail")
            this.nullableUserDetailAdapter.toJson(writer, value_.userDetail)
            writer.name("username")
            this.nullableStringAdapter.toJson(writer, value_.username)
            writer.name("loginModel")
            this.nullableLoginModelAdapter.toJson(writer, value_.loginModel)
            writer.name("professionalRank")
            this.nullableStringAdapter.toJson(writer, value_.professionalRank)
            writer.name("accountModel")
            this.nullableAccountModelAdapter.toJson(writer, value_.accountModel)
            writer.name("tenantInfo")
            this.nullableTenantInfoAdapter.toJson(writer, value_.tenantInfo)
            writer.endObject()
        }
    }

    /**
     * Returns "GeneratedJsonAdapter(UserModel2)", whose 21 + 10 + 1 characters exactly fill the
     * initial capacity of 32.
     */
    override fun toString(): String {
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("UserModel2").append(')')
                .toString()
    }
}
