/*
 * Shows a popup with a row of side-by-side lists ("columns"), each backed by its own adapter, for
 * picking one item per level of a menu tree. Clicking an item in column i marks it selected,
 * optionally loads its children through `childLoader` in cascade mode, shows them in column i+1
 * and empties every later column. Once a clicked item has no children, the popup copies the
 * `selection` stack into `result`, hands it to the select listener and dismisses. `bindData`
 * empties all columns and then uses the stored `result` to re-mark the previous path. The style
 * lists are read each time a row is bound, so they shape rows bound after they are set.
 */
package com.prinelio.learning.popup.fliter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import app.time.withAlpha
import app.time.applyStroke
import app.time.clearStroke
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.App
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ItemFilterBinding
import com.prinelio.learning.databinding.LayoutMultiMenuRecyclerviewBinding
import com.prinelio.learning.databinding.PopFilterBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import menu.MenuItem2
import razerdp.basepopup.BasePopupWindow

class MultiMenuPopWindow : BasePopupWindow {
    private val binding: PopFilterBinding

    constructor(context: Context, menuSize: Int = 2) : super(context) {
        setContentView(R.layout.pop_filter)
        setAlignBackgroundGravity(Gravity.BOTTOM)
        // The binding can only be made after `setContentView`, because `contentView` is the
        // inflated layout.
        binding = PopFilterBinding.bind(contentView)
        // The `menuSize = 2` initializer runs before this constructor body, so the size passed
        // here is the value that stays.
        initMenus(menuSize)
    }

    constructor(fragment: Fragment, menuSize: Int = 2) : super(fragment) {
        setContentView(R.layout.pop_filter)
        setAlignBackgroundGravity(Gravity.BOTTOM)
        binding = PopFilterBinding.bind(contentView)
        initMenus(menuSize)
    }

    /**
     * 菜单列表的数量
     */
    private var menuSize = 2

    /**
     * 是否是级联筛选,如果是需要知道childLoader
     */
    var cascade = false

    /**
     * 每一个菜单列表的权重,大小必须和 menuSize 一致
     */
    var weights: List<Int>? = null
        set(value) {
            // A null list or a size other than `menuSize` throws, so the constructor must have run
            // `initMenus` first.
            if (value == null || value.size != menuSize) {
                throw Exception("menuSize和weight集合大小不一致")
            }
            field = value
            // Each weight goes to the column view at the same index, so `[1, 2]` gives column 1
            // twice the weight of column 0.
            value.forEachIndexed { index, weight ->
                val child = binding.llMenu.getChildAt(index)
                val layoutParams: LinearLayout.LayoutParams =
                    child.layoutParams as LinearLayout.LayoutParams
                layoutParams.weight = weight.toFloat()
                child.layoutParams = layoutParams
            }
        }

    /**
     * 每一个列表的填充色
     */
    var filledBackgrounds: List<Int>? = null

    /**
     * 是否显示 选中的菜单列表下的标签
     */
    var labelShownWhenSelected: List<Boolean>? = null

    /**
     * 是否隐藏 每一个 菜单列表下的标签
     */
    var labelHidden: List<Boolean>? = null

    /**
     * 每一个选中的记录列表的行颜色
     */
    var selectedRowColors: List<Int>? = null

    /**
     * 每一个未选中的记录列表的行颜色
     */
    var unselectedRowColors: List<Int>? = null

    /**
     * 每一个选中的记录列表的文字颜色
     */
    var selectedTextColors: List<Int>? = null

    /**
     * 每一个未选中的记录列表的文字颜色
     */
    var unselectedTextColors: List<Int>? = null

    /**
     * 每一个空列表的背景
     */
    var emptyBackgrounds: List<Int>? = null

    /**
     * 菜单距离左右两边的边距
     */
    var cardMargin: Int? = null
        set(value) {
            field = value
            val layoutParams = binding.cardParent.layoutParams as RelativeLayout.LayoutParams
            // A null margin resets both sides to 0.
            layoutParams.marginStart = value ?: 0
            layoutParams.marginEnd = value ?: 0
            binding.cardParent.layoutParams = layoutParams
        }

    /**
     * 菜单的背景色
     */
    var cardBackgroundColor: Int? = null
        set(value) {
            field = value
            binding.cardParent.setCardBackgroundColor(value ?: Color.WHITE)
        }

    /**
     * 菜单的圆角
     */
    var cardRadius: Int? = null
        set(value) {
            field = value
            binding.cardParent.radius = value?.toFloat()?: 0.toFloat()
        }

    /**
     * Holds one adapter per column, in the same order as the column views and the `selection`
     * slots.
     */
    private var adapters: MutableList<BindingAdapter>? = null

    /**
     * 子级列表获取器
     */
    var childLoader: (suspend (child: MenuItem2) -> List<MenuItem2>)? = null

    /**
     * 所有列表中当前选中Item的堆栈
     */
    private var selection: Array<MenuItem2?>? = null

