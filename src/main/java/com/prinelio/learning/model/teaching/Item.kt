/*
 * Models one course item that Gson parses from server data and that Android passes between
 * components as a Parcelable, and derives its on-screen state from the raw fields. getItemWareType
 * maps the wareType code to an ItemWareType, and getButtonState, getTitleOrTimeTextColor and
 * isLearned branch on that result. Each of them then checks doStatus, homeworkIscheck,
 * lockedIsExpire, isExpire and isDo in a fixed order, so the first matching condition wins. Video
 * helpers turn satisfied and totalTime into a progress fraction and an mm:ss string. Nested
 * DataModel and ResourceModel describe attached files.
 */
package com.prinelio.learning.model.teaching

import android.os.Parcelable
import app.time.formatFileSize
import com.prinelio.learning.R
import com.prinelio.learning.model.ArrayToStringAdapter
import com.google.gson.annotations.JsonAdapter
import kotlinx.parcelize.Parcelize
import logging.Logger
import recycler.ExpandableItem
import java.text.DecimalFormat
import kotlin.math.roundToInt

/**
 * Every constructor field is nullable, so each derived method must cope with missing values. Gson
 * reads title through ArrayToStringAdapter instead of its default string handling. satisfied,
 * title and viewed are var, so they can be updated in place after parsing.
 */
