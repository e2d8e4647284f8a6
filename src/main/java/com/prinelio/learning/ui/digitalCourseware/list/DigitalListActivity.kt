/*
 * Shows digital courseware as a two-column grid that pages through a view model and can be
 * narrowed by a two-level category popup and a sort popup. onCreate wires the grid, the refresh
 * layout and the filter buttons, then fetches the top-level categories in a coroutine. Choosing a
 * filter stores categoryId, catalogId or sortKey and puts the refresh layout into its loading
 * state. Every load request is built from those three fields at the moment it is sent. The view
 * model answers through render, which replaces the list on a refresh or appends a page, then shows
 * the empty, content or error view.
 */
package com.prinelio.learning.ui.digitalCourseware.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.drake.brv.BindingAdapter
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityDigitalListBinding
import com.prinelio.learning.databinding.ItemDigitalCourseBinding
import com.prinelio.learning.model.DCCatalogModel
import com.prinelio.learning.model.DCFilterModel
import com.prinelio.learning.model.mixteaching.DigitalCourseModel
import com.prinelio.learning.model.params.DigitalCourseCategoryParam
import com.prinelio.learning.model.params.DigitalCourseListParam
import com.prinelio.learning.popup.fliter.MultiMenuPopWindow
import com.prinelio.learning.ui.digitalCourseware.CoursewareCatalogActivity
import com.wosika.kale.base.BaseActivity
import app.common2.ActivityLauncher
import app.common2.initBack as setBackButton
import app.common2.setTitleRes
import app.courselist.state.CourseListIntent
import app.courselist.state.CourseListState
import app.time.dpToPx
import coil.load
import kotlinx.coroutines.launch
import menu.AllMultiMenuData
import menu.MenuItem2
import razerdp.basepopup.BasePopupWindow
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup

class DigitalListActivity : BaseActivity<CourseListState, CourseListIntent>() {


