/*
 * Declares every HTTP endpoint the app calls as Retrofit suspend methods, grouped into four
 * interfaces nested in one object, plus a few helpers that build full URLs for the methods that
 * take an @Url argument. A caller invokes a method on the Retrofit implementation of an interface.
 * Retrofit then writes the arguments into path segments, query strings, form fields, multipart
 * parts or a converted body, and decodes the response into NetworkResult, MixResult, Result,
 * TeachingResult or a bare model. Annotations with an absolute address ignore the Retrofit base
 * URL, while relative paths such as /m/homeMobileService/... resolve against it. Several default
 * arguments read global state at the moment of the call: the access token from UserSession, the
 * push registration ID from JPushInterface and the version code from UpdateChecker.
 */
package com.prinelio.learning.network

import cn.jpush.android.api.JPushInterface
import com.prinelio.learning.model.AccountListModel
import com.prinelio.learning.model.AddDcParam
import com.prinelio.learning.model.AnswerModel
import com.prinelio.learning.model.AreaModel
import com.prinelio.learning.model.BBSModel
import com.prinelio.learning.model.ClassScheduleModel
import com.prinelio.learning.model.CommentModel
import com.prinelio.learning.model.CourseCatalogModel
import com.prinelio.learning.model.CourseIdModel
import com.prinelio.learning.model.CreateOrderModel
import com.prinelio.learning.model.DCCatalogModel
import com.prinelio.learning.model.DCTopicModel
import com.prinelio.learning.model.mixteaching.DigitalCourseModel
import com.prinelio.learning.model.DirectoryModel
import com.prinelio.learning.model.DiscussChapterModel
import com.prinelio.learning.model.DocModel
import com.prinelio.learning.model.HomeworkListModel
import com.prinelio.learning.model.IndustryModel
import com.prinelio.learning.model.KCPCategoryModel
import com.prinelio.learning.model.KCPCenterModel
import com.prinelio.learning.model.KCPInfoModel
import com.prinelio.learning.model.KCPStatusModel
import com.prinelio.learning.model.LabelModel
import com.prinelio.learning.model.LiveDetailModel
import com.prinelio.learning.model.LiveInfoModel
import com.prinelio.learning.model.LivePlanModel
import com.prinelio.learning.model.LiveTipsModel
import com.prinelio.learning.model.MsgModel
import com.prinelio.learning.model.MsgSettingModel
import com.prinelio.learning.model.MyOrderModel
import com.prinelio.learning.model.NoteOrDiscussModel
import com.prinelio.learning.model.PayResultModel
import com.prinelio.learning.model.PostReplyList
import com.prinelio.learning.model.PrivacyModel
import com.prinelio.learning.model.ProgressModel
import com.prinelio.learning.model.PushModel
import com.prinelio.learning.model.RatingItemModel
import com.prinelio.learning.model.RatingScoreModel
import com.prinelio.learning.model.RemoveNoteModel
import com.prinelio.learning.model.SampleModel
import com.prinelio.learning.model.TestAnswerParam
import com.prinelio.learning.model.TestAnswerSubmitModel
import com.prinelio.learning.model.TestResultModel
import com.prinelio.learning.model.TopicModel
import com.prinelio.learning.model.UnFinishTestModel
import com.prinelio.learning.model.UploadModel
import com.prinelio.learning.model.WaitPayOrder0rModel
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.base.Result
import com.prinelio.learning.model.base.TeachingResult
import com.prinelio.learning.model.mixteaching.AnswerByStudentModel
import com.prinelio.learning.model.mixteaching.ClassReportModel
import com.prinelio.learning.model.mixteaching.ClassRoomInfoModel
import com.prinelio.learning.model.mixteaching.CourseWare
import com.prinelio.learning.model.mixteaching.DoingOfflineCourseModel
import com.prinelio.learning.model.mixteaching.HaveClassModel
import com.prinelio.learning.model.mixteaching.ListModel
import com.prinelio.learning.model.mixteaching.MQTTConfigModel
import com.prinelio.learning.model.mixteaching.OfflineClassModel
import com.prinelio.learning.model.mixteaching.OfflineCourseModel
import com.prinelio.learning.model.params.AnswerParam
import com.prinelio.learning.model.params.BBSParam
import com.prinelio.learning.model.params.BindParam
import com.prinelio.learning.model.params.CommentParam
import com.prinelio.learning.model.params.CommentReplyParam
import com.prinelio.learning.model.params.CreateOrderParam
import com.prinelio.learning.model.params.DCListParam
import com.prinelio.learning.model.params.DigitalCourseCategoryParam
import com.prinelio.learning.model.params.DigitalCourseListParam
import com.prinelio.learning.model.params.DiscussParam
import com.prinelio.learning.model.params.EmailCodeParam
import com.prinelio.learning.model.params.LiveCatalogParam
import com.prinelio.learning.model.params.LiveIsSignUpParam
import com.prinelio.learning.model.params.LiveListParam
import com.prinelio.learning.model.params.LivePlanListParam
import com.prinelio.learning.model.params.LiveSignupParam
import com.prinelio.learning.model.params.NoteParam
import com.prinelio.learning.model.params.OrderParams
import com.prinelio.learning.model.params.PhoneCodeParam
import com.prinelio.learning.model.params.PostTopicParam
import com.prinelio.learning.model.params.ProgrammingResultParam
import com.prinelio.learning.model.params.RatingCenterParam
import com.prinelio.learning.model.params.RecordViewingTimeParams
import com.prinelio.learning.model.params.RegisterParam
import com.prinelio.learning.model.params.ResetPwdParam
import com.prinelio.learning.model.params.SaveFootMarkParam
import com.prinelio.learning.model.params.SocialLoginParam
import com.prinelio.learning.model.params.StartKcpParam
import com.prinelio.learning.model.params.TopOrNiceParam
import com.prinelio.learning.model.params.UpdateNoteParam
import com.prinelio.learning.model.params.UpdatePwdParam
import com.prinelio.learning.model.params.UpdateUserInfoParam
import com.prinelio.learning.model.teaching.CheckInModel
import com.prinelio.learning.model.teaching.CourseIntroModel
import com.prinelio.learning.model.teaching.DigitalCourseListModel
import com.prinelio.learning.model.teaching.DoQuestionnaireModel
import com.prinelio.learning.model.teaching.ExplainListModel
import com.prinelio.learning.model.teaching.HomeworkModel
import com.prinelio.learning.model.teaching.LearningNodeModel
import com.prinelio.learning.model.teaching.NoteItemObj
import com.prinelio.learning.model.teaching.NoteListModel
import com.prinelio.learning.model.teaching.ProgrammingResultModel
import com.prinelio.learning.model.teaching.QuestionnaireListModel
import com.prinelio.learning.model.teaching.SelfTestModel
import com.prinelio.learning.model.teaching.TestingQuestionModel
import com.prinelio.learning.model.xinwei.ConfirmOrderModel
import com.prinelio.learning.model.xinwei.CourseDetailModel
import com.prinelio.learning.model.xinwei.CourseModel
import com.prinelio.learning.model.xinwei.CourseTypeModel
import com.prinelio.learning.model.xinwei.FeedbackTypeModel
import com.prinelio.learning.model.xinwei.ForgetPwdModel
import com.prinelio.learning.model.xinwei.HomeModel
import com.prinelio.learning.model.xinwei.LoginModel
import com.prinelio.learning.model.xinwei.OrderModel
import com.prinelio.learning.model.xinwei.PersonalCenterModel
import com.prinelio.learning.model.xinwei.RecommendCourseListModel
import com.prinelio.learning.model.xinwei.SchoolDetailModel
import com.prinelio.learning.model.xinwei.SelectCourseListModel
import com.prinelio.learning.model.xinwei.SocialStateModel
import com.prinelio.learning.model.xinwei.StudyListModel
import com.prinelio.learning.model.xinwei.UserModel2
import com.prinelio.learning.model.xinwei.VersionModel
import com.prinelio.learning.model.xinwei.WechatStatusModel
import com.prinelio.learning.network.call.NetworkResult
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url
import app.calravex.UserSession
import app.time.UpdateChecker
import app.common2.AppContextHolder

/**
 * Serves only as a namespace: the nested interfaces hold no reference to it, and apart from
 * PHOTO_BASE_URL its members are constants or pure string builders with no shared state.
 */
object Api {

    const val courseDetailUrl = "/learning/courseDetailForMobile"

    /**
     * Path fragment found inside getDigitalIntroInfo's address, where the courseware id follows
     * it; it carries no host and no /api prefix.
     */
    const val dcDetailUrl = "/xinwei-dc/dcm/introInfo"

    private const val functionCode = "functionCode"

    /**
     * Matches the part of getKCPInfo's address between the /api prefix and the {id} segment.
     */
    const val kcpDetailUrl = "/xinwei-kcp/kcp_center/info"

    /**
     * Equals the part of getLiveIntro's address after /api, ending where the classId query string
     * begins.
     */
    const val liveDetailUrl = "/learning-service/learning/activityEnroll/getCourseInfoByClassId"

    fun getCourseDetailCatalogUrl(courseId: String): String =
        "https://www.learning-portal.example/api/learning-service/learning/class/infoAndRecord/$courseId"

    fun getCourseIdUrl(teachingClassId: String): String =
        "https://www.learning-portal.example/api/learning-service/learning/teachingCourseClass/teachingWebCourseInfo/$teachingClassId"

    fun getDCIsEffective(id: String): String =
        "https://www.learning-portal.example/api/xinwei-dc/dcm/isEffectiveCourse/$id"

    /**
     * With id "5" the address ends in /duc/5. addDC's default argument passes "", which leaves a
     * trailing "/duc/", so the default request goes to the bare collection path.
     */
    fun getHandleDCUrl(id: String): String =
        "https://www.learning-portal.example/api/xinwei-dc/duc/$id"

    /**
     * A getter with no backing field, so the string is rebuilt from AppEnvManager.env.xinweiUrl on
     * every read. Changing the environment at runtime therefore changes later photo URLs without
     * any re-initialisation.
     */
    val PHOTO_BASE_URL get() = "${AppEnvManager.env.xinweiUrl}/avatar/"

    /**
     * Appends the id directly after the trailing slash of PHOTO_BASE_URL: getPhotoUrl("42")
     * returns the current xinweiUrl followed by "/avatar/42". An empty id is not rejected and
     * yields the bare base.
     */
    fun getPhotoUrl(id: String) = "$PHOTO_BASE_URL$id"

    fun getSelectCourseUrl(teachingClassId: String): String =
        "https://www.learning-portal.example/oldxw/userPage/fastOrderCourse/$teachingClassId"

    /** Asks whether the teacher's homework homeworkId has been deleted (data true) or is still valid. */
    fun isHomeworkDeleteUrl(homeworkId: String): String =
        "https://www.learning-portal.example/api/learning-service/teacher/homework/isDelete/$homeworkId"

    /**
     * Main service interface, mixing endpoints on the /api/ gateway with relative legacy paths.
     * Methods that return a plain model rather than NetworkResult rely on Retrofit's built-in
     * suspend handling, which throws on a non-2xx status or an I/O failure, so their callers must
     * catch those errors themselves.
     */
    interface IApi {
        @PUT
        suspend fun addDC(
            @Url url: String = Api.getHandleDCUrl(""),
            @Body param: AddDcParam
        ): NetworkResult<MixResult<Any>>

