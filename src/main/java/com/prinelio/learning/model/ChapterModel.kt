/*
 * Room entity for one course-material row in table chapter_t. It is tied to the session user
 * through the userId default, and isCheck and itemHover are kept out of the table by @Ignore.
 * fileTypeRes and fileSize compute display values from fileType and size on each read.
 */
package com.prinelio.learning.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.prinelio.learning.R

import recycler.HoverableItem

import app.calravex.UserSession

import app.time.formatFileSize

/**
 * 课程资料
 */
@Entity(tableName = "chapter_t")
data class ChapterModel constructor(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var userId: String = UserSession.getUserId(),

    var chapterCourseId: String = "", //课程ID（chapter_t表)
    var parentId: String? = null,
    var chapterId: String? = null, //阶段ID
    var chapterName: String? = null, //	阶段名称
    var sectionId: String? = null, //	章节ID
    var sectionChildId: String? = null, //	小节ID
    var sectionName: String? = null, //	章节名称
    var sectionChildName: String? = null, //小节名称
    var filePath: String? = null, //	文件路径
    var fileType: String? = null,
    var downloadUrl: String? = null, //	下载地址
    var size: Long? = 0L, //文件大小
    var type: Int = 0, //资料类型
    var note: String? = null,
    var sequence: Int? = null, // 课件资料顺序
    var time: Long = System.currentTimeMillis(),
    @Ignore
    var isCheck: Boolean = false,
    @Ignore
    override var itemHover: Boolean = false
) : HoverableItem {
    /**
     * Matching is exact and case-sensitive against the lowercase constants, so "PDF", csv, images,
     * media and a null fileType all get icon_unknow.
     */
    val fileTypeRes get() = when (fileType) {
        pdf -> R.drawable.icon_pdf
        doc, docx -> R.drawable.icon_doc
        ppt, pptx -> R.drawable.icon_ppt
        xlsx, xls, xlsb, xlsm -> R.drawable.icon_xlsx
        txt -> R.drawable.icon_txt
        zip -> R.drawable.icon_zip
        rar -> R.drawable.icon_rar
        else -> R.drawable.icon_unknow
    }

    /**
     * A null size gives an empty string instead of null, while the default 0L is still passed to
     * formatFileSize.
     */
    val fileSize get() = size?.let { formatFileSize(it) }.orEmpty()
}
