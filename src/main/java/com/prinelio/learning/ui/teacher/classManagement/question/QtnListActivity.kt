/*
 * Shows one course's questionnaires as a paged list driven by a view model. The launcher stores
 * the course id in the intent, and the lazily built view model receives it. setupList wires item
 * clicks, pull-to-refresh and load-more so that each dispatches an action. The view model answers
 * with states that render turns into list updates, an empty or error view, or opening the detail
 * screen.
 */
package com.prinelio.learning.ui.teacher.classManagement.question

import app.common2.setTitleRes
import app.common2.WindowInsetsUtils
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isInvisible
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.business.createViewModel
import com.prinelio.learning.common.TextStyleUtils
import app.common2.ActivityLauncher.putExtras as putExtras
import com.prinelio.learning.databinding.ActivityQtnListBinding
import com.prinelio.learning.databinding.ItemQuestionnaireBinding
import com.prinelio.learning.model.teacher.QuestionnaireModel
import com.prinelio.learning.ui.teacher.questionnaire.QtnDetailActivity
import com.prinelio.learning.ui.teacher.questionnaire.QtnListAction
import com.prinelio.learning.ui.teacher.questionnaire.QtnListState
import com.prinelio.learning.ui.teacher.questionnaire.QtnListViewModel
import com.wosika.kale.base.BaseActivity

class QtnListActivity : BaseActivity<QtnListState, QtnListAction>() {

    companion object Launcher {
        fun start(context: Context, courseId: String) {
            val intent = Intent(context, QtnListActivity::class.java)
            intent.putExtras("courseId" to courseId)
            // Starting an activity from a non-Activity context, such as an application context,
            // requires FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Reads courseId lazily, so first access must come after the intent is set. A missing extra
     * reaches the view model as an empty string.
     */
    override val viewModel by lazy {
        createViewModel(
            QtnListViewModel(
                courseId
            )
        )
    }

    val binding by lazy { ActivityQtnListBinding.inflate(layoutInflater) }

    private val courseId by lazy {
        intent.getStringExtra("courseId") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Runs after setContentView because the list setup touches views inside binding.root.
        setupList()

        WindowInsetsUtils.setLightStatusBars(this, true)
        setTitleRes(R.string.questionnaire)
    }

    override fun render(viewState: QtnListState) {
        when (viewState) {
            is QtnListState.Loaded -> {
                // A refresh page replaces all models and ends the refresh animation. Any other
                // page is appended to what is already shown.
                if (viewState.refresh) {
                    // 下拉数据
                    binding.recyclerView.bindingAdapter.models = viewState.items
                    binding.refreshLayout.finishRefresh()
                } else {
                    // 上拉加载
                    binding.recyclerView.bindingAdapter.addModels(viewState.items)
                }
                // Checks the adapter's combined models after the merge, so an empty later page
                // does not hide earlier rows. The isLast flag, inverted, is passed to showContent.
                if (binding.recyclerView.bindingAdapter.models?.size == 0) {
                    binding.refreshLayout.showEmpty()
                } else {
                    // 下拉刷新/上拉加载更多
                    binding.refreshLayout.showContent(!viewState.isLast)
                }
                // For example, a total of 12 yields "共有12个问卷" with only "12" in the main color.
                binding.tvCount.text = buildSpannedString {
                    append("共有")
                    inSpans(ForegroundColorSpan(ContextCompat.getColor(this@QtnListActivity, R.color.main_color))) {
                        append(viewState.total.toString())
                    }
                    append("个问卷")
                }
            }

            is QtnListState.DetailState -> {
                val qtn = viewState.response.data
                // The !! throws if the detail response carries no data.
                QtnDetailActivity.start(this, qtn!!, qtn.title)
            }

            QtnListState.Empty -> {
                // An Empty state shows the error view, not the empty view used for a loaded but
                // empty list.
                binding.refreshLayout.showError()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupList() {
        binding.recyclerView.linear().divider(R.drawable.list_divider).setup {
            addType<QuestionnaireModel>(R.layout.item_questionnaire)

            // A click does not open anything directly. It dispatches OpenDetail, and the detail
            // screen opens only when a DetailState comes back through render.
            onClick(R.id.item) {
                val data = getModel<QuestionnaireModel>()
                viewModel.dispatch(
                    QtnListAction.OpenDetail(data)
                )
            }

            onBind {
                ItemQuestionnaireBinding.bind(itemView).apply {
                    TextStyleUtils.applyTitleStyle(tvTitle)
                    val model = getModel<QuestionnaireModel>()
                    tvTitle.text = model.title
                    // -1 means the item has no status icon. isInvisible hides the image but keeps
                    // its space, so the row layout stays aligned.
                    ivStatus.isInvisible = model.statusImageResId == -1
                    if (model.statusImageResId != -1) {
                        ivStatus.setImageResource(model.statusImageResId)
                    }
                    tvCount.text = when {
                        // Counts are capped for display. For example, 1500 shows "999+", while 999
                        // shows "999".
                        model.commitCount > 999 -> "999+"
                        else -> model.commitCount.toString()
                    }
                    tvDate.text = "${model.startDate}至${model.endDate}"
                }
            }
        }

        binding.refreshLayout.recyclerViewId = R.id.rv
        binding.refreshLayout.onRefresh {
            viewModel.dispatch(
                QtnListAction.LoadPage(true)
            )
        }
        binding.refreshLayout.onLoadMore {
            viewModel.dispatch(
                QtnListAction.LoadPage(false)
            )
        }
        // The list starts in the loading view until render receives a Loaded or Empty state.
        binding.refreshLayout.showLoading()
    }
}
