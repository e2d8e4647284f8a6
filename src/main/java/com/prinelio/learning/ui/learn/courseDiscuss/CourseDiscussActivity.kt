/*
 * Shows a course's discussion posts in a paged, pull-to-refresh list that can be narrowed by
 * category, post type (top or essence) and topic label. Popup selections write into the shared
 * fields labelId, topFlag and pageIndex, and every list request reads those fields when it is
 * built. The view model answers through render: list states either replace or extend the list, and
 * label states fill and open the topic popup. An app-wide EventEmpty event clears the filters and
 * reloads. Tapping collect changes the row's model and views at once, then asks the view model to
 * record the change.
 */
package com.prinelio.learning.ui.learn.courseDiscuss

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.addModels
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.business.createViewModel
import com.prinelio.learning.databinding.ActivityCourseDiscussBinding
import com.prinelio.learning.databinding.ItemCourseDiscussBinding
import com.prinelio.learning.databinding.ItemDiscussPicBinding
import com.prinelio.learning.model.BBSModel
import com.prinelio.learning.model.LabelModel
import com.prinelio.learning.network.Api
import com.prinelio.learning.popup.DiscussPop
import com.prinelio.learning.ui.dialog.SingleOptionPopWindow
import com.prinelio.learning.ui.widget.photo.PhotoViewActivity
import com.wosika.kale.base.BaseActivity
import app.discuss.CourseDiscussListAction
import app.discuss.DiscussState
import app.time.dpToPx
import app.event.AppEvent
import app.common.loadHeadImage
import kotlinx.coroutines.Dispatchers
import me.jessyan.autosize.utils.ScreenUtils
import razerdp.basepopup.BasePopupWindow
import app.common2.DateUtils
import app.common2.ActivityLauncher.putExtras as putExtras
import app.time.clearStroke as resetTextStroke
import app.common2.initBack as setBackButton
import app.common2.setTitleRes
import kotlin.math.abs

/**
 * 课程讨论区界面
 */
class CourseDiscussActivity : BaseActivity<DiscussState, CourseDiscussListAction>() {

