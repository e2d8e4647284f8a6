package com.prinelio.learning.model.xinwei

/**
 * 二维码
 */
data class QrCode(
	val title: String,
	val url: String
)
