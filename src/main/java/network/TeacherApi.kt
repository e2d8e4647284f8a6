/*
 * Declares the teacher screens' HTTP calls as a Retrofit service interface, whose implementation
 * NetworkModule.Holder obtains from ApiProvider.create. Each method except isHomeworkDelete
 * carries an absolute URL, which Retrofit uses in place of the base URL. The form-encoded calls
 * all post to one action endpoint and are told apart by the functionCode field. Each of them
 * declares that field with a default, so callers pass only the data fields. A result is either
 * bare (a model or an envelope such as BaseRespModel), which the suspend call returns or throws
 * for, or wrapped in NetworkResult, so changing a return type changes how callers must handle
 * failure.
 */
package network

import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.teacher.BaseRespModel
import com.prinelio.learning.model.teacher.BaseTeachingResult
import com.prinelio.learning.model.teacher.HomeworkInfoV2Model
import com.prinelio.learning.model.teacher.ChapterList
import com.prinelio.learning.model.teacher.ChapterResultModel
import com.prinelio.learning.model.teacher.EditHomeworkModel
import com.prinelio.learning.model.teacher.HomeworkDetailModel
import com.prinelio.learning.model.teacher.KnowledgePointModel
import com.prinelio.learning.model.teacher.LoreInfoResultModel
import com.prinelio.learning.model.teacher.OrderQuestionModel
import com.prinelio.learning.model.teacher.ReviewHomeworkDetailModel
import com.prinelio.learning.model.teacher.SectionItemListModel
import com.prinelio.learning.model.teacher.TeachingChapterModel
import unnamed.ConfigHomeworkDto
import com.prinelio.learning.model.teacher.ListModel
import com.prinelio.learning.model.teacher.QuestionInfoModel
import com.prinelio.learning.model.teacher.ReviewHomeworkModel
import com.prinelio.learning.model.teacher.ReviewHomeworkV2Model
import com.prinelio.learning.model.teacher.StudentHomeworkModel
import com.prinelio.learning.model.teacher.request.CorrectHomeworkParam
import com.prinelio.learning.model.teacher.request.RejectHomeworkParam
import com.prinelio.learning.model.teacher.request.ReviewHomeworkParam
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.model.CommentModel
import com.prinelio.learning.model.PostReplyList
import com.prinelio.learning.model.params.CommentParam
import com.prinelio.learning.model.teacher.AtStudentModel
import com.prinelio.learning.model.teacher.BBSModel
import com.prinelio.learning.model.teacher.BBSParam
import com.prinelio.learning.model.LabelModel
import com.prinelio.learning.model.teacher.PostTopicParam
import com.prinelio.learning.model.teacher.StudentParam
import com.prinelio.learning.model.teacher.UploadImageIIModel
import com.prinelio.learning.model.params.CommentReplyParam
import com.prinelio.learning.model.teacher.request.TopOrNiceParam
import okhttp3.MultipartBody
import retrofit2.http.Header
import com.prinelio.learning.model.teacher.request.RosterParam
import com.prinelio.learning.model.teacher.StudentModel
import com.prinelio.learning.model.teacher.SchoolModel
import com.prinelio.learning.model.teacher.PersonalStatisticsModel
import com.prinelio.learning.model.teacher.OfflineClassModel
import com.prinelio.learning.model.teacher.ClassReportModel
import com.prinelio.learning.model.teacher.QuestionnaireModel
import com.prinelio.learning.model.teacher.QuestionnaireDetailModel
import com.prinelio.learning.model.teacher.ExamInfoModel
import com.prinelio.learning.model.teacher.TeachingProgressModel
import com.prinelio.learning.model.teacher.VideoDetailModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The teacher endpoints. The v1 screens post to the teaching API (functionCode form fields) and
 * throw on failure; the v2 screens use the REST service and get failures back as NetworkResult.
 */
interface TeacherApi {
    // ---- class hubs, syllabus, statistics, notes and self-tests (teacher-class)
    @GET("https://www.learning-portal.example/api/xinwei-teaching/teachingClass/{id}")
    suspend fun getClassInfo(@Path("id") classId: String): NetworkResult<MixResult<com.prinelio.learning.model.teacher.ClassInfoModel>>

