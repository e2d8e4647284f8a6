/*
 * Holds the string constants used as route names, grouped loosely by feature: main sections,
 * search, course selection, notes, questions, self-tests, questionnaires, homework and account
 * screens. The values are plain case-sensitive strings.
 */
package app.time

object Routes {
    /**
     * Each value must stay unique, because two names sharing one string could not be told apart.
     */
    const val ROUTE_HOME = "home"
    const val ROUTE_COURSE = "course"
    const val ROUTE_STUDY = "study"
    const val ROUTE_PROFILE = "profile"
    const val ROUTE_MAIN = "main"
    /**
     * The search, search-text and search-result values are separate strings, not prefixes that are
     * matched.
     */
    const val ROUTE_SEARCH = "search"
    const val ROUTE_SEARCH_TEXT = "searchText"
    const val ROUTE_SEARCH_RESULT = "searchResult"
    const val ROUTE_FEEDBACK = "feedback"
    const val ROUTE_SELECT_COURSE = "selectCourse"
    const val ROUTE_CONFIRM_COURSE = "confirmCourse"

    //启动页
    const val ROUTE_SPLASH = "splash"

    //直播间列表
    const val ROUTE_LIVE_LIST = "LiveList"

    //绑定手机号
    const val ROUTE_BIND_PHONE = "bindPhone"

    const val ROUTE_ABOUT = "about"

    //做笔记
    const val ROUTE_ADD_NOTE = "addNote"

    //换绑手机
    const val ROUTE_EDIT_PHONE = "editPhone"

    const val ROUTE_SELF_TEST_QUESTION = "selfTestQuestion"
    const val ROUTE_CHECK_IN = "checkIn"
    const val ROUTE_DO_QUESTIONNAIRE = "doQuestionnaire"

    //问卷
    const val ROUTE_QUESTIONNAIRE_DETAIL = "questionnaireDetail"

    const val ROUTE_SELF_TEST_REPORT = "selfTestReport"
    const val ROUTE_QUESTIONNAIRE = "questionnaire"
    /**
     * The selfTest value is also the prefix of selfTestQuestion and selfTestReport, but each one
     * is a distinct constant.
     */
    const val ROUTE_SELF_TEST = "selfTest"

    const val ROUTE_EXPLAIN = "explain"
    const val ROUTE_EXPLAIN_DETAIL = "explainDetail"
    const val ROUTE_NOTE_DETAIL = "noteDetail"
    const val ROUTE_NOTE = "note"
    const val ROUTE_DO_HOMEWORK = "doHomework"

    //作业报告
    const val ROUTE_HOMEWORK_REPORT = "homeworkReport"
    const val ROUTE_HOMEWORK = "homework"


    const val ROUTE_QUESTION = "question"
    const val ROUTE_TERMS = "terms"

    //忘记密码
    const val ROUTE_FORGET_PASSWORD = "forgetPassword"
    const val ROUTE_SELECT_COURSE_RESULT = "selectCourseResult"
    const val ROUTE_RECOMMEND_COURSE = "recommendCourse"

    /**编辑昵称等*/
    const val ROUTE_EDIT_INFO = "editInfo"
}