    /**
     * 级联结果
     */
    private var selectListener: ((Array<MenuItem2?>) -> Unit)? = null
    /**
     * Holds the last path handed to the listener, with one slot per column. `markSelection` reads
     * it to restore the marks on the next `bindData`.
     */
    private var result: Array<MenuItem2?>? = null

    fun setOnSelectListener(selectListener: (Array<MenuItem2?>) -> Unit) {
        this.selectListener = selectListener
    }

    /**
     * @param model    当前点击的model
     * @param index    当前点击的菜单列表下标
     * @param holder   点击事件的ViewHolder
     */
    private fun onItemClick(model: MenuItem2, index: Int, holder: BindingAdapter.BindingViewHolder) {
        Logger.d("点击 $model")
        // Runs on the main dispatcher of the app-wide scope. Only the `childLoader` call moves to
        // IO, so every list and view update below happens on the main thread.
        App.appScope.launch(Dispatchers.Main) {
            if (cascade && index != menuSize - 1) {
                //级联模式下且不是最后一个列表时,先加载子级列表
                withContext(Dispatchers.IO) {
                    // Children are loaded only while `childList` is null. A list the loader
                    // returned, even an empty one, is kept and not fetched again.
                    model.childList ?: run {
                        model.childList = childLoader?.invoke(model)

                    }
                }
                //子级列表仍为空则不再继续
                if (model.childList==null)
                    // A null result from the loader, or no loader at all, makes the click do
                    // nothing.
                    return@launch
            }
            //如果 当前点击的是 一个已选中的记录
            if (model.isSelected){
                //已选中且没有子级,直接关闭
                if (model.childList.isNullOrEmpty()){
                    // Clicking the already selected leaf closes the popup without calling the
                    // listener.
                    dismiss()
                    return@launch
                }
                else if (model.childList!!.any {
                        it.isSelected
                    }){
                    //下一级列表里已有选中的记录,等待子级列表选择
                    return@launch
                }
            }

            // Records the clicked item as this column's entry in the stack. The array is created
            // in `initMenus`.
            selection!![index] = model

            //只保留当前点击的记录为选中
            holder.adapter.models?.forEach {
                if (it is MenuItem2) {
                    it.isSelected = it == model
                }
            }
            // For example, with three columns, a click on A in column 0 with children [B1, B2]
            // gives selection [A, null, null]. Column 1 then shows B1 and B2, column 2 is emptied
            // and the popup stays open.
            val nextIndex = index + 1
            if (nextIndex < menuSize) {
                // 将子级列表清空选中后放入下一级列表
                val childList = model.childList!!
                childList.forEach { it.isSelected = false }
                updateMenu(childList, index + 1)
                //下一级及之后的选中记录置空,之后的列表清空
                selection!![index + 1] = null
                (nextIndex + 1).until(menuSize).forEach { subIndex ->
                    updateMenu(emptyList(), subIndex)
                    selection!![subIndex] = null
                }
            }
            holder.adapter.notifyDataSetChanged()
            //如果当前已经是最后一级,退出并返回数据
            if (model.childList.isNullOrEmpty()) {
                // 拷贝 selection 到 result
                result = selection!!.clone()
                Logger.d("返回的数据 $result ")
                selectListener?.invoke(result!!)
                dismiss()
            }
        }
    }

    fun bindData(data: List<MenuItem2>) {
        // Empties every column first, so a column that `markSelection` does not reach is left
        // empty.
        repeat(menuSize) { index ->
            updateMenu(emptyList(), index)
        }
        markSelection(data, 0)
    }

    /**
     * 更新菜单 标题下的布局的 颜色 和填充图
     */
    private fun updateMenu(list: List<MenuItem2>, index: Int) {
        val emptyState = list.isEmpty()
        if (emptyState) {
            // The per-column list holds a background resource id; without one, the `R.color.white`
            // resource is used.
            binding.llMenu.getChildAt(index)
                .setBackgroundResource((emptyBackgrounds?.get(index) ?: R.color.white))
            // Hides the column after an empty one. For the last column `getChildAt(index + 1)`
            // returns null, and the resulting exception is swallowed here.
            runCatching {
                binding.llMenu.getChildAt(index + 1).visibility=View.INVISIBLE
            }

        } else {

            binding.llMenu.getChildAt(index)
                .setBackgroundResource((filledBackgrounds?.get(index) ?: R.color.white))
            runCatching {
                binding.llMenu.getChildAt(index + 1).visibility=View.VISIBLE
            }
        }
        // Replacing `models` gives the adapter a fresh mutable copy, so later changes to the
        // caller's list do not reach this column.
        adapters?.get(index)
            ?.models = list.toMutableList()
    }

