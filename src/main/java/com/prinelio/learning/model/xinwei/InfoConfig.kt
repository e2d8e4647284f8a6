/*
 * Immutable value of fourteen non-null fields: two display flags, several text and link strings,
 * and nested lists and objects.
 */
package com.prinelio.learning.model.xinwei

data class InfoConfig(
    val cardNoTips: String,
    val concatUsList: List<ConcatUs>,
    val copyrightInfo: CopyrightInfo,
    val footLink: String,
    val isShowCart: Boolean,
    val isShowPrice: Boolean,
    val logoUrl: String,
    val name: String,
    val qrCodeList: List<QrCode>,
    val serviceConcat: ServiceConcat,
    val share: Share,
    val title: String,
    val topLink: String,
    val url: String
)