    /**
     * Returns the same ClassInfoModel as getClassInfo, but the class is chosen by a ClassInfoParam
     * that the Retrofit converter serializes as the request body instead of a path id.
     */
    @POST("https://www.learning-portal.example/api/xinwei-teaching/teachingClass/info")
    suspend fun getClassInfoV2(@Body param: com.prinelio.learning.model.teacher.request.ClassInfoParam): NetworkResult<MixResult<com.prinelio.learning.model.teacher.ClassInfoModel>>

    /**
     * Takes a course code, not a class id; it is sent as the courseCode query parameter.
     */
    @GET("https://www.learning-portal.example/api/xinwei-teaching/course/itemCount")
    suspend fun getCourseItemCount(@Query("courseCode") courseCode: String): NetworkResult<MixResult<com.prinelio.learning.model.teacher.CourseItemModel>>

    /** The learning-side course id of a teaching class, which the v1 screens load by. */
    @GET("https://www.learning-portal.example/api/xinwei-teaching/teachingClass/learningClassId")
    suspend fun getLearningClassIdById(@Query("id") classId: String): NetworkResult<MixResult<String>>

    /**
     * Shares getClassInfoV2's param type, so one ClassInfoParam can feed both requests; this one
     * returns chapter statistics instead of class info.
     */
    @POST("https://www.learning-portal.example/api/xinwei-teaching/teachingClass/statistics")
    suspend fun courseStatistics(@Body param: com.prinelio.learning.model.teacher.request.ClassInfoParam): NetworkResult<MixResult<com.prinelio.learning.model.teacher.ChapterStatisticsModel>>

    /**
     * The reply's data is typed Any, so the MixResult envelope, not a model, is all a caller can
     * inspect.
     */
    @POST("https://www.learning-portal.example/api/xinwei-teaching/teachingClass/updateName")
    suspend fun updateClassName(@Body param: com.prinelio.learning.model.teacher.UpdateClassNameParam): NetworkResult<MixResult<Any>>

    /**
     * Sends the whole list of time entries as one JSON array body in a single request; an empty
     * list still makes a request.
     */
    @POST("https://www.learning-portal.example/api/xinwei-teaching/teachingClass/updateTime")
    suspend fun updateClassTime(@Body params: List<com.prinelio.learning.model.teacher.request.UpdateClassTimeParam>): NetworkResult<MixResult<Any>>

    /**
     * Posts a TeachingClassParam, the same body type as stayClass, and reads back untyped data.
     */
    @POST("https://www.learning-portal.example/api/xinwei-teaching/teachingClass/enter")
    suspend fun enterClass(@Body param: com.prinelio.learning.model.teacher.request.TeachingClassParam): NetworkResult<MixResult<Any>>

    /** The once-a-minute presence report while the v2 hub is open. */
    @POST("https://www.learning-portal.example/api/xinwei-teaching/teachingClass/stay")
    suspend fun stayClass(@Body param: com.prinelio.learning.model.teacher.request.TeachingClassParam): NetworkResult<MixResult<Any>>

    /**
     * Returns the catalogue as a flat list of ChapterV2 items, not the TeachingChapterModel tree
     * that the form-based chapter calls return.
     */
    @POST("https://www.learning-portal.example/api/xinwei-teaching/catalogue/list")
    suspend fun getCourseCatalogue(@Body param: com.prinelio.learning.model.teacher.request.CourseCatalogueParam): NetworkResult<MixResult<List<com.prinelio.learning.model.teacher.ChapterV2>>>

    /**
     * Takes a course id, unlike getOfflineData below, which takes a teaching-class id.
     */
    @GET("https://www.learning-portal.example/api/xinwei-teaching/statistics/overview")
    suspend fun getDataOverview(@Query("courseId") courseId: String): NetworkResult<MixResult<com.prinelio.learning.model.teacher.DataOverviewModel>>