        /**
         * eventId is URL-encoded into the segment after ae_list/. The call is a PUT, while
         * deleteTest and deleteRecRating reach the neighbouring e_list path with GET.
         */
        @PUT("https://www.learning-portal.example/api/xinwei-kcp/user_kcp/ae_list/{eventId}")
        suspend fun addKCP(@Path("eventId") eventId: String): NetworkResult<MixResult<Boolean>>

        /**
         * Takes no arguments; each element of the data list is decoded as an AreaModel.
         */
        @GET("https://www.learning-portal.example/api/xinwei-backstage/admin-api/infra/area/two/list")
        suspend fun area(): NetworkResult<MixResult<List<AreaModel>>>

        /**
         * Sends BindParam as the request body. The same type feeds the WeChat binding, account
         * lookup and unbinding calls, so which of its fields matter depends on the endpoint.
         */
        @POST("https://www.learning-portal.example/api/xinwei-auth/user/info/bindEmail")
        suspend fun bindEmail(@Body param: BindParam): NetworkResult<MixResult<Boolean>>

        /**
         * A relative path resolved against the base URL. The Authorization header has no default
         * here, so the caller decides which token is sent. The four fields travel URL-encoded in
         * the POST body.
         */
        @FormUrlEncoded
        @POST("/ssoLogin/bindPhoneTokenLogin")
        suspend fun bindPhone(
            @Field("ssoUserId") ssoUserId: String,
            @Field("loginToken") loginToken: String,
            @Field("mobilePhone") mobilePhone: String,
            @Field("smsCode") smsCode: String,
            @Header("Authorization") token: String
        ): Result<Any>

        /**
         * The four WeChat binding calls share BindParam and MixResult<Any>; only the last path
         * segment (ByToken, ByAccount, ByEmail or ByPhone) differs.
         */
        @POST("https://www.learning-portal.example/api/xinwei-auth/management/social/bind/wechatByToken")
        suspend fun bindWechat(@Body param: BindParam): NetworkResult<MixResult<Any>>

        /**
         * Account variant of the WeChat binding; it is serialized the same way as bindWechat.
         */
        @POST("https://www.learning-portal.example/api/xinwei-auth/management/social/bind/wechatByAccount")
        suspend fun bindWechatByAccount(@Body param: BindParam): NetworkResult<MixResult<Any>>

        /**
         * Email variant of the WeChat binding.
         */
        @POST("https://www.learning-portal.example/api/xinwei-auth/management/social/bind/wechatByEmail")
        suspend fun bindWechatByEmail(@Body param: BindParam): NetworkResult<MixResult<Any>>

        /**
         * Phone variant of the WeChat binding; registerByWechat posts to a similar social path,
         * but its last segment is registerByPhone.
         */
        @POST("https://www.learning-portal.example/api/xinwei-auth/management/social/bind/wechatByPhone")
        suspend fun bindWechatByPhone(@Body param: BindParam): NetworkResult<MixResult<Any>>

        /**
         * The password is sent as the form field pwd inside the URL-encoded POST body, not in the
         * query string.
         */
        @FormUrlEncoded
        @POST("https://www.learning-portal.example/api/xinwei-backstage/admin-api/system/auth/deleteMe")
        suspend fun cancellationAccount(@Field("pwd") pwd: String): NetworkResult<MixResult<Any>>

        /**
         * The Kotlin name is courseId, but the value is sent as fkClassId, the same key that
         * courseRatingList, courseRatingPoint and sendCourseRating use.
         */
        @FormUrlEncoded
        @POST("https://www.learning-portal.example/api/learning-service/learning/course-appraise/checkUserAppraiseAuth")
        suspend fun checkUserRating(@Field("fkClassId") courseId: String): NetworkResult<MixResult<String>>

        /**
         * All three fields have defaults. versionCode is read from UpdateChecker.versionCode each
         * time the method is called without it, while deviceType 1 and clientType 0 are fixed. The
         * response is decoded straight into VersionModel with no wrapper.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/oldxw/app/version/management/versionCheck")
        suspend fun checkVersion(
            @Field("versionCode") versionCode: Int = UpdateChecker.versionCode,
            @Field("deviceType") deviceType: Int = 1,
            @Field("clientType") clientType: Int = 0
        ): VersionModel

        /**
         * authCode goes in the form body, and the data is decoded as WechatStatusModel.
         */
        @FormUrlEncoded
        @POST("https://www.learning-portal.example/api/learning-service/weChat/checkAuth")
        suspend fun checkWechatAuth(@Field("authCode") authCode: String): NetworkResult<MixResult<WechatStatusModel>>

        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("/workspace/student/saveMyAccountInfo")
        suspend fun confirmAccountInfo(@FieldMap map: Map<String, String>): Result<Any>

        /**
         * The Kotlin names typeId and msg differ from the form keys leaveMessageTypeId and
         * message; renaming the parameters does not change the request.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("/homeService/saveLeaveMessageData")
        suspend fun confirmFeedback(
            @Field("leaveMessageTypeId") typeId: String,
            @Field("message") msg: String
        ): Result<Any>

        /**
         * Uses the lowercase keys mobilephone and smscode, the same phone key that sendCode uses,
         * and decodes the reply as a bare ForgetPwdModel.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("/m/homeMobileService/submitFindPwd")
        suspend fun confirmForgetPassword(
            @Field("mobilephone") phone: String,
            @Field("smscode") code: String
        ): ForgetPwdModel

        @Multipart
        @POST("/homeService/saveUserPersonLink")
        suspend fun confirmIdPhoto(@Part body: MultipartBody.Part): Result<Any>

        /**
         * courseList is one string field, so the caller must join several ids into a single value
         * beforehand.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("/userPage/toConfirmOrderCourse")
        suspend fun confirmOrderCourse(@Field("courseList") ids: String): Result<OrderModel>

        /**
         * The resourceId query value is fixed in the annotation. uploadImage further down reaches
         * the same upload path, with the id either passed as an argument or fixed to another
         * value.
         */
        @Multipart
        @POST("https://www.learning-portal.example/api/xinwei-obs/file/upload/single?resourceId=5")
        suspend fun confirmUserPhoto(@Part body: MultipartBody.Part): NetworkResult<Result<Any>>

        @GET
        suspend fun containDC(@Url url: String): NetworkResult<MixResult<Boolean>>

        /** 继续答题 */
        @GET("https://www.learning-portal.example/api/xinwei-kcp/dt/continuance/{myEventId}")
        suspend fun continuanceDoTest(@Path("myEventId") myEventId: String): NetworkResult<MixResult<AnswerModel>>

        /**
         * Relative path; the teaching class id is sent as one form field.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("/userPage/courseAddCard")
        suspend fun courseAddCard(@Field("teachingClassId") teachingClassId: String): Result<Any>

        /**
         * Expects a full address, such as one built by getCourseDetailCatalogUrl; the data is
         * decoded as CourseCatalogModel.
         */
        @GET
        suspend fun courseDetailCatalog(@Url url: String): NetworkResult<MixResult<CourseCatalogModel>>

        /**
         * By default this sends empty collegeId and schoolId, pageIndex 0 and pageSize 99999. A
         * call with only courseId therefore asks for the first page, with a page size large enough
         * to cover most lists in one response.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("/templatePage/courseGroupTeacherDetail")
        suspend fun courseDetailTeacherDetail(
            @Field("courseId") courseId: String,
            @Field("collegeId") collegeId: String = "",
            @Field("schoolId") schoolId: String = "",
            @Field("pageIndex") pageIndex: Int = 0,
            @Field("pageSize") pageSize: Int = 99999
        ): Result<SchoolDetailModel>

        /**
         * page has no default, but rows does (15). The Kotlin name pageSize maps to the key rows,
         * so page 2 with the default sends page=2 and rows=15.
         */
        @FormUrlEncoded
        @POST("https://www.learning-portal.example/api/learning-service/learning/course-appraise/findCourseAppraiseList")
        suspend fun courseRatingList(
            @Field("fkClassId") courseId: String,
            @Field("page") page: Int,
            @Field("rows") pageSize: Int = 15
        ): NetworkResult<MixResult<List<RatingItemModel>>>

        /**
         * Same fkClassId key as the rating list; the data is decoded as RatingScoreModel.
         */
        @FormUrlEncoded
        @POST("https://www.learning-portal.example/api/learning-service/learning/course-appraise/findCompositeScore")
        suspend fun courseRatingPoint(@Field("fkClassId") courseId: String): NetworkResult<MixResult<RatingScoreModel>>

        /**
         * Removes courses from the card using a courseList string, whereas courseAddCard adds a
         * single course by teachingClassId under the /userPage/ path.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("/workspace/student/removeCardCourse")
        suspend fun courseRemoveCard(@Field("courseList") courseList: String): Result<Any>

        /** 活动详情浏览统计 */
        @FormUrlEncoded
        @POST("https://www.learning-portal.example/api/xinwei-kcp/kcp_center/view")
        suspend fun cpStatistics(
            @Field("eventId") eventId: String,
            @Field("entranceType") entranceType: Int,
            @Field("deviceType") deviceType: Int = 2
        ): NetworkResult<MixResult<Any>>

        /** 删除推荐测评列表 */
        @GET("https://www.learning-portal.example/api/xinwei-kcp/user_kcp/e_list/tj")
        suspend fun deleteRecRating(): NetworkResult<MixResult<Any>>

        /**
         * Issued as a GET, with the id filling the segment after e_list/. deleteRecRating uses the
         * same prefix with the literal segment tj.
         */
        @GET("https://www.learning-portal.example/api/xinwei-kcp/user_kcp/e_list/{id}")
        suspend fun deleteTest(@Path("id") id: String): NetworkResult<MixResult<Any>>

        /**
         * 获取数字课件分类
         * */
        @POST("https://www.learning-portal.example/api/xinwei-dc/category/getCategoryList")
        suspend fun digitalCourseCategory(@Body param: DigitalCourseCategoryParam): NetworkResult<MixResult<ListModel<DCCatalogModel>>>

        /**取课件列表*/
        @POST("https://www.learning-portal.example/api/xinwei-dc/dcm/page/v2")
        suspend fun digitalCourseList(@Body param: DigitalCourseListParam): NetworkResult<MixResult<ListModel<DigitalCourseModel>>>

        @GET
        @Streaming
        suspend fun downloadFile(
            @Url fileUrl: String,
            @Header("no_interceptor") noStop: String = "true"
        ): ResponseBody

        /**
         * Both passwords travel as form fields in the body. geetest_judge defaults to false and is
         * sent as the text "false".
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("/m/userCenterService/updatePassword")
        suspend fun editPassword(
            @Field("oldPwd") oldPwd: String,
            @Field("newPwd") newPwd: String,
            @Field("geetest_judge") geetestJudge: Boolean = false
        ): Result<Any>

        /**
         * payType defaults to "PAY_FOR_CART", the same default that payOrder uses, so the confirm
         * and pay steps agree unless one of them overrides it.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("/workspace/student/getConfirmOrderDetail")
        suspend fun fetchConfirmOrder(
            @Field("orderId") id: String,
            @Field("payType") payType: String = "PAY_FOR_CART"
        ): Result<ConfirmOrderModel>

        /**
         * Its path equals Api.courseDetailUrl. courseId goes in the query string of a GET, so the
         * declared form Content-Type accompanies a request with no body.
         */
        @GET("/learning/courseDetailForMobile")
        @Headers("Content-Type: application/x-www-form-urlencoded")
        suspend fun fetchCourseDetail(@Query("courseId") courseId: String): CourseDetailModel

