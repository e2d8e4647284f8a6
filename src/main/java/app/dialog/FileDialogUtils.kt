/*
 * Provides a rounded-corner helper for dialog backgrounds and a bottom sheet for adding a file.
 * The sheet strips DialogX's tab image and rounds and insets its background. It then treats the
 * children of llGroup as a single-choice tab bar that switches which options in llContent are
 * visible. Tapping any llContent child reports its view id through onClick and closes the sheet.
 */
package app.dialog

import android.annotation.SuppressLint
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.time.dpToPx
import com.prinelio.learning.R
import com.prinelio.learning.databinding.DialogAddFileBinding
import com.hjq.shape.view.ShapeImageView
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

// Dialog公共方法

fun applyRoundCorners(group: android.view.ViewGroup) {
    applyCornerRadius(group)
}

@SuppressLint("ObsoleteSdkInt")
private fun applyCornerRadius(group: android.view.ViewGroup) {
    // The group's background must be a GradientDrawable or the cast throws ClassCastException.
    val cornerRadius: Int = dpToPx(20)
    // 设置背景的圆角
    val background = group.background as GradientDrawable
    background.cornerRadius = cornerRadius.toFloat()

    // 设置裁剪区域
    group.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The clip rect reaches cornerRadius past the bottom edge, so its lower rounded
            // corners fall outside the view and only the top corners are clipped round.
            outline.setRoundRect(
                0,
                0,
                view.width,
                (view.height + cornerRadius).toInt(),
                cornerRadius.toFloat()
            )
        }
    }

    group.clipToOutline = true
}

fun showAddFileDialog(onClick: (id: Int) -> Unit) {
    BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.dialog_add_file) {
        override fun onBind(dialog: BottomDialog, v: View) {
            val binding = DialogAddFileBinding.bind(v)
            // 彻底移除外层layout的布局
            if (dialog.dialogImpl?.imgTab != null) {
                val parent = (dialog.dialogImpl?.imgTab?.parent as android.view.ViewGroup)
                parent.removeView(dialog.dialogImpl?.imgTab)
            }
            applyRoundCorners(dialog.dialogImpl.bkg)
            // 设置左右距离
            val layoutParams = dialog.dialogImpl.bkg.layoutParams as android.view.ViewGroup.MarginLayoutParams
            dialog.dialogImpl.bkg.layoutParams = layoutParams.apply {
                // Keeps the existing top margin and adds 15 dp at each side and 40 dp below, so
                // the sheet floats above the bottom edge.
                setMargins(dpToPx(15), topMargin, dpToPx(15), dpToPx(40))
            }
            binding.tvCancel.setOnClickListener {
                dialog.dismiss()
            }
            val group = binding.llGroup
            for (index in 0 until group.childCount) {
                val mChild = group.getChildAt(index)
                mChild.setOnClickListener {
                    // All tabs are cleared, then the tapped one is selected, then every tab is
                    // repainted, so exactly one shows the highlight colour. Each child must be a
                    // ShapeImageView or the cast throws.
                    for (mView in binding.llGroup.children) {
                        mView.isSelected = false
                    }
                    it.isSelected = true
                    for (mView in binding.llGroup.children) {
                        val mCurrent = mView.isSelected
                        (mView as ShapeImageView).shapeDrawableBuilder.setSolidColor(
                            ContextCompat.getColor(
                                mView.getContext(),
                                if (mCurrent) R.color.color_eff5ff else R.color.transparent
                            )
                        ).intoBackground()
                    }

                    // The ivFile tab shows only the directory option. Any other tab shows the
                    // album and camera options instead.
                    if (it.id==R.id.ivFile){
                        binding.rlDir.visibility= View.VISIBLE
                        binding.rlAlbum.visibility= View.GONE
                        binding.rlCamara.visibility= View.GONE
                    }else{
                        binding.rlDir.visibility= View.GONE
                        binding.rlAlbum.visibility= View.VISIBLE
                        binding.rlCamara.visibility= View.VISIBLE
                    }

                }
            }
            for (mView in binding.llContent.children) {
                mView.setOnClickListener {
                    onClick.invoke(it.id)
                    dialog.dismiss()
                }
            }

        }
    })
}
