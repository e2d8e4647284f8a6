/*
 * Shows one course's ratings in a refreshable list with a score header, and lets the user like a
 * rating or post a new one. The ViewModel is created for the course id of the hosting
 * CourseDetailActivity. Refresh, load-more, like clicks and the post dialog each dispatch a
 * RatingIntent to it, and render applies each CommentState it returns to the adapter and the
 * refresh layout. The binding exists only between onCreateView and onDestroyView, so every use of
 * it is null-checked. Each page-state change is reported to the activity so it can update its
 * toolbar.
 */
package com.prinelio.learning.ui.course.detail

import app.calravex.UserSession
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import app.statelayout.Status
import com.prinelio.learning.R
import com.prinelio.learning.databinding.FrgCourseDetialRatingBinding
import com.prinelio.learning.databinding.ItemCourseRatingBinding
import com.prinelio.learning.databinding.ItemHeaderCourseRatingBinding
import com.prinelio.learning.model.RatingItemModel
import com.prinelio.learning.model.RatingScoreModel
import com.prinelio.learning.ui.course.CourseDetailActivity
import com.prinelio.learning.ui.dialog.showPostRatingDialog
import app.profile.startLoginActivityContent
import com.wosika.kale.base.BaseFragment
import app.time.dpToPx
import app.common.ImageLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import toolbar.ToolbarAdjustable
import app.state.CommentState
import app.state.RatingIntent
import toast.ToastUtils

class CourseRatingFragment : BaseFragment<CommentState, RatingIntent>(), ToolbarAdjustable {

    private var binding: FrgCourseDetialRatingBinding? = null

    /**
     * Built on first access, which must come after attachment, and the host must be a
     * CourseDetailActivity or the cast throws; the factory passes the course id so the ViewModel
     * loads that course's ratings.
     */
    private val courseRatingVM: CourseRatingVM by lazy {
        val courseId = (requireActivity() as CourseDetailActivity).courseId
        ViewModelProvider(
            this,
            CourseRatingVM.Factory(courseId)
        ).get(CourseRatingVM::class.java)
    }