    /**
     * Returns the same ClassReportModel as getCourseInstance, but keyed by a whole teaching class
     * rather than one course instance.
     */
    @GET("https://www.learning-portal.example/api/xinwei-teaching/statistics/offline")
    suspend fun getOfflineData(@Query("teachingClassId") teachingClassId: String): NetworkResult<MixResult<com.prinelio.learning.model.teacher.ClassReportModel>>

    /**
     * Loads through the courseLearn operation with courseId as the only data field; the reply is a
     * BaseTeachingResult inside NetworkResult.
     */
    @FormUrlEncoded
    @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
    suspend fun getSyllabus(
        @Field("courseId") courseId: String,
        @Field("functionCode") functionCode: String = "courseLearn"
    ): NetworkResult<BaseTeachingResult<com.prinelio.learning.model.teacher.SyllabusModel>>

    /**
     * Needs both the course id and the test id; like getSyllabus, the reply is a
     * BaseTeachingResult inside NetworkResult.
     */
    @FormUrlEncoded
    @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
    suspend fun fetchDoTesting(
        @Field("courseId") courseId: String,
        @Field("testId") testId: String,
        @Field("functionCode") functionCode: String = "doTesting"
    ): NetworkResult<BaseTeachingResult<com.prinelio.learning.model.teacher.TestingQuestionModel>>

    /** A page of the course's notes; [status] 0 all, 1 only recommended ones. */
    @FormUrlEncoded
    @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
    suspend fun getNoteList(
        @Field("courseId") courseId: String,
        @Field("pageNo") pageNo: Int,
        @Field("pageSize") pageSize: Int,
        @Field("status") status: Int,
        @Field("functionCode") functionCode: String = "getTeacherNoteList"
    ): NetworkResult<com.prinelio.learning.model.teacher.NoteResult>

    /**
     * Like getNoteList, returns its own result type inside NetworkResult with no
     * BaseTeachingResult envelope; both take courseId first.
     */
    @FormUrlEncoded
    @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
    suspend fun getNoteDetail(
        @Field("courseId") courseId: String,
        @Field("noteId") noteId: String,
        @Field("functionCode") functionCode: String = "getNoteDetail"
    ): NetworkResult<com.prinelio.learning.model.teacher.NoteDetailResult>

    /**
     * The Kotlin parameter recommend goes out under the wire name isRecommend, as an Int field
     * rather than a boolean.
     */
    @FormUrlEncoded
    @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
    suspend fun changeNoteRecommend(
        @Field("courseId") courseId: String,
        @Field("noteId") noteId: String,
        @Field("isRecommend") recommend: Int,
        @Field("functionCode") functionCode: String = "changeNoteRecommend"
    ): NetworkResult<BaseTeachingResult<Any>>

    // ---- roster, offline classes, questionnaires, teaching progress, exams, course adding (teacher-misc)
    @POST("https://www.learning-portal.example/api/learning-service/teacher/roster/page")
    suspend fun getRoster(@Body param: RosterParam): BaseRespModel<ListModel<StudentModel>>

    /**
     * Returns a BaseRespModel directly, so a failed HTTP call surfaces as an exception from this
     * suspend function instead of as a NetworkResult.
     */
    @GET("https://www.learning-portal.example/api/learning-service/teacher/roster/schools")
    suspend fun getSchoolList(@Query("teachingClassId") teachingClassId: String): BaseRespModel<List<SchoolModel>>

    /**
     * The Kotlin classId is sent as the teachingCourseId query parameter, together with userId;
     * both are non-null strings and so are always sent.
     */
    @GET("https://www.learning-portal.example/api/learning-service/teacher/roster/statistics")
    suspend fun getPersonalStatistics(
        @Query("teachingCourseId") classId: String,
        @Query("userId") userId: String
    ): NetworkResult<MixResult<PersonalStatisticsModel>>

    /**
     * Kotlin names differ from the wire names here: scheduleId goes out as classId and page as
     * pageNum, and pageSize defaults to 10. The list model comes from the mixteaching package, not
     * the teacher ListModel imported above.
     */
    @GET("https://www.learning-portal.example/api/xinwei-mix-tech/statistic/offlineClass/list")
    suspend fun getOfflineClassList(
        @Query("classId") scheduleId: String,
        @Query("courseType") courseType: Int,
        @Query("pageNum") page: Int,
        @Query("pageSize") pageSize: Int = 10
    ): NetworkResult<MixResult<com.prinelio.learning.model.mixteaching.ListModel<OfflineClassModel>>>

