/*
 * Shows one tab of a teacher's homework review list, which is unreviewed, rejected, reviewed or
 * unsubmitted, chosen by an integer code stored in the fragment's arguments. Pull-to-refresh and
 * load-more dispatch RefreshIntent events to the view model, and the view model answers through
 * render with a UI state. A loaded page either replaces or extends the adapter's list, and the
 * tips line shows the total. The same type picks the row layout and the bind function, so those
 * two choices must stay in step. A ReviewRefreshEvent from the app-wide event bus restarts
 * loading.
 */
package com.prinelio.learning.ui.teacher.homework.review

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.BindingAdapter.BindingViewHolder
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
import com.prinelio.learning.model.teacher.ReviewHomeworkV2Model
import com.wosika.kale.base.BaseFragment
import app.event.AppEvent.ReviewRefreshEvent
import app.common2.NumberFormatUtils as ScoreFormatter
import app.common.ImageLoader
import kotlinx.coroutines.Dispatchers
import logging.AppLogger

class ReviewHomeworkListV2Fragment :
    BaseFragment<ReviewHomeworkListUiState, ReviewHomeworkListEvent>() {

    /**
     * Set only between onCreateView and onDestroyView, so every access uses safe calls and does
     * nothing once the view is gone.
     */
    private var binding: FrgReviewHomeworkBinding? = null

    /**
     * Created lazily on first access. The host activity must be a ReviewHomeworkV2Activity, or the
     * cast throws. The type comes from arguments, so withType must run before first access.
     */
    override val viewModel: ReviewHomeworkListV2ViewModel by viewModels {
        ReviewHomeworkListV2ViewModel.Factory(
            (requireActivity() as ReviewHomeworkV2Activity).classId,
            (requireActivity() as ReviewHomeworkV2Activity).homeworkId,
            currentType()
        )
    }

    /**
     * EmptyState and ErrorState leave the screen unchanged.
     */
    override fun render(viewState: ReviewHomeworkListUiState) {
        when (viewState) {
            ReviewHomeworkListUiState.LoadingState -> {
                binding?.refreshLayout?.showError()
            }
            is ReviewHomeworkListUiState.LoadedState -> {
                renderLoaded(viewState)
            }
            is ReviewHomeworkListUiState.EmptyState -> {}
            is ReviewHomeworkListUiState.ErrorState -> {}
        }
    }

    /**
     * A refresh replaces the models and ends the refresh animation, while any other page is
     * appended. The empty check counts the whole adapter list after merging, so an empty later
     * page never shows the empty view when earlier rows exist. For example, a refresh returning
     * zero items gives size 0 and calls showEmpty. Otherwise showContent gets whether more pages
     * remain.
     */
    fun renderLoaded(state: ReviewHomeworkListUiState.LoadedState) {
        if (state.isRefresh) {
            binding?.rv?.bindingAdapter?.models = state.list
            binding?.refreshLayout?.finishRefresh()
        } else {
            binding?.rv?.bindingAdapter?.addModels(state.list)
        }
        if (binding?.rv?.bindingAdapter?.models?.size == 0) {
            binding?.refreshLayout?.showEmpty()
        } else {
            binding?.refreshLayout?.showContent(!state.isLastPage)
        }
        // Each type builds the same sentence around state.total with only the number coloured.
        // With UnReview and a total of 5 it reads 共5份作业等待批改.
        binding?.tvTips?.isVisible = true
        when (currentType()) {
            ReviewHomeworkType.UnReview -> {
                binding?.tvTips?.apply {
                    text = buildSpannedString {
                        append("共")
                        color(ContextCompat.getColor(requireActivity(), R.color.main_color)) {
                            append("${state.total}")
                        }
                        append("份作业等待批改")
                    }
                }
            }
            ReviewHomeworkType.Rejected -> {
                binding?.tvTips?.apply {
                    text = buildSpannedString {
                        append("共")
                        color(ContextCompat.getColor(requireActivity(), R.color.main_color)) {
                            append("${state.total}")
                        }
                        append("份作业需重做")
                    }
                }
            }
            ReviewHomeworkType.Reviewed -> {
                binding?.tvTips?.apply {
                    text = buildSpannedString {
                        append("共")
                        color(ContextCompat.getColor(requireActivity(), R.color.main_color)) {
                            append("${state.total}")
                        }
                        append("份作业已批改")
                    }
                }
            }
            ReviewHomeworkType.UnSubmit -> {
                binding?.tvTips?.apply {
                    text = buildSpannedString {
                        append("共")
                        color(ContextCompat.getColor(requireActivity(), R.color.main_color)) {
                            append("${state.total}")
                        }
                        append("份作业未提交")
                    }
                }
            }
            else -> {

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attach leaves it to the fragment to add the returned root to the
        // container.
        binding = FrgReviewHomeworkBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The refresh listeners are attached before the list adapter is set up.
        setupRefresh()

        setupList()

        // Registered with this fragment's view as owner, the STARTED state and Main.immediate. On each
        // ReviewRefreshEvent it makes the same refresh-layout call that setupRefresh ends with.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeEvent(
            viewLifecycleOwner,
            ReviewRefreshEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: ReviewRefreshEvent ->
            AppLogger.info("刷新批改列表")
            binding?.refreshLayout?.showLoading()
        }
    }

    /**
     * Replaces any existing arguments with a new Bundle holding only the type code. Returns this
     * so it can be chained where the fragment is created.
     */
    fun withType(type: ReviewHomeworkType): ReviewHomeworkListV2Fragment {
        arguments = Bundle().apply {
            putInt("type", type.code)
        }
        return this
    }

    /**
     * Scans the entries for the stored code. requireArguments throws if withType was never called.
     * A missing "type" key reads as 0, and a code that matches no entry falls back to UnReview.
     */
    fun currentType(): ReviewHomeworkType {
        ReviewHomeworkType.entries.forEach {
            if (it.code == requireArguments().getInt("type")) return it
        }
        return ReviewHomeworkType.UnReview
    }

    /**
     * onRefresh sends true, which reaches renderLoaded as the replace branch. onLoadMore sends
     * false for the append branch. The chain ends by starting the loading state.
     */
    private fun setupRefresh() {
        binding?.refreshLayout
            ?.onRefresh {
                viewModel.dispatch(
                    ReviewHomeworkListEvent.RefreshIntent(
                        true
                    )
                )
            }
            ?.onLoadMore {
                viewModel.dispatch(
                    ReviewHomeworkListEvent.RefreshIntent(
                        false
                    )
                )
            }
            ?.showLoading()
    }

    /**
     * Registers exactly one layout per fragment, chosen by type, and every row is a
     * ReviewHomeworkV2Model.
     */
    private fun setupList() {
        binding?.rv?.linear()?.divider {
            setDivider(13, true)
        }?.setup {
            when (currentType()) {
                ReviewHomeworkType.UnReview -> {
                    addType<ReviewHomeworkV2Model>(R.layout.item_unreview)
                }
                ReviewHomeworkType.Rejected -> {
                    addType<ReviewHomeworkV2Model>(R.layout.item_rejected)
                }
                ReviewHomeworkType.Reviewed -> {
                    addType<ReviewHomeworkV2Model>(R.layout.item_reviewed)
                }
                ReviewHomeworkType.UnSubmit -> {
                    addType<ReviewHomeworkV2Model>(R.layout.item_unsumbit)
                }
            }
            onClick(R.id.rlReviewed) {

            }

            // Opens the preview for the tapped row. Any Throwable from reading the model or from
            // openPreview's activity cast is logged and swallowed, so the tap has no visible
            // effect.
            onClick(R.id.btnToReview) {
                try {
                    openPreview(getModel<ReviewHomeworkV2Model>())
                } catch (e: Throwable) {
                    AppLogger.error("跳转到批改预览页失败")
                }
            }

            // Must branch on the same type as addType above. Each bind function binds itemView
            // with the binding class of one specific layout.
            onBind {
                when (currentType()) {
                    ReviewHomeworkType.UnReview -> {
                        bindUnReview()
                    }

                    ReviewHomeworkType.Rejected -> {
                        bindRejected()
                    }

                    ReviewHomeworkType.Reviewed -> {
                        bindReviewed()
                    }

                    ReviewHomeworkType.UnSubmit -> {
                        bindUnSubmit()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Names longer than three characters are cut to their first three plus "...", so a
     * five-character name shows three characters and "...". A null name counts as length 0 and is
     * set as is. The score prefers maxScore and falls back to score, and shows nothing if both are
     * null. A null redo count shows as 0次.
     */
    @SuppressLint("SetTextI18n")
    private fun BindingViewHolder.bindReviewed() {
        val item = getModel<ReviewHomeworkV2Model>()
        val view = ItemReviewedBinding.bind(itemView)

        ImageLoader.load(view.ivHead, item.headImgUrl)
        view.imgAi.isVisible = (item.ai ?: false)
        view.tvName.text = if ((item.userName?.length ?: 0) > 3)
            item.userName?.substring(0, 3) + "..."
        else item.userName
        view.tvNumber.text = item.userAccount
        view.tvHighestScore.text = (item.maxScore ?: item.score)?.let { ScoreFormatter.trimTrailingZeros(it) }
        view.tvSubmitTime.text = item.checkDate
        view.tvRedoCount.text = "${item.alreadyRedoNum ?: 0}次"
    }

    /**
     * Shows the rejection date and the full name with no truncation.
     */
    private fun BindingViewHolder.bindRejected() {
        val item = getModel<ReviewHomeworkV2Model>()
        val view = ItemRejectedBinding.bind(itemView)

        ImageLoader.load(view.ivHead, item.headImgUrl)
        view.tvName.text = item.userName
        view.tvNumber.text = item.userAccount
        view.tvRejectTime.text = item.rejectDate
    }

    /**
     * Same truncation and redo-count rules as bindReviewed. It shows the submission date instead
     * of the check date, and a null account becomes an empty string.
     */
    private fun BindingViewHolder.bindUnReview() {
        val item = getModel<ReviewHomeworkV2Model>()
        val view = ItemUnreviewBinding.bind(itemView)

        ImageLoader.load(view.ivHead, item.headImgUrl)
        view.imgAi.isVisible = (item.ai ?: false)
        view.tvName.text = if ((item.userName?.length ?: 0) > 3)
            item.userName?.substring(0, 3) + "..."
        else item.userName
        view.tvNumber.text = item.userAccount ?: ""
        view.tvSubmitTime.text = item.testDate
        view.tvRedoCount.text = "${item.alreadyRedoNum ?: 0}次"
    }

    /**
     * Only avatar, name and account are bound for students who have not submitted.
     */
    private fun BindingViewHolder.bindUnSubmit() {
        val item = getModel<ReviewHomeworkV2Model>()
        val view = ItemUnsumbitBinding.bind(itemView)

        ImageLoader.load(view.ivHead, item.headImgUrl)
        view.tvName.text = item.userName
        view.tvNumber.text = item.userAccount
    }

    /**
     * Passes the host activity's classId with the row model. The same cast as the view model
     * factory applies, so a different host throws.
     */
    fun openPreview(model: ReviewHomeworkV2Model) {
        PreviewStudentHomeworkV2Activity.start(
            requireActivity(),
            (requireActivity() as ReviewHomeworkV2Activity).classId,
            model
        )
    }
}