        /**
         * Empty projectId and majorId are still sent as empty fields rather than left out.
         * pageIndex starts at 0 and priceOrder defaults to 1. search takes the same fields plus
         * key.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("/m/homeMobileService/courseList")
        suspend fun fetchCourseModel(
            @Field("projectId") projectId: String = "",
            @Field("majorId") majorId: String = "",
            @Field("pageIndex") pageIndex: Int = 0,
            @Field("priceOrder") priceOrder: Int = 1
        ): Result<CourseModel>

        /**
         * A POST with no parameters, for which Retrofit sends an empty body.
         */
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("/m/homeMobileService/projectMajor")
        suspend fun fetchCourseType(): Result<CourseTypeModel>

        /**
         * A GET with no arguments; the reply is decoded directly into FeedbackTypeModel without a
         * Result wrapper.
         */
        @GET("/homeService/getLeaveMessageType")
        @Headers("Content-Type: application/x-www-form-urlencoded")
        suspend fun fetchFeedbackType(): FeedbackTypeModel

        /**
         * A relative POST with no arguments, returning a Result wrapper around HomeModel.
         */
        @POST("/m/homeMobileService/homeIndexData")
        suspend fun fetchHomeModel(): Result<HomeModel>

        /**
         * The Kotlin name id is sent as classHotId; pageIndex defaults to 0.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("/m/homeMobileService/getRecommendCourseAllData")
        suspend fun fetchRecommendCourse(
            @Field("classHotId") id: String,
            @Field("pageIndex") pageIndex: Int = 0
        ): RecommendCourseListModel

        /**
         * A relative POST with no fields whose reply is a bare SelectCourseListModel.
         */
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("/learning/cartForMobile")
        suspend fun fetchSelectCourses(): SelectCourseListModel

        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("userPage/getMyCourseList")
        suspend fun fetchStudyModel(
            @Field("projectId") projectId: String? = null,
            @Field("pageIndex") pageIndex: Int = 0,
            @Field("finishType") finishType: String = ""
        ): StudyListModel

        /**
         * Returns NetworkResult<Any> with no MixResult layer, unlike the other gateway calls
         * around it.
         */
        @POST("https://www.learning-portal.example/api/xinwei-oms/oms/footprint/save")
        suspend fun footMarkSave(@Body param: SaveFootMarkParam): NetworkResult<Any>

        /**
         * Sent as a PUT with a BindParam body, although the reply carries an AccountListModel.
         */
        @PUT("https://www.learning-portal.example/api/xinwei-auth/user/info/getAccountListByPhone")
        suspend fun getAccountListByPhone(@Body param: BindParam): NetworkResult<MixResult<AccountListModel>>

        /**
         * Returns the same AnswerModel type as the other answering calls (continuanceDoTest,
         * nextTest, getLastProblem and getTestList), keyed by the myEventId path segment.
         */
        @GET("https://www.learning-portal.example/api/xinwei-kcp/dt/answerRecord/{myEventId}")
        suspend fun getAnswerRecord(@Path("myEventId") myEventId: String): NetworkResult<MixResult<AnswerModel>>

        /**
         * The teaching class id is URL-encoded into the path; the data is the class id as a
         * String.
         */
        @GET("https://www.learning-portal.example/api/learning-service/learning/class/getClassIdByTeachingClassId/{teachingClassId}")
        suspend fun getClassIdByTeachingClassId(@Path("teachingClassId") teachingClassId: String): NetworkResult<MixResult<String>>

        /**
         * Takes a complete address of the shape that getCourseIdUrl builds.
         */
        @GET
        suspend fun getCourseId(@Url url: String): NetworkResult<MixResult<CourseIdModel>>

        /**
         * getExpireTests, getFinishTests, getRecommendTests, getWaitTests and getKCPList all post
         * a RatingCenterParam and receive a ListModel of KCPCenterModel; only the path decides
         * which set comes back.
         */
        @POST("https://www.learning-portal.example/api/xinwei-kcp/user_kcp/ee_list")
        suspend fun getExpireTests(@Body ratingCenterParam: RatingCenterParam): NetworkResult<MixResult<ListModel<KCPCenterModel>>>

        /**
         * Same body and response types as getExpireTests, posted to ce_list.
         */
        @POST("https://www.learning-portal.example/api/xinwei-kcp/user_kcp/ce_list")
        suspend fun getFinishTests(@Body ratingCenterParam: RatingCenterParam): NetworkResult<MixResult<ListModel<KCPCenterModel>>>

        /**
         * The parameter is named commentParam but typed LiveListParam; the body converter goes by
         * the type, not the name.
         */
        @POST("https://www.learning-portal.example/api/learning-service/learning/activityEnroll/homePageFindLiveClassPage")
        suspend fun getHomeLiveList(@Body commentParam: LiveListParam): NetworkResult<MixResult<ListModel<LiveInfoModel>>>

        /**获取KCP分类*/
        @GET("https://www.learning-portal.example/api/xinwei-kcp/category/eventCategory")
        suspend fun getKCPCategory(): NetworkResult<MixResult<List<KCPCategoryModel>>>

        /**获取KCP详情(中心)*/
        @GET("https://www.learning-portal.example/api/xinwei-kcp/kcp_center/info/{id}")
        suspend fun getKCPInfo(@Path("id") id: String): NetworkResult<MixResult<KCPInfoModel>>

        /** 获取活动列表 */
        @POST("https://www.learning-portal.example/api/xinwei-kcp/kcp_center/list")
        suspend fun getKCPList(@Body ratingCenterParam: RatingCenterParam): NetworkResult<MixResult<ListModel<KCPCenterModel>>>

        /** 获取推荐测评列表 */
        @GET("https://www.learning-portal.example/api/xinwei-kcp/event/recommendEvaluation")
        suspend fun getKCPTopList(): NetworkResult<MixResult<List<KCPCenterModel>>>

        /**
         * eventId is URL-encoded into the last path segment; the reply is a KCPStatusModel.
         */
        @GET("https://www.learning-portal.example/api/xinwei-kcp/dt/getKcpStatus/{eventId}")
        suspend fun getKcpStatus(@Path("eventId") eventId: String): NetworkResult<MixResult<KCPStatusModel>>

        /** pre-上一题 */
        @POST("https://www.learning-portal.example/api/xinwei-kcp/dt/pre")
        suspend fun getLastProblem(@Body answerParam: TestAnswerParam): NetworkResult<MixResult<AnswerModel>>

        /**
         * Posts a LiveCatalogParam and receives a paged ListModel of ClassScheduleModel.
         */
        @POST("https://www.learning-portal.example/api/learning-service/learning/activityEnroll/getPageLiveStreamCatalogue")
        suspend fun getLiveCatalog(@Body param: LiveCatalogParam): NetworkResult<MixResult<ListModel<ClassScheduleModel>>>

        /**
         * classId goes in the query string; the rest of the address matches Api.liveDetailUrl
         * after /api.
         */
        @GET("https://www.learning-portal.example/api/learning-service/learning/activityEnroll/getCourseInfoByClassId")
        suspend fun getLiveIntro(@Query("classId") classId: String): NetworkResult<MixResult<LiveDetailModel>>

        /**
         * The IntArray of message types is written by the body converter, while paging goes in the
         * query string. With pageNum 2 and the default page size, the query is
         * pageNum=2&pageSize=15.
         */
        @POST("https://www.learning-portal.example/api/learning-service/messageCenter/getMessageByType")
        suspend fun getMessageByType(
            @Body typeList: IntArray,
            @Query("pageNum") pageNum: Int,
            @Query("pageSize") pageSize: Int = 15
        ): NetworkResult<MixResult<ListModel<MsgModel>>>

        /**
         * A GET with no arguments; the data is untyped (Any), so the caller has to interpret its
         * structure.
         */
        @GET("https://www.learning-portal.example/api/learning-service/messageCenter/homePageMessage")
        suspend fun getMessageCenter(): NetworkResult<MixResult<Any>>

        /** 获取我的等级考试分类 */
        @GET("https://www.learning-portal.example/api/xinwei-kcp/category/myEventCategory")
        suspend fun getMyKCPCategory(): NetworkResult<MixResult<List<KCPCategoryModel>>>

        /**
         * Returns a plain List of LiveInfoModel, not the paged ListModel that getHomeLiveList
         * returns.
         */
        @GET("https://www.learning-portal.example/api/learning-service/learning/activityEnroll/hotLiveClass")
        suspend fun getPcLiveList(): NetworkResult<MixResult<List<LiveInfoModel>>>

        /**
         * type becomes the segment after /reg/ and is URL-encoded by Retrofit.
         */
        @GET("https://www.learning-portal.example/api/learning-service/reg/{type}")
        suspend fun getPrivacyOrAgreement(@Path("type") type: String): NetworkResult<MixResult<PrivacyModel>>

        /**
         * The Kotlin name ssoUserId is sent under the key createBy, the same key that
         * setPushParams and registerJPush use for the user id.
         */
        @FormUrlEncoded
        @POST("https://www.learning-portal.example/api/teaching-service/teaching/jpushConfig/findByCreateById")
        suspend fun getPushParams(@Field("createBy") ssoUserId: String): NetworkResult<MixResult<PushModel>>

        /**
         * Same request and response types as the other RatingCenterParam list calls, posted to
         * awaitingRecommendList.
         */
        @POST("https://www.learning-portal.example/api/xinwei-kcp/user_kcp/awaitingRecommendList")
        suspend fun getRecommendTests(@Body ratingCenterParam: RatingCenterParam): NetworkResult<MixResult<ListModel<KCPCenterModel>>>

        /**
         * The token default calls UserSession.getAccessToken() each time the method is invoked
         * without it, so the header reflects the session at call time.
         */
        @GET("https://www.learning-portal.example/api/learning-service/messageCenter/getSetting")
        suspend fun getStudentSettingList(
            @Query("type") type: Int,
            @Header("Authorization") token: String = UserSession.getAccessToken()
        ): NetworkResult<MixResult<MsgSettingModel>>

        /**
         * The myEventId path segment selects the attempt whose analysis is returned as a
         * TestResultModel.
         */
        @GET("https://www.learning-portal.example/api/xinwei-kcp/dt/result/analysis/{myEventId}")
        suspend fun getTestAnalysis(@Path("myEventId") myEventId: String): NetworkResult<MixResult<TestResultModel>>

        /**
         * Posts StartKcpParam to dt/startKcp and returns an AnswerModel, the type the other
         * answering endpoints also use.
         */
        @POST("https://www.learning-portal.example/api/xinwei-kcp/dt/startKcp")
        suspend fun getTestList(@Body startKcpParam: StartKcpParam): NetworkResult<MixResult<AnswerModel>>

