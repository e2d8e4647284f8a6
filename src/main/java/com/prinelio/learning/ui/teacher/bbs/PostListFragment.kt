/*
 * Shows one tab of a post board as a pull-to-refresh, load-more list of BBSModel rows, and hands
 * every user action to a host that implements PostActionListener. setupList builds the row adapter
 * with its title, menu, image-tap and collect handlers. setupRefresh links the state layout's
 * refresh and load-more gestures to the host, tagged with this page's index. The host sends
 * results back through the public methods (updatePosts, showPosts, finishRefresh, setNoMoreData,
 * updateItem and the state switches) or through render. binding exists only between onCreateView
 * and onDestroyView, so view calls made outside that span do nothing.
 */
package com.prinelio.learning.ui.teacher.bbs

import android.annotation.SuppressLint
import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.addModels
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.common.TextStyleUtils
import app.common2.AppContextHolder
import app.common2.DateUtils
import com.prinelio.learning.databinding.FrgPostListBinding
import com.prinelio.learning.databinding.ItemPostBinding
import com.prinelio.learning.databinding.ItemPostContentPicBinding
import com.prinelio.learning.model.teacher.BBSModel
import com.prinelio.learning.model.teacher.IPostItem
import com.prinelio.learning.model.teacher.request.TopOrNiceParam
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.prinelio.learning.ui.widget.photo.PhotoViewActivity
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.MenuItemTextInfoInterceptor
import com.kongzue.dialogx.util.TextInfo
import com.wosika.kale.base.BaseFragment
import com.drake.brv.annotaion.DividerOrientation
import app.common.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.wosika.kale.base.BaseViewModel as BaseStatisticsViewModel
import kotlin.math.abs

/**
 * 帖子列表子页面
 */
class PostListFragment : BaseFragment<BBSEvent, BBSAction>() {

    private var viewModelInternal: BaseStatisticsViewModel<BBSEvent, BBSAction>? = null

