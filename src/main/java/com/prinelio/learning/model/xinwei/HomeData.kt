/*
 * Immutable value in which carouselList, id and title may be null, while the other five fields may
 * not.
 */
package com.prinelio.learning.model.xinwei

data class HomeData(
    val carouselList: List<Carousel>?,
    val courseRecommendList: List<Course>,
    val id: String?,
    val showCount: Int,
    val showMore: Boolean,
    val showType: String,
    val title: String?,
    val wechatAccountList: List<WechatAccount>
)
