/*
 * Opens one of several course screens (teaching, questions, homework, notes, explanations,
 * self-tests, questionnaires, check-in) inside a single Compose navigation host. Callers use
 * startTeaching, which packs its arguments into intent extras. The activity reads them back
 * through getters that query the intent on every access. The "router" extra picks the start
 * destination. Each route passes only the extras its screen needs. In portrait, the returned
 * resources also have a global density conversion applied.
 */
package com.prinelio.learning.ui.learn.teaching

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import app.checkin.CheckInPage
import app.common2.ActivityLauncher.putExtras as putExtras
import app.time.GlobalStateProvider.navControllerLocal as LocalNavController
import app.note.detail.NoteProvider
import app.note.detail.NoteScreen
import app.question.ui.SelfTestContent
import app.question.ui.SelfTestScreen
import app.question.ui.TestingResultPage
import app.questionnaire.DoQuestionnaireScreen
import app.questionnaire.Questionnaire
import app.questionnaire.QuestionnaireResultScreen
import app.brasano.QuestionScreen
import com.prinelio.learning.common.BaseComposeActivity
import com.prinelio.learning.model.teaching.QuestionGroup
import com.prinelio.learning.ui.learn.learning.LearnActivity
import course.navigation.ComposableRoutes
import explain.ExplainScreen
import homework.ui.HomeworkReport
import homework.ui.DoHomeworkScreen
import com.google.accompanist.pager.ExperimentalPagerApi

import me.jessyan.autosize.AutoSizeCompat

class TeachingActivity : BaseComposeActivity() {

    companion object Launcher {

        /**
         * Only router and courseId are required, and courseId must not be null because the
         * activity reads it with a non-null assertion. Optional strings default to null here.
         */
        fun startTeaching(context: Context, router: String, courseId: String,
                          tag: String? = null, homeworkId: String? = null,
                          title: String? = null, isNeedRefresh: Boolean = false,
                          testId: String? = null, tpId: String? = null,
                          itemId: String? = null, question: QuestionGroup? = null) {
            // Null strings are stored as "" so the activity's getters receive an empty string
            // rather than falling back to their own defaults. For example, title = null arrives as
            // title "". The question group may still be stored as null.
            val params = arrayOf<Pair<String, Any?>>(
                "router" to router,
                "courseId" to courseId,
                "tag" to (tag ?: ""),
                "homeworkId" to (homeworkId ?: ""),
                "title" to (title ?: ""),
                "isNeedRefresh" to isNeedRefresh,
                "testId" to (testId ?: ""),
                "tpId" to (tpId ?: ""),
                "itemId" to (itemId ?: ""),
                "question" to question
            )
            val intent = Intent(context, TeachingActivity::class.java)
            // The spread operator passes each pair as a separate vararg element.
            putExtras(intent, *params)
            // A non-activity context can only start the screen in a new task
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Opens LearnActivity directly rather than this activity.
         */
        fun openLearning(context: Context, teachingClassId: String, learningCode: String) {
            LearnActivity.start(context, teachingClassId, learningCode)
        }
    }

    /**
     * Throws if the extra is absent. startTeaching always sets it.
     */
    private val courseId: String
        get() = intent.getStringExtra("courseId")!!
    private val homeworkId: String
        get() = intent.getStringExtra("homeworkId") ?: ""
    private val itemId: String
        get() = intent.getStringExtra("itemId") ?: ""
    /**
     * Only the "teaching" route reads this. An intent without the extra throws once that route
     * composes.
     */
    private val learningCode: String
        get() = intent.getStringExtra("learningCode")!!
    private val question: QuestionGroup?
        get() = intent.getParcelableExtra<QuestionGroup>("question")
    /**
     * With no extra, the host starts on the "teaching" route.
     */
    private val router: String
        get() = intent.getStringExtra("router") ?: "teaching"
    private val tag: String
        get() = intent.getStringExtra("tag") ?: ""
    /**
     * Same rule as learningCode: it is read with a non-null assertion, and only by the "teaching"
     * route.
     */
    private val teachingClassId: String
        get() = intent.getStringExtra("teachingClassId")!!
    private val isNeedRefresh: Boolean
        get() = intent.getBooleanExtra("isNeedRefresh", false)
    private val testId: String
        get() = intent.getStringExtra("testId") ?: ""
    private val title: String
        get() = intent.getStringExtra("title") ?: ""
    private val tpId: String
        get() = intent.getStringExtra("tpId") ?: ""

    /**
     * Called on every resource lookup, so in portrait the density conversion is reapplied each
     * time. Landscape returns the unmodified resources.
     */
    override fun getResources(): Resources {
        if (super.getResources().configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        }
        return super.getResources()
    }

    @ExperimentalFoundationApi
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    override fun Content() {
        // Uses the controller from the composition local rather than creating one here, so
        // composables that read the same local can navigate this host.
        val navController = LocalNavController.current
        // The router value must equal one of the route strings declared below for the host to have
        // a valid start destination.
        NavHost(navController, startDestination = router) {
            composable("teaching") {
                TeachingProvider(teachingClassId, learningCode)
            }
            // If the intent has no question group, this destination composes nothing.
            composable("question") {
                if (question != null) {
                    QuestionScreen(question!!, courseId, itemId)
                }
            }
            composable("doHomework") {
                DoHomeworkScreen(courseId, homeworkId, title)
            }
            composable("homeworkReport") {
                HomeworkReport(courseId, homeworkId)
            }
            composable("note") {
                NoteScreen(courseId)
            }
            // Its path arguments come from the back-stack entry, not from the intent, so this
            // route is reached by navigating with a concrete courseId and nodeId.
            composable("noteDetail/{courseId}/{nodeId}") {
                ComposableRoutes.courseNodeScreen(it)
            }
            composable("explain") {
                ExplainScreen(courseId)
            }
            // Like noteDetail, it takes courseId and questionId from the navigation path.
            composable("explainDetail/{courseId}/{questionId}") {
                ComposableRoutes.courseQuestionScreen(it)
            }
            composable("selfTest") {
                SelfTestContent(courseId)
            }
            composable("selfTestQuestion") {
                SelfTestScreen(title, courseId, testId)
            }
            composable("selfTestReport") {
                TestingResultPage(courseId, testId)
            }
            composable("questionnaire") {
                Questionnaire(courseId)
            }
            composable("doQuestionnaire") {
                DoQuestionnaireScreen(title, courseId, tpId)
            }
            composable("questionnaireDetail") {
                // isNeedRefresh comes from the intent and defaults to false.
                QuestionnaireResultScreen(title, courseId, tpId, isNeedRefresh)
            }
            composable("checkIn") {
                CheckInPage(courseId)
            }
            composable("addNote") {
                NoteProvider(courseId, tag)
            }
        }
    }
}