    /**
     * Selects one course instance, with courseType as in getOfflineClassList; the reply is the
     * same ClassReportModel that getOfflineData returns.
     */
    @GET("https://www.learning-portal.example/api/xinwei-mix-tech/statistic/courseInstance")
    suspend fun getCourseInstance(
        @Query("courseInstanceId") courseInstanceId: String,
        @Query("courseType") courseType: Int
    ): NetworkResult<MixResult<ClassReportModel>>

    /**
     * Posts a ReviewHomeworkParam, the same body type the body-based getReviewHomeworkList takes,
     * but pages exam answers as ExamInfoModel items.
     */
    @POST("https://www.learning-portal.example/api/xinwei-homework/examAnswer/page")
    suspend fun getReviewExamList(@Body param: ReviewHomeworkParam): NetworkResult<MixResult<ListModel<ExamInfoModel>>>

    /**
     * Returns BaseRespModel directly, so HTTP failures throw from the suspend call; the course is
     * chosen by the courseId query.
     */
    @GET("https://www.learning-portal.example/api/learning-service/teacher/course/teachingProgress")
    suspend fun teachingProgress(@Query("courseId") courseId: String): BaseRespModel<TeachingProgressModel>

    /**
     * Same shape and key as teachingProgress: a courseId query and a bare BaseRespModel reply.
     */
    @GET("https://www.learning-portal.example/api/learning-service/teacher/course/videoDetail")
    suspend fun getVideoDetail(@Query("courseId") courseId: String): BaseRespModel<VideoDetailModel>

    /**
     * Takes a prebuilt OkHttp RequestBody, so the caller sets the content and its media type, and
     * Retrofit sends it without conversion.
     */
    @POST("https://www.learning-portal.example/api/learning-service/teacher/course/add")
    suspend fun addCourse(@Body body: RequestBody): BaseRespModel<Any>

    /**
     * Paged by pageNo with no page-size parameter, so the page size is left to the server; items
     * come in the teacher ListModel.
     */
    @GET("https://www.learning-portal.example/api/learning-service/teacher/questionnaire/list")
    suspend fun getQuestionnaireList(
        @Query("courseId") courseId: String,
        @Query("pageNo") pageNo: Int
    ): BaseRespModel<ListModel<QuestionnaireModel>>

    /**
     * Returns QuestionnaireDetailModel inside NetworkResult with no MixResult or BaseRespModel
     * envelope, unlike getQuestionnaireList.
     */
    @GET("https://www.learning-portal.example/api/learning-service/teacher/questionnaire/detail")
    suspend fun getQuestionnaireDetail(
        @Query("courseId") courseId: String,
        @Query("questionnaireId") questionnaireId: String
    ): NetworkResult<QuestionnaireDetailModel>

    // ---- homework review (v1)
    @GET("https://www.learning-portal.example/api/learning-service/teacher/homework/reviewList")
    suspend fun getReviewHomeworkList(
        @Query("courseId") courseId: String,
        @Query("homeworkId") homeworkId: String,
        @Query("status") status: String,
        @Query("pageNo") pageNo: Int
    ): BaseRespModel<ListModel<ReviewHomeworkModel>>

    @GET
    suspend fun isHomeworkDelete(@Url url: String): NetworkResult<MixResult<Boolean>>

    /**
     * Selects one student's answer by courseId, homeworkId, answerId and userId, and returns the
     * bare StudentHomeworkModel with neither an envelope nor NetworkResult.
     */
    @FormUrlEncoded
    @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
    suspend fun getStudentHomeworkDetail(
        @Field("courseId") courseId: String,
        @Field("homeworkId") homeworkId: String,
        @Field("answerId") answerId: String,
        @Field("userId") userId: String,
        @Field("functionCode") functionCode: String = "getStudentHomework"
    ): StudentHomeworkModel

