/*
 * Lowercase file-extension strings, some matched against fileType in ChapterModel.fileTypeRes,
 * exposed to Java through the ChapterModelKt facade class.
 */
@file:JvmName("ChapterModelKt")

package com.prinelio.learning.model

const val pdf = "pdf"
const val doc = "doc"
const val docx = "docx"
const val ppt = "ppt"
const val pptx = "pptx"
const val xls = "xls"
const val xlsb = "xlsb"
const val xlsm="xlsm"
const val xlsx = "xlsx"
/**
 * Has no branch in fileTypeRes, so it falls through to the unknown icon.
 */
const val csv = "csv"
const val txt = "txt"
const val png = "png"
const val jpg = "jpg"
const val gif = "gif"
const val html = "html"
const val htm = "htm"
const val mp3 = "mp3"
const val mp4 = "mp4"
const val zip = "zip"
const val rar = "rar"