    override val viewModel: BaseStatisticsViewModel<BBSEvent, BBSAction>?
        get() = viewModelInternal

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment never keeps destroyed
     * views; every use goes through binding?.
     */
    private var binding: FrgPostListBinding? = null
    /**
     * Page index read once from the "index" argument, defaulting to 0 when arguments or the key
     * are missing; refresh and loadMore pass it so the host knows which tab asked.
     */
    private val index: Int by lazy { arguments?.getInt("index", 0) ?: 0 }
    /**
     * Last ACTION_DOWN position inside an image grid, shared by every row; ACTION_UP compares
     * against it to tell a tap from a drag.
     */
    var touchX = 0f
    var touchY = 0f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FrgPostListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so nothing touches the views while they are being torn down.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        // setupRefresh resolves parentListener at once, so a host without PostActionListener fails
        // here at view creation rather than on the first refresh.
        setupRefresh()
    }

    /**
     * 获取父容器（父 Fragment 或 Activity）的引用
     */
    fun parentListener(): PostActionListener {
        // The host must implement PostActionListener. A nested fragment reports to its parent
        // fragment, and otherwise to the activity. If the host does not implement it, the cast
        // throws ClassCastException.
        return if (parentFragment != null) {
            parentFragment as PostActionListener
        } else {
            requireActivity() as PostActionListener
        }
    }

    /**
     * 配置列表
     */
    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    private fun setupList() {
        binding?.rv?.linear()?.divider {
            setDivider(11, true)
        }?.setup {
            addType<BBSModel>(R.layout.item_post)

            // 点击帖子标题
            onClick(R.id.llTitle) {
                // Title, comment and content areas all do the same thing: ask the host to open the
                // post by id, passing the row position.
                parentListener().openPost(getModel<BBSModel>().id, modelPosition)
            }
            // 点击留言
            onClick(R.id.llComment) {
                parentListener().openPost(getModel<BBSModel>().id, modelPosition)
            }
            // 点击帖子内容
            onClick(R.id.llContent) {
                parentListener().openPost(getModel<BBSModel>().id, modelPosition)
            }

            // 更多操作
            onClick(R.id.ivMore) {
                // The model is captured when the menu opens: the labels and the flags sent on
                // click both reflect the state at that moment.
                val m = getModel<BBSModel>()
                BottomMenu.show(
                    arrayListOf<CharSequence>(
                        if (m.isTop) "取消置顶" else "置顶",
                        if (m.isEssence) "取消精华" else "加精华",
                        "删除",
                        "取消"
                    )
                )
                    .setMenuItemTextInfoInterceptor(object :
                        MenuItemTextInfoInterceptor<BottomMenu>() {
                        override fun menuItemTextInfo(
                            menu: BottomMenu?,
                            index: Int,
                            text: String?
                        ): TextInfo {
                            val info = TextInfo()
                            // Index 0 and 1 are the top and essence toggles, 2 is delete, anything
                            // else (the cancel item) gets the neutral color.
                            when (index) {
                                0, 1 -> {
                                    info.fontColor = AppContextHolder.context.resources
                                        .getColor(R.color.main_color)
                                }
                                2 -> {
                                    info.fontColor = AppContextHolder.context.resources
                                        .getColor(R.color.common_red)
                                }
                                else -> {
                                    info.fontColor = AppContextHolder.context.resources
                                        .getColor(R.color.color333333)
                                }
                            }
                            return info
                        }
                    })
                    .setOnMenuItemClickListener { _, _, menuIndex ->
                        when (menuIndex) {
                            // The flag holds the new state, 1 to set and 0 to clear: a post with
                            // isTop true sends topFlag 0 and is untopped. Each request carries
                            // only one of topFlag or niceFlag.
                            0 -> parentListener().topOrNice(
                                TopOrNiceParam(m.id, topFlag = if (!m.isTop) 1 else 0)
                            )
                            1 -> parentListener().topOrNice(
                                TopOrNiceParam(m.id, niceFlag = if (!m.isEssence) 1 else 0)
                            )
                            // Deletion goes to the host only after the user confirms, and the
                            // dialog closes after that call.
                            2 -> {
                                val dialog = YesOrNoDialog(requireContext())
                                dialog.title = "删贴"
                                dialog.message = "确定删除该贴子吗？"
                                dialog.confirmCallback = {
                                    parentListener().deletePost(m.id)
                                    dialog.dismiss()
                                }
                                dialog.showPopupWindow()
                            }
                        }
                        // Returns false for every item, including the cancel item at index 3,
                        // which no branch handles.
                        false
                    }
            }

            onBind {
                // The row binding is rebuilt from itemView on each bind, since a recycled view may
                // have shown another post.
                val itemBind = ItemPostBinding.bind(itemView)
                TextStyleUtils.setBold(itemBind.tvTitle)
                val m = getModel<BBSModel>()
                itemBind.tvTitle.text = m.title
                // 置顶/精华标识
                itemBind.tvTop.visibility =
                    if (m.isTop) View.VISIBLE else View.GONE
                itemBind.tvEssence.visibility =
                    if (m.isEssence) View.VISIBLE else View.GONE

                ImageLoader.loadAvatarImage(itemBind.ivHead, m.createByPhotoLink)
                itemBind.tvName.text = m.createByName
                itemBind.tvUserFlag.text = m.getUserFlag_2()
                itemBind.tvPostTime.text =
                    "发布于" + DateUtils.formatRelativeTime(m.createDateTime)
                itemBind.tvDes.text = m.content
                itemBind.tvTopic.text = "#${m.label}"
                // Comments shown are posts plus replies: postCount 4 and replyCount 6 display 10.
                itemBind.tvCommentCount.text =
                    (m.postCount + m.replyCount).toString()
                itemBind.tvCollectCount.text =
                    m.collectCount.toString()
                // Grey when isCollectFlag() is 0, main color otherwise; the icon is selected only
                // when the flag is exactly 1.
                itemBind.tvCollectCount.setTextColor(
                    resources.getColor(
                        if (m.isCollectFlag() == 0) R.color.color666666 else R.color.main_color
                    )
                )
                itemBind.ivCollect.isSelected = m.isCollectFlag() == 1

                // 图片列表
                if (!m.originPicList.isNullOrEmpty()) {
                    itemBind.rvPic.visibility = View.VISIBLE
                    // The !! holds because the branch just checked that the list is non-null and
                    // non-empty.
                    bindPics(itemBind.rvPic, m.originPicList!!)
                } else {
                    itemBind.rvPic.visibility = View.GONE
                }

                // 图片区域轻触（几乎无移动）时打开帖子
                itemBind.rvPic.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        touchX = event.x
                        touchY = event.y
                    }
                    if (event.action == MotionEvent.ACTION_UP && v.id != 0) {
                        if (abs(touchX - event.x) <= 5 && abs(touchY - event.y) <= 5) {
                            parentListener().openPost(m.id, modelPosition)
                        }
                    }
                    false
                }

                // 收藏点击
                itemBind.llCollect.setOnClickListener {
                    // Collecting: the button is disabled, a label floats up 280 px over 800 ms,
                    // and the row's flag, count and colors change only when the animation ends.
                    // Uncollecting calls the host and updates the row at once, lowering
                    // collectCount by 1.
                    if (m.isCollectFlag() == 0) {
                        itemBind.llCollect.isEnabled = false
                        itemBind.tvCollectAnim.visibility = View.VISIBLE
                        itemBind.tvCollectAnim.animate()
                            .setInterpolator(AccelerateDecelerateInterpolator())
                            .setDuration(800)
                            .translationY(-280f)
                            .setListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {}
                                override fun onAnimationEnd(animation: Animator) {
                                    // Resetting translationY puts the label back so the next
                                    // animation starts from its resting place.
                                    itemBind.tvCollectAnim.visibility = View.INVISIBLE
                                    itemBind.tvCollectAnim.translationY = 0f
                                    m.setCollectFlag(1)
                                    m.collectCount += 1
                                    itemBind.tvCollectCount.text = m.collectCount.toString()
                                    itemBind.tvCollectCount.setTextColor(
                                        resources.getColor(R.color.main_color)
                                    )
                                    itemBind.ivCollect.isSelected = true
                                    itemBind.llCollect.isEnabled = true
                                }
                                override fun onAnimationCancel(animation: Animator) {}
                                override fun onAnimationRepeat(animation: Animator) {}
                            })
                        // The host call runs 300 ms after the animation starts, not at its end;
                        // llCollect stays disabled until the end, which blocks a second tap in
                        // between.
                        itemBind.tvCollectAnim.postDelayed({
                            parentListener().toggleCollect(m.id, modelPosition)
                        }, 300)
                    } else {
                        parentListener().toggleCollect(m.id, modelPosition)
                        m.setCollectFlag(0)
                        m.collectCount -= 1
                        itemBind.tvCollectCount.text = m.collectCount.toString()
                        itemBind.tvCollectCount.setTextColor(
                            resources.getColor(R.color.color666666)
                        )
                        itemBind.ivCollect.isSelected = false
                    }
                }
            }
        }
    }

    /**
     * 配置下拉刷新
     */
    private fun setupRefresh() {
        // Looked up once; both gesture callbacks keep this reference.
        val fragmentParent = parentListener()
        // Tells the state layout which child is the list it refreshes and pages.
        binding?.stateLayout?.recyclerViewId = R.id.rv
        binding?.stateLayout?.onRefresh {
            fragmentParent.refresh(index)
        }?.onLoadMore {
            fragmentParent.loadMore(index)
        }?.let {
            // Clears any earlier no-more-data state and shows the loading view until the host
            // delivers the first page.
            it.setNoMoreData(false)
            it.showLoading()
        }
    }

    /**
     * 绑定帖子图片
     */
    private fun bindPics(recyclerView: RecyclerView, list: List<String>) {
        recyclerView.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        // At most three images are shown: a list of 5 URLs binds only the first 3.
        val picList = if (list.size > 3) list.subList(0, 3) else list
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.grid(3, scrollEnabled = false).apply {
            // The grid view is reused across binds, so the divider is added only when no
            // decoration exists; otherwise the spacing would stack on each bind.
            if (itemDecorationCount == 0) {
                divider {
                    setDivider(8, true)
                    orientation = DividerOrientation.GRID
                }
            }
        }.setup {
            addType<String>(R.layout.item_post_content_pic)
            onBind {
                val picBinding = ItemPostContentPicBinding.bind(itemView)
                val pic = getModel<String>()
                ImageLoader.load(picBinding.image, pic)
            }
            // The viewer receives this grid's models, so at most three images, and opens at the
            // tapped position.
            onClick(R.id.image) {
                PhotoViewActivity.start(
                    context,
                    models as ArrayList<String>,
                    modelPosition
                )
            }
        }.models = picList
    }

    /**
     * 渲染
     */
    override fun render(viewState: BBSEvent) {
        // Runs on the main dispatcher because every branch changes views.
        launch(Dispatchers.Main) {
            when (viewState) {
                is BBSEvent.BBSListLoadedEvent -> {
                    // 列表数据加载成功
                    if (viewState.isRefresh) {
                        binding?.rv?.models = viewState.bbsList
                        binding?.stateLayout?.finishRefresh()
                    } else {
                        binding?.rv?.addModels(viewState.bbsList)
                    }
                    binding?.stateLayout?.showContent()
                }
                is BBSEvent.BBSCollectStateEvent -> {
                    // A collect-state event switches the page to its empty view.
                    binding?.stateLayout?.showEmpty()
                }
                else -> TODO()
            }
        }
    }

    /**
     * 追加帖子列表
     */
    fun showPosts(items: List<IPostItem>) {
        // Appends without changing the state layout, so the caller must show content if needed.
        binding?.rv?.addModels(items)
    }

    // Intentionally empty.
    fun onPageSelected(position: Int) {}

    /**
     * 更新帖子列表
     */
    fun updatePosts(items: List<IPostItem>) {
        // Replaces the whole list; earlier rows are dropped.
        binding?.rv?.models = items
        binding?.stateLayout?.showContent() // the hosts only finish the refresh: leave the loading state
    }

    /**
     * 刷新完成
     */
    fun finishRefresh() {
        binding?.stateLayout?.finishRefresh()
    }

    /**
     * 滚动到顶部
     */
    fun scrollToTop() {
        binding?.rv?.smoothScrollToPosition(0)
    }

    /**
     * 显示内容
     */
    fun showContent() {
        binding?.stateLayout?.showContent()
    }

    /**
     * 显示加载中
     */
    fun showLoading() {
        binding?.stateLayout?.showLoading()
    }

    /**
     * 显示空状态
     */
    fun showEmpty() {
        binding?.stateLayout?.showEmpty()
    }

    /**
     * 显示错误状态
     */
    fun showError() {
        binding?.stateLayout?.showError()
    }

    fun finishLoadMore() {
        binding?.stateLayout?.finishLoadMore()
    }

    fun setNoMoreData() {
        // Ends the current load-more and marks that no further pages exist, so the layout stops
        // asking for more.
        binding?.stateLayout?.finishLoadMoreWithNoMoreData()
    }

    fun autoRefresh() {
        binding?.stateLayout?.autoRefresh()
    }

    /** Redraws the row at position, e.g. after its collect state changed. */
    fun updateItem(position: Int) {
        binding?.rv?.adapter?.notifyItemChanged(position)
    }

    /**
     * Shows the error view, passing finished through to the state layout with no extra tag.
     */
    fun showError(finished: Boolean) {
        binding?.stateLayout?.showError(null, finished)
    }
}
