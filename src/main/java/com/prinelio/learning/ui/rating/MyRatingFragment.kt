/*
 * Shows a paged, category-filterable list of questionnaire entries in a two-level recycler: each
 * outer row is either a recommended block (type 1) or the user's own block (type 0), and each row
 * holds its own inner list. The refresh layout's refresh and load-more callbacks send WaitRating
 * intents that carry the current filter ids and tabType. render takes the resulting states,
 * mutates the shared models list in place and notifies the outer adapter. A selection in the
 * filter popup updates the header title and the ids, then restarts loading. onCreateView must run
 * first, since every other member reaches views through bind.
 */
package com.prinelio.learning.ui.rating

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.event.AppEvent
import event.MyRatingState
import app.learning.event.MyRatingIntent
import app.time.DateTimeUtils
import app.time.dpToPx
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.R
import com.prinelio.learning.databinding.FragmentMyRatingBinding
import com.prinelio.learning.databinding.ItemMyRatingBinding
import com.prinelio.learning.databinding.ItemMyRatingRecommendBinding
import com.prinelio.learning.databinding.ItemMyRatingTitleBinding
import com.prinelio.learning.databinding.ItemRecommendRatingTitleBinding
import com.prinelio.learning.model.KCPCategoryModel
import com.prinelio.learning.model.KCPCenterModel
import com.prinelio.learning.model.MyRatingModel
import com.prinelio.learning.popup.fliter.MultiMenuPopWindow
import com.wosika.kale.base.BaseFragment
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import toast.ToastUtils

class MyRatingFragment : BaseFragment<MyRatingState, MyRatingIntent>() {

    private lateinit var bind: FragmentMyRatingBinding
    /**
     * Read once from the "type" argument and then cached; the code treats 0, 1 and 2 differently,
     * and 0 is used when no argument was set.
     */
    private val tabType by lazy { arguments?.getInt("type") ?: 0 }
    /**
     * Scoped to this fragment, so each instance of the fragment gets its own view model.
     */
    override val viewModel: MyRatingVM by lazy { ViewModelProvider(this).get(MyRatingVM::class.java) }

    /**
     * Together with subCategoryId, sent with every WaitRating request; an empty string is what
     * applyFilter stores when no id was chosen.
     */
    private var categoryId: String = ""
    private var subCategoryId: String = ""
    /**
     * The same list instance is handed to the outer adapter in initRecycler, so render only has to
     * change this list and call notifyDataSetChanged.
     */
    private val models = mutableListOf<MyRatingModel>()
    /**
     * Shown in the header of the type 0 row; it is set from the popup selection and reset in
     * onViewCreated.
     */
    var title: String = ""
    /**
     * While this list is empty, tapping the screening header asks for categories instead of
     * opening the popup.
     */
    private var categories = mutableListOf<KCPCategoryModel>()

    /**
     * Every per-column list has two entries, one for each of the popup's two columns, category and
     * sub-category; the popup is created on first access, which is in onViewCreated at the latest.
     */
    private val filterPopWindow: MultiMenuPopWindow by lazy {
        MultiMenuPopWindow(this).apply {
            filledBackgrounds = listOf(R.color.white, R.color.color_f4f4f4)
            emptyBackgrounds = listOf(R.color.white, R.color.color_f4f4f4)
            weights = listOf(1, 1)
            labelShownWhenSelected = listOf(false, false)
            selectedRowColors = listOf(R.color.color_f4f4f4, R.color.transparent)
            unselectedRowColors = listOf(R.color.transparent, R.color.transparent)
            setHeight(dpToPx(280))
            cardMargin = dpToPx(16)
            cardBackgroundColor = 0
            cardRadius = dpToPx(4)
        }
    }