        /** check/event-检测未完成event */
        @GET("https://www.learning-portal.example/api/xinwei-kcp/user_kcp/check/event")
        suspend fun getUnfinishedEvent(): NetworkResult<MixResult<List<UnFinishTestModel>>>

        /**
         * type defaults to 0 when the caller omits it, and the count is decoded as an Int.
         */
        @GET("https://www.learning-portal.example/api/learning-service/messageCenter/getUnreadCount")
        suspend fun getUnreadCount(@Query("type") type: Int = 0): NetworkResult<MixResult<Int>>

        /**
         * Posts the same RatingCenterParam as the other KCP list calls, to the awaiting path.
         */
        @POST("https://www.learning-portal.example/api/xinwei-kcp/user_kcp/awaiting")
        suspend fun getWaitTests(@Body ratingCenterParam: RatingCenterParam): NetworkResult<MixResult<ListModel<KCPCenterModel>>>

        /**
         * A GET with no arguments returning a list of IndustryModel.
         */
        @GET("https://www.learning-portal.example/api/xinwei-backstage/admin-api/system/user/profile/industryInfo")
        suspend fun industry(): NetworkResult<MixResult<List<IndustryModel>>>

        /**
         * Reaches the address that getDCIsEffective builds, but lets Retrofit encode the id into
         * the path.
         */
        @GET("https://www.learning-portal.example/api/xinwei-dc/dcm/isEffectiveCourse/{id}")
        suspend fun isEffectiveCourse(@Path("id") id: String): NetworkResult<MixResult<Boolean>>

        /**
         * Posts a LiveIsSignUpParam; the Boolean data answers the whetherRegistration query.
         */
        @POST("https://www.learning-portal.example/api/learning-service/learning/class/whetherRegistration")
        suspend fun isLiveSignup(@Body param: LiveIsSignUpParam): NetworkResult<MixResult<Boolean>>

        /**
         * Paired with unlikeRatingComment: both send the appraisal id under fkCourseAppraiseId,
         * and only the path differs (save or delete).
         */
        @FormUrlEncoded
        @POST("https://www.learning-portal.example/api/learning-service/learning/course-appraise-thumbs/saveCourseAppraise")
        suspend fun likeRatingComment(@Field("fkCourseAppraiseId") courseAppraiseId: String): NetworkResult<MixResult<Any>>

        /**
         * Posts a LivePlanListParam and receives a paged ListModel of LivePlanModel.
         */
        @POST("https://www.learning-portal.example/api/learning-service/learning/activityEnroll/getPageLiveStreamLesson")
        suspend fun livePlanList(@Body param: LivePlanListParam): NetworkResult<MixResult<ListModel<LivePlanModel>>>

        /**
         * Posts a LiveSignupParam to the student registration path; the data is untyped.
         */
        @POST("https://www.learning-portal.example/api/learning-service/student/class/studentRegistration")
        suspend fun liveSignUp(@Body param: LiveSignupParam): NetworkResult<MixResult<Any>>

        /**
         * userId goes in the query string; the reply is a list of LiveTipsModel.
         */
        @GET("https://www.learning-portal.example/api/learning-service/learning/class/liveTips")
        suspend fun livingList(@Query("userId") userId: String): NetworkResult<MixResult<List<LiveTipsModel>>>

        /**
         * A GET carrying messId in the query string; the data is untyped.
         */
        @GET("https://www.learning-portal.example/api/learning-service/messageCenter/read")
        suspend fun msgRead(@Query("messId") messId: String): NetworkResult<MixResult<Any>>

        /**
         * Unlike bindPhone, this uses the /api/ auth service with a BindParam body, but the
         * Authorization header still has to be passed explicitly.
         */
        @POST("https://www.learning-portal.example/api/xinwei-auth/user/info/bindPhone")
        suspend fun newBindPhone(
            @Body param: BindParam,
            @Header("Authorization") token: String
        ): NetworkResult<MixResult<Any>>

        /** next-下一题 */
        @POST("https://www.learning-portal.example/api/xinwei-kcp/dt/next")
        suspend fun nextTest(@Body answerParam: TestAnswerParam): NetworkResult<MixResult<AnswerModel>>

        /**
         * needInvoice defaults to false and payType to "PAY_FOR_CART". Booleans pass through
         * Retrofit's string conversion and are sent as "false" or "true".
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("/userPage/submitConfirmOrder")
        suspend fun payOrder(
            @Field("orderId") id: String,
            @Field("needInvoice") needInvoice: Boolean = false,
            @Field("payType") payType: String = "PAY_FOR_CART"
        ): Result<Any>

        /**
         * A relative path, but unlike the other relative calls it is wrapped in NetworkResult and
         * carries a default Authorization header read from UserSession at call time.
         */
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("/m/homeMobileService/homePageData")
        suspend fun personalCenter(
            @Header("Authorization") token: String = UserSession.getAccessToken()
        ): NetworkResult<PersonalCenterModel>

        /**
         * The token default is evaluated per call, as in getStudentSettingList; the body is a
         * ProgrammingResultParam.
         */
        @POST("https://www.learning-portal.example/api/teaching-service/teaching/pcpHomeworkSubject/findPcpHomework")
        suspend fun programmingResult(
            @Body param: ProgrammingResultParam,
            @Header("Authorization") token: String = UserSession.getAccessToken()
        ): NetworkResult<MixResult<ProgrammingResultModel>>

        /**
         * Posts RecordViewingTimeParams to the studentLiveTips path and decodes a Boolean.
         */
        @POST("https://www.learning-portal.example/api/learning-service/student/class/studentLiveTips")
        suspend fun recordViewingTime(@Body recordViewingTime: RecordViewingTimeParams): NetworkResult<MixResult<Boolean>>

        /**
         * The email and phone registration calls take the same RegisterParam and return a
         * LoginModel inside MixResult; only the path chooses between them.
         */
        @POST("https://www.learning-portal.example/api/xinwei-auth/register/registerByEmail")
        suspend fun registerByEmail(@Body registerParam: RegisterParam): NetworkResult<MixResult<LoginModel>>

        /**
         * Phone variant of the registration call; the body is serialized the same way as in
         * registerByEmail.
         */
        @POST("https://www.learning-portal.example/api/xinwei-auth/register/registerByPhone")
        suspend fun registerByPhone(@Body registerParam: RegisterParam): NetworkResult<MixResult<LoginModel>>

        /**
         * Uses BindParam rather than RegisterParam and returns untyped data, unlike the two
         * registration calls above.
         */
        @POST("https://www.learning-portal.example/api/xinwei-auth/management/social/bind/registerByPhone")
        suspend fun registerByWechat(@Body param: BindParam): NetworkResult<MixResult<Any>>

        /**
         * Each default is evaluated when the method is called. registrationId asks JPushInterface
         * for the current ID using AppContextHolder.context, deviceName is "android", and the
         * token comes from UserSession. Calling this before the push SDK has produced an ID sends
         * whatever getRegistrationID returns at that moment.
         */
        @FormUrlEncoded
        @POST("https://www.learning-portal.example/api/teaching-service/teaching/jpushConfig/updateRegistrationId")
        suspend fun registerJPush(
            @Field("createBy") ssoUserId: String,
            @Field("registrationId") registrationId: String = JPushInterface.getRegistrationID(AppContextHolder.context),
            @Field("deviceName") deviceName: String = "android",
            @Header("Authorization") token: String = UserSession.getAccessToken()
        ): NetworkResult<MixResult<Any>>

        /**
         * itemId is URL-encoded into the path of a GET; the data is untyped.
         */
        @GET("https://www.learning-portal.example/api/teaching-service/teaching/course/item/removeCacheItemId/{itemId}")
        suspend fun removeCacheItemId(@Path("itemId") itemId: String): NetworkResult<MixResult<Any>>

        /**
         * A DELETE to an address supplied by the caller; getHandleDCUrl(id) produces one on the
         * /duc/ path.
         */
        @DELETE
        suspend fun removeDC(@Url url: String): NetworkResult<MixResult<Any>>

        /**
         * A DELETE keyed by the note id in the path; the reply is a RemoveNoteModel.
         */
        @DELETE("https://www.learning-portal.example/api/xinwei-dc/note/{id}")
        suspend fun removeNote(@Path("id") id: String): NetworkResult<MixResult<RemoveNoteModel>>

        /**
         * The dotted keys token.formId and token.secret are sent literally; form encoding leaves
         * '.' unescaped, so the server receives those exact names.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("/m/homeMobileService/submitResetPwd")
        suspend fun resetForgetPassword(
            @Field("password") password: String,
            @Field("token.formId") formId: String,
            @Field("token.secret") secret: String,
            @Field("userId") userId: String,
            @Field("smscode") code: String
        ): Result<Any>

        /**
         * The email and phone reset calls share ResetPwdParam and differ only in the path.
         */
        @PUT("https://www.learning-portal.example/api/xinwei-auth/user/info/resetPwdByEmail")
        suspend fun resetPwdByEmailCode(@Body param: ResetPwdParam): NetworkResult<MixResult<Any>>

        /**
         * Phone variant of the reset; it is sent as a PUT like the email variant.
         */
        @PUT("https://www.learning-portal.example/api/xinwei-auth/user/info/resetPwdByPhone")
        suspend fun resetPwdBySmsCode(@Body param: ResetPwdParam): NetworkResult<MixResult<Any>>

        @POST("https://www.learning-portal.example/api/learning-service/messageCenter/saveOrUpdateSetting")
        suspend fun saveOrUpdateSetting(
            @Query("type") type: Int,
            @Body msgSettingModel: MsgSettingModel?,
            @Header("Authorization") token: String = UserSession.getAccessToken()
        ): NetworkResult<MixResult<Any>>

        /**
         * Same null-body rule as saveOrUpdateSetting: a null userInfo is refused by Retrofit
         * before any request is sent.
         */
        @PUT("https://www.learning-portal.example/api/xinwei-auth/user/info/update")
        suspend fun saveUserInfo(
            @Body userInfo: UpdateUserInfoParam?,
            @Header("Authorization") token: String = UserSession.getAccessToken()
        ): NetworkResult<MixResult<Any>>

        /**
         * Sends the same defaults as fetchCourseModel, plus the search term under key; an empty
         * keyword is still sent as an empty field.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("/m/homeMobileService/searchCourseList")
        suspend fun search(
            @Field("key") keyword: String,
            @Field("projectId") projectId: String = "",
            @Field("majorId") majorId: String = "",
            @Field("pageIndex") pageIndex: Int = 0,
            @Field("priceOrder") priceOrder: Int = 1
        ): Result<CourseModel>

        /**
         * A POST with no body to an address supplied by the caller, such as one built by
         * getSelectCourseUrl.
         */
        @POST
        suspend fun selectCourse(@Url url: String): NetworkResult<Result<Any>>

        /**
         * judge maps to geetest_judge and defaults to false; the phone number uses the lowercase
         * key mobilephone.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("/m/homeMobileService/sendFindPwdSmscode")
        suspend fun sendCode(
            @Field("mobilephone") phone: String,
            @Field("geetest_judge") judge: Boolean = false
        ): Result<Any>

        /**
         * score is a String field, so the caller decides how the number is formatted, for example
         * "4" or "4.5".
         */
        @FormUrlEncoded
        @POST("https://www.learning-portal.example/api/learning-service/learning/course-appraise/saveCourseAppraise")
        suspend fun sendCourseRating(
            @Field("fkClassId") courseId: String,
            @Field("content") content: String,
            @Field("score") score: String
        ): NetworkResult<MixResult<Any>>

