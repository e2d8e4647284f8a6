/*
 * Shows a fixed terms text in a modal dialog. The text is assembled from string constants, and
 * some of those constants are then styled inside it. Several short constants are appended into the
 * longer clauses and also used later as the search keys for styling. That ties the clause wording
 * and the styled ranges to one source. The dialog binds its layout through OnBindView, caps its
 * height once it is shown, and closes only through its two buttons.
 */
package com.prinelio.learning.ui.dialog

import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import com.prinelio.learning.R
import com.prinelio.learning.databinding.DialogDisclaimerBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import app.time.StyledClickableSpan
import com.drake.spannable.replaceSpan
import app.theme.AppColors
import app.time.LinkSpan
import app.time.dpToPx

/**
 * Each constant like this one is used twice: it is appended into the text (here inside
 * sourceReliabilityClause) and it is the key replaceSpan searches for. If a literal copy were
 * edited instead of the constant, the key would no longer match and that phrase would lose its
 * styling.
 */
const val accuracyDisclaimer = "\u672c\u516c\u53f8\u5bf9\u5176\u51c6\u786e\u6027\u3001\u8db3\u591f\u6027\u3001\u5b8c\u6574\u6027\u53ca\u5176\u4f7f\u7528\u7684\u9002\u5f53\u6027\u7b49\u4e0d\u4f5c\u4efb\u4f55\u62c5\u4fdd"

const val generalReferenceNotice = "\u672c\u7f51\u7ad9\u6240\u8f7d\u7684\u201c\u6570\u5b57\u8bfe\u4ef6\u201d\u5185\u5bb9\u4ec5\u4f9b\u4e00\u822c\u6027\u53c2\u8003"

const val modificationRightNotice = "\u672c\u516c\u53f8\u4fdd\u7559\u65e0\u9700\u4e8b\u5148\u901a\u77e5\u5373\u53ef\u5220\u9664\u6216\u4fee\u6539\u201c\u6570\u5b57\u8bfe\u4ef6\u201d\u4fe1\u606f\u548c\u5185\u5bb9\u7684\u6743\u5229"

const val acceptanceIntro = "\u5982\u679c\u60a8\u8fdb\u5165\u3001\u8bbf\u95ee\u6216\u4f7f\u7528\u672c\u7f51\u7ad9\u201c\u6570\u5b57\u8bfe\u4ef6\u201d\u529f\u80fd\uff0c\u5373\u8868\u660e\u60a8\u5df2\u540c\u610f\u63a5\u53d7\u4ee5\u4e0b\u6761\u6b3e\u4e0e\u6761\u4ef6\u7684\u7ea6\u675f\u3002\u4e0b\u5217\u6761\u6b3e\u4e0e\u6761\u4ef6\u53ef\u80fd\u4f1a\u505a\u51fa\u53d8\u66f4\uff0c"

const val readCarefullyNotice = "\u8bf7\u60a8\u52a1\u5fc5\u8be6\u7ec6\u9605\u8bfb\u4e0e\u7406\u89e3\u3002\n"

const val disagreementNotice = "\u5982\u60a8\u4e0d\u540c\u610f\u4e0b\u5217\u6761\u6b3e\u4e0e\u6761\u4ef6\uff0c\u8bf7\u52ff\u8fdb\u5165\u3001\u67e5\u770b\u6216\u4f7f\u7528\u672c\u7f51\u7ad9\u201c\u6570\u5b57\u8bfe\u4ef6\u201d\u529f\u80fd\u3002\n"

const val websiteDefinition = "\u201c\u672c\u7f51\u7ad9\u201d\u6307\u6d77\u5357\u82af\u4f4d\u6559\u80b2\u79d1\u6280\u6709\u9650\u516c\u53f8\uff08\u4ee5\u4e0b\u7b80\u79f0\u201c\u672c\u516c\u53f8\u201d\uff09\u6240\u6709\u5e76\u53d1\u5e03\u7684\u672c\u82af\u4f4d\u6559\u80b2\u7f51\u7ad9\u53ca\u5176\u7f51\u7ad9\u5185\u53d1\u5e03\u7684\u6240\u6709\u201c\u6570\u5b57\u8bfe\u4ef6\u201d\u4fe1\u606f\u53ca\u6750\u6599\u3002\n"

/**
 * Built once when the file's top-level values are initialised. Embedding accuracyDisclaimer by
 * reference keeps the styled phrase identical to the text shown.
 */
val sourceReliabilityClause = buildString {
    append("    \uff11\u3001\u672c\u7f51\u7ad9\u6240\u8f7d\u201c\u6570\u5b57\u8bfe\u4ef6\u201d\u7684\u4fe1\u606f\u548c\u5185\u5bb9\u7684\u6765\u6e90\u7686\u88ab\u672c\u516c\u53f8\u8ba4\u4e3a\u53ef\u9760\uff0c\u4e14\u672c\u516c\u53f8\u5c3d\u529b\u4e25\u8c28\u5904\u7406\u672c\u7f51\u7ad9\u6240\u8f7d\u201c\u6570\u5b57\u8bfe\u4ef6\u201d\u4fe1\u606f\u548c\u5185\u5bb9\uff0c\u4f46")
    append(accuracyDisclaimer)
    append("\u3002\u672a\u7ecf\u672c\u516c\u53f8\u8bb8\u53ef\uff0c\u4e0d\u5f97\u8f6c\u8f7d\u548c\u53d1\u5e03\u672c\u7f51\u7ad9\u5185\u7684\u4efb\u4f55\u201c\u6570\u5b57\u8bfe\u4ef6\u201d\u4fe1\u606f\u3002\u82e5\u5bf9\u201c\u6570\u5b57\u8bfe\u4ef6\u201d\u5185\u5bb9\u6709\u5f02\u8bae\u6216\u5efa\u8bae\uff0c\u6b22\u8fce\u52a0\u4ee5\u6307\u6b63\u4e0e\u53cd\u9988\u3002\n")
}

