/*
 * Shows a teacher the students' papers for one exam in one review category (waiting for review,
 * reviewed or not submitted), with pull-to-refresh and paging. The caller sets the arguments
 * through withArguments before the fragment is shown, and the lazy properties read the category
 * code and ids from them on first use. onViewCreated sets up the list for that category, then the
 * refresh layout, whose callbacks send LoadPage intents to the view model. render then replaces or
 * appends rows, switches between empty, content and error views, and fills the colored total
 * banner.
 */
package com.prinelio.learning.ui.teacher.exam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isVisible
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.business.createViewModel
import com.prinelio.learning.databinding.FragmentReviewExamBinding
import com.prinelio.learning.databinding.ItemExamReviewedBinding
import com.prinelio.learning.databinding.ItemExamUnreviewBinding
import com.prinelio.learning.databinding.ItemExamUnsumbitBinding
import com.prinelio.learning.model.teacher.ExamInfoModel
import com.wosika.kale.base.BaseFragment
import toast.ToastUtils
import util.DateFormatters
import app.common2.NumberFormatUtils as ScoreFormatter
import app.common.ImageLoader

@StabilityInferred(parameters = 0)
class ReviewExamFragment : BaseFragment<ReviewExamState, ReviewExamIntent>() {
    /**
     * Assigned in onCreateView; any access before that throws.
     */
    lateinit var bind: FragmentReviewExamBinding

    /**
     * Lazy, so the ids come from the arguments on first access; requireArguments throws if
     * withArguments was never called.
     */
    private val viewModelDelegate by lazy {
        createViewModel(ReviewExamVM(teachingClassId, homeworkPaperId))
    }

    /**
     * Bundle.getInt gives 0 when the key is absent, and reviewType then falls back to UnReview.
     */
    private val typeCode by lazy {
        requireArguments().getInt("type")
    }

    private val teachingClassId by lazy {
        requireArguments().getString("teachingClassId") ?: ""
    }

    private val homeworkPaperId by lazy {
        requireArguments().getString("homeworkPaperId") ?: ""
    }

    /**
     * Returns the same lazily created instance on every access, so all dispatches go to one view
     * model.
     */
    override val viewModel: ReviewExamVM get() = viewModelDelegate

    private fun setupRecyclerView() {
        bind.rv.linear().setup {
            // Only one layout is registered per fragment, so every row in the list uses the layout
            // of the current category.
            when (reviewType) {
                ReviewType.UnReview -> {
                    addType<ExamInfoModel>(R.layout.item_exam_unreview)
                }
                ReviewType.Reviewed -> {
                    addType<ExamInfoModel>(R.layout.item_exam_reviewed)
                }
                ReviewType.UnSubmit -> {
                    addType<ExamInfoModel>(R.layout.item_exam_unsumbit)
                }
            }
            // Tapping btnToReview on a row only shows a toast; nothing opens.
            onClick(R.id.btnToReview) {
                //去批阅试卷
                ToastUtils.show(getString(R.string.go_pc_review_exam))
            }
            onBind {
                // itemViewType is the layout id passed to addType, which picks the matching bind
                // helper.
                when (itemViewType) {
                    R.layout.item_exam_reviewed -> bindReviewedItem(this)
                    R.layout.item_exam_unreview -> bindUnreviewItem(this)
                    R.layout.item_exam_unsumbit -> bindUnsubmitItem(this)
                }
            }
        }
    }

    private fun setupRefreshLayout() {
        // A refresh sends isRefresh = true so render replaces the list; load-more sends false so
        // render appends to it.
        bind.refreshLayout.onRefresh {
            viewModel.dispatch(
                ReviewExamIntent.LoadPage(
                    reviewType,
                    true
                )
            )
        }.onLoadMore {
            viewModel.dispatch(ReviewExamIntent.LoadPage(reviewType, false))
        }.showLoading()
    }

    /**
     * Computed on every read by scanning the enum for a matching code; an unmatched code such as 0
     * gives UnReview.
     */
    private val reviewType: ReviewType
        get() {
            ReviewType.values().forEach {
                if (it.code == typeCode) {
                    return it
                }
            }
            return ReviewType.UnReview
        }