        /**
         * By default geetest_judge is false and smsType is 11; both are fixed unless the caller
         * overrides them.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("/homeService/sendDefaultSmscode")
        suspend fun sendEditPhoneCode(
            @Field("mobilephone") phone: String,
            @Field("geetest_judge") judge: Boolean = false,
            @Field("smsType") smsType: Int = 11
        ): Result<Any>

        /**
         * Posts EmailCodeParam to the auth service; the Boolean data reports the outcome of the
         * send.
         */
        @POST("https://www.learning-portal.example/api/xinwei-auth/send-mail-code")
        suspend fun sendEmailCode(@Body param: EmailCodeParam): NetworkResult<MixResult<Boolean>>

        /**
         * The SMS counterpart of sendEmailCode, with PhoneCodeParam as the body.
         */
        @POST("https://www.learning-portal.example/api/xinwei-auth/send-sms-code")
        suspend fun sendSmsCode(@Body param: PhoneCodeParam): NetworkResult<MixResult<Boolean>>

        /**
         * The four push flags are Strings, so the caller chooses their text. Kotlin names such as
         * isBbsPush map to longer keys such as isAcceptForumPush. registrationId and deviceName
         * default as in registerJPush, but no Authorization parameter is declared here.
         */
        @FormUrlEncoded
        @POST("https://www.learning-portal.example/api/teaching-service/teaching/jpushConfig/saveOrUpdate")
        suspend fun setPushParams(
            @Field("isPush") isPush: String,
            @Field("isAcceptForumPush") isBbsPush: String,
            @Field("isAcceptHomeworkPush") isHomeworkPush: String,
            @Field("isAcceptQuestionairePush") isQuestionnairePush: String,
            @Field("createBy") ssoUserId: String,
            @Field("registrationId") registrationId: String = JPushInterface.getRegistrationID(AppContextHolder.context),
            @Field("deviceName") deviceName: String = "android"
        ): NetworkResult<MixResult<Any>>

        /**
         * A GET with no arguments returning a plain list of DCCatalogModel, whereas
         * digitalCourseCategory posts a param and gets a ListModel back.
         */
        @GET("https://www.learning-portal.example/api/xinwei-dc/category/getCourseCategory")
        suspend fun studyDigitalCourseCategory(): NetworkResult<MixResult<List<DCCatalogModel>>>

        /**取课件列表*/
        @POST("https://www.learning-portal.example/api/xinwei-dc/duc/getUserCourseList")
        suspend fun studyDigitalCourseList(@Body param: DCListParam): NetworkResult<MixResult<ListModel<DigitalCourseModel>>>

        /**
         * Two overloads share this name, and Kotlin picks one by argument types. This one puts
         * submissionType and check into the path and sends a single TestAnswerParam;
         * submissionType 1 with check 0 targets /finish/logical/1/0.
         */
        @PUT("https://www.learning-portal.example/api/xinwei-kcp/dt/finish/logical/{submissionType}/{check}")
        suspend fun submitTest(
            @Path("submissionType") submissionType: Int,
            @Path("check") check: Int,
            @Body answerParam: TestAnswerParam
        ): NetworkResult<MixResult<TestAnswerSubmitModel>>

        /**
         * Adds eventId as an extra leading path segment and sends a List of answers as the body;
         * passing a List rather than one TestAnswerParam selects this overload.
         */
        @PUT("https://www.learning-portal.example/api/xinwei-kcp/dt/finish/illogical/{eventId}/{submissionType}/{check}")
        suspend fun submitTest(
            @Path("eventId") eventId: String,
            @Path("submissionType") submissionType: Int,
            @Path("check") check: Int,
            @Body testAnswerParams: List<TestAnswerParam>
        ): NetworkResult<MixResult<TestAnswerSubmitModel>>

        /**
         * The body defaults to a fresh BindParam() built from that class's own defaults.
         */
        @POST("https://www.learning-portal.example/api/xinwei-auth/management/social/unbind")
        suspend fun unbindWechat(@Body param: BindParam = BindParam()): NetworkResult<MixResult<Any>>

        /**
         * Deletes the appraisal thumb for the given id, using the same key as likeRatingComment.
         */
        @FormUrlEncoded
        @POST("https://www.learning-portal.example/api/learning-service/learning/course-appraise-thumbs/deleteCourseAppraise")
        suspend fun unlikeRatingComment(@Field("fkCourseAppraiseId") courseAppraiseId: String): NetworkResult<MixResult<Any>>

        /**
         * A form-encoded PUT carrying one avatar field, sent as given.
         */
        @FormUrlEncoded
        @PUT("https://www.learning-portal.example/api/xinwei-backstage/admin-api/system/user/profile/update-avatar")
        suspend fun updateAvatar(@Field("avatar") avatar: String): NetworkResult<MixResult<Any>>

        /**
         * The parameter named judge actually carries the SMS code, under the key smsCode.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("/userPage/updateMyPhone")
        suspend fun updateMyPhone(
            @Field("mobilePhone") phone: String,
            @Field("smsCode") judge: String
        ): Result<Any>

        /**
         * A PUT with an UpdateNoteParam body; the data is untyped.
         */
        @PUT("https://www.learning-portal.example/api/xinwei-dc/note/update")
        suspend fun updateNote(@Body param: UpdateNoteParam): NetworkResult<MixResult<Any>>

        /**
         * Sends a JSON UpdatePwdParam body, whereas editPassword uses form fields on a relative
         * path.
         */
        @PUT("https://www.learning-portal.example/api/xinwei-auth/user/info/updatePwd")
        suspend fun updatePassword(@Body updatePwdParam: UpdatePwdParam): NetworkResult<MixResult<Any>>

        /**
         * Overloaded with the next method. This one takes resourceId as a query argument and wraps
         * the reply in MixResult; the other fixes resourceId in the URL and uses Result.
         */
        @Multipart
        @POST("https://www.learning-portal.example/api/xinwei-obs/file/upload/single")
        suspend fun uploadImage(
            @Query("resourceId") resourceId: Int,
            @Part file: MultipartBody.Part
        ): NetworkResult<MixResult<Any>>

        /**
         * Resolved by having only the Part argument; the query value is fixed in the annotation.
         */
        @Multipart
        @POST("https://www.learning-portal.example/api/xinwei-obs/file/upload/single?resourceId=10")
        suspend fun uploadImage(@Part body: MultipartBody.Part): NetworkResult<Result<Any>>
    }

    /**
     * All methods except isSetPwd return without NetworkResult, so a failed HTTP status or network
     * error surfaces as an exception from Retrofit's suspend support.
     */
    interface ILoginApi {
        /**
         * The caller provides the full captcha address; the data is decoded as a String.
         */
        @GET
        suspend fun captchaImage(@Url url: String): MixResult<String>

        /**
         * The token default is read from UserSession each time the method is called without an
         * explicit token.
         */
        @GET("https://www.learning-portal.example/api/xinwei-auth/user/profile")
        suspend fun getUserInfo2(
            @Header("Authorization") token: String = UserSession.getAccessToken()
        ): MixResult<UserModel2>

        /**
         * No Authorization parameter is declared, unlike getUserInfo2 and logout.
         */
        @GET("https://www.learning-portal.example/api/xinwei-auth/user/info/isSetPassword")
        suspend fun isSetPwd(): NetworkResult<MixResult<Boolean>>

        /**
         * Declared to return Unit, so Retrofit discards the response body; the token is read when
         * the call is made.
         */
        @GET("https://www.learning-portal.example/api/xinwei-auth/oauth2/client/logout")
        suspend fun logout(@Header("Authorization") token: String = UserSession.getAccessToken()): Unit

        /**
         * Posts SocialLoginParam; the data is untyped, so the caller must read the login result
         * from it.
         */
        @POST("https://www.learning-portal.example/api/xinwei-auth/oauth2/social")
        suspend fun socialLogin(@Body param: SocialLoginParam): MixResult<Any>

        /**
         * socialType defaults to 34 and is sent in the query string.
         */
        @GET("https://www.learning-portal.example/api/xinwei-auth/oauth2/social/state")
        suspend fun socialState(@Query("socialType") socialType: Int = 34): MixResult<SocialStateModel>

        /**
         * client_id, grant_type "password", client_secret, scope "all" and type "SSO" all have
         * defaults, so callers normally pass only username and password. captchaVerification
         * defaults to null, and Retrofit omits a null field from the form body.
         */
        @FormUrlEncoded
        @POST("https://www.learning-portal.example/api/xinwei-auth/oauth2/token")
        suspend fun toPwdLogin(
            @Field("client_id") clientId: String = "YOUR_CLIENT_ID",
            @Field("grant_type") grantType: String = "password",
            @Field("client_secret") clientSecret: String = "YOUR_CLIENT_SECRET",
            @Field("scope") scope: String = "all",
            @Field("type") type: String = "SSO",
            @Field("username") userName: String,
            @Field("password") password: String,
            @Field("captchaVerification") captchaVerification: String? = null
        ): MixResult<LoginModel>
    }

    /**
     * Covers discussions, notes, BBS topics and in-class interaction. Many calls require a
     * learningCode header supplied by the caller, while discussDetail takes the same value as a
     * path segment instead.
     */
    interface IMixTeachingApi {
        /* 讨论编辑完成 调用此接口 保存到服务器*/
        @PUT("https://www.learning-portal.example/api/xinwei-dc/discuss")
        suspend fun addDiscuss(
            @Body docModel: DocModel,
            @Header("learningCode") learningCode: String
        ): NetworkResult<MixResult<DocModel>>

        /* 笔记编辑完成 调用此接口 保存到服务器*/
        @PUT("https://www.learning-portal.example/api/xinwei-dc/note")
        suspend fun addNote(@Body docModel: DocModel): NetworkResult<MixResult<DocModel>>

        /** 答疑卡片 提交答题卡片 */
        @POST("https://www.learning-portal.example/api/xinwei-mix-tech/questionCard/answer")
        suspend fun answerQuestion(@Body answerParam: AnswerParam): MixResult<Any>

        /** 讨论区/笔记区 收藏/取消收藏 */
        @GET("https://www.learning-portal.example/api/xinwei-bbs/bbs/dc/topic/collectOrCancelTopic/{id}")
        suspend fun collectOrCancelTopic(@Path("id") id: String): NetworkResult<MixResult<String>>

        /**
         * Posts a CommentParam to the plain post path; learningCode is a required header.
         */
        @POST("https://www.learning-portal.example/api/xinwei-bbs/bbs/post/save")
        suspend fun comment(
            @Body commentParam: CommentParam,
            @Header("learningCode") learningCode: String
        ): NetworkResult<MixResult<Any>>

        /**
         * Same header rule as comment, with a CommentReplyParam body posted to the reply path.
         */
        @POST("https://www.learning-portal.example/api/xinwei-bbs/bbs/postReply/save")
        suspend fun commentReply(
            @Body commentReplyParam: CommentReplyParam,
            @Header("learningCode") learningCode: String
        ): NetworkResult<MixResult<Any>>

