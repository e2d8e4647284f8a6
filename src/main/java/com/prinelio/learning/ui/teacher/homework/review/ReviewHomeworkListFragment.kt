/*
 * Shows one page of student homework submissions for a teacher to review, where the page's review
 * status comes from the fragment arguments and picks the row layout, the row binder and the
 * summary line. The pull-to-refresh layout sends Load actions to the view model. The view model
 * sends back states, which render either puts into the list or turns into a jump to the preview or
 * score screen. Row clicks send OpenReview actions rather than opening screens themselves. Course
 * and homework ids are read from the host ReviewHomeworkActivity, so the fragment only works
 * inside that activity.
 */
package com.prinelio.learning.ui.teacher.homework.review

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.FrgReviewHomeworkBinding
import com.prinelio.learning.databinding.ItemRejectedBinding
import com.prinelio.learning.databinding.ItemReviewedBinding
import com.prinelio.learning.databinding.ItemUnreviewBinding
import com.prinelio.learning.databinding.ItemUnsumbitBinding
import com.prinelio.learning.model.teacher.ReviewHomeworkModel
import com.wosika.kale.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import app.common.ImageLoader
import app.common2.NumberFormatUtils as ScoreFormatter
import logging.AppLogger
import toast.ToastUtils
import app.event.AppEvent.ReviewRefreshEvent