/**
 * Embeds generalReferenceNotice the same way, so the bold span in showDisclaimerDialog finds it.
 */
val investmentAdviceClause = buildString {
    append("    \uff12\u3001")
    append(generalReferenceNotice)
    append("\uff0c\u9664\u975e\u53e6\u6709\u660e\u786e\u534f\u8bae\uff0c\u4e0d\u5e94\u88ab\u89c6\u4e3a\u8d2d\u4e70\u6216\u9500\u552e\u4efb\u4f55\u91d1\u878d\u4ea7\u54c1\u7684\u67d0\u79cd\u8981\u7ea6\uff0c\u4ea6\u975e\u5bf9\u4efb\u4f55\u4ea4\u6613\u7684\u6b63\u5f0f\u786e\u8ba4\u3002\u672c\u7f51\u7ad9\u4ecb\u7ecd\u7684\u201c\u6570\u5b57\u8bfe\u4ef6\u201d\u5185\u5bb9\u4fe1\u606f\u5e76\u975e\u65e8\u5728\u63d0\u4f9b\u4efb\u4f55\u5f62\u5f0f\u7684\u5efa\u8bae\uff0c\u5305\u62ec\u4f46\u4e0d\u9650\u4e8e\u6295\u8d44\u3001\u7a0e\u6536\u3001\u4f1a\u8ba1\u6216\u6cd5\u5f8b\u4e0a\u7684\u5efa\u8bae\u3002\n")
}

/**
 * Embeds modificationRightNotice, the last styled key; the clause ends the text with no trailing
 * newline.
 */
val updateClause = buildString {
    append("    3\u3001\u672c\u7f51\u7ad9\u7684\u201c\u6570\u5b57\u8bfe\u4ef6\u201d\u4fe1\u606f\u548c\u5185\u5bb9\u5c06\u5b9a\u671f\u66f4\u65b0\u6216\u4fee\u6b63\u3002\u672c\u516c\u53f8\u5bf9\u7f51\u7ad9\u6240\u8f7d\u6216\u6240\u6d89\u53ca\u7684\u201c\u6570\u5b57\u8bfe\u4ef6\u201d\u4fe1\u606f\u548c\u5185\u5bb9\u7684\u53ca\u65f6\u6027\u4e0d\u4f5c\u4efb\u4f55\u62c5\u4fdd\u6216\u4fdd\u8bc1\u3002")
    append(modificationRightNotice)
    append("\u3002")
}

/**
 * Builds and shows a new dialog on every call; nothing here checks whether one is already open.
 */
fun showDisclaimerDialog() {
    CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.dialog_disclaimer) {
        // dialog is nullable in the callback signature, so every use below goes through ?.
        override fun onBind(dialog: CustomDialog?, v: View) {
            val binding = DialogDisclaimerBinding.bind(v)
            binding.titleText.text = v.context.getString(R.string.disclaimer_content_click)
            // Without a movement method, a TextView does not pass touches to ClickableSpan
            // instances in its text. Set it before the styled text so any clickable spans can
            // respond.
            binding.contentText.movementMethod = LinkMovementMethod()
            // Append order fixes the reading order of the dialog text. Each constant used as a
            // replaceSpan key must appear here, directly or inside a clause, or its styling
            // silently does nothing.
            val content = StringBuffer()
                .append(acceptanceIntro)
                .append(readCarefullyNotice)
                .append(disagreementNotice)
                .append(websiteDefinition)
                .append(sourceReliabilityClause)
                .append(investmentAdviceClause)
                .append(updateClause)
            // Key phrases are shown in bold, the reading notice in red
            binding.contentText.text =
                content.toString()
                    .replaceSpan(acceptanceIntro) { StyledClickableSpan(typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)) }
                    .replaceSpan(readCarefullyNotice) { LinkSpan(color = ContextCompat.getColor(binding.contentText.context, R.color.color_red_fa533d)) }
                    .replaceSpan(disagreementNotice) { StyledClickableSpan(typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)) }
                    .replaceSpan(accuracyDisclaimer) { StyledClickableSpan(typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)) }
                    .replaceSpan(generalReferenceNotice) { StyledClickableSpan(typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)) }
                    .replaceSpan(modificationRightNotice) { StyledClickableSpan(typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)) }
            // Both buttons only dismiss the dialog; neither records a choice. Because the dialog
            // is non-cancelable, these are the only ways out.
            binding.closeButton.setOnClickListener {
                dialog?.dismiss()
            }
            // Behaves the same as closeButton, so confirming and closing cannot be told apart by
            // the caller.
            binding.confirmButton.setOnClickListener {
                dialog?.dismiss()
            }
        }
    }).setDialogLifecycleCallback(
        object : DialogLifecycleCallback<CustomDialog>() {
            // The custom box only exists once the dialog is shown, so the height cap of
            // dpToPx(550) is applied here rather than in onBind. Taller content has to fit within
            // that limit.
            override fun onShow(dialog: CustomDialog?) {
                dialog?.dialogImpl?.boxCustom?.setMaxHeight(dpToPx(550))
                super.onShow(dialog)
            }
        }
    ).setCancelable(false)
        .setMaskColor(AppColors.maskColor().toArgb())
        .show()
}
