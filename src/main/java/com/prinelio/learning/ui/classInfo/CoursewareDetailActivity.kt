/*
 * Shows one paged list of courseware for a course instance and courseware id passed in as intent
 * extras. start() packs the two ids into the intent, and the lazy properties read them back.
 * Pull-to-refresh and load-more on the refresh layout dispatch Courseware requests to
 * CoursewareDetailVM, with the refresh flag true or false. The view model answers with
 * CoursewareListResult states, which render() applies to both the list and the refresh layout.
 * Tapping a row opens a photo viewer over every loaded courseware picture.
 */
package com.prinelio.learning.ui.classInfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityCoursewareDetailBinding
import com.prinelio.learning.databinding.ItemCoursewareBinding
import com.prinelio.learning.model.mixteaching.CourseWare
import com.prinelio.learning.ui.widget.photo.PhotoViewActivity
import com.wosika.kale.base.BaseActivity
import app.common2.ActivityLauncher
import app.common2.initBack as setBackButton
import app.common2.setTitleText
import app.course.state2.CoursewareListResult
import app.course.state2.CoursewareRequest

class CoursewareDetailActivity : BaseActivity<CoursewareListResult, CoursewareRequest>() {

    companion object {
        /**
         * Extra keys shared by start() and the lazy readers below; a mismatch would leave both ids
         * empty.
         */
        private const val CourseinstanceId = "courseInstanceId"
        private const val CoursewareId = "courseWareId"

        fun start(context: Context, courseInstanceId: String, courseWareId: String) {
            // Pairs of key and value, spread into putExtras so both ids travel in one intent.
            val params = arrayOf(CourseinstanceId to courseInstanceId, CoursewareId to courseWareId)
            val intent = Intent(context, CoursewareDetailActivity::class.java)
            ActivityLauncher.putExtras(intent, *params)
            // Starting from a non-activity context requires a new task
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * ViewModelProvider scoped to this activity returns the same view model across configuration
     * changes, so pageNumber survives a rotation.
     */
    override val viewModel: CoursewareDetailVM by lazy {
        ViewModelProvider(this)[CoursewareDetailVM::class.java]
    }

    private val bind: ActivityCoursewareDetailBinding by lazy {
        ActivityCoursewareDetailBinding.inflate(layoutInflater)
    }

    private val courseWareId: String by lazy {
        // A missing extra becomes an empty string, and that empty id is still sent in every
        // request.
        intent.getStringExtra(CoursewareId) ?: ""
    }

    private val courseInstanceId: String by lazy {
        intent.getStringExtra(CourseinstanceId) ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated lazily on first use here, so setupList and setupRefresh work on
        // the same views that are shown.
        setContentView(bind.root)

        setBackButton()
        setTitleText("查看课件")
        setupList()
        setupRefresh()
    }

    private fun setupRefresh() {
        bind.refreshLayout.onRefresh {
            // refresh = true makes the view model reset to page 1, while the load-more call below
            // asks it to advance one page.
            viewModel.dispatch(CoursewareRequest.Courseware(courseInstanceId, courseWareId, true))
        }.onLoadMore {
            viewModel.dispatch(CoursewareRequest.Courseware(courseInstanceId, courseWareId, false))
        }.showLoading()
    }

    override fun render(viewState: CoursewareListResult) {
        when (viewState) {
            is CoursewareListResult.CoursewareList -> {
                // A refresh replaces all rows; for example, a refresh that returns 0 records
                // clears the list, shows the empty state and returns before showContent.
                if (viewState.refresh) {
                    bind.coursewareList.models = viewState.coursewareList
                    if (viewState.coursewareList.isEmpty()) {
                        bind.refreshLayout.showEmpty()
                        return
                    }
                } else {
                    // A load-more page is appended after the rows already shown.
                    bind.coursewareList.addModels(viewState.coursewareList)
                }
                // moreData decides whether further load-more is offered; for example, 3 pages with
                // page 2 just loaded gives true.
                bind.refreshLayout.showContent(viewState.moreData)
            }

            is CoursewareListResult.CoursewareListEmpty -> {
                // The view model does not post this state; an empty refresh reaches the empty view
                // through the CoursewareList branch instead.
                bind.refreshLayout.showEmpty()
            }

            is CoursewareListResult.CoursewareListFailed -> bind.refreshLayout.showError()
        }
    }

    private fun setupList() {
        // Each row is a CourseWare model bound to item_courseware through data binding.
        bind.coursewareList.linear().setup {
            addType<CourseWare>(R.layout.item_courseware)
            onBind {
                val binding = getBinding<ItemCoursewareBinding>()
                val courseWare = getModel<CourseWare>()
                binding.courseWare = courseWare
                // Colour resource ids come from the model, and each colour is applied to both a
                // text and its icon tint, so each pair always matches.
                val niceColor = resources.getColor(courseWare.getValidColor())
                binding.niceText.setTextColor(niceColor)
                binding.niceIcon.imageTintList = ColorStateList.valueOf(niceColor)
                val sadColor = resources.getColor(courseWare.getInvalidColor())
                binding.sadText.setTextColor(sadColor)
                binding.sadIcon.imageTintList = ColorStateList.valueOf(sadColor)
                // The viewer gets the picUrl of every loaded model, with null urls turned into
                // empty strings, so that modelPosition still points at the tapped picture.
                binding.root.setOnClickListener { view ->
                    PhotoViewActivity.start(
                        context,
                        ArrayList(models!!.map { (it as CourseWare).picUrl ?: "" }),
                        modelPosition
                    )
                }
            }
        }
    }
}
