package network

import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.teacher.BaseRespModel
import com.prinelio.learning.model.teacher.BaseTeachingResult
import com.prinelio.learning.model.teacher.HomeworkInfoV2Model
import com.prinelio.learning.model.teacher.ListModel
import com.prinelio.learning.model.teacher.QuestionInfoModel
import com.prinelio.learning.model.teacher.ReviewHomeworkModel
import com.prinelio.learning.model.teacher.ReviewHomeworkV2Model
import com.prinelio.learning.model.teacher.StudentHomeworkModel
import com.prinelio.learning.model.teacher.request.CorrectHomeworkParam
import com.prinelio.learning.model.teacher.request.RejectHomeworkParam
import com.prinelio.learning.model.teacher.request.ReviewHomeworkParam
import com.prinelio.learning.network.call.NetworkResult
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

    @POST("https://www.learning-portal.example/api/xinwei-teaching/teachingClass/info")
    suspend fun getClassInfoV2(@Body param: com.prinelio.learning.model.teacher.request.ClassInfoParam): NetworkResult<MixResult<com.prinelio.learning.model.teacher.ClassInfoModel>>

    @GET("https://www.learning-portal.example/api/xinwei-teaching/course/itemCount")
    suspend fun getCourseItemCount(@Query("courseCode") courseCode: String): NetworkResult<MixResult<com.prinelio.learning.model.teacher.CourseItemModel>>

    /** The learning-side course id of a teaching class, which the v1 screens load by. */
    @GET("https://www.learning-portal.example/api/xinwei-teaching/teachingClass/learningClassId")
    suspend fun getLearningClassIdById(@Query("id") classId: String): NetworkResult<MixResult<String>>

    @POST("https://www.learning-portal.example/api/xinwei-teaching/teachingClass/statistics")
    suspend fun courseStatistics(@Body param: com.prinelio.learning.model.teacher.request.ClassInfoParam): NetworkResult<MixResult<com.prinelio.learning.model.teacher.ChapterStatisticsModel>>

    @POST("https://www.learning-portal.example/api/xinwei-teaching/teachingClass/updateName")
    suspend fun updateClassName(@Body param: com.prinelio.learning.model.teacher.UpdateClassNameParam): NetworkResult<MixResult<Any>>

    @POST("https://www.learning-portal.example/api/xinwei-teaching/teachingClass/updateTime")
    suspend fun updateClassTime(@Body params: List<com.prinelio.learning.model.teacher.request.UpdateClassTimeParam>): NetworkResult<MixResult<Any>>

    @POST("https://www.learning-portal.example/api/xinwei-teaching/teachingClass/enter")
    suspend fun enterClass(@Body param: com.prinelio.learning.model.teacher.request.TeachingClassParam): NetworkResult<MixResult<Any>>

    /** The once-a-minute presence report while the v2 hub is open. */
    @POST("https://www.learning-portal.example/api/xinwei-teaching/teachingClass/stay")
    suspend fun stayClass(@Body param: com.prinelio.learning.model.teacher.request.TeachingClassParam): NetworkResult<MixResult<Any>>

    @POST("https://www.learning-portal.example/api/xinwei-teaching/catalogue/list")
    suspend fun getCourseCatalogue(@Body param: com.prinelio.learning.model.teacher.request.CourseCatalogueParam): NetworkResult<MixResult<List<com.prinelio.learning.model.teacher.ChapterV2>>>

    @GET("https://www.learning-portal.example/api/xinwei-teaching/statistics/overview")
    suspend fun getDataOverview(@Query("courseId") courseId: String): NetworkResult<MixResult<com.prinelio.learning.model.teacher.DataOverviewModel>>

    @GET("https://www.learning-portal.example/api/xinwei-teaching/statistics/offline")
    suspend fun getOfflineData(@Query("teachingClassId") teachingClassId: String): NetworkResult<MixResult<com.prinelio.learning.model.teacher.ClassReportModel>>

    @FormUrlEncoded
    @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
    suspend fun getSyllabus(
        @Field("courseId") courseId: String,
        @Field("functionCode") functionCode: String = "getSyllabus"
    ): NetworkResult<BaseTeachingResult<com.prinelio.learning.model.teacher.SyllabusModel>>

    @FormUrlEncoded
    @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
    suspend fun getQuestionnaireDetail(
        @Field("courseId") courseId: String,
        @Field("homeworkId") homeworkId: String,
        @Field("functionCode") functionCode: String = "getQuestionnaireDetail"
    ): NetworkResult<com.prinelio.learning.model.teacher.QuestionnaireDetailModel>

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

    @FormUrlEncoded
    @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
    suspend fun getNoteDetail(
        @Field("courseId") courseId: String,
        @Field("noteId") noteId: String,
        @Field("functionCode") functionCode: String = "getNoteDetail"
    ): NetworkResult<com.prinelio.learning.model.teacher.NoteDetailResult>

    @FormUrlEncoded
    @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
    suspend fun changeNoteRecommend(
        @Field("courseId") courseId: String,
        @Field("noteId") noteId: String,
        @Field("isRecommend") recommend: Int,
        @Field("functionCode") functionCode: String = "changeNoteRecommend"
    ): NetworkResult<BaseTeachingResult<Any>>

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

    @FormUrlEncoded
    @POST("https://www.learning-portal.example/learning/webapp/auth/API.action")
    suspend fun getStudentHomeworkDetail(
        @Field("courseId") courseId: String,
        @Field("homeworkId") homeworkId: String,
        @Field("answerId") answerId: String,
        @Field("userId") userId: String,
        @Field("functionCode") functionCode: String = "getStudentHomework"
    ): StudentHomeworkModel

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

    @GET("https://www.learning-portal.example/api/xinwei-homework/homeworkPaper/{id}")
    suspend fun getHomeworkDetail(@Path("id") id: String): NetworkResult<MixResult<HomeworkInfoV2Model>>

    @GET("https://www.learning-portal.example/api/xinwei-homework/homeworkAnswer/questions")
    suspend fun getReviewHomework(
        @Query("id") id: String,
        @Query("teachingClassId") classId: String
    ): NetworkResult<MixResult<List<QuestionInfoModel>>>

    @POST("https://www.learning-portal.example/api/xinwei-homework/homeworkAnswer/correct")
    suspend fun correctHomework(@Body param: CorrectHomeworkParam): NetworkResult<MixResult<Any>>

    @POST("https://www.learning-portal.example/api/xinwei-homework/homeworkAnswer/reject")
    suspend fun rejectHomework(@Body param: RejectHomeworkParam): NetworkResult<MixResult<Any>>
}