@Parcelize
data class Item(
    val doStatus: Int?,
    val endDate: String?,
    val homeworkId: String?,
    val homeworkIscheck: Int?,
    val homeworkType: String?,
    val id: String?,
    val isDo: Boolean?,
    val isExpire: Int?,
    val lastPosition: String?,
    val lockedIsExpire: Int?,
    val note: String?,
    val previewImageUrl: String?,
    val score: String?,
    val sequence: Int?,
    val startDate: String?,
    val status: String?,
    var satisfied: Float?,
    val theLevel: Int?,
    @JsonAdapter(ArrayToStringAdapter::class)
    var title: String?,
    val totalTime: Float?,
    val videoUrl: String?,
    val wareType: String?,
    var viewed: Boolean?,
    val isWenda: Boolean?,
    val isDoing: Boolean?,
    val datumList: List<DataModel>?,
    val itemQuantity: Int?,
    val allowRedoNum: Int?,
    val redoNum: Int?
) : ExpandableItem, Parcelable {


    /**
     * These ExpandableItem properties are declared in the body, not the primary constructor. That
     * keeps them out of the data class equals, hashCode and copy and out of the Parcelize output,
     * so after a parcel round trip they reset to false, 0 and null.
     */
    override var itemExpand: Boolean = false
    override var itemGroupPosition: Int = 0
    override var itemSublist: List<Any>? = null

    /**
     * Read-only alias for note, exposed under another name.
     */
    val des
        get() = note

    /**
     * Returns the action button's label and color resources for the current ware type. Within each
     * branch the conditions are tested top to bottom. For homework with homeworkIscheck = 2 and
     * isExpire = 1, the expired case matches before the rejected case is reached. The fifth
     * argument is 0.5f only on the not-started branches and 1f everywhere else.
     */
    fun getButtonState(): ButtonState {
        return when (getItemWareType()) {
            ItemWareType.Video -> {
                ButtonState(R.string.check, R.color.main_color, R.color.main_color, true, 1f)
            }

            // homeworkIscheck values 0 and 1 take priority over any expiry state. Values 2 and 3
            // are reached only when lockedIsExpire and isExpire are neither 0 nor 1.
            ItemWareType.Homework -> {
                when {
                    homeworkIscheck == 0 -> ButtonState(
                        R.string.not_review,
                        R.color.main_color,
                        R.color.color666666,
                        true,
                        1f
                    )

                    homeworkIscheck == 1 -> ButtonState(
                        R.string.reviewed,
                        R.color.color_d9d9d9,
                        R.color.color666666,
                        true,
                        1f
                    )

                    lockedIsExpire == 0 -> ButtonState(
                        R.string.no_start,
                        R.color.main_color,
                        R.color.main_color,
                        true,
                        0.5f
                    )

                    lockedIsExpire == 1 || isExpire == 1 -> ButtonState(
                        R.string.have_expired,
                        R.color.color_d9d9d9,
                        R.color.color999999,
                        true,
                        1f
                    )

                    isExpire == 0 -> ButtonState(
                        R.string.no_start,
                        R.color.main_color,
                        R.color.main_color,
                        true,
                        0.5f
                    )


                    homeworkIscheck == 2 -> ButtonState(
                        R.string.rejected,
                        R.color.color_d9d9d9,
                        R.color.color_d54f4f,
                        true,
                        1f
                    )

                    homeworkIscheck == 3 -> ButtonState(
                        R.string.do_homework,
                        R.color.main_color,
                        R.color.main_color,
                        true,
                        1f
                    )

                    else -> ButtonState(
                        R.string.check,
                        R.color.main_color,
                        R.color.main_color,
                        true,
                        1f
                    )
                }
            }

            // doStatus == 2 shows completed before any expiry check.
            ItemWareType.SelfTest -> {
                when {
                    doStatus == 2 -> ButtonState(
                        R.string.completed,
                        R.color.color_d9d9d9,
                        R.color.color666666,
                        true,
                        1f
                    )

                    lockedIsExpire == 0 -> ButtonState(
                        R.string.no_start,
                        R.color.main_color,
                        R.color.main_color,
                        true,
                        0.5f
                    )

                    lockedIsExpire == 1 -> ButtonState(
                        R.string.have_expired,
                        R.color.color_d9d9d9,
                        R.color.color999999,
                        true,
                        1f
                    )

                    isExpire == 0 -> ButtonState(
                        R.string.no_start,
                        R.color.main_color,
                        R.color.main_color,
                        true,
                        0.5f
                    )

                    // A null or any non-zero doStatus falls to the completed state here, because
                    // doStatus == 2 was already caught above.
                    isExpire == 2 -> if (doStatus == 0) ButtonState(
                        R.string.have_expired,
                        R.color.color_d9d9d9,
                        R.color.color999999,
                        true,
                        1f
                    ) else ButtonState(R.string.completed, R.color.color_d9d9d9, R.color.color666666, true, 1f)

                    else -> ButtonState(
                        R.string.do_self_test,
                        R.color.main_color,
                        R.color.main_color,
                        true,
                        1f
                    )
                }
            }

            ItemWareType.Data, ItemWareType.Text, ItemWareType.Doc, ItemWareType.Link -> {
                ButtonState(R.string.check, R.color.main_color, R.color.main_color, true, 1f)
            }

            // Only lockedIsExpire == 2 leads to the expired, not-started, do-questionnaire or
            // completed outcomes. A null or unknown lockedIsExpire falls to the plain check label.
            ItemWareType.QTN -> {
                when {
                    lockedIsExpire == 2 && isDo == true -> ButtonState(
                        R.string.completed,
                        R.color.color_d9d9d9,
                        R.color.color666666,
                        true,
                        1f
                    )

                    lockedIsExpire == 0 -> ButtonState(
                        R.string.no_start,
                        R.color.main_color,
                        R.color.main_color,
                        true,
                        0.5f
                    )

                    lockedIsExpire == 1 || (lockedIsExpire == 2 && isExpire == 1) -> ButtonState(
                        R.string.have_expired,
                        R.color.color_d9d9d9,
                        R.color.color999999,
                        true,
                        1f
                    )

                    lockedIsExpire == 2 && isExpire == 0 -> ButtonState(
                        R.string.no_start,
                        R.color.main_color,
                        R.color.main_color,
                        true,
                        0.5f
                    )


                    lockedIsExpire == 2 -> ButtonState(
                        R.string.do_qtn,
                        R.color.main_color,
                        R.color.main_color,
                        true,
                        1f
                    )

                    else -> ButtonState(
                        R.string.check,
                        R.color.main_color,
                        R.color.main_color,
                        true,
                        1f
                    )
                }
            }
        }
    }

    /**
     * Any wareType not listed, including null, is treated as Link. The string codes must match the
     * server values exactly, since matching is case-sensitive.
     */
    fun getItemWareType(): ItemWareType {
        return when (wareType) {
            "jz" -> {
                //视频
                ItemWareType.Video
            }

            "tk" -> {
                //作业
                ItemWareType.Homework
            }

            "st" -> {
                //自测
                ItemWareType.SelfTest
            }

            "cms" -> {
                //资料
                ItemWareType.Data
            }

            "text" -> {
                ItemWareType.Text
            }

            "tp" -> ItemWareType.QTN

            "doc" -> {
                ItemWareType.Doc
            }

            "link" -> {
                ItemWareType.Link
            }

            else -> {
                ItemWareType.Link
            }
        }
    }

    /**
     * Substitutes the placeholder text for a null or blank start or end date independently. Both
     * parts are always joined with the separator, so one missing date still yields a two-sided
     * range.
     */
    fun getOpenTimeStr(): String {
        val startTimeStr = if (startDate.isNullOrBlank())
            "无时限" else startDate
        val endTimeStr = if (endDate.isNullOrBlank())
            "无时限" else endDate
        return startTimeStr + " 至 " + endTimeStr
    }

    /**
     * Returns the color resource for the title or time text. Branches that return nothing, and
     * ware types with empty branches, fall through to black at the end.
     */
    fun getTitleOrTimeTextColor(): Int {
        when (getItemWareType()) {
            ItemWareType.Video -> {}
            // The checks mirror the order used in getButtonState, so reviewed and expired items
            // are greyed and the rest stay black.
            ItemWareType.Homework -> {
                if (homeworkIscheck == 0) {
                    return R.color.black
                }
                if (homeworkIscheck == 1) return R.color.color_aaaaaa
                if (lockedIsExpire == 0 || lockedIsExpire == 1) {
                    return R.color.black
                }
                if (isExpire == 0) return R.color.black
                return if (isExpire == 1) R.color.color_aaaaaa else R.color.black
            }

            // This when has no else. A SelfTest item that matches none of the cases, such as
            // isExpire == 1, falls out to the final black.
            ItemWareType.SelfTest -> {
                when {
                    doStatus == 2 -> return R.color.color_aaaaaa
                    lockedIsExpire == 0 || lockedIsExpire == 1 -> return R.color.black

                    isExpire == 0 -> return R.color.black
                    isExpire == 2 -> return R.color.color_aaaaaa
                }
            }

            ItemWareType.QTN -> {
                if (lockedIsExpire == 0 || lockedIsExpire == 1) {
                    return R.color.black
                }
                if (lockedIsExpire == 2) {
                    if (isDo == true) return R.color.color_aaaaaa
                    if (isExpire == 0) return R.color.black
                    return if (isExpire == 1) R.color.color_aaaaaa else R.color.black
                }
            }

            ItemWareType.Data -> {}
            ItemWareType.Text -> {}
            ItemWareType.Doc -> {}
            ItemWareType.Link -> {}
        }
        return R.color.black
    }

    /**
     * Gives the watched fraction from 0 up to 1, or 0 when either value is null. The Elvis
     * fallbacks are needed because satisfied is a var and Kotlin cannot smart-cast it. Example:
     * satisfied 30 and totalTime 120 give 0.25, while satisfied 130 gives 1.
     */
    fun getVideoLearnProgress(): Float {
        var value = 0f
        if (satisfied != null && totalTime != null) {
            if ((satisfied ?: 0f) >= totalTime) {
                return 1f
            } else {
                value = (satisfied ?: 0f) / totalTime
            }
        }
        return value
    }

    /**
     * Rounds totalTime to whole seconds and formats it as two-digit minutes and seconds. Example:
     * 125.6 rounds to 126, which gives 2 minutes and 6 seconds, so "02:06". DecimalFormat("00")
     * only pads, so 6000 seconds prints "100:00". Returns null when totalTime is null and logs the
     * value on every call.
     */
    fun getVideoTime(): String? {
        Logger.report("视频时长$totalTime")
        if (totalTime != null) {
            val fullSeconds = totalTime.roundToInt().toFloat()
            val seconds = fullSeconds % 60
            val df = DecimalFormat("00")
            return df.format((fullSeconds / 60).toInt()) + ":" + df.format(
                seconds.roundToInt()
            )
        }
        return null
    }

    /**
     * Homework counts as learned only when getButtonState yields the reviewed label, which happens
     * only when homeworkIscheck == 1. Changing the order of checks in getButtonState therefore
     * changes this result too.
     */
    fun isLearned(): Boolean {
        return when (getItemWareType()) {
            ItemWareType.Video -> getVideoLearnProgress() >= 1f || status == "2"
            ItemWareType.Homework -> getButtonState().textRes == R.string.reviewed
            ItemWareType.SelfTest -> score != null
            ItemWareType.QTN -> isDo == true
            ItemWareType.Doc, ItemWareType.Link, ItemWareType.Text,ItemWareType.Data -> viewed == true
        }
    }

    /**
     * allowRedoNum == -1 always allows another submission. Otherwise a null redoNum counts as 0
     * and a null allowRedoNum counts as 0, which blocks submission. Example: allowRedoNum 3 and
     * redoNum 2 give true, and redoNum 3 gives false.
     */
    fun canCommit(): Boolean {
        return allowRedoNum == -1 || (redoNum ?: 0) < (allowRedoNum ?: 0)
    }

    /**
     * A null status is reported as "0". isLearned compares status against "2" for video items.
     */
    fun getCompleteStatus(): String {
        return status ?: "0"
    }

    fun isProgrammingHomework(): Boolean {
        return homeworkType == "4"
    }

    fun isQuestionBankQuestion(): Boolean {
        return homeworkType == "0"
    }

    /**
     * Describes one attached file. isCheck defaults to false and, like filePath, is mutable, so
     * the item's selection and local path can be set after parsing.
     */
    @Parcelize
    data class DataModel(
        val id: String?,
        val name: String?,
        val resource: ResourceModel?,
        val size: Long?,
        val type: String?,
        val url: String?,
        var isCheck: Boolean = false,
        var filePath: String?
    ) : Parcelable {
        /**
         * Returns an empty string when size is null, otherwise whatever formatFileSize produces
         * for the byte count.
         */
        fun getFileSize(): String {
            return size?.let { formatFileSize(it) } ?: ""
        }
    }

    /**
     * Nested file metadata carried inside DataModel.resource. Unlike DataModel.size, its fileSize
     * is an Int.
     */
    @Parcelize
    data class ResourceModel(
        val fileSize: Int?,
        val name: String?,
        val reviewUrl: String?,
        val sourceUrl: String?,
        val type: String?
    ) : Parcelable

    /**
     * Each type carries a label string resource, a background color resource and a text color
     * resource. Homework, SelfTest and QTN share one color pair, and Data, Text, Doc and Link
     * share another.
     */
    enum class ItemWareType(val titleRes: Int, val bgRes: Int, val textColorRes: Int) {
        Video(R.string.video, R.color.color_edf0ff, R.color.main_color),
        Homework(R.string.homework, R.color.color_e4f8e3, R.color.color_33a730),
        SelfTest(R.string.self_test, R.color.color_e4f8e3, R.color.color_33a730),
        Data(R.string.study_data, R.color.color_fdf2eb, R.color.color_e56e1f),
        Text(R.string.image_text, R.color.color_fdf2eb, R.color.color_e56e1f),
        Doc(R.string.doc, R.color.color_fdf2eb, R.color.color_e56e1f),
        Link(R.string.link, R.color.color_fdf2eb, R.color.color_e56e1f),
        QTN(R.string.qtn, R.color.color_e4f8e3, R.color.color_33a730)
    }
}