    /**
     * Draft score and text kept between dialog openings so a closed dialog reopens prefilled; both
     * are cleared only after a successful post.
     */
    private var rating = 0f
    private var ratingContent = ""
    /**
     * Cached on first read, so setCourseTitle must run before then; a missing key gives an empty
     * title, but missing arguments make requireArguments throw.
     */
    private val courseTitle: String by lazy { requireArguments().getString("courseTitle", "")!! }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = FrgCourseDetialRatingBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
        return root
    }

    override fun onDestroyView() {
        // Dropped before super so the fragment holds no views once they are destroyed; later
        // render calls then do nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override val viewModel: CourseRatingVM get() = courseRatingVM

    override fun render(viewState: CommentState) {
        when (viewState) {
            is CommentState.Success -> {
                if (viewState.isRefresh) {
                    binding?.recyclerView?.bindingAdapter?.models = viewState.list
                    binding?.refreshLayout?.finishRefresh()
                    // The header is cleared before it is re-added so that repeated refreshes never
                    // stack score headers.
                    binding?.recyclerView?.bindingAdapter?.clearHeader()
                    binding?.recyclerView?.bindingAdapter?.addHeader(viewState.data)
                    // The empty page is shown only when this page has no items and the total is
                    // zero or null; with no items but a total of 3, the content stays shown with
                    // its header.
                    if (binding?.recyclerView?.bindingAdapter?.models?.size == 0 && (viewState.data?.total
                            ?: 0) <= 0
                    ) {
                        binding?.refreshLayout?.showEmpty()
                    } else {
                        binding?.refreshLayout?.showContent(!viewState.isNoMore)
                    }
                } else {
                    binding?.recyclerView?.bindingAdapter?.addModels(viewState.list)
                    binding?.refreshLayout?.showContent(!viewState.isNoMore)
                }
            }

            is CommentState.Error -> {
                // When the list is empty, only a failed refresh shows the error page and a failed
                // load-more changes nothing; otherwise the shown items stay and only the refresh
                // or load-more indicator is finished as failed.
                val isEmptyLayout = binding?.recyclerView?.bindingAdapter?.models?.isEmpty() == true
                if (isEmptyLayout) {
                    if (viewState.isRefresh) {
                        binding?.refreshLayout?.showError()
                    }
                } else if (viewState.isRefresh) {
                    binding?.refreshLayout?.finishRefresh(false)
                } else {
                    binding?.refreshLayout?.finishLoadMore(false)
                }
            }

            is CommentState.UpdateCommentItem -> {
                // Adapter positions are offset by the header count
                val position = binding?.recyclerView?.bindingAdapter?.headerCount ?: 0
                // modelPosition indexes models, which exclude the header, so the lookup uses it
                // directly; the cast throws if that slot holds another type.
                val item = binding?.recyclerView?.models?.get(viewState.modelPosition)
                val ratingItemModel = item as RatingItemModel
                val isLiked = ratingItemModel.isLiked
                // The like is toggled locally rather than reloaded: a liked item with 5 thumbs
                // becomes unliked with 4, and a null count stays null.
                ratingItemModel.isLiked = !isLiked
                ratingItemModel.thumbsUp?.let {
                    ratingItemModel.thumbsUp = if (isLiked) it - 1 else it + 1
                }

                // Adapter positions include headers, so with one header model 2 is notified at
                // position 3.
                binding?.recyclerView?.bindingAdapter?.notifyItemChanged(viewState.modelPosition + position)
            }

            is CommentState.PostRatingSuccess -> {
                ToastUtils.show(viewState.msg)
                // The draft is reset after a 300 ms delay; lifecycleScope cancels the reset if the
                // fragment is destroyed first.
                lifecycleScope.launch {
                    delay(300)
                    rating = 0f
                    ratingContent = ""
                }
            }
        }
    }

    private fun initView() {
        val bind = binding ?: return
        bind.recyclerView.linear().divider {
            setDivider(10, true)
        }.setup {
            addType<RatingScoreModel>(R.layout.item_header_course_rating)
            addType<RatingItemModel>(R.layout.item_course_rating)
            // Binding is chosen by layout id, which addType registered as the view type for each
            // model class.
            onBind {
                when (itemViewType) {
                    R.layout.item_header_course_rating -> bindScoreHeader()

                    R.layout.item_course_rating -> bindItemCourseRating()
                }
            }
        }

        // Load(true) starts over from the first page and Load(false) appends the next one,
        // matching isRefresh in the states that come back.
        bind.refreshLayout.onRefresh {
            viewModel.dispatch(RatingIntent.Load(true))
        }.onLoadMore {
            viewModel.dispatch(RatingIntent.Load(false))
        }.onContent {
            onPageStateChanged()
        }.onLoading {
            onPageStateChanged()
        }.onError {
            onPageStateChanged()
        }.onEmpty {
            onPageStateChanged()
        }.showLoading()
    }

    private fun BindingAdapter.BindingViewHolder.bindItemCourseRating() {
        val item = ItemCourseRatingBinding.bind(itemView)
        val model = getModel<RatingItemModel>()

        itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Every rating item except the first model gets a 5 dp top gap.
            topMargin = if (modelPosition != 0) dpToPx(5) else 0
        }

        item.ratingBar.setRating(model.score ?: 0.0f)
        item.ratingText.text = model.score?.toString()
        item.commentText.text = model.getFormatContent()
        // Shows the nickname and falls back to trueName when it is null.
        item.nameText.text = model.nickName ?: model.trueName
        item.collectCountText.text = model.thumbsUp?.toString() ?: "0"

        // Text and icon colours are set in both branches because view holders are recycled and
        // would otherwise keep the last item's colour.
        item.collectCountText.setTextColor(resources.getColor(if (model.isLiked) R.color.color_3d5cff else R.color.color_aaaaaa))
        if (model.isLiked) {
            item.likeIcon.setImageTintList(
                ColorStateList.valueOf(
                    this.context.resources.getColor(
                        R.color.color_3d5cff
                    )
                )
            )
        } else {
            item.likeIcon.setImageTintList(
                ColorStateList.valueOf(
                    this.context.resources.getColor(
                        R.color.color_aaaaaa
                    )
                )
            )
        }
        item.postTimeText.text = getString(R.string.post_at_date, model.getTimeStr())
        ImageLoader.loadHeadImage(item.headImage, model.getHeadUrl())

        // A logged-out user is sent to login; a logged-in user on a course that is not learnable
        // gets no response. modelPosition travels with the intent and comes back in
        // UpdateCommentItem.
        item.likeLayout.setOnClickListener {
            if (UserSession.isLoggedIn()) {
                if (canPostRating()) {
                    viewModel.dispatch(RatingIntent.LikeComment(model, modelPosition))
                }
            } else {
                startLoginActivityContent(requireActivity())
            }
        }
    }

    /**
     * Decided by the host activity's isLearnable; used here to gate likes.
     */
    private fun canPostRating(): Boolean {
        return (requireActivity() as CourseDetailActivity).isLearnable()
    }

    private fun BindingAdapter.BindingViewHolder.bindScoreHeader() {
        val item = ItemHeaderCourseRatingBinding.bind(itemView)
        val model = getModel<RatingScoreModel>()
        item.ratingText.text = model.compositeScore
        // A null total is formatted as an empty string rather than zero.
        item.commentCountText.text = getString(R.string.rating_count, model.total ?: "")
        // A score text that does not parse as a number shows zero stars.
        item.ratingBar.setRating(model.compositeScore?.toFloatOrNull() ?: 0f)
    }

    fun onPageStateChanged() {
        val parentActivity = requireActivity() as CourseDetailActivity
        parentActivity.refreshToolbarForCurrentPage()
    }

    /**
     * Scrolling is allowed only while the content page is shown, not during loading, error or
     * empty pages.
     */
    override fun isCanScroll(): Boolean {
        return binding?.refreshLayout?.stateLayout?.status == Status.CONTENT
    }

    fun setCourseTitle(name: String) {
        // Replaces the whole arguments bundle, so any other argument set earlier is lost.
        arguments = Bundle().also {
            it.putString("courseTitle", name)
        }
    }

    fun postRating() {
        showPostRatingDialog()
    }

    private fun showPostRatingDialog() {
        Logger.log("tempRatingContent$ratingContent")
        Logger.log("tempRatingContent$rating")
        showPostRatingDialog(
            requireActivity(),
            courseTitle,
            ratingContent,
            rating
        ) { dialog, content, rating1, isClick ->
            ratingContent = content
            // Every callback saves the draft, so edits survive a dismissed dialog; only a click on
            // post dismisses the dialog and dispatches the post.
            rating = rating1
            if (isClick) {
                Logger.log("发布内容:$content")
                Logger.log("发布rating:$rating1")
                dialog.dismiss()
                viewModel.dispatch(RatingIntent.PostRating(content, rating1))
            }
        }
    }
}