    /**
     * The outer row's model type picks its layout: type 1 gets the recommend title layout and any
     * other type gets the own-rating title layout.
     */
    private fun initRecycler() {
        bind.rvMyRating.linear().setup {
            addType<MyRatingModel> {
                if (type == 1) {
                    R.layout.item_recommend_rating_title
                } else {
                    R.layout.item_my_rating_title
                }
            }
            onClick(R.id.llScreening) {
                // Read as the own-rating title binding, the layout that is expected to contain
                // llScreening.
                val myRatingTitleBinding = getBinding<ItemMyRatingTitleBinding>()

                when {
                    // The popup opens only on a later tap, after a KCPCategory state or
                    // addCategories has filled categories.
                    categories.isEmpty() -> viewModel.sendIntent(MyRatingIntent.InitialIntent)
                    else -> showFilterPopup(myRatingTitleBinding.screeningLayout)
                }
            }
            onClick(R.id.tvOff) {
                viewModel.sendIntent(MyRatingIntent.EmptyIntent)
            }
            // Each row binds its inner list again on every bind, using layout type 1 for recommend
            // rows and 0 otherwise; the title row also switches its state layout between empty and
            // content.
            onBind {
                if (itemViewType == R.layout.item_recommend_rating_title) {
                    val recommendRatingTitleBinding = getBinding<ItemRecommendRatingTitleBinding>()
                    val model: MyRatingModel = getModel()
                    recommendRatingTitleBinding.rvRating.bindNestedList(model.kcpCenterModels, 1)
                } else {
                    val myRatingBinding = getBinding<ItemMyRatingTitleBinding>()
                    val model: MyRatingModel = getModel()

                    myRatingBinding.titleView.text = title
                    if (model.kcpCenterModels.isNullOrEmpty()) {
                        myRatingBinding.stateLayout.showEmpty()
                    } else {
                        myRatingBinding.stateLayout.showContent()
                    }
                    myRatingBinding.ratingList.bindNestedList(model.kcpCenterModels, 0)
                }
            }
        }.models = models
    }

    /**
     * Refresh sends WaitRating with true and load-more sends it with false; both send the filter
     * ids current at that moment and pass tabType as index. The trailing showLoading starts the
     * first load.
     */
    private fun initRefresh() {
        bind.refreshMyRating
            .onRefresh {
                viewModel.sendIntent(
                    MyRatingIntent.WaitRating(
                        true,
                        categoryId,
                        subCategoryId,
                        index = tabType
                    )
                )
            }
            .onLoadMore {
                viewModel.sendIntent(
                    MyRatingIntent.WaitRating(
                        false,
                        categoryId,
                        subCategoryId,
                        index = tabType
                    )
                )
            }.showLoading()
    }

