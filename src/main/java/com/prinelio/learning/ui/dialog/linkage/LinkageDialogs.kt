package com.prinelio.learning.ui.dialog.linkage

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.prinelio.learning.R
import com.prinelio.learning.databinding.DialogBottomLinkBinding
import com.prinelio.learning.model.teacher.ChapterData
import toast.ToastUtils

/**
 * Two-level picker in a bottom sheet: the first tab lists the groups, the second the children of
 * the chosen group. Confirm hands on the group and its selected children.
 */
class LinkageDialog(
    private val activity: FragmentActivity,
    private val rootName: String,
    private val groups: List<ILinkGroup>,
    private val onGroupClick: (LinkageDialog.(ILinkGroup) -> Unit)?,
    private val onConfirm: (ILinkGroup, List<ILinkGroup>) -> Unit
) {
    private var binding: DialogBottomLinkBinding? = null
    private var children: List<ILinkGroup> = selectedGroup()?.models.orEmpty()
    private var childPage: RecyclerViewFragment? = null

    val dialog: BottomDialog = BottomDialog.build(object : OnBindView<BottomDialog>(R.layout.dialog_bottom_link) {
        override fun onBind(dialog: BottomDialog?, v: View) = bind(DialogBottomLinkBinding.bind(v))
    })

    private fun selectedGroup() = groups.firstOrNull { it.isSelected }

    private fun bind(b: DialogBottomLinkBinding) {
        binding = b
        b.tvTitle.text = "请选择"
        b.tvCancel.text = "取消"
        b.tvCancel.setOnClickListener { dialog.dismiss() }
        b.tvConfirm.setOnClickListener { confirm() }
        b.dslTab.removeAllViews()
        repeat(2) { b.dslTab.addView(TextView(activity).apply { setPadding(24, 0, 24, 0) }) }
        b.viewPager.offscreenPageLimit = 1
        b.viewPager.adapter = object : FragmentStateAdapter(activity) {
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment = if (position == 0) {
                RecyclerViewFragment(groups).apply { setOnItemClick { onGroupSelected(it) } }
            } else {
                RecyclerViewFragment(children).also { childPage = it }.apply { setOnItemClick { updateTabs() } }
            }
        }
        b.dslTab.setupViewPager(ViewPager2Delegate(b.viewPager, b.dslTab, false))
        updateTabs()
    }

    private fun onGroupSelected(group: ILinkGroup) {
        val click = onGroupClick
        if (click != null) click(group) else updateChildren(group, group.models)
    }

    /** Shows the children of group (e.g. loaded for it) on the second tab, all of them selected. */
    fun updateChildren(group: ILinkGroup, list: List<ILinkGroup>) {
        if (!group.isSelected) return
        list.forEach { it.isSelected = onGroupClick != null }
        group.setModels(list)
        children = list
        childPage?.takeIf { it.view != null }?.updateList(list)
        updateTabs()
        binding?.viewPager?.currentItem = 1
    }

    private fun updateTabs() {
        val b = binding ?: return
        (b.dslTab.getChildAt(0) as? TextView)?.text = selectedGroup()?.label ?: rootName
        val chosen = children.filter { it.isSelected }
        (b.dslTab.getChildAt(1) as? TextView)?.text = chosen.singleOrNull()?.label ?: selectedGroup()?.groupName ?: "请选择"
    }

    private fun confirm() {
        val group = selectedGroup()
        val all = group is ILinkGroup.AllLinkGroup
        val chosen = if (all) group!!.models else children.filter { it.isSelected }
        if (group == null || (!all && chosen.isEmpty())) {
            ToastUtils.show("请选择")
            return
        }
        dialog.dismiss()
        onConfirm(group, chosen)
    }
}

/**
 * What a row or tab shows: a chapter or section its title (its value); any other group its name,
 * as its value is the id that is sent (a knowledge point's) or empty ("all").
 */
val ILinkGroup.label: String
    get() = if (this is ChapterData || this is ChapterData.Section) value else groupName

/** The chapter and section picker over root's chapters, shown at once. */
fun createLinkageDialog(activity: FragmentActivity, root: ILinkGroup, onSelected: (ILinkGroup, ILinkGroup) -> Unit): BottomDialog =
    showLinkageDialog(activity, root, true, onSelected)

/** The chapter and section picker over root's chapters (a selected chapter and section stay selected); show false only builds it. */
fun showLinkageDialog(activity: FragmentActivity, root: ILinkGroup, show: Boolean = true, onSelected: (ILinkGroup, ILinkGroup) -> Unit): BottomDialog =
    LinkageDialog(activity, root.groupName, root.models, null) { group, list -> onSelected(group, list.first()) }.dialog
        .also { if (show) it.show() }

/** A group and child filter with "全部" first; confirming "全部" hands on nulls. Built, not shown. */
fun showLinkageDialog(activity: FragmentActivity, groups: List<ILinkGroup>, onSelected: (ILinkGroup?, List<ILinkGroup>?) -> Unit): BottomDialog =
    LinkageDialog(activity, "全部", listOf(ILinkGroup.AllLinkGroup(isSelected = false)) + groups, null) { group, list ->
        if (group is ILinkGroup.AllLinkGroup) onSelected(null, null) else onSelected(group, list)
    }.dialog

object LinkageDialogs {
    /**
     * Knowledge points to draw random questions from: groups (an all group first), whose children
     * onGroupClick loads and hands to updateChildren. Built, not shown.
     */
    fun createRandomPointDialog(
        activity: FragmentActivity,
        groups: List<ILinkGroup>,
        onGroupClick: LinkageDialog.(ILinkGroup) -> Unit,
        onConfirm: (ILinkGroup, List<ILinkGroup>) -> Unit
    ): BottomDialog = LinkageDialog(activity, "全部", groups, onGroupClick, onConfirm).dialog
}