        /**
         * Same action path as collectOrCancelTopic but without the /dc/ segment; the reply data is
         * a String.
         */
        @GET("https://www.learning-portal.example/api/xinwei-bbs/bbs/topic/collectOrCancelTopic/{id}")
        suspend fun courseCollectOrCancel(@Path("id") id: String): NetworkResult<MixResult<String>>

        /** 讨论区/笔记区 删除我的讨论 */
        @GET("https://www.learning-portal.example/api/xinwei-bbs/bbs/dc/topic/delete/{id}")
        suspend fun deleteDiscuss(@Path("id") id: String): NetworkResult<MixResult<Any>>

        /**
         * id fills {topicId} and learningCode fills {courseCode}; Retrofit URL-encodes both into
         * the path.
         */
        @GET("https://www.learning-portal.example/api/xinwei-dc/discuss/info/{topicId}/{courseCode}")
        suspend fun discussDetail(
            @Path("topicId") id: String,
            @Path("courseCode") learningCode: String
        ): NetworkResult<MixResult<TopicModel>>

        /**
         * Posts DiscussParam and receives the same NoteOrDiscussModel that the note list calls
         * return.
         */
        @POST("https://www.learning-portal.example/api/xinwei-dc/discuss/page")
        suspend fun discussList(@Body discussParam: DiscussParam): NetworkResult<MixResult<NoteOrDiscussModel>>

        /**
         * Same address, query key and return type as joinClass, so the two send identical
         * requests.
         */
        @GET("https://www.learning-portal.example/api/xinwei-mix-tech/student/")
        suspend fun enterClassByCourseCode(
            @Query("offlineCourseCode") code: String
        ): NetworkResult<MixResult<String>>

        /**
         * Returns a bare MixResult; all three identifiers, createTime included, go in the query
         * string.
         */
        @GET("https://www.learning-portal.example/api/xinwei-mix-tech/questionCard/getAnswerByStudent")
        suspend fun getAnswerByStudent(
            @Query("courseInstanceId") courseInstanceId: String,
            @Query("questionCardId") questionCardId: String,
            @Query("createTime") createTime: String
        ): MixResult<AnswerByStudentModel>

        /**
         * A GET whose only input is the learningCode header.
         */
        @GET("https://www.learning-portal.example/api/xinwei-bbs/bbs/label/list")
        suspend fun getBBSLabelList(
            @Header("learningCode") learningCode: String
        ): NetworkResult<MixResult<List<LabelModel>>>

        /**
         * Posts BBSParam with a learningCode header and receives a ListModel of BBSModel.
         */
        @POST("https://www.learning-portal.example/api/xinwei-bbs/bbs/topic/findPageList")
        suspend fun getBBSList(
            @Body bbsParam: BBSParam,
            @Header("learningCode") learningCode: String
        ): NetworkResult<MixResult<ListModel<BBSModel>>>

        /**
         * The courseware id goes in the path, and the reply is decoded as ProgressModel.
         */
        @GET("https://www.learning-portal.example/api/xinwei-dc/catalog/{coursewareId}")
        suspend fun getCatalog(@Path("coursewareId") coursewareId: String): NetworkResult<MixResult<ProgressModel>>

        /**
         * getChapterList and getChaptersByDigital use the same URL template; they differ only in
         * the model the data is decoded into (DirectoryModel or DiscussChapterModel).
         */
        @GET("https://www.learning-portal.example/api/xinwei-dc/chapter/list/{coursewareId}")
        suspend fun getChapterList(@Path("coursewareId") coursewareId: String): NetworkResult<MixResult<List<DirectoryModel>>>

        /**
         * Same request as getChapterList, decoded as a list of DiscussChapterModel.
         */
        @GET("https://www.learning-portal.example/api/xinwei-dc/chapter/list/{digitalId}")
        suspend fun getChaptersByDigital(@Path("digitalId") digitalId: String): NetworkResult<MixResult<List<DiscussChapterModel>>>

        /**
         * Sends the same request as getClassHistoryNew but returns a bare MixResult. pageSize
         * defaults to 20 but comes before the required pageNum, so callers name pageNum to keep
         * that default.
         */
        @GET("https://www.learning-portal.example/api/xinwei-mix-tech/history/type")
        suspend fun getClassHistory(
            @Query("courseInstanceId") courseInstanceId: String,
            @Query("pageSize") pageSize: Int = 20,
            @Query("pageNum") pageNum: Int,
            @Query("types") types: String
        ): MixResult<ListModel<HaveClassModel>>

        /**
         * Wraps the same request in NetworkResult; the argument order and defaults match
         * getClassHistory.
         */
        @GET("https://www.learning-portal.example/api/xinwei-mix-tech/history/type")
        suspend fun getClassHistoryNew(
            @Query("courseInstanceId") courseInstanceId: String,
            @Query("pageSize") pageSize: Int = 20,
            @Query("pageNum") pageNum: Int,
            @Query("types") types: String
        ): NetworkResult<MixResult<ListModel<HaveClassModel>>>

        /**
         * Sends offlineCourseCode in the query string to the student/confirm path.
         */
        @GET("https://www.learning-portal.example/api/xinwei-mix-tech/student/confirm")
        suspend fun getClassroomInfo(
            @Query("offlineCourseCode") offlineCourseCode: String
        ): NetworkResult<MixResult<ClassRoomInfoModel>>

        /**
         * A GET with no arguments; the data is a single String.
         */
        @GET("https://www.learning-portal.example/api/xinwei-mix-tech/config/courseInstanceCodeUrl")
        suspend fun getCodeUrl(): NetworkResult<MixResult<String>>

        /**
         * getComments posts to the /dc/ post list and getDiscussComments to the plain post list;
         * both take a CommentParam and a learningCode header.
         */
        @POST("https://www.learning-portal.example/api/xinwei-bbs/bbs/dc/post/findPageList")
        suspend fun getComments(
            @Body commentParam: CommentParam,
            @Header("learningCode") learningCode: String
        ): NetworkResult<MixResult<ListModel<CommentModel>>>

        /**
         * courseType is required, while userType defaults to 3.
         */
        @GET("https://www.learning-portal.example/api/xinwei-mix-tech/statistic/courseInstance")
        suspend fun getCourseInstance(
            @Query("courseInstanceId") courseInstanceId: String,
            @Query("courseType") courseType: Int,
            @Query("userType") userType: Int = 3
        ): NetworkResult<MixResult<ClassReportModel>>

        /**
         * pageNum defaults to 1, userType to 3 and pageSize to 1000, so a call without paging
         * arguments asks for the first 1000 entries.
         */
        @GET("https://www.learning-portal.example/api/xinwei-mix-tech/statistic/getCourseWareById")
        suspend fun getCourseWareById(
            @Query("courseInstanceId") courseInstanceId: String,
            @Query("courseWareId") courseWareId: String,
            @Query("pageNum") pageNum: Int = 1,
            @Query("userType") userType: Int = 3,
            @Query("pageSize") pageSize: Int = 1000
        ): NetworkResult<MixResult<ListModel<CourseWare>>>

        /**
         * courseWareId may be null, in which case Retrofit leaves it out of the query string. The
         * data is a HashMap from String keys to Int values.
         */
        @GET("https://www.learning-portal.example/api/xinwei-mix-tech/courseInstance/getCourseWareState")
        suspend fun getCourseWareState(
            @Query("courseInstanceId") courseInstanceId: String,
            @Query("courseWareId") courseWareId: String?
        ): NetworkResult<MixResult<HashMap<String, Int>>>

        /**
         * learningCode goes in the path here, not in a header.
         */
        @GET("https://www.learning-portal.example/api/xinwei-dc/dcm/userList/{learningCode}")
        suspend fun getDigitalCourseList(@Path("learningCode") learningCode: String): NetworkResult<MixResult<DigitalCourseListModel>>

        /**
         * The path contains Api.dcDetailUrl followed by the courseware id.
         */
        @GET("https://www.learning-portal.example/api/xinwei-dc/dcm/introInfo/{coursewareId}")
        suspend fun getDigitalIntroInfo(@Path("coursewareId") coursewareId: String): NetworkResult<MixResult<DigitalCourseModel>>

        /**
         * Unlike getBBSList, no learningCode header is sent.
         */
        @POST("https://www.learning-portal.example/api/xinwei-bbs/bbs/topic/findCollectPageList")
        suspend fun getDiscussCollectList(@Body bbsParam: BBSParam): NetworkResult<MixResult<ListModel<BBSModel>>>

        /**
         * The plain-path counterpart of getComments, with the same parameters.
         */
        @POST("https://www.learning-portal.example/api/xinwei-bbs/bbs/post/findPageList")
        suspend fun getDiscussComments(
            @Body commentParam: CommentParam,
            @Header("learningCode") learningCode: String
        ): NetworkResult<MixResult<ListModel<CommentModel>>>

        /**
         * The plain-path counterpart of getReplyList; both return a ListModel of PostReplyList.
         */
        @POST("https://www.learning-portal.example/api/xinwei-bbs/bbs/postReply/findPageList")
        suspend fun getDiscussReplyList(
            @Body commentParam: CommentParam,
            @Header("learningCode") learningCode: String
        ): NetworkResult<MixResult<ListModel<PostReplyList>>>

        /**
         * A GET with no arguments returning a list of DCTopicModel.
         */
        @GET("https://www.learning-portal.example/api/xinwei-backstage/admin-api/system/dict-data/enable-list/DC_TOPIC")
        suspend fun getLabelList(): NetworkResult<MixResult<List<DCTopicModel>>>

        /**
         * A GET with no arguments; the reply is decoded as MQTTConfigModel.
         */
        @GET("https://www.learning-portal.example/api/xinwei-mix-tech/config/mqtt")
        suspend fun getMqttConfig(): NetworkResult<MixResult<MQTTConfigModel>>

        /**
         * The note id goes in the path, and the reply is a DocModel, the same type addNote sends
         * and returns.
         */
        @GET("https://www.learning-portal.example/api/xinwei-dc/note/info/{id}")
        suspend fun getNoteInfo(@Path("id") id: String): NetworkResult<MixResult<DocModel>>

        /**
         * groupId and courseCode both go in the path, in that order.
         */
        @GET("https://www.learning-portal.example/api/xinwei-dc/callout/{groupId}/{courseCode}")
        suspend fun getNoteOrDiscussList(
            @Path("groupId") groupId: String,
            @Path("courseCode") courseCode: String
        ): NetworkResult<MixResult<NoteOrDiscussModel>>

        /**
         * isArr is a nullable Int with no default, so the caller must pass it, and a null removes
         * isArr from the query. The other arguments default to courseType 1, userType 3 and page 1
         * of size 10.
         */
        @GET("https://www.learning-portal.example/api/xinwei-mix-tech/statistic/offlineClass/list")
        suspend fun getOfflineClassList(
            @Query("classId") classId: String,
            @Query("isArr") isArr: Int?,
            @Query("courseType") courseType: Int = 1,
            @Query("userType") userType: Int = 3,
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: Int = 10
        ): NetworkResult<MixResult<ListModel<OfflineClassModel>>>