    /**
     * ratingJson is JSON text placed in a single form field, so the caller serializes the rating
     * before the call; subjectId and taskId are sent along with the answer id.
     */
    @FormUrlEncoded
    @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
    suspend fun homeworkRating(
        @Field("homeworkId") homeworkId: String,
        @Field("answerId") answerId: String,
        @Field("subjectId") subjectId: String,
        @Field("taskId") taskId: String,
        @Field("ratingJson") ratingJson: String,
        @Field("functionCode") functionCode: String = "homeworkRating"
    ): BaseTeachingResult<Any>

    /**
     * Selects the work by student, class and task rather than by answer id; the reason text is
     * sent as a form field.
     */
    @FormUrlEncoded
    @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
    suspend fun homeworkReject(
        @Field("homeworkId") homeworkId: String,
        @Field("studentId") studentId: String,
        @Field("classId") classId: String,
        @Field("taskId") taskId: String,
        @Field("reason") reason: String,
        @Field("functionCode") functionCode: String = "homeworkReject"
    ): BaseTeachingResult<Any>

    // ---- homework review (v2)
    @POST("https://www.learning-portal.example/api/xinwei-homework/homeworkAnswer/page")
    suspend fun getReviewHomeworkList(@Body param: ReviewHomeworkParam): NetworkResult<MixResult<ListModel<ReviewHomeworkV2Model>>>

    /**
     * Overloads the form-based getHomeworkDetail by parameter list: this one takes only a path id
     * and returns HomeworkInfoV2Model inside NetworkResult.
     */
    @GET("https://www.learning-portal.example/api/xinwei-homework/homeworkPaper/{id}")
    suspend fun getHomeworkDetail(@Path("id") id: String): NetworkResult<MixResult<HomeworkInfoV2Model>>

    /**
     * The Kotlin classId goes out as the teachingClassId query parameter; the reply's data is a
     * list of QuestionInfoModel.
     */
    @GET("https://www.learning-portal.example/api/xinwei-homework/homeworkAnswer/questions")
    suspend fun getReviewHomework(
        @Query("id") id: String,
        @Query("teachingClassId") classId: String
    ): NetworkResult<MixResult<List<QuestionInfoModel>>>

    /**
     * Posts the correction as a CorrectHomeworkParam body; the reply's data is typed Any, so only
     * the envelope tells success.
     */
    @POST("https://www.learning-portal.example/api/xinwei-homework/homeworkAnswer/correct")
    suspend fun correctHomework(@Body param: CorrectHomeworkParam): NetworkResult<MixResult<Any>>

    /**
     * Counterpart of the form-based homeworkReject, taking a single RejectHomeworkParam body
     * instead of separate form fields.
     */
    @POST("https://www.learning-portal.example/api/xinwei-homework/homeworkAnswer/reject")
    suspend fun rejectHomework(@Body param: RejectHomeworkParam): NetworkResult<MixResult<Any>>

    // ---- class forum (BBS): bodies come back directly, a failed call throws
    @POST("https://www.learning-portal.example/api/xinwei-bbs/bbs/topic/findPageList")
    suspend fun getBBSList(@Body param: BBSParam, @Header("learningCode") learningCode: String): BaseRespModel<ListModel<BBSModel>>

    /**
     * Sends no learningCode header, unlike getBBSList, although both page BBSModel items from a
     * BBSParam.
     */
    @POST("https://www.learning-portal.example/api/xinwei-bbs/bbs/topic/findCollectPageList")
    suspend fun getCollectList(@Body param: BBSParam): BaseRespModel<ListModel<BBSModel>>

    /**
     * The learningCode goes in a request header, not a query parameter; the labels come back as a
     * flat list.
     */
    @GET("https://www.learning-portal.example/api/xinwei-bbs/bbs/label/list")
    suspend fun getLabelList(@Header("learningCode") learningCode: String): BaseRespModel<List<LabelModel>>