    /**
     * Sets up the inner adapter on every outer bind. Nested scrolling is off so the inner list
     * moves with the outer one and does not scroll on its own.
     */
    private fun RecyclerView.bindNestedList(list: List<KCPCenterModel>?, type: Int = 0) {
        isNestedScrollingEnabled = false
        linear().setup {
            addType<KCPCenterModel> {
                if (type == 1) {
                    R.layout.item_my_rating_recommend
                } else {
                    R.layout.item_my_rating
                }
            }
            // Shares its handling with tvRetest: both open the questionnaire info screen with the
            // eventId, or an empty id when it is null.
            onClick(R.id.tvWrite) {
                val getModel = getModel<KCPCenterModel>()
                QuestionnaireInfoActivity.start(context, getModel.eventId ?: "", 1)
            }
            onClick(R.id.tvLookResult) {
                val getModel = getModel<KCPCenterModel>()
                // The result screen opens only when a report exists; otherwise only a toast is
                // shown.
                if (getModel.reportFlag) {
                    AnswerResultActivity.start(
                        context, getModel.eventId ?: "", getModel.id, getModel.entranceType ?: 0
                    )
                } else {
                    ToastUtils.show(getString(R.string.incomplete_answer_no_report))
                }
            }
            onClick(R.id.ivDelete) {
                // Only sends the request; the item leaves the list when render handles
                // DeleteTestSuccess.
                viewModel.sendIntent(MyRatingIntent.DeleteTest(getModel<KCPCenterModel>().id))
            }
            onClick(R.id.tvRetest) {
                val getModel = getModel<KCPCenterModel>()
                QuestionnaireInfoActivity.start(context, getModel.eventId ?: "", 1)
            }
            onBind {
                if (itemViewType == R.layout.item_my_rating_recommend) {
                    val recommendBinding = getBinding<ItemMyRatingRecommendBinding>()
                    recommendBinding.kcpCenter = getModel<KCPCenterModel>()
                    // Hides the divider under the last item, e.g. with 3 items the item at
                    // position 2. When list is null the target becomes -1, which no position
                    // matches.
                    recommendBinding.bottom.visibility =
                        if (modelPosition == (list?.size ?: 0) - 1) View.GONE else View.VISIBLE
                } else {
                    val ratingBinding = getBinding<ItemMyRatingBinding>()
                    val model = getModel<KCPCenterModel>()
                    ratingBinding.kcpCenter = model
                    ratingBinding.type = tabType
                    // True for tabs 0 and 2, false only for tab 1.
                    val isWaitEvaluate = tabType != 1
                    // Only type 2 keeps the first child of the swipe layout
                    if (tabType != 2 && ratingBinding.swipeLayout.tag == null) {
                        ratingBinding.swipeLayout.removeViewAt(0)
                        ratingBinding.swipeLayout.tag = true
                    }
                    // The result button appears only on tab 1.
                    ratingBinding.tvLookResult.visibility =
                        if (isWaitEvaluate) View.GONE else View.VISIBLE
                    // Retest appears only on tab 1, when isNotAfterNow is false for the parsed
                    // expiration time and eventShowType is 1; a null expirationTime is parsed as
                    // an empty string.
                    ratingBinding.tvRetest.visibility =
                        if (!isWaitEvaluate &&
                            !DateTimeUtils.isNotAfterNow(
                                DateTimeUtils.parseDateTime(model.expirationTime ?: "")
                            ) &&
                            model.eventShowType == 1
                        ) View.VISIBLE else View.GONE
                    ratingBinding.tvWrite.visibility = if (tabType == 0) View.VISIBLE else View.GONE
                    ratingBinding.tvLookResult.visibility =
                        if (isWaitEvaluate) View.GONE else View.VISIBLE
                    // Tabs 0 and 2 write the start–end range into both time views. Tab 1 writes
                    // only the fill time, into the first view.
                    if (isWaitEvaluate) {
                        ratingBinding.tvStartTime.text =
                            getString(
                                R.string.start_end_time,
                                ratingBinding.kcpCenter?.startTime,
                                ratingBinding.kcpCenter?.expirationTime
                            )
                        ratingBinding.tvStartTime2.text =
                            getString(
                                R.string.start_end_time,
                                ratingBinding.kcpCenter?.startTime,
                                ratingBinding.kcpCenter?.expirationTime
                            )
                    } else {
                        ratingBinding.tvStartTime.text =
                            getString(
                                R.string.fill_time,
                                ratingBinding.kcpCenter?.fillTime
                            )
                    }
                }
            }
        }.models = list
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun render(viewState: MyRatingState) {
        // Each state changes models or the refresh layout; the last four branches ignore their
        // state.
        when (viewState) {
            is MyRatingState.KCPCategory -> {
                // Replaces the list wholesale; a null list becomes empty, so the next screening
                // tap sends InitialIntent again.
                categories = viewState.kcpCategories?.toMutableList() ?: mutableListOf()
                filterPopWindow.bindData(categories)
            }

            is MyRatingState.RecommendRatingList -> {
                // Clears every row, own ratings included, and adds a recommend row only for a
                // non-empty result. This branch does not notify the adapter, so the change appears
                // once a later state calls notifyDataSetChanged.
                models.clear()
                if (viewState.ratings.isNotEmpty()) {
                    models.add(MyRatingModel(1, viewState.ratings.toMutableList()))
                }
            }

            is MyRatingState.RatingList -> {
                // When a type 0 row exists, it is taken to be the last one. A refresh replaces its
                // items, except that an empty result on tab 1 or 2 clears all rows so the empty
                // view shows. Load-more appends, e.g. 10 items plus a page of 5 gives 15. Tab 0
                // keeps an emptied row, and its header then shows its own empty state.
                if (models.any { it.type == 0 }) {
                    if (viewState.refresh) {
                        when {
                            viewState.ratings.isEmpty() && (tabType == 1 || tabType == 2) -> {
                                models.clear()
                            }

                            else -> {
                                models.last().kcpCenterModels = viewState.ratings.toMutableList()
                            }
                        }
                    } else {
                        models.last().kcpCenterModels?.addAll(viewState.ratings)
                    }
                } else {
                    // With no type 0 row yet, a row is created only for a non-empty page.
                    if (viewState.ratings.isNotEmpty()) {
                        models.add(MyRatingModel(0, viewState.ratings.toMutableList()))
                    }
                }
                bind.rvMyRating.bindingAdapter.notifyDataSetChanged()

                // Whether more pages exist is passed to both finish and showContent; with no rows
                // at all, the whole layout shows its empty view.
                if (models.isEmpty()) {
                    bind.refreshMyRating.showEmpty()
                } else {
                    bind.refreshMyRating.finish(true, !viewState.noMore)
                    bind.refreshMyRating.showContent(!viewState.noMore)
                }
            }

            is MyRatingState.Idle -> {
                bind.refreshMyRating.showError()
            }

            is MyRatingState.Loading -> {
                // Removes whatever row is first, which is the recommend row when one was added.
                models.removeAt(0)
                bind.rvMyRating.bindingAdapter.notifyDataSetChanged()
            }

            is MyRatingState.DeleteTestSuccess -> {
                // Remove the first item with the deleted id and refresh the list
                for (model in models) {
                    val items = model.kcpCenterModels ?: continue
                    for (item in items) {
                        if (item.id == viewState.id) {
                            model.kcpCenterModels?.remove(item)
                            bind.rvMyRating.bindingAdapter.notifyDataSetChanged()
                            // Returning straight after the removal ends both loops, so only the
                            // first match is removed and iteration never continues over a list
                            // that has just changed.
                            return
                        }
                    }
                }
            }

            is MyRatingState.StartWriting -> {
                // Only logicFlag 1 opens the description screen. A null answerModel takes the
                // other branch, which then posts an event carrying null.
                if (viewState.answerModel?.logicFlag == 1) {
                    AnswerDescriptionActivity.start(
                        context,
                        viewState.eventId,
                        viewState.continueQuestions,
                        1
                    )
                    // Both branches post the same AnswerEvent on the application-scoped bus right
                    // after starting their screen. The event's class name is the key and 50L is
                    // passed as the delay argument.
                    val answerEvent = AppEvent.AnswerEvent(viewState.answerModel)
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                        .postEvent(AppEvent.AnswerEvent::class.java.name, answerEvent, 50L)
                } else {
                    AnswerNoLogicActivity.start(
                        context,
                        viewState.eventId,
                        viewState.answerModel?.eventName ?: "问卷填写",
                        0,
                        viewState.continueQuestions,
                        1
                    )
                    val answerEvent = AppEvent.AnswerEvent(viewState.answerModel)
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                        .postEvent(AppEvent.AnswerEvent::class.java.name, answerEvent, 50L)
                }
            }

            is MyRatingState.SubmitVS -> {}
            is MyRatingState.UnFinishTests -> {}
            is MyRatingState.StartWritingContinue -> {}
            else -> {}
        }
    }

    /**
     * Appends without removing duplicates, then rebinds the popup with the combined list.
     */
    fun addCategories(kcpCategories: List<KCPCategoryModel>) {
        categories.addAll(kcpCategories)
        filterPopWindow.bindData(categories)
    }

    /**
     * Null ids become empty strings. showLoading with refresh set makes the layout run its
     * onRefresh block, which fetches page one with the new ids.
     */
    fun applyFilter(category: String?, sub: String?) {
        categoryId = category ?: ""
        subCategoryId = sub ?: ""
        bind.refreshMyRating.showLoading(null, true)
    }

    /**
     * Replaces the whole arguments bundle. tabType caches its first read, so a call made after
     * that read has no effect on this instance.
     */
    fun setType(type: Int) {
        arguments = Bundle().apply {
            putInt("type", type)
        }
    }

    private fun showFilterPopup(screening: LinearLayout) {
        val location = IntArray(2)
        screening.getLocationInWindow(location)
        // Positions the mask at the header's bottom edge, e.g. a top of 300 and a height of 48
        // give 348.
        filterPopWindow.setMaskOffsetY(location[1] + screening.height)
        filterPopWindow.showPopupWindow(screening)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // bind is assigned here, and every later access depends on this having run.
        bind = FragmentMyRatingBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Each new view starts with the unfiltered title, even if a filter title was set before.
        title = getString(R.string.all_rating)

        initRecycler()
        initRefresh()

        // The selection holds the category at index 0 and the sub-category at index 1.
        filterPopWindow.setOnSelectListener { data ->

            val title =
                if (data[1]?.id.isNullOrEmpty()) data[0]?.name else data[1]?.name

            this.title = title ?: ""

            applyFilter(data[0]?.id, data[1]?.id)
        }
    }
}