class ReviewHomeworkListFragment :
    BaseFragment<ReviewHomeworkListState, ReviewHomeworkListAction>() {

    private var binding: FrgReviewHomeworkBinding? = null
    /**
     * Read from the host activity on each access, so this needs the fragment to be attached to a
     * ReviewHomeworkActivity, or the cast throws.
     */
    private val courseId: String get() = (requireActivity() as ReviewHomeworkActivity).courseId
    private val homeworkId: String get() = (requireActivity() as ReviewHomeworkActivity).homeworkId

    /**
     * The factory lambda runs only on the first viewModel access, so the host activity and the
     * "type" argument must both be in place by then.
     */
    override val viewModel: ReviewHomeworkListViewModel by viewModels {
        ReviewHomeworkListViewModel.Factory(
            courseId, homeworkId, getReviewType())
    }

    /**
     * The view model's states drive the screen: Loaded fills the list, while Preview and Score
     * lead to other screens.
     */
    override fun render(viewState: ReviewHomeworkListState) {
        if (viewState == ReviewHomeworkListState.Loading) {
            binding?.refreshLayout?.showError()
        } else if (viewState is ReviewHomeworkListState.Loaded) {
            renderLoaded(viewState)
        } else if (viewState is ReviewHomeworkListState.Preview) {
            openPreview(viewState.model, viewState.list)
        } else if (viewState is ReviewHomeworkListState.Score) {
            // The score screen also gets the host activity's title text, taken at the moment the
            // Score state arrives.
            HomeworkScoreActivity.start(
                requireActivity(), courseId, homeworkId,
                viewState.model, (requireActivity() as ReviewHomeworkActivity).getTitleText()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding lives only between onCreateView and onDestroyView, so later callbacks go
        // through safe calls and do nothing once it is null.
        binding = FrgReviewHomeworkBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRefreshLayout()
        setupRecyclerView()

        // Reload the list whenever a refresh event is posted on the event bus
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeEvent(
            viewLifecycleOwner,
            ReviewRefreshEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: ReviewRefreshEvent ->
            AppLogger.log("刷新批改列表")
            // showLoading on the refresh layout runs the onRefresh callback from
            // setupRefreshLayout, which dispatches a refresh Load. The observer is bound to
            // viewLifecycleOwner and gets events only while at least STARTED.
            binding?.refreshLayout?.showLoading()
        }
    }

    private fun setupRefreshLayout() {
        // Refresh asks for the first page again and load-more asks for the next one. The
        // showLoading at the end of the chain starts the first load as soon as the view exists.
        binding?.run {
            refreshLayout.onRefresh {
                viewModel.dispatch(ReviewHomeworkListAction.Load(isRefresh = true))
            }.onLoadMore {
                viewModel.dispatch(ReviewHomeworkListAction.Load(isRefresh = false))
            }.showLoading()
        }
    }

    private fun setupRecyclerView() {
        binding?.run {
            rv.linear().divider {
                setDivider(13, true)
            }.setup {
                // Each fragment registers just one layout for ReviewHomeworkModel, so every row on
                // a page has the shape for that page's status.
                when (getReviewType()) {
                    ReviewStatus.UnReview -> {
                        addType<ReviewHomeworkModel>(R.layout.item_unreview)
                    }
                    ReviewStatus.Reviewed -> {
                        addType<ReviewHomeworkModel>(R.layout.item_reviewed)
                    }
                    ReviewStatus.UnSubmit -> {
                        addType<ReviewHomeworkModel>(R.layout.item_unsumbit)
                    }
                    ReviewStatus.Rejected -> {
                        addType<ReviewHomeworkModel>(R.layout.item_rejected)
                    }
                }
                // Invalid rows only show a toast. Question-bank homework opens review with an
                // empty list and isQuestionBank true, and any other kind only shows a toast.
                onClick(R.id.rlReviewed) {
                    val bean = getModel<ReviewHomeworkModel>()
                    if (bean.isInvalid){
                        ToastUtils.show("无效作业不可查看及批改")
                    } else {
                        if (bean.isQuestionBankHomework){
                            viewModel.dispatch(ReviewHomeworkListAction.OpenReview(bean,ArrayList<ReviewHomeworkModel>(), true))
                        } else {
                            ToastUtils.show("其他类型作业请在PC端查看及批改")
                        }
                    }
                }
                onClick(R.id.btnToReview) {
                    runCatching {
                        val bean = getModel<ReviewHomeworkModel>()
                        // The adapter's current models are copied into a new ArrayList, so the
                        // review screen gets every row loaded so far and not only the clicked one.
                        // Any exception in this handler, such as a failed cast, is logged instead
                        // of crashing.
                        val list = models as List<ReviewHomeworkModel>
                        if (bean.isInvalid){
                            ToastUtils.show("无效作业不可查看及批改")
                        } else {
                            viewModel.dispatch(
                                ReviewHomeworkListAction.OpenReview(
                                    reviewModel = bean,
                                    list = ArrayList(list),
                                    isQuestionBank = false
                                )
                            )
                        }

                    }.onFailure {
                        AppLogger.logError("跳转到批改预览页失败")
                    }
                }
                // onBind calls the binder that matches this page's status, and that binder must
                // use the same layout that addType registered above.
                onBind {
                    when (getReviewType()) {
                        ReviewStatus.UnReview -> bindUnReviewItem(this)
                        ReviewStatus.Reviewed -> bindReviewedItem(this)
                        ReviewStatus.UnSubmit -> bindUnSubmitItem(this)
                        ReviewStatus.Rejected -> bindRejectedItem(this)
                        else -> {}
                    }
                }
            }
        }
    }

    private fun bindReviewedItem(itemHolder: BindingAdapter.BindingViewHolder) {
        val bean = itemHolder.getModel<ReviewHomeworkModel>()
        val binding = ItemReviewedBinding.bind(itemHolder.itemView)
        ImageLoader.load(binding.ivHead, bean.userHead)
        val userName = bean.userName
        // Names longer than three UTF-16 chars are cut down, so "ABCDE" is shown as "ABC...",
        // while a name of three chars or fewer is shown in full.
        binding.tvName.text = if (userName.length > 3) userName.substring(0, 3) + "..." else userName
        binding.tvNumber.text = bean.userNumber

        // maxScore is used first and score is the fallback. When both are null, the text is set to
        // null and the view shows nothing.
        binding.tvHighestScore.text = (bean.maxScore ?: bean.score)?.let { ScoreFormatter.trimTrailingZeros(it) }

        binding.tvSubmitTime.text = bean.dateTime
        binding.tvRedoCount.text = "${bean.redoNum}" + "次"
    }


    private fun bindUnReviewItem(itemHolder: BindingAdapter.BindingViewHolder) {
        val bean = itemHolder.getModel<ReviewHomeworkModel>()
        val binding = ItemUnreviewBinding.bind(itemHolder.itemView)
        ImageLoader.load(binding.ivHead, bean.userHead)
        val userName = bean.userName
        binding.tvName.text = if (userName.length > 3) userName.substring(0, 3) + "..." else userName
        // A null student number shows as an empty string here.
        binding.tvNumber.text = bean.userNumber ?: ""
        binding.tvSubmitTime.text = bean.dateTime
        binding.tvRedoCount.text = "${bean.redoNum}" + "次"
    }

    private fun bindUnSubmitItem(itemHolder: BindingAdapter.BindingViewHolder) {
        val bean = itemHolder.getModel<ReviewHomeworkModel>()
        val binding = ItemUnsumbitBinding.bind(itemHolder.itemView)
        ImageLoader.load(binding.ivHead, bean.userHead)
        binding.tvName.text = bean.userName
        binding.tvNumber.text = bean.userNumber
    }

    private fun bindRejectedItem(itemHolder: BindingAdapter.BindingViewHolder) {
        val bean = itemHolder.getModel<ReviewHomeworkModel>()
        val binding = ItemRejectedBinding.bind(itemHolder.itemView)
        ImageLoader.load(binding.ivHead, bean.userHead)
        binding.tvName.text = bean.userName
        binding.tvNumber.text = bean.userNumber
        binding.tvRejectTime.text = bean.dateTime
    }

    private fun renderLoaded(viewState: ReviewHomeworkListState.Loaded) {
        val recyclerAdapter = binding?.rv?.bindingAdapter
        if (viewState.isRefresh) {
            // A refresh replaces every row and ends the refresh animation, while load-more adds
            // the page after the existing rows.
            recyclerAdapter?.models = viewState.list
            binding?.refreshLayout?.finishRefresh()
        } else {
            recyclerAdapter?.addModels(viewState.list)
        }
        // The empty check runs on the merged list, so an empty later page still shows content when
        // earlier pages had rows. showContent gets !isFinish, which tells the layout whether more
        // pages remain.
        if (recyclerAdapter?.models?.size == 0) {
            binding?.refreshLayout?.showEmpty()
        } else {
            binding?.refreshLayout?.showContent(!viewState.isFinish)
        }

        binding?.tvTips?.visibility = View.VISIBLE
        val suffix = when (getReviewType()) {
            ReviewStatus.UnReview -> "份作业等待批改"
            ReviewStatus.Reviewed -> "份作业已批改（仅支持查看题库作业成绩报告）"
            ReviewStatus.UnSubmit -> "份作业未提交"
            ReviewStatus.Rejected -> "份作业被驳回"
            else -> return
        }
        // If the view is gone by now, the tip is skipped.
        val tvTips = binding?.tvTips ?: return
        // For total 12 on the UnSubmit page, the text reads "共12份作业未提交". Only "12" is colored,
        // with the span running from start 1 to end 3.
        val sb = SpannableStringBuilder()
        sb.append("共")
        val colorSpan = ForegroundColorSpan(resources.getColor(R.color.main_color))
        val start = sb.length
        sb.append(viewState.total.toString())
        val end = sb.length
        // SPAN_INCLUSIVE_EXCLUSIVE colors text inserted at the span's start but not at its end, so
        // the suffix added next stays uncolored.
        sb.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        sb.append(suffix)
        tvTips.text = SpannedString(sb)
    }

    /**
     * Takes the first status whose code equals the "type" argument, and uses UnReview when none
     * matches. A missing key reads as 0 through getInt. requireArguments throws if no arguments
     * were set at all.
     */
    private fun getReviewType(): ReviewStatus {
        for (value in ReviewStatus.values()) {
            if (value.code == requireArguments().getInt("type")) {
                return value
            }
        }
        return ReviewStatus.UnReview
    }

    // Stores the review type in this fragment's arguments
    fun newInstance(type: ReviewStatus): ReviewHomeworkListFragment {
        // This must run before the fragment is added, because getReviewType and the view-model
        // factory read this key. Returning this lets creation and setup be chained.
        arguments = Bundle().apply {
            putInt("type", type.code)
        }
        return this
    }

    private fun openPreview(
        model: ReviewHomeworkModel,
        list: ArrayList<ReviewHomeworkModel>,
    ) {
        // The preview screen gets the chosen submission together with the list carried by the
        // Preview state.
        PreviewStudentHomeworkActivity.start(
            requireActivity(), courseId, homeworkId, model, list
        )
    }
}
