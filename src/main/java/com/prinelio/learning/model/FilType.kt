/*
 * Lists the supported file kinds, and each one holds its lowercase extension, without a dot, as
 * its value.
 */
package com.prinelio.learning.model

enum class FilType(val value: String) {
    XLS("xls"),
    XLSX("xlsx"),
    XLSM("xlsm"),
    XLSB("xlsb"),
    CSV("csv"),
    TXT("txt"),
    PDF("pdf"),
    DOC("doc"),
    DOCX("docx"),
    JPG("jpg"),
    GIF("gif"),
    PNG("png"),
    MP4("mp4"),
    MP3("mp3"),
    PPT("ppt"),
    HTM("htm"),
    HTML("html"),
}
