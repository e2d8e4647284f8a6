/*
 * Shows the digital courseware list for the teaching-learning code passed in the launch intent.
 * onCreate sets up the list and the refresh layout. The refresh layout's refresh and load-more
 * callbacks send LoadAction.Load to DigitalCoursewareVM. Each resulting CourseListState arrives in
 * render, which either replaces or appends the rows and then sets the layout's content, empty or
 * error view. Tapping a row opens CoursewareCatalogActivity with that item's id and the same code.
 */
package com.prinelio.learning.ui.digitalCourseware

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.common2.initBack as setBackButton
import app.common2.setTitleRes
import app.common2.startActivity
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityDigitalCoursewareBinding
import com.prinelio.learning.databinding.ItemDigitalCoursewareBinding
import com.prinelio.learning.model.mixteaching.DigitalCourseModel
import com.wosika.kale.base.BaseActivity
import courseware.CourseListState
import courseware.LoadAction

class DigitalCoursewareActivity : BaseActivity<CourseListState, LoadAction>() {

    companion object {
        private const val EXTRA_TEACHING_LEARNING_CODE = "teachingLearningCode"

        fun start(context: Context, teachingLearningCode: String) {
            context.startActivity<DigitalCoursewareActivity>(
                EXTRA_TEACHING_LEARNING_CODE to teachingLearningCode
            )
        }
    }

    override val viewModel: DigitalCoursewareVM by lazy { ViewModelProvider(this).get(DigitalCoursewareVM::class.java) }
    private val bind by lazy { ActivityDigitalCoursewareBinding.inflate(layoutInflater) }
    /**
     * If the extra is missing this is an empty string, and that empty code is still sent with
     * every load request.
     */
    private val teachingLearningCode: String by lazy {
        intent.getStringExtra(EXTRA_TEACHING_LEARNING_CODE).orEmpty()
    }

    /**
     * The refresh flag carried back in the state decides whether the list is replaced
     * (pull-to-refresh) or extended (load-more).
     */
    override fun render(viewState: CourseListState) {
        if (viewState is CourseListState.DigitalCoursewareList) {
            if (viewState.refresh) {
                bind.recyclerView.models = viewState.list
                if (viewState.list.isEmpty()) {
                    bind.refreshLayout.showEmpty()
                } else {
                    // The argument is whether more pages exist; for example, noMore = true passes
                    // false here.
                    bind.refreshLayout.showContent(!viewState.noMore)
                }
            } else {
                bind.recyclerView.addModels(viewState.list)
                bind.refreshLayout.showContent(!viewState.noMore)
            }
        } else {
            // Any other state, such as LoadFailed, shows the error view whatever rows were already
            // loaded.
            bind.refreshLayout.showError()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bind.root)
        setBackButton()
        setTitleRes(R.string.digital_courseware)

        setupList()
        setupRefresh()
    }

    private fun setupList() {
        bind.recyclerView.linear().setup {
            addType<DigitalCourseModel>(R.layout.item_digital_courseware)

            onClick(R.id.rlItem) {
                // ✅ 强转 model
                val item = getModel<DigitalCourseModel>()
                CoursewareCatalogActivity.start(
                    this@DigitalCoursewareActivity,
                    item.id.orEmpty(),
                    teachingLearningCode,
                )
            }

            onBind {
                // 通过holder获取binding
                val binding: ItemDigitalCoursewareBinding = getBinding()
                // The row layout's data binding variable receives this row's DigitalCourseModel.
                binding.digitalCourse = getModel()
            }
        }
    }

    private fun setupRefresh() {
        bind.refreshLayout
            .onRefresh {
                // A refresh sends refresh = true, so render replaces the whole list.
                viewModel.sendIntent(LoadAction.Load(true, teachingLearningCode))
            }
            .onLoadMore {
                // Load-more sends the same code with no page value, so it requests the same list
                // again and render appends it.
                viewModel.sendIntent(LoadAction.Load(false, teachingLearningCode))
            }
            .showLoading()
    }
}