  companion object {
    private const val DEFAULT_SPACING = 8

    /**
     * Starting an activity from a non-Activity context such as an application context needs
     * FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
     */
    fun start(context: Context, learningCode: String) {
      val pairs = arrayOf("learningCode" to learningCode)
      val intent = Intent(context, CourseDiscussActivity::class.java)
      putExtras(intent, *pairs)
      if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      }
      context.startActivity(intent)
    }
  }

  /**
   * Falls back to an empty string when the extra is missing; the view model below is built with
   * this value on first use.
   */
  private val learningCode by lazy {
    intent.getStringExtra("learningCode") ?: ""
  }

  val bind: ActivityCourseDiscussBinding by lazy {
    ActivityCourseDiscussBinding.inflate(layoutInflater)
  }

  override val viewModel: CourseDiscussVM by lazy {
    createViewModel(CourseDiscussVM(learningCode))
  }

  /**
   * Filter state shared by every list dispatch in this class; each popup callback changes one
   * field and then reloads using all of them.
   */
  var labelId = ""
  var keyword: String? = ""
  var topFlag: String? = ""

  /**
   * Applies view-model output: list pages go to rvDiscuss, and label lists feed the topic popup.
   */
  override fun render(viewState: DiscussState) {
    when (viewState) {
      is DiscussState.CourseDiscussList -> {
        val dataList = viewState.discussList
        // A refresh replaces the whole list and a load-more appends to it; setNoMoreData gets the
        // inverse of moreData, so the footer stops asking for pages once the server says there are
        // no more.
        if (viewState.isRefresh) {
          bind.rvDiscuss.models = dataList
        } else {
          bind.rvDiscuss.addModels(dataList)
        }
        bind.refresh.setNoMoreData(viewState.moreData.not())
        // Empty or content is decided from the whole list after merging, so an empty load-more
        // page still leaves earlier posts on screen.
        if (bind.rvDiscuss.models
            .isNullOrEmpty()
        ) {
          bind.refresh.showEmpty()
        } else {
          bind.refresh.showContent()
        }
      }
      is DiscussState.LabelList -> {
        // Puts a "全部话题" entry with an empty id at index 0, so choosing it sets labelId back to "".
        // Popup item i therefore matches labelModels[i], and the popup opens as soon as labels
        // arrive.
        labelModels = viewState.labelList.toMutableList()
        labelModels?.add(
          0,
          LabelModel(false, "", "", "全部话题", 0, "")
        )
        labelPopWindow.items = (labelModels?.map {
          it.labelName
        }?.toList())
        labelPopWindow.showPopupWindow(bind.tvLabel)
      }
    }
  }

  /**
   * initPopWindows must run before setClickListener, because setClickListener attaches listeners
   * to the lateinit popups and would throw if they were not yet assigned.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(bind.root)

    setBackButton()
    setTitleRes(R.string.all_discuss)
    initPopWindows()
    setClickListener()
    initRecycler()
    initRefresh()

    // setCompoundDrawables draws a drawable at the bounds it is given, so each arrow gets its
    // intrinsic size here; the !! throws if the resource cannot be loaded.
    drawableUp = ContextCompat.getDrawable(this, R.drawable.ic_arrow_up)!!
    drawableUp.setBounds(0, 0, drawableUp.minimumWidth, drawableUp.minimumHeight)
    drawableDown = ContextCompat.getDrawable(this, R.drawable.ic_arrow_down)!!
    drawableDown.setBounds(0, 0, drawableDown.minimumWidth, drawableDown.minimumHeight)

    bind.title.titleText.setCompoundDrawables(null, null, drawableDown, null)
    bind.title.titleText.setOnClickListener {
      bind.title.titleText.setCompoundDrawables(null, null, drawableUp, null)
      showDiscussPop()
    }

    subscrebeRefresh()
  }

  private var pageIndex = 0
  private lateinit var drawableUp: Drawable
  private lateinit var drawableDown: Drawable

  /**
   * 课程讨论分类弹窗
   */
  fun showDiscussPop() {
    // The popup gets the current title text; its callback returns the chosen text and its
    // position, and the position becomes pageIndex through loadDiscussList.
    DiscussPop(this, bind.title.titleText.text) { type: String, position: Int ->
      bind.title.titleText.text = type
      loadDiscussList(position)
    }.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
      override fun onDismiss() {
        bind.title.titleText.setCompoundDrawables(null, null, drawableDown, null)
      }
    }).setMaskOffsetY(bind.title.appBar.height)
        .setOffsetY(dpToPx(10))
        .showPopupWindow(bind.title.titleText)
  }

  /**
   * Stores the category position in pageIndex, which every later dispatch sends as queryRange, and
   * requests a fresh first load.
   */
  fun loadDiscussList(type: Int) {
    pageIndex = type
    viewModel.dispatch(
      CourseDiscussListAction.CourseDiscussList(
        true, labelId, keyword, topFlag, pageIndex
      )
    )
  }

  /**
   * Listens on the application-scoped EventBusCore, so an EventEmpty posted anywhere in the app is
   * handled here on the main thread while this screen is at least STARTED.
   */
  fun subscrebeRefresh() {
    val dispatcher = Dispatchers.Main.immediate
    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
        .observeEvent(
          this,
          AppEvent.EventEmpty::class.java.name,
          Lifecycle.State.STARTED,
          dispatcher,
          false
        ) { _: AppEvent.EventEmpty ->
          labelId = ""
          // Clears the label, type and category filters and resets all three header texts, but
          // keeps keyword, then reloads from the start.
          topFlag = ""
          pageIndex = 0
          bind.title.titleText.text = getString(R.string.all_discuss)
          bind.tvType.text = getString(R.string.all_type)
          bind.tvLabel.text = getString(R.string.all_topic)
          viewModel.dispatch(
            CourseDiscussListAction.CourseDiscussList(
              isRefresh = true,
              labelId = labelId,
              keyword = keyword,
              queryRange = pageIndex,
              type = topFlag
            )
          )
        }
  }

  /**
   * Returns null when the resource is missing; setCompoundDrawables then shows no end drawable.
   */
  private fun loadBoundsDrawable(resId: Int): Drawable? {
    val drawable = ContextCompat.getDrawable(this, resId)
    drawable?.setBounds(
      0, 0, drawable.minimumWidth, drawable.minimumHeight
    )
    return drawable
  }

  fun setClickListener() {
    bind.ivAddDiscuss.setOnClickListener {
      // 添加讨论
      AddCourseDiscussActivity.start(this, learningCode)
    }
    bind.tvType.setOnClickListener {
      // 类型筛选
      typePopWindow.showPopupWindow(bind.tvType)
    }
    // If labels have not been fetched yet, it asks the view model for them and render opens the
    // popup when they arrive; after that the cached list is shown directly.
    bind.tvLabel.setOnClickListener {
      // 话题筛选
      if (labelModels.isNullOrEmpty()) {
        viewModel.dispatch(CourseDiscussListAction.CourseDiscussListInitial)
      } else {
        labelPopWindow.showPopupWindow(bind.tvLabel)
      }
    }

    // The arrow points up while a popup is open and down after it is dismissed; type and label
    // each swap their own arrow.
    labelPopWindow.setOnPopupWindowShowListener {
      bind.tvLabel.setCompoundDrawables(null, null, loadBoundsDrawable(R.drawable.ic_up), null)
    }
    labelPopWindow.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
      override fun onDismiss() {
        bind.tvLabel.setCompoundDrawables(null, null, loadBoundsDrawable(R.drawable.ic_down), null)
      }
    })

    typePopWindow.setOnPopupWindowShowListener {
      bind.tvType.setCompoundDrawables(null, null, loadBoundsDrawable(R.drawable.ic_up), null)
    }
    typePopWindow.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
      override fun onDismiss() {
        bind.tvType.setCompoundDrawables(null, null, loadBoundsDrawable(R.drawable.ic_down), null)
      }
    })
  }

  private lateinit var labelPopWindow: SingleOptionPopWindow
  private lateinit var typePopWindow: SingleOptionPopWindow

  fun initPopWindows() {
    // The chosen text is matched to a label by name to find its id. If two labels share a name,
    // the last match wins; if none matches, labelId keeps its previous value.
    val labelPopWindow = SingleOptionPopWindow(this) { s ->
      bind.tvLabel.text = s
      labelModels?.forEach {
        if (it.labelName == s) {
          labelId = it.id
        }
      }
      viewModel.dispatch(
        CourseDiscussListAction.CourseDiscussList(
          isRefresh = true,
          labelId = labelId,
          keyword = keyword,
          queryRange = pageIndex,
          type = topFlag
        )
      )

    }
    // The first element of getScreenSize is used as the screen width, and both popups are 32dp
    // narrower than it.
    val s = ScreenUtils.getScreenSize(this)[0]
    labelPopWindow.listWidth = s - dpToPx(32)
    labelPopWindow.gravity = Gravity.CENTER_VERTICAL
    labelPopWindow.setOffsetY(dpToPx(DEFAULT_SPACING))
    labelPopWindow.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
    labelPopWindow.backgroundRes = R.drawable.radius4_bg

    this.labelPopWindow = labelPopWindow


    val typePopWindow = SingleOptionPopWindow(this) { s ->
      bind.tvType.text = s
      // The choice is compared by its displayed text: the R.string.top text gives "1", the
      // R.string.essence text gives "2", and any other entry from R.array.types gives "". The
      // array entries must therefore match those strings exactly.
      this.topFlag = when (s) {
        getString(R.string.top)-> "1"
        getString(R.string.essence)-> "2"
        else -> ""
      }
      viewModel.dispatch(
        CourseDiscussListAction.CourseDiscussList(
          isRefresh = true,
          labelId = labelId,
          keyword = keyword,
          queryRange = pageIndex,
          type = topFlag
        )
      )
    }
    typePopWindow.listWidth = s - dpToPx(32)
    typePopWindow.gravity = Gravity.CENTER_VERTICAL
    typePopWindow.setOffsetY(dpToPx(DEFAULT_SPACING))
    typePopWindow.backgroundRes = R.drawable.radius4_bg
    typePopWindow.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
    typePopWindow.items = resources.getStringArray(R.array.types).toList()

    this.typePopWindow = typePopWindow
  }

  fun initRefresh() {
    // Refresh and load-more send the same filters and differ only in isRefresh, which decides in
    // render whether rows are replaced or appended.
    bind.refresh.onRefresh {
      viewModel.dispatch(
        CourseDiscussListAction.CourseDiscussList(
          isRefresh = true,
          labelId = labelId,
          keyword = keyword,
          queryRange = pageIndex,
          type = topFlag
        )
      )
    }.onLoadMore {
      viewModel.dispatch(
        CourseDiscussListAction.CourseDiscussList(
          isRefresh = false,
          labelId = labelId,
          keyword = keyword,
          queryRange = pageIndex,
          type = topFlag
        )
      )
    }
    // Puts the layout into its loading state; render later swaps it for content or the empty view.
    bind.refresh.showLoading()
  }

  @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
  fun initRecycler() {
    bind.rvDiscuss.linear().setup {
      addType<BBSModel>(R.layout.item_course_discuss)
      // Opens the post's detail page with its id, the course code, its label (or "" when null) and
      // its list position.
      onClick(R.id.ll) {
        val model = getModel<BBSModel>()
        CourseDiscussDetailActivity.start(
            this@CourseDiscussActivity, model.id, learningCode, model.label ?: "",
            modelPosition
        )
      }
      onBind {
        val itemBind = ItemCourseDiscussBinding.bind(itemView)
        itemBind.titleText.resetTextStroke()
        val model = getModel<BBSModel>()
        itemBind.titleText.text = model.title
        itemBind.topText.visibility = if (model.isTop) View.VISIBLE else View.GONE
        itemBind.essenceText.visibility = if (model.isEssence) View.VISIBLE else View.GONE
        itemBind.headImage.loadHeadImage(Api.getPhotoUrl(model.createBy))
        itemBind.nameText.text = model.createByName
        itemBind.userFlagView.text = model.userFlagText
        // userFlag 0 gets the student badge, and any other value gets the teacher badge.
        itemBind.userFlagView.setBackgroundResource(
            if (model.userFlag == 0) R.drawable.student_bg else R.drawable.teacher_bg
        )
        itemBind.postTimeText.text = "发布于" + DateUtils.formatRelativeTime(model.createDateTime)
        itemBind.descText.text = model.content
        itemBind.topicText.text = "#" + model.label
        // The comment count is the sum of posts and replies, for example postCount 3 and
        // replyCount 2 show 5.
        itemBind.commentCountText.text = (model.postCount + model.replyCount).toString()
        itemBind.collectCountText.text = model.collectCount.toString()
        @ColorRes val collectColor =
          if (model.isCollectFlag == 0) R.color.color666666 else R.color.main_color
        itemBind.collectCountText.setTextColor(
            ContextCompat.getColor(this@CourseDiscussActivity, collectColor)
        )
        itemBind.collectIcon.isSelected = model.isCollectFlag == 1
        // The list is shown only for a non-null, non-empty list, so the !! below runs only when
        // the list exists.
        itemBind.picList.visibility =
          if (model.originPicList.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (itemBind.picList.visibility == View.VISIBLE) {
          bindPicList(itemBind.picList, model.originPicList!!)
        }
        // Records where the press started; a release within 5 pixels counts as a tap but does
        // nothing. Returning false lets the grid and its image clicks still get the event.
        itemBind.picList.setOnTouchListener { view, motionEvent ->
          if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            downX = motionEvent.x
            downY = motionEvent.y
          }
          if (motionEvent.action == MotionEvent.ACTION_UP) {
            if (view.id != 0 && abs(downX - motionEvent.x) <= 5 && abs(
                    downY - motionEvent.y
                ) <= 5
            ) {
              // 位移不超过5个像素视为点击，目前不做处理
            }
          }
          false
        }
        // Collecting locks the button while the "+1" text floats up 280px over 800ms, and the
        // count is updated only when the animation ends. For example, 4 becomes 5 after the float.
        itemBind.collectLayout.setOnClickListener {
          if (model.isCollectFlag == 0) {
            // 收藏未收藏 => 已收藏
            itemBind.collectLayout.isEnabled = false
            itemBind.collectAnimText.visibility = View.VISIBLE
            itemBind.collectAnimText.animate()
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(800)
                .translationY(-280f)
                .setListener(object : Animator.AnimatorListener {
                  override fun onAnimationStart(animation: Animator) {

                  }

                  // Hides the floating text and returns it to its starting offset so the next
                  // collect animation starts from the same place.
                  override fun onAnimationEnd(animation: Animator) {
                    itemBind.collectAnimText.visibility = View.INVISIBLE
                    itemBind.collectAnimText.translationY = 0f
                    model.isCollectFlag = 1
                    model.collectCount += 1
                    itemBind.collectCountText.text = model.collectCount.toString()
                    itemBind.collectCountText.setTextColor(
                        ContextCompat.getColor(this@CourseDiscussActivity, R.color.main_color)
                    )
                    itemBind.collectIcon.isSelected = model.isCollectFlag == 1
                    itemBind.collectLayout.isEnabled = true
                  }

                  override fun onAnimationCancel(animation: Animator) {

                  }

                  override fun onAnimationRepeat(animation: Animator) {

                  }
                })
            // The flag is set before the animation ends, so a rebind during the animation already
            // shows the post as collected; the request is sent 300ms later with the position
            // captured at tap time.
            model.isCollectFlag = 1
            itemBind.collectAnimText.postDelayed({
              viewModel.dispatch(
                  CourseDiscussListAction.CollectOrCancelDiscuss(
                      id = model.id, position = modelPosition
                  )
              )
            }, 300)
          } else {
            // 收藏已收藏 => 未收藏
            model.isCollectFlag = 0
            // Uncollecting has no animation: the count drops at once (5 becomes 4), the colour
            // turns grey, and the request is sent immediately.
            model.collectCount -= 1
            itemBind.collectCountText.text = model.collectCount.toString()
            itemBind.collectCountText.setTextColor(
                ContextCompat.getColor(this@CourseDiscussActivity, R.color.color666666)
            )
            itemBind.collectIcon.isSelected = model.isCollectFlag == 1
            viewModel.dispatch(
                CourseDiscussListAction.CollectOrCancelDiscuss(
                    id = model.id, position = modelPosition
                )
            )
          }
        }
      }
    }
  }

  /**
   * Fills a row's picture grid with at most the first three URLs, so a post with five pictures
   * shows three.
   */
  private fun bindPicList(view: RecyclerView, list: List<String>) {
    view.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
    // 最多显示三张图片
    var picList = list
    if (picList.size > 3) {
      picList = picList.subList(0, 3)
    }
    view.isNestedScrollingEnabled = false
    // Recycled rows reuse the same grid, so the divider is added only when none exists; adding one
    // on every bind would stack the spacing.
    val gridView = view.grid(3, scrollEnabled = false)
    if (gridView.itemDecorationCount == 0) {
      gridView.divider {
        setDivider(DEFAULT_SPACING, true)
        orientation = DividerOrientation.GRID
      }
    }
    gridView.setup {
      addType<String>(R.layout.item_discuss_pic)
      // Opens the viewer with only the pictures shown in this grid and the index of the tapped
      // one.
      onClick(R.id.iv) {
        val context = context
        @Suppress("UNCHECKED_CAST") val modelList = this@setup.models as ArrayList<String>
        val index = modelPosition
        PhotoViewActivity.start(context, modelList, index)
      }
      onBind {
        val itemBinding = ItemDiscussPicBinding.bind(itemView)
        val item = getModel<String>()
        val imageView = itemBinding.iv
        // Coil loads each URL into its image view without blocking, one request per bound cell.
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context).data(item).target(imageView).build()
        )
      }
    }.models = picList
  }

  /**
   * Press coordinates shared by every row's touch listener; a new ACTION_DOWN overwrites them.
   */
  private var downX = 0f
  private var downY = 0f

  /**
   * Null until the first label list arrives; after that, index 0 is always the added "全部话题" entry.
   */
  private var labelModels: MutableList<LabelModel>? = null
}
