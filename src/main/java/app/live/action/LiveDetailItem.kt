/*
 * Models the item kinds of a live detail list as a sealed interface, so a `when` over it must
 * handle Header, Catalog and Detail.
 */
package app.live.action

import com.prinelio.learning.model.ClassScheduleModel
import com.prinelio.learning.model.LiveDetailModel
import java.math.BigDecimal

sealed interface LiveDetailItem {
    /**
     * Class hour and both prices are nullable, so display code must handle missing values; join
     * count and times are plain strings.
     */
    data class Header(
        val bannerImgList: List<String>,
        val courseName: String,
        val courseType: String,
        val joinCount: String,
        val startTime: String,
        val endTime: String,
        val classHour: Int?,
        val teacherList: List<LiveDetailModel.Teacher>,
        val primeCost: BigDecimal?,
        val cost: BigDecimal?,
    ) : LiveDetailItem

    data class Catalog(val data: ClassScheduleModel) : LiveDetailItem
    data class Detail(val data: String) : LiveDetailItem
}