    /**
     * 根据记录的结果标记各级列表的选中项
     */
    private fun markSelection(dataList: List<MenuItem2>, index: Int) {
        //超过菜单数量时结束递归
        if (index >= menuSize) return
        //打印当前记录的结果
        result!!.forEachIndexed { i, _ ->
            Logger.d("当前的记录列表 $i  数据 ${result!![i]}")
        }
        // Items count as the remembered choice only when both `name` and `id` match. When this
        // level has no stored entry, the items keep whatever `isSelected` flags they already had.
        if (result?.get(index) != null) {
            dataList.forEachIndexed { dataIndex, item ->
                val selected = (item.name == result?.get(index)?.name
                        && item.id == result?.get(index)?.id)
                item.isSelected = selected
                Logger.d("设置是否选中 列表下标  $index   数据下标 $dataIndex 是否选中 $selected")
                if (selected) {
                    // Recurses before updating this level, so deeper lists are filled first. A
                    // matched item with a null childList stops the recursion.
                    item.childList?.let { markSelection(it, index + 1) }
                }
            }
        }
        //更新当前下标的列表
        updateMenu(dataList, index)
    }

    /**
     * 重置选中记录
     */
    fun resetSelection() {
       // Both arrays are replaced with all-null slots, so the next `bindData` fills column 0 only
       // and marks nothing.
       selection  = arrayOfNulls<MenuItem2>(menuSize)
       result  = arrayOfNulls<MenuItem2>(menuSize)
    }

    /**
     * 创建菜单布局,绑定Adapter
     */
    @SuppressLint("ResourceAsColor")
    private fun initMenus(size: Int) {
        // `menuSize`, `adapters`, `selection` and `result` are set together here, so their sizes
        // agree.
        menuSize = size
        adapters = ArrayList()
        selection = arrayOfNulls<MenuItem2>(menuSize)
        result = arrayOfNulls<MenuItem2>(menuSize)
        repeat(menuSize) { index ->
            val rvBinding =
                LayoutMultiMenuRecyclerviewBinding.inflate(
                    LayoutInflater.from(context),
                    binding.llMenu,
                    false
                )
            // Other code finds each column with `llMenu.getChildAt(index)`, so the column views
            // are added in index order.
            binding.llMenu.addView(rvBinding.root)
            adapters?.add(
                rvBinding.root.linear()
                    .setup {
                        addType<MenuItem2>(R.layout.item_filter)
                        onBind {
                            val itemBinding = ItemFilterBinding.bind(itemView)
                            // Only column 0 uses white as its default unselected row color; the
                            // other columns fall back to `globalBackground`.
                            val first = index==0
                            val model = getModel<MenuItem2>()
                            val selected = model.isSelected


                            // Each style list that is set needs an entry for every column, since
                            // `get(index)` is called without a bounds check. A hidden label takes
                            // no space; otherwise it is shown only for a selected row when
                            // `labelShownWhenSelected` allows it, and stays INVISIBLE so it still
                            // holds its space.
                            itemBinding.label.visibility = if (labelHidden?.get(index) == true) {
                                View.GONE
                            } else {
                                if (selected) {
                                    if (labelShownWhenSelected?.get(index) == true) {
                                        View.VISIBLE
                                    } else {
                                        View.INVISIBLE
                                    }
                                } else {
                                    View.INVISIBLE
                                }
                            }
                            //item行数据选中的颜色
                            val selectedTextColor =                            if (selectedTextColors?.get(index) != null) {
                                // The style lists hold color resource ids, which are resolved here
                                // on every bind.
                                context.resources.getColor(selectedTextColors!![index])
                            } else {
                                context.resources.getColor( R.color.main_color)
                            }

                            //item行数据未选中的颜色
                            val unSelectedTextColor =                         if (unselectedTextColors?.get(index) != null) {
                                context.resources.getColor(unselectedTextColors!![index])
                            } else {
                                context.resources.getColor( R.color.color333333 )
                            }
                            //选中列表行背景颜色
                            val selectedRowColor = if (selectedRowColors?.get(index) != null) {
                                context.resources.getColor(selectedRowColors!![index])
                            } else {
                                // The default selected row is the main color at 10% alpha, as a
                                // light tint.
                                context.resources.getColor(R.color.main_color).withAlpha(0.1f)
                            }
                            //未选中列表行背景颜色
                            val unSelectedRowColor = if (unselectedRowColors?.get(index) != null) {
                                context.resources.getColor(unselectedRowColors!![index])
                            } else {
                                if (first) {
                                    context.resources.getColor(R.color.white)
                                } else {
                                    context.resources.getColor(R.color.globalBackground)
                                }
                            }

                            itemBinding.tvName.setTextColor(if (selected) selectedTextColor else unSelectedTextColor  )
                            if (selected) {
                                itemBinding.tvName.applyStroke()
                            } else {
                                itemBinding.tvName.clearStroke()
                            }
                            itemBinding.tvName.text = model.name
                            if (selected) {
                                itemBinding.root.setBackgroundColor(
                                    selectedRowColor
                                )
                            } else {
                                itemBinding.root.setBackgroundColor(
                                    unSelectedRowColor
                                )
                            }
                            // Passes the holder so `onItemClick` can reach this column's adapter,
                            // clear the other selected rows and refresh the list.
                            itemBinding.root.setOnClickListener { onItemClick(model, index,this@onBind) }
                        }
                    }
            )
        }

        setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
            }
        })
    }
}