    companion object Launcher {
        fun start(context: Context) {
            with(Intent(context, DigitalListActivity::class.java)) {
                ActivityLauncher.putExtras(this)
                // Starting an activity from a context that is not an Activity, such as the
                // application context, needs the new-task flag.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
        }
    }

    private val binding: ActivityDigitalListBinding by lazy { ActivityDigitalListBinding.inflate(layoutInflater) }

    /**
     * Sort choices whose ids become orderType; the first is preselected, which matches the default
     * sortKey of "0".
     */
    private val sortOptions: ArrayList<DCFilterModel> by lazy {
        arrayOf(
            DCFilterModel("0", getString(R.string.general), isSelected = true),
            DCFilterModel("1", getString(R.string.latest)),
            DCFilterModel("2", getString(R.string.heat)),

            ).toCollection(ArrayList())
    }

    /**
     * First-level category id from the catalog popup, sent as firstCategoryId; it stays null until
     * a choice is made.
     */
    private var categoryId: String? = null
    /**
     * Second-level id from the catalog popup, sent as secondCategoryId.
     */
    private var catalogId: String? = null
    private var sortKey = "0"

    override val viewModel: DigitalVM by lazy { ViewModelProvider(this).get(DigitalVM::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setBackButton()
        setTitleRes(R.string.digital_courseware)

        setupRecycler()
        setupRefresh()
        setupFilterClicks()
        loadCategories()
    }

    override fun render(state: CourseListState) {
        when (state) {
            is CourseListState.Success -> {
                with(binding.recyclerView) {
                    // A refresh replaces the whole list and jumps back to the top; any other
                    // success is a further page appended below the items already shown.
                    if (state.isRefresh) {
                        binding.recyclerView.scrollToPosition(0)
                        bindingAdapter.models = state.list
                        binding.refreshLayout.finishRefresh()
                    } else bindingAdapter.addModels(state.list)


                    // Emptiness is judged on the full list after the merge, not on the page just
                    // received.
                    val isEmpty = bindingAdapter.models?.size == 0
                    if (isEmpty) {
                        binding.refreshLayout.showEmpty()
                    } else {
                        // Passing !isNoMore marks a final page as having nothing more to load.
                        binding.refreshLayout.showContent(!state.isNoMore)
                    }

                }
            }

            is CourseListState.Error -> binding.refreshLayout.showError()
            else -> Unit
        }
    }

    private fun loadCategories() {
        launch {
            // The default param fetches the first level; a null result leaves only the all entry
            // in the menu.
            val categories = viewModel.loadCategories(DigitalCourseCategoryParam())
            with(ArrayList<MenuItem2>()) {
                // the "all" entry heads the list
                add(
                    AllMultiMenuData()
                )
                if (categories != null) addAll(categories)
                catalogMenu.bindData(this)
            }


            // Runs for a chosen first-level row: it requests level 2 with that row's id as pid and
            // returns a list that is again headed by an all entry.
            catalogMenu.childLoader = {
                with(ArrayList<MenuItem2>()) {
                    add(
                        AllMultiMenuData()
                    )
                    val itemCategories =
                        viewModel.loadCategories(DigitalCourseCategoryParam(2, pid = (it as DCCatalogModel).id))
                    if (itemCategories != null) addAll(itemCategories)
                    this
                }
            }

            catalogMenu.setOnSelectListener {
                // The listener gets one slot per column: index 0 is the first-level pick and index
                // 1 the second-level pick, which may be null.
                val category = it[0]
                val subCategory = it[1]
                // With a null second pick only the first name is shown; otherwise both names are
                // joined by a space, including when the second pick is the all entry.
                when (subCategory) {
                    is AllMultiMenuData -> binding.selectText1.text = "${category?.name} ${subCategory.name}"

                    null -> binding.selectText1.text = category?.name

                    else -> binding.selectText1.text = "${category?.name} ${subCategory.name}"
                }

                // The ids are stored before showLoading, so the next load request built from these
                // fields uses the new filter.
                categoryId = category?.id
                catalogId = subCategory?.id
                binding.refreshLayout.showLoading()
            }
        }
    }

    private fun setupRecycler() {
        // Grid of SPAN_COUNT columns with 14dp of spacing between cells in both directions.
        binding.recyclerView.grid(SPAN_COUNT).dividerSpace(dpToPx(14), DividerOrientation.GRID).setup {
            addType<DigitalCourseModel>(R.layout.item_digital_course)
            onBind { bindCourse() }
        }
    }

    private fun BindingAdapter.BindingViewHolder.bindCourse() {
        val model = this.getModel<DigitalCourseModel>()
        ItemDigitalCourseBinding.bind(this.itemView).apply {
            tvName.text = model.coursewareName
            // If the image fails to load, the ic_dc_default_hor drawable is shown instead.
            iv.load(model.appUrl) {
                error(R.drawable.ic_dc_default_hor)
            }
            // The count is hidden both when it is missing and when it is the string "0".
            tvReadCount.isVisible = model.inventedRedNum != null && model.inventedRedNum != "0"
            tvReadCount.text = getString(R.string.red_num, model.inventedRedNum)
            root.setOnClickListener { openCatalog(model, it) }
        }
    }

    private fun openCatalog(model: DigitalCourseModel, view: View) {
        // A missing id is passed as an empty string. When the callback reports false, the list is
        // reloaded with the current filters through refresh.
        CoursewareCatalogActivity.start(this, model.id ?: "", callback = {
            if (!it) refresh()

        })
    }

    private fun setupFilterClicks() {
        binding.selectLayout1.setOnClickListener { openCatalogMenu(it) }
        binding.selectLayout2.setOnClickListener { openSortMenu(it) }
    }

    /**
     * Two-column cascading popup: each styling list holds one entry per column, first the first
     * level and then the second.
     */
    private val catalogMenu: MultiMenuPopWindow by lazy {
        MultiMenuPopWindow(this@DigitalListActivity).apply {
            filledBackgrounds = listOf(R.color.white, R.color.globalBackground)
            unselectedRowColors = listOf(R.color.white, R.color.globalBackground)
            weights = listOf(1, 1)
            labelShownWhenSelected = listOf(false, false)
            selectedRowColors = listOf(R.color.globalBackground, R.color.transparent)
            emptyBackgrounds = listOf(R.color.transparent, R.color.transparent)
            cascade = true
            setHeight(dpToPx(203))
            // Dismissal clears the selected state that openCatalogMenu toggled on the filter
            // button.
            setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    binding.selectLayout1.isSelected = false
                }
            })
        }
    }

    private fun openCatalogMenu(view: View) {
        // Toggles the button's selected look; the popup's dismiss listener turns it back off.
        view.isSelected = !view.isSelected
        val location = IntArray(2)
        binding.filterLayout.getLocationInWindow(location)

        // The vertical offset is the window y of the filter bar's bottom edge. For example, a bar
        // at y 200 that is 48 high gives 248.
        catalogMenu.setOffsetY((location[1] + binding.filterLayout.height))
        catalogMenu.showPopupWindow(view)

    }

    private val sortMenu: MultiMenuPopWindow by lazy {
        // Single-column variant: every styling list has one entry, and the sort options are bound
        // once, when the popup is first created.
        MultiMenuPopWindow(this@DigitalListActivity, 1).apply {
            filledBackgrounds = listOf(R.color.white)
            unselectedRowColors = listOf(R.color.white)
            weights = listOf(1)
            labelShownWhenSelected = listOf(false)
            selectedRowColors = listOf(R.color.globalBackground)
            emptyBackgrounds = listOf(R.color.transparent)
            setHeight(dpToPx(145))
            setWidth(dpToPx(188))
            setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    binding.selectLayout2.isSelected = false
                }
            })
            bindData(sortOptions)
            setOnSelectListener {
                binding.selectText2.text = it[0]?.name
                // A pick without an id falls back to "0", the general order.
                sortKey = it[0]?.id ?: "0"
                binding.refreshLayout.showLoading()
            }
        }
    }

    private fun openSortMenu(view: View) {
        view.isSelected = !view.isSelected
        val location = IntArray(2)
        binding.filterLayout.getLocationInWindow(location)
        // Placed like the catalog popup, just below the filter bar.
        sortMenu.setOffsetY((location[1] + binding.filterLayout.height))
        sortMenu.showPopupWindow(view)


    }

    private fun setupRefresh() {
        // Both blocks read categoryId, catalogId and sortKey when they run, so a filter change
        // applies to the next refresh or page. true asks for a fresh first page and false for the
        // next page.
        binding.refreshLayout.onRefresh {
            viewModel.dispatch(
                CourseListIntent.Load(
                    true,
                    DigitalCourseListParam(
                        firstCategoryId = categoryId,
                        secondCategoryId = catalogId,
                        orderType = sortKey
                    )
                )
            )
        }.onLoadMore {
            viewModel.dispatch(
                CourseListIntent.Load(
                    false,
                    DigitalCourseListParam(
                        firstCategoryId = categoryId,
                        secondCategoryId = catalogId,
                        orderType = sortKey
                    )
                )
            )
        }.showLoading()
    }

    /**
     * Requests a fresh first page with the current filters directly through the view model,
     * without showing the refresh layout's loading view.
     */
    private fun refresh() {
        viewModel.dispatch(
            CourseListIntent.Load(
                true,
                DigitalCourseListParam(
                    firstCategoryId = categoryId,
                    secondCategoryId = catalogId,
                    orderType = sortKey
                )
            )
        )
    }
}

/**
 * Number of columns in the course grid.
 */
private const val SPAN_COUNT = 2