    override fun render(viewState: ReviewExamState) {
        when (viewState) {
            is ReviewExamState.Loaded -> {
                //更新界面
                if (viewState.isRefresh) {
                    //下拉刷新
                    bind.rv.bindingAdapter.models = viewState.list
                    // finishRefresh is called only on the refresh path; load-more results go
                    // straight to the append below.
                    bind.refreshLayout.finishRefresh()
                } else {
                    //上拉加载更多
                    bind.rv.bindingAdapter.addModels(viewState.list)
                }
                // A null model list makes this comparison false, so it shows content instead of
                // the empty view.
                if (bind.rv.bindingAdapter.models?.size == 0) {
                    bind.refreshLayout.showEmpty()
                } else {
                    // hasMore tells the layout whether further pages can be loaded.
                    bind.refreshLayout.showContent(viewState.hasMore)
                }
                // The banner stays hidden until the first Loaded state arrives. Its count comes
                // from total, not from the number of rows loaded so far.
                bind.tvTips.visibility = View.VISIBLE
                when (reviewType) {
                    ReviewType.UnReview -> {
                        bind.tvTips.text = buildSpannedString {
                            append("共")
                            color(ContextCompat.getColor(requireActivity(), R.color.main_color)) {
                                append(viewState.total.toString())
                            }
                            append("份试卷等待批改")
                        }
                    }
                    ReviewType.Reviewed -> {
                        bind.tvTips.text = buildSpannedString {
                            append("共")
                            color(ContextCompat.getColor(requireActivity(), R.color.main_color)) {
                                append(viewState.total.toString())
                            }
                            append("份试卷已批改")
                        }
                    }
                    ReviewType.UnSubmit -> {
                        bind.tvTips.text = buildSpannedString {
                            append("共")
                            color(ContextCompat.getColor(requireActivity(), R.color.main_color)) {
                                append(viewState.total.toString())
                            }
                            append("份试卷未提交")
                        }
                    }
                }
            }
            ReviewExamState.Finished -> {
                // Shows the error view, whatever rows are already loaded.
                bind.refreshLayout.showError()
            }
        }
    }

    private fun bindReviewedItem(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<ExamInfoModel>()
        val itemBinding = ItemExamReviewedBinding.bind(holder.itemView)
        ImageLoader.load(
            itemBinding.ivHead,
            item.headImgUrl
        )
        // Comparing with true hides the badge when ai is null as well as when it is false.
        itemBinding.imgAi.isVisible = item.ai == true
        // Names longer than three characters are cut to three plus an ellipsis, e.g. a six-letter
        // name becomes its first three letters followed by "...". A null name has length 0, so
        // null is set as the text.
        val name = if ((item.name?.length ?: 0) > 3) {
            item.name?.substring(0, 3) + "..."
        } else {
            item.name
        }
        itemBinding.tvName.text = name
        itemBinding.tvNumber.text = item.userNumber
        // A null score leaves the text null instead of formatting it.
        itemBinding.tvHighestScore.text = item.score?.let { ScoreFormatter.trimTrailingZeros(it) }
        // A null checkDate is passed to the formatter as an empty string.
        itemBinding.tvReviewTime.text = DateFormatters.format(item.checkDate ?: "")
    }

    private fun bindUnreviewItem(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<ExamInfoModel>()
        val itemBinding = ItemExamUnreviewBinding.bind(holder.itemView)
        ImageLoader.load(
            itemBinding.ivHead,
            item.headImgUrl
        )
        itemBinding.imgAi.isVisible = item.ai == true
        val name = if ((item.name?.length ?: 0) > 3) {
            item.name?.substring(0, 3) + "..."
        } else {
            item.name
        }
        itemBinding.tvName.text = name
        // Unlike the reviewed row, a null number becomes an empty string here.
        itemBinding.tvNumber.text = item.userNumber ?: ""
        itemBinding.tvSubmitTime.text = DateFormatters.format(item.commitTime ?: "")
    }

    private fun bindUnsubmitItem(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<ExamInfoModel>()
        val itemBinding = ItemExamUnsumbitBinding.bind(holder.itemView)
        ImageLoader.load(
            itemBinding.ivHead,
            item.headImgUrl
        )
        // Rows for unsubmitted papers show the full name, without the three-character cut.
        itemBinding.tvName.text = item.name
        itemBinding.tvNumber.text = item.userNumber
    }

    /**
     * Call this on a new instance before it is added. It returns the same fragment so the call can
     * be chained, and its keys must match the ones read by the lazy properties.
     */
    fun withArguments(
        type: ReviewType,
        teachingClassId: String,
        homeworkPaperId: String
    ): ReviewExamFragment {
        val params = Bundle()
        params.putInt("type", type.code)
        params.putString("teachingClassId", teachingClassId)
        params.putString("homeworkPaperId", homeworkPaperId)
        arguments = params
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        bind = FragmentReviewExamBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the refresh layout setup, because render uses bind.rv.bindingAdapter, which
        // exists only after setup.
        setupRecyclerView()
        setupRefreshLayout()
    }
}