    /**
     * Takes a TopOrNiceParam body; its path has the dc segment that deleteBBS also uses.
     */
    @POST("https://www.learning-portal.example/api/xinwei-bbs/bbs/dc/topic/isTopOrNice")
    suspend fun isTopOrNice(@Body param: TopOrNiceParam): BaseRespModel<Any>

    /**
     * A delete sent as a GET, with the topic id placed in the path, where Retrofit URL-encodes it.
     */
    @GET("https://www.learning-portal.example/api/xinwei-bbs/bbs/dc/topic/delete/{id}")
    suspend fun deleteBBS(@Path("id") id: String): BaseRespModel<Any>

    /**
     * Sends only the topic id in the path, with no body, and reads back untyped data.
     */
    @GET("https://www.learning-portal.example/api/xinwei-bbs/bbs/topic/collectOrCancelTopic/{id}")
    suspend fun collectOrCancelTopic(@Path("id") id: String): BaseRespModel<Any>

    /**
     * Returns the BBSModel from the model package, not the teacher BBSModel imported above, so
     * list items and the detail are different types.
     */
    @GET("https://www.learning-portal.example/api/xinwei-bbs/bbs/topic/detail/{topicId}")
    suspend fun bbsDetail(@Path("topicId") topicId: String, @Header("learningCode") learningCode: String): BaseRespModel<com.prinelio.learning.model.BBSModel>

    /**
     * Pages a topic's comments; the same CommentParam type also drives comment and getReplyList.
     */
    @POST("https://www.learning-portal.example/api/xinwei-bbs/bbs/post/findPageList")
    suspend fun getComments(@Body param: CommentParam, @Header("learningCode") learningCode: String): BaseRespModel<ListModel<CommentModel>>

    /**
     * Saves a comment from the same CommentParam type that getComments pages with; the reply's
     * data is typed Any.
     */
    @POST("https://www.learning-portal.example/api/xinwei-bbs/bbs/post/save")
    suspend fun comment(@Body param: CommentParam, @Header("learningCode") learningCode: String): BaseRespModel<Any>

    /**
     * Reuses CommentParam to page the replies of a post, as PostReplyList items.
     */
    @POST("https://www.learning-portal.example/api/xinwei-bbs/bbs/postReply/findPageList")
    suspend fun getReplyList(@Body param: CommentParam, @Header("learningCode") learningCode: String): BaseRespModel<ListModel<PostReplyList>>

    /**
     * Takes its own CommentReplyParam rather than CommentParam, with learningCode in the header
     * like getComments and comment.
     */
    @POST("https://www.learning-portal.example/api/xinwei-bbs/bbs/postReply/save")
    suspend fun commentReply(@Body param: CommentReplyParam, @Header("learningCode") learningCode: String): BaseRespModel<Any>

    /**
     * Unlike the comment calls, sends no learningCode header, only the PostTopicParam body.
     */
    @POST("https://www.learning-portal.example/api/xinwei-bbs/bbs/topic/save")
    suspend fun postTopic(@Body param: PostTopicParam): BaseRespModel<Any>

    /**
     * Takes a whole MultipartBody built by the caller, parts and boundary included, and returns
     * the bare UploadImageIIModel with no envelope.
     */
    @POST("https://www.learning-portal.example/api/xinwei-obs/file/upload/single")
    suspend fun uploadImage(@Body body: MultipartBody): UploadImageIIModel

    /** The students of a class (by its learningCode), to be @-ed in a post. */
    @POST("https://www.learning-portal.example/api/xinwei-bbs/bbs/user/studentList/{learningCode}")
    suspend fun getStudentList(
        @Body param: StudentParam,
        @Path("learningCode") learningCode: String
    ): NetworkResult<BaseRespModel<com.prinelio.learning.model.mixteaching.ListModel<AtStudentModel>>>

    // ---- homework centre, editing and question selection (v1)
    @FormUrlEncoded
    @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
    suspend fun getHomeworkList(
        @Field("courseId") courseId: String,
        @Field("subjectType") type: String,
        @Field("functionCode") functionCode: String = "getTeacherHomeworkList"
    ): BaseTeachingResult<List<ChapterList>>