        /**
         * By default it asks for page 1 with a size of 1000.
         */
        @GET("https://www.learning-portal.example/api/xinwei-mix-tech/offlineClass/studentClass")
        suspend fun getOfflineCourseList(
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: Int = 1000
        ): NetworkResult<MixResult<ListModel<OfflineCourseModel>>>

        /**
         * A null entranceId is left out of the query. The data is a list of lists of SampleModel,
         * so each inner list is decoded separately.
         */
        @GET("https://www.learning-portal.example/api/xinwei-dc/questionCard/studentGetQuestionList")
        suspend fun getQuestionList(
            @Query("entranceId") entranceId: String?
        ): NetworkResult<MixResult<List<List<SampleModel>>>>

        /**
         * Posts CommentParam with a learningCode header to the /dc/ reply list.
         */
        @POST("https://www.learning-portal.example/api/xinwei-bbs/bbs/dc/postReply/findPageList")
        suspend fun getReplyList(
            @Body commentParam: CommentParam,
            @Header("learningCode") learningCode: String
        ): NetworkResult<MixResult<ListModel<PostReplyList>>>

        /**
         * 检查上课状态
         */
        @GET("https://www.learning-portal.example/api/xinwei-mix-tech/student/getStatusByCode")
        suspend fun getStatusByCode(
            @Query("offlineCourseCode") offlineCourseCode: String
        ): NetworkResult<MixResult<String>>

        /**
         * A GET with no arguments; the reply is a Boolean.
         */
        @GET("https://www.learning-portal.example/api/xinwei-mix-tech/student/getStudentIsArriveClass")
        suspend fun getStudentIsArriveClass(): NetworkResult<MixResult<Boolean>>

        /**
         * 获取当前上课信息
         */
        @GET("https://www.learning-portal.example/api/xinwei-mix-tech/student/doing")
        suspend fun getTeachingCourse(): MixResult<List<DoingOfflineCourseModel>>

        /**
         * Posts a TopOrNiceParam to the /dc/ topic path; the data is untyped.
         */
        @POST("https://www.learning-portal.example/api/xinwei-bbs/bbs/dc/topic/isTopOrNice")
        suspend fun isTopOrNice(@Body topOrNiceParam: TopOrNiceParam): NetworkResult<MixResult<Any>>

        /**
         * 上课
         */
        @GET("https://www.learning-portal.example/api/xinwei-mix-tech/student/")
        suspend fun joinClass(
            @Query("offlineCourseCode") offlineCourseCode: String
        ): NetworkResult<MixResult<String>>

        @FormUrlEncoded
        @POST("https://www.learning-portal.example/api/xinwei-mix-tech/courseWare/pic/learnInfo")
        suspend fun learnInfo(
            @Field("courseInstanceId") courseInstanceId: String,
            @Field("courseWarePicId") courseWarePicId: String?,
            @Field("learnStatus") learnStatus: Int
        ): NetworkResult<MixResult<Any>>

        /**
         * 离开课堂
         * @param courseInstanceId 上课实例id
         */
        @FormUrlEncoded
        @POST("https://www.learning-portal.example/api/xinwei-mix-tech/student/leave")
        suspend fun leaveClass(@Field("courseInstanceId") courseInstanceId: String): NetworkResult<MixResult<Any>>

        /**
         * myNoteList and noteCommonList both post NoteParam and return NoteOrDiscussModel; the
         * path segment all or common decides which notes come back.
         */
        @POST("https://www.learning-portal.example/api/xinwei-dc/note/all/page")
        suspend fun myNoteList(@Body noteParam: NoteParam): NetworkResult<MixResult<NoteOrDiscussModel>>

        /**
         * Same body and result types as myNoteList, posted to note/common/page.
         */
        @POST("https://www.learning-portal.example/api/xinwei-dc/note/common/page")
        suspend fun noteCommonList(@Body noteParam: NoteParam): NetworkResult<MixResult<NoteOrDiscussModel>>

        /**
         * Declares a JSON Content-Type header explicitly, and the body converter writes
         * PostTopicParam as the body.
         */
        @Headers("Content-Type: application/json;charset=UTF-8")
        @POST("https://www.learning-portal.example/api/xinwei-bbs/bbs/topic/save")
        suspend fun postTopic(@Body param: PostTopicParam): NetworkResult<MixResult<Any>>

        /**
         *发送弹幕
         *@param message  弹幕信息
         *@param courseInstanceId 上课实例id
         * **/
        @FormUrlEncoded
        @PUT("https://www.learning-portal.example/api/xinwei-mix-tech/barrage")
        suspend fun sendBarrage(
            @Field("message") message: String,
            @Field("courseInstanceId") courseInstanceId: String
        ): NetworkResult<MixResult<Any>>

        /**
         * 更新上课学生的信息
         * @param courseInstanceId 上课实例id
         */
        @FormUrlEncoded
        @POST("https://www.learning-portal.example/api/xinwei-mix-tech/student/update")
        suspend fun studentUpdate(@Field("courseInstanceId") courseInstanceId: String): NetworkResult<MixResult<String>>

        /**
         * The header comes first and the path value second, the reverse of discussDetail's order,
         * so positional calls must follow each signature.
         */
        @GET("https://www.learning-portal.example/api/xinwei-bbs/bbs/topic/detail/{topicId}")
        suspend fun topicDetail(
            @Header("learningCode") learningCode: String,
            @Path("topicId") topicId: String
        ): NetworkResult<MixResult<BBSModel>>

        @POST("https://www.learning-portal.example/api/xinwei-obs/file/upload/single")
        suspend fun uploadSingle(@Body body: MultipartBody): UploadModel
    }

    /**
     * Most methods post a URL-encoded form to the same API.action or studentDataAPI.action address
     * and choose the server operation with a functionCode field whose default is a fixed string.
     * Passing another value sends another operation to the same URL. The order and payment methods
     * use the /api/xinwei-payment/ paths instead.
     */
    interface ITeachingApi {
        /**
         * functionCode=createNewNote is part of the annotation's URL as a query string, not a form
         * field. tagList is a List, so Retrofit writes one tagList field per element, and an empty
         * list writes none.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/learning/student/studentDataAPI.action?functionCode=createNewNote")
        suspend fun addNote(
            @Field("courseId") courseId: String,
            @Field("content") content: String,
            @Field("title") title: String,
            @Field("tagList") tagList: List<String>,
            @Field("secret") secret: String
        ): TeachingResult<Any>

        /**
         * functionCode defaults to "addQuestion"; courseId and content are the only fields the
         * caller must give.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
        suspend fun askQuestion(
            @Field("courseId") courseId: String,
            @Field("content") content: String,
            @Field("functionCode") functionCode: String = "addQuestion"
        ): TeachingResult<Any>

        /**
         * A DELETE keyed by merchantOrderId in the path; the reply is a Boolean.
         */
        @DELETE("https://www.learning-portal.example/api/xinwei-payment/order/cancelOrder/{merchantOrderId}")
        suspend fun cancelOrder(@Path("merchantOrderId") merchantOrderId: String): NetworkResult<MixResult<Boolean>>

        /**
         * Only courseId is required; functionCode defaults to "submitSignIn".
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
        suspend fun checkIn(
            @Field("courseId") courseId: String,
            @Field("functionCode") functionCode: String = "submitSignIn"
        ): TeachingResult<Any>

        /**
         * Wrapped in NetworkResult, unlike most API.action calls here; functionCode defaults to
         * "lookOverCourseItem".
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
        suspend fun checkLearnRecord(
            @Field("courseItemId") courseItemId: String,
            @Field("wareType") wareType: String,
            @Field("courseId") courseId: String,
            @Field("functionCode") functionCode: String = "lookOverCourseItem"
        ): NetworkResult<TeachingResult<Any>>

        @FormUrlEncoded
        @POST("https://www.learning-portal.example/learning/student/studentDataAPI.action")
        suspend fun checkLearnTips(
            @Field("courseId") courseId: String,
            @Field("functionCode") functionCode: String = "getTeachingClassDeclare"
        ): NetworkResult<TeachingResult<Any>>

        /**
         * The answers travel as a JSON string in userAnswerJSONString, so the caller serializes
         * them first.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
        suspend fun commitDoQuestionnaire(
            @Field("courseId") courseId: String,
            @Field("tpId") tpId: String,
            @Field("userAnswerJSONString") userAnswerJson: String,
            @Field("functionCode") functionCode: String = "submitQuestionnaire"
        ): TeachingResult<Any>

        /**
         * questionJson is already a serialized string; showTimestamp is sent as text, as the
         * caller gives it.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
        suspend fun commitHomework(
            @Field("courseId") courseId: String,
            @Field("homeworkId") homeworkId: String,
            @Field("showTimestamp") showTimestamp: String,
            @Field("questionJson") questionJson: String,
            @Field("functionCode") functionCode: String = "submitHomework"
        ): TeachingResult<Any>

        /**
         * homeworkId is sent as paperId and questionJson as userAnswerJSONString. functionCode is
         * submitHomeworkNew, the same default commitHomeworkWithFile uses.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
        suspend fun commitHomework2(
            @Field("courseId") courseId: String,
            @Field("paperId") homeworkId: String,
            @Field("showTimestamp") showTimestamp: String,
            @Field("userAnswerJSONString") questionJson: String,
            @Field("functionCode") functionCode: String = "submitHomeworkNew"
        ): TeachingResult<Any>

        /**
         * Not form-encoded: the caller provides the whole RequestBody, so functionCode moves to
         * the query string to still reach the server.
         */
        @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
        suspend fun commitHomeworkWithFile(
            @Body body: RequestBody,
            @Query("functionCode") functionCode: String = "submitHomeworkNew"
        ): TeachingResult<Any>

        /**
         * testingTimestamp defaults to an empty string, which is still sent as an empty field.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
        suspend fun commitTesting(
            @Field("courseId") courseId: String,
            @Field("testId") testId: String,
            @Field("userAnswerJSONString") userAnswerJSONString: String,
            @Field("testingTimestamp") testingTimestamp: String = "",
            @Field("functionCode") functionCode: String = "updateAndSaveTestingAnswer"
        ): TeachingResult<Any>

        /**
         * courseId and testId select the test; functionCode defaults to "confirmTestingScore".
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
        suspend fun confirmTestingResult(
            @Field("courseId") courseId: String,
            @Field("testId") testId: String,
            @Field("functionCode") functionCode: String = "confirmTestingScore"
        ): TeachingResult<Any>

        /**
         * The order id goes in the path; the reply is a MyOrderModel, as with getOrderDetail.
         */
        @GET("https://www.learning-portal.example/api/xinwei-payment/shop/continuePay/{id}")
        suspend fun continuePay(@Path("id") id: String): NetworkResult<MixResult<MyOrderModel>>

        /**
         * Posts CreateOrderParam and receives a CreateOrderModel.
         */
        @POST("https://www.learning-portal.example/api/xinwei-payment/shop/create")
        suspend fun createOrder(@Body createOrderParam: CreateOrderParam): NetworkResult<MixResult<CreateOrderModel>>

