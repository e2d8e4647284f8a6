/*
 * Shows a bottom-anchored, 400dp-wide list of teaching classes where the user picks at most one
 * row, then passes the chosen class and the stored showPwd flag to confirm. A row tap stores its
 * position in selectIndex and rebinds every row, so only that row draws the first drawable.
 * onConfirmClick reads the same index back from teachingClasses. appendTeachingClasses and
 * replaceTeachingClasses both use bind, so they need onViewCreated to have run first.
 */
package com.prinelio.learning.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import app.time.dpToPx
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ItemChooseTeacherBinding
import com.prinelio.learning.databinding.PopChooseTeacherBinding
import com.prinelio.learning.model.xinwei.SchoolDetailModel
import razerdp.basepopup.BasePopupWindow

class ChooseTeacherPop(
    context: Context?,
    private val teachingClasses: MutableList<SchoolDetailModel.TeachingClass> = mutableListOf(),
    val confirm: (SchoolDetailModel.TeachingClass, Boolean) -> Unit,
) : BasePopupWindow(context) {

    private lateinit var bind: PopChooseTeacherBinding

    /**
     * -1 means nothing is picked; otherwise it is a position in teachingClasses, read by onBind
     * and onConfirmClick.
     */
    private var selectIndex = -1
    private var showPwd = true

    init {
        setContentView(R.layout.pop_choose_teacher)
        setPopupGravity(Gravity.BOTTOM)
        setWidth(dpToPx(400))
    }

    @SuppressLint("UseCompatLoadingForDrawables", "NotifyDataSetChanged")
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        bind = PopChooseTeacherBinding.bind(contentView)
        bind.rvTeachers.linear()
            .setup {
                addType<SchoolDetailModel.TeachingClass> { R.layout.item_choose_teacher }
                onClick(R.id.ll) {
                    selectIndex = modelPosition
                    // Rebinds all rows, not just the tapped one, so the row picked earlier goes
                    // back to the unselected icon; picking row 2 after row 0 redraws both.
                    notifyDataSetChanged()
                }
                onBind {
                    val itemBinding = getBinding<ItemChooseTeacherBinding>()
                    itemBinding.teacher = getModel()

                    itemView.resources.getDrawable(if (selectIndex == modelPosition) R.drawable.icon_danxuan else R.drawable.icon_weixuan)
                        .apply {
                            // setCompoundDrawables draws nothing for a drawable without bounds, so
                            // the bounds are set to its minimum size here.
                            setBounds(0, 0, minimumWidth, minimumHeight)
                            itemBinding.schoolView.setCompoundDrawables(this, null, null, null)
                        }
                }
            }
            .models = teachingClasses

        bind.tvCancel.setOnClickListener {
            dismiss()
        }
        bind.tvConfirm.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun onConfirmClick(view: View) {
        // The popup closes on every confirm; with no row picked it closes without calling confirm.
        dismiss()
        if (selectIndex == -1) {
            return
        }
        confirm(teachingClasses[selectIndex], showPwd)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun appendTeachingClasses(teachingClasses: List<SchoolDetailModel.TeachingClass>) {
        this.teachingClasses.addAll(teachingClasses)
        bind.rvTeachers.bindingAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceTeachingClasses(
        teachingClasses: List<SchoolDetailModel.TeachingClass>,
        showPwd: Boolean = true,
    ) {
        this.showPwd = showPwd
        // Cleared because an old position could point at a different class in the new list, or
        // past its end; appendTeachingClasses keeps the index because appended items go after the
        // existing ones.
        selectIndex = -1
        this.teachingClasses.clear()
        this.teachingClasses.addAll(teachingClasses)
        bind.rvTeachers.bindingAdapter.notifyDataSetChanged()
    }
}