    /**
     * Returns ReviewHomeworkDetailModel inside NetworkResult, while most calls of this block
     * return bare models or envelopes that throw on HTTP failure.
     */
    @FormUrlEncoded
    @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
    suspend fun homeworkDetail(
        @Field("courseId") courseId: String,
        @Field("homeworkId") homeworkId: String,
        @Field("functionCode") functionCode: String = "getTeacherHomeworkDetail"
    ): NetworkResult<ReviewHomeworkDetailModel>

    /**
     * Takes itemId, not homeworkId, together with the courseId.
     */
    @FormUrlEncoded
    @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
    suspend fun removeHomework(
        @Field("courseId") courseId: String,
        @Field("itemId") itemId: String,
        @Field("functionCode") functionCode: String = "removeHomework"
    ): BaseTeachingResult<Any>

    /**
     * Same courseId and homeworkId fields as homeworkDetail, but runs the getHomeworkInfo
     * operation and returns the bare HomeworkDetailModel.
     */
    @FormUrlEncoded
    @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
    suspend fun getHomeworkDetail(
        @Field("courseId") courseId: String,
        @Field("homeworkId") homeworkId: String,
        @Field("functionCode") functionCode: String = "getHomeworkInfo"
    ): HomeworkDetailModel

    /** The chapter tree with the chapter and section the homework item sits in. */
    @FormUrlEncoded
    @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
    suspend fun getSelectedChapter(
        @Field("courseId") courseId: String,
        @Field("itemId") itemId: String,
        @Field("functionCode") functionCode: String = "getHomeworkChapter"
    ): TeachingChapterModel

    /**
     * Returns the same TeachingChapterModel as getSelectedChapter, but for the whole course with
     * no item given.
     */
    @FormUrlEncoded
    @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
    suspend fun getChapterList(
        @Field("courseId") courseId: String,
        @Field("functionCode") functionCode: String = "getTeachingChapterList"
    ): TeachingChapterModel

    /** The items of a section; a moved homework is placed after the first of them. */
    @FormUrlEncoded
    @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
    suspend fun getEditChapter(
        @Field("courseId") courseId: String,
        @Field("sectionId") sectionId: String,
        @Field("functionCode") functionCode: String = "getSectionItemList"
    ): SectionItemListModel

    /**
     * Sends itemId, the target sectionId and a resId together in one form post; the reply's data
     * is typed Any.
     */
    @FormUrlEncoded
    @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
    suspend fun saveChapter(
        @Field("courseId") courseId: String,
        @Field("itemId") itemId: String,
        @Field("sectionId") sectionId: String,
        @Field("resId") resId: String,
        @Field("functionCode") functionCode: String = "moveHomeworkItem"
    ): BaseTeachingResult<Any>

    /**
     * Retrofit leaves null form fields out, so a null resId or any optional count or score left at
     * null is not sent at all. A call can therefore omit every question type it does not use.
     * Counts are Ints and scores are Strings.
     */
    @FormUrlEncoded
    @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
    suspend fun addHomework(
        @Field("courseId") courseId: String,
        @Field("chapterId") chapterId: String,
        @Field("sectionId") sectionId: String,
        @Field("resId") resId: String?,
        @Field("title") title: String,
        @Field("startDate") startDate: String,
        @Field("endDate") endDate: String,
        @Field("validType") validType: String,
        @Field("answerShowType") answerShowType: String,
        @Field("scoreShowAnswer") scoreShowAnswer: String,
        @Field("redoNumShowAnswer") redoNumShowAnswer: String,
        @Field("homeworkCategory") homeworkCategory: String,
        @Field("homeworkType") homeworkType: String,
        @Field("questionCreateType") questionCreateType: String,
        @Field("knowledgePoint") knowledgePoint: String? = null,
        @Field("loreInfoIds") loreInfoIds: String? = null,
        @Field("danxuanNum") danxuanNum: Int? = null,
        @Field("danxuanScore") danxuanScore: String? = null,
        @Field("duoxuanNum") duoxuanNum: Int? = null,
        @Field("duoxuanScore") duoxuanScore: String? = null,
        @Field("panduanNum") panduanNum: Int? = null,
        @Field("panduanScore") panduanScore: String? = null,
        @Field("wendaNum") wendaNum: Int? = null,
        @Field("wendaScore") wendaScore: String? = null,
        @Field("functionCode") functionCode: String = "addHomework"
    ): EditHomeworkModel