        /**
         * A DELETE to a different path from cancelOrder, also keyed by merchantOrderId.
         */
        @DELETE("https://www.learning-portal.example/api/xinwei-payment/order/deleteByMerchantOrderId/{merchantOrderId}")
        suspend fun deleteOrder(@Path("merchantOrderId") merchantOrderId: String): NetworkResult<MixResult<Boolean>>

        /**
         * Posts to studentDataAPI.action with functionCode defaulting to "doHomework".
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/learning/student/studentDataAPI.action")
        suspend fun doHomework(
            @Field("courseId") courseId: String,
            @Field("homeworkId") homeworkId: String,
            @Field("functionCode") functionCode: String = "doHomework"
        ): TeachingResult<Any>

        /**
         * A relative GET whose query parameters all come from the map. The raw ResponseBody is
         * returned undecoded, so the caller reads and closes it.
         */
        @GET("/userPage/userEnterClass")
        @Headers("Content-Type: application/x-www-form-urlencoded")
        suspend fun exchangeCookieAndCourseId(@QueryMap map: Map<String, String>): ResponseBody

        /**
         * Only courseId is required; the reply is decoded as CheckInModel.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
        suspend fun fetchCheckIn(
            @Field("courseId") courseId: String,
            @Field("functionCode") functionCode: String = "queryCourseSign"
        ): TeachingResult<CheckInModel>

        /**
         * functionCode defaults to "courseLearn"; the reply is decoded as CourseIntroModel.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
        suspend fun fetchCourseIntro(
            @Field("courseId") courseId: String,
            @Field("functionCode") functionCode: String = "courseLearn"
        ): TeachingResult<CourseIntroModel>

        /**
         * type defaults to "all" but comes before the required page and pageSize, so callers name
         * those to keep the default.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
        suspend fun fetchCourseQuestion(
            @Field("courseId") courseId: String,
            @Field("type") type: String = "all",
            @Field("page") page: Int,
            @Field("pageSize") pageSize: Int,
            @Field("functionCode") functionCode: String = "question"
        ): TeachingResult<ExplainListModel>

        /**
         * Both page and pageSize are required; the reply is untyped.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
        suspend fun fetchCourseQuestionDetail(
            @Field("courseId") courseId: String,
            @Field("questionId") questionId: String,
            @Field("page") page: Int,
            @Field("pageSize") pageSize: Int,
            @Field("functionCode") functionCode: String = "questionDetail"
        ): TeachingResult<Any>

        /**
         * fetchDoQuestionnaire and fetchQuestionnaireDetail send the same fields and decode the
         * same DoQuestionnaireModel; only functionCode differs.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
        suspend fun fetchDoQuestionnaire(
            @Field("courseId") courseId: String,
            @Field("tpId") tpId: String,
            @Field("functionCode") functionCode: String = "doQuestionnaire"
        ): TeachingResult<DoQuestionnaireModel>

        /**
         * fetchDoTesting and fetchTestingResult send the same fields and decode
         * TestingQuestionModel; only functionCode differs.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
        suspend fun fetchDoTesting(
            @Field("courseId") courseId: String,
            @Field("testId") testId: String,
            @Field("functionCode") functionCode: String = "doTesting"
        ): TeachingResult<TestingQuestionModel>

        /**
         * functionCode is fixed in the URL's query string, and the reply is a bare HomeworkModel.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/learning/student/studentDataAPI.action?functionCode=queryHomeworkList")
        suspend fun fetchHomework(@Field("courseId") courseId: String): HomeworkModel

        /**
         * functionCode defaults to "showHomework" and is posted to studentDataAPI.action.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/learning/student/studentDataAPI.action")
        suspend fun fetchHomeworkResult(
            @Field("courseId") courseId: String,
            @Field("homeworkId") homeworkId: String,
            @Field("functionCode") functionCode: String = "showHomework"
        ): TeachingResult<Any>

        /**
         * fetchLearningNode and saveLearningNode send the same courseId and itemId; only
         * functionCode differs.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
        suspend fun fetchLearningNode(
            @Field("courseId") courseId: String,
            @Field("itemId") itemId: String,
            @Field("functionCode") functionCode: String = "queryItemDetail"
        ): TeachingResult<LearningNodeModel>

        /**
         * Same default-before-required layout as fetchCourseQuestion, but the result is wrapped in
         * NetworkResult.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
        suspend fun fetchNote(
            @Field("courseId") courseId: String,
            @Field("type") type: String = "all",
            @Field("page") page: Int,
            @Field("pageSize") pageSize: Int,
            @Field("functionCode") functionCode: String = "note"
        ): NetworkResult<TeachingResult<NoteListModel>>

        /**
         * The note id is sent as noteId; the reply is a NoteItemObj.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
        suspend fun fetchNoteDetail(
            @Field("courseId") courseId: String,
            @Field("noteId") noteId: String,
            @Field("functionCode") functionCode: String = "noteDetail"
        ): TeachingResult<NoteItemObj>

        /**
         * Only courseId is required; the reply is a QuestionnaireListModel.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
        suspend fun fetchQuestionnaire(
            @Field("courseId") courseId: String,
            @Field("functionCode") functionCode: String = "questionnaire"
        ): TeachingResult<QuestionnaireListModel>

        /**
         * Uses the showQuestionnaire functionCode with the same fields as fetchDoQuestionnaire.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
        suspend fun fetchQuestionnaireDetail(
            @Field("courseId") courseId: String,
            @Field("tpId") tpId: String,
            @Field("functionCode") functionCode: String = "showQuestionnaire"
        ): TeachingResult<DoQuestionnaireModel>

        /**
         * A GET with no arguments, decoded into a map from String to String.
         */
        @GET("https://www.learning-portal.example/learning/thirdPartyListener_time.action")
        suspend fun fetchSeverTime(): NetworkResult<Map<String, String>>

        /**
         * The data is a plain list of SelfTestModel.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
        suspend fun fetchTesting(
            @Field("courseId") courseId: String,
            @Field("functionCode") functionCode: String = "queryTestingList"
        ): TeachingResult<List<SelfTestModel>>

        /**
         * Uses functionCode "showTestingAnswer" with the same fields as fetchDoTesting.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
        suspend fun fetchTestingResult(
            @Field("courseId") courseId: String,
            @Field("testId") testId: String,
            @Field("functionCode") functionCode: String = "showTestingAnswer"
        ): TeachingResult<TestingQuestionModel>

        /**
         * A GET that carries functionCode in the query string, unlike the form-posting methods
         * around it.
         */
        @GET("https://www.learning-portal.example/learning/student/studentDataAPI.action")
        suspend fun getHomeworkList(
            @Query("courseId") courseId: String,
            @Query("queryType") queryType: String,
            @Query("functionCode") functionCode: String = "queryHomeworkListForApp"
        ): NetworkResult<HomeworkListModel>

        /**
         * The merchantOrderId path segment selects the order, which is decoded as MyOrderModel.
         */
        @GET("https://www.learning-portal.example/api/xinwei-payment/order/getOrderDetailOnApp/{merchantOrderId}")
        suspend fun getOrderDetail(@Path("merchantOrderId") merchantOrderId: String): NetworkResult<MixResult<MyOrderModel>>

        /**
         * Posts OrderParams and receives a paged ListModel of MyOrderModel.
         */
        @POST("https://www.learning-portal.example/api/xinwei-payment/order/page/app")
        suspend fun myOrders(@Body orderParams: OrderParams): NetworkResult<MixResult<ListModel<MyOrderModel>>>

        /**
         * A GET keyed by merchantOrderId; the reply is a PayResultModel.
         */
        @GET("https://www.learning-portal.example/api/xinwei-payment/trade/queryPay/{merchantOrderId}")
        suspend fun queryPayStatus(@Path("merchantOrderId") merchantOrderId: String): NetworkResult<MixResult<PayResultModel>>

        /**
         * classId goes in the path; the reply is decoded as WaitPayOrder0rModel.
         */
        @GET("https://www.learning-portal.example/api/xinwei-payment/shop/queryWaitPayOrderByClassId/{classId}")
        suspend fun queryWaitPayOrder0rByClassId(@Path("classId") classId: String): NetworkResult<MixResult<WaitPayOrder0rModel>>

        /**
         * All five identifiers and the content are required; functionCode defaults to
         * "replyQuestion".
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
        suspend fun replyMentoringDetail(
            @Field("courseId") courseId: String,
            @Field("questionId") questionId: String,
            @Field("sectionId") sectionId: String,
            @Field("answerId") answerId: String,
            @Field("content") content: String,
            @Field("functionCode") functionCode: String = "replyQuestion"
        ): TeachingResult<Any>

        /**
         * startTime, endTime and currentTime are Doubles converted with toString, so 12.5 is sent
         * as "12.5" and a whole 30.0 as "30.0". createDateTime is a Long, and type defaults to 2.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
        suspend fun saveLearnRecord(
            @Field("courseId") courseId: String,
            @Field("itemId") itemId: String,
            @Field("type") type: Int = 2,
            @Field("startTime") startTime: Double,
            @Field("endTime") endTime: Double,
            @Field("currentTime") currentTime: Double,
            @Field("createDateTime") createDateTime: Long,
            @Field("functionCode") functionCode: String = "sendLearningRecord"
        ): TeachingResult<Any>

        /**
         * userId is sent under the key loginId, and learnTime is a Long.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
        suspend fun saveLearnTime(
            @Field("learnTime") learnTime: Long,
            @Field("courseId") courseId: String,
            @Field("loginId") userId: String,
            @Field("functionCode") functionCode: String = "sendLearnTime"
        ): TeachingResult<Any>

        /**
         * Sends the same fields as fetchLearningNode with functionCode "saveLearningItem".
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
        suspend fun saveLearningNode(
            @Field("courseId") courseId: String,
            @Field("itemId") itemId: String,
            @Field("functionCode") functionCode: String = "saveLearningItem"
        ): TeachingResult<Any>

        /**
         *  自动保存该视频结束答题器信息
         *  topicIds 答题器id
         */
        @FormUrlEncoded
        @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
        suspend fun saveQuestionPopup(
            @Field("courseId") courseId: String,
            @Field("itemId") itemId: String,
            @Field("topicIds", encoded = true) topicIds: Any,
            @Field("functionCode") functionCode: String = "sendVideoPopupTopic"
        ): TeachingResult<Any>

        /**
         * playbackRate is an Int defaulting to 1, so a fractional speed cannot be expressed
         * through it. recordCount and playPosition are Doubles sent as text.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
        suspend fun saveVideoRecord(
            @Field("courseId") courseId: String,
            @Field("itemId") itemId: String,
            @Field("recordCount") recordCount: Double,
            @Field("playPosition") playPosition: Double,
            @Field("playbackRate") playbackRate: Int = 1,
            @Field("key") key: String,
            @Field("functionCode") functionCode: String = "sendVideoLearnRecord"
        ): TeachingResult<Any>

        /**
         * Sends the same fields as commitTesting except testingTimestamp, with functionCode
         * "updateTestingAnswer".
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
        suspend fun updateTestingUserAnswer(
            @Field("courseId") courseId: String,
            @Field("testId") testId: String,
            @Field("userAnswerJSONString") userAnswerJSONString: String,
            @Field("functionCode") functionCode: String = "updateTestingAnswer"
        ): TeachingResult<Any>
    }
}