    /**
     * Takes itemId instead of chapterId and sectionId and adds questionCount; as in addHomework,
     * optional fields left null are omitted from the form.
     */
    @FormUrlEncoded
    @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
    suspend fun updateHomework(
        @Field("courseId") courseId: String,
        @Field("itemId") itemId: String,
        @Field("title") title: String,
        @Field("startDate") startDate: String,
        @Field("endDate") endDate: String,
        @Field("validType") validType: String,
        @Field("answerShowType") answerShowType: String,
        @Field("scoreShowAnswer") scoreShowAnswer: String,
        @Field("redoNumShowAnswer") redoNumShowAnswer: String,
        @Field("homeworkCategory") homeworkCategory: String,
        @Field("homeworkType") homeworkType: String,
        @Field("questionCreateType") questionCreateType: String,
        @Field("questionCount") questionCount: Int? = null,
        @Field("knowledgePoint") knowledgePoint: String? = null,
        @Field("loreInfoIds") loreInfoIds: String? = null,
        @Field("danxuanNum") danxuanNum: Int? = null,
        @Field("danxuanScore") danxuanScore: String? = null,
        @Field("duoxuanNum") duoxuanNum: Int? = null,
        @Field("duoxuanScore") duoxuanScore: String? = null,
        @Field("panduanNum") panduanNum: Int? = null,
        @Field("panduanScore") panduanScore: String? = null,
        @Field("wendaNum") wendaNum: Int? = null,
        @Field("wendaScore") wendaScore: String? = null,
        @Field("functionCode") functionCode: String = "updateHomework"
    ): EditHomeworkModel

    /**
     * Returns the chapters for random question picking as the bare ChapterResultModel; the course
     * id is its only data field.
     */
    @FormUrlEncoded
    @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
    suspend fun getRandomChapter(
        @Field("courseId") courseId: String,
        @Field("functionCode") functionCode: String = "getRandomChapter"
    ): ChapterResultModel

    /** Knowledge points of a chapter ("" for the whole course) with their question counts. */
    @FormUrlEncoded
    @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
    suspend fun getRandomKnowledgePoint(
        @Field("courseId") courseId: String,
        @Field("chapterId") chapterId: String,
        @Field("functionCode") functionCode: String = "getRandomLoreInfo"
    ): LoreInfoResultModel

    /** The course's knowledge-point tree and the questions already on the homework. */
    @FormUrlEncoded
    @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
    suspend fun getKnowledgePoint(
        @Field("courseId") courseId: String,
        @Field("homeworkId") homeworkId: String,
        @Field("functionCode") functionCode: String = "getLoreDirList"
    ): KnowledgePointModel

    /** One page of question-bank questions of a type, filtered by keyword (knowledge point) and grade. */
    @FormUrlEncoded
    @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
    suspend fun getOrderQuestionList(
        @Field("requestType") requestType: String,
        @Field("args") args: String,
        @Field("courseId") courseId: String,
        @Field("grade") grade: String,
        @Field("pageNum") pageNum: Int,
        @Field("functionCode") functionCode: String = "getOrderQuestionList"
    ): OrderQuestionModel

    /** questions: JSON array text of {"id", "score"}. */
    @FormUrlEncoded
    @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
    suspend fun saveQuestionBankQuestions(
        @Field("courseId") courseId: String,
        @Field("itemId") itemId: String,
        @Field("questions") questions: String,
        @Field("functionCode") functionCode: String = "saveQuestionBankQuestions"
    ): NetworkResult<MixResult<Any>>

    // ---- homework preview (v2)
    @GET("https://www.learning-portal.example/api/xinwei-homework/homeworkPaper/selectConfig/{id}")
    suspend fun getSelectConfigHomeWork(@Path("id") id: String): NetworkResult<MixResult<ConfigHomeworkDto>>
}
