/*
 * Models a knowledge-point server response that Moshi decodes into lore directories, paper
 * questions, an item object and a return code and message, which the IResult contract exposes as
 * data, code and msg. Lore directories and their lore infos implement ILinkGroup as parent and
 * leaf groups for linkage dialogs, each showing its name and using its id as value. Paper
 * questions adapt the raw question fields to IQuestion and resolve their type from the type code.
 */
package com.prinelio.learning.model.teacher

import com.prinelio.learning.model.teacher.base.IResult
import com.prinelio.learning.ui.dialog.linkage.ILinkGroup
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * All constructor fields are nullable, so keys missing from the JSON decode to null instead of
 * failing.
 */
@JsonClass(generateAdapter = true)
data class KnowledgePointModel(
    @Json(name = "loreDirList")
    val loreDirList: List<LoreDir>?,
    @Json(name = "paperQuestionList")
    val paperQuestionList: List<PaperQuestion>?,
    @Json(name = "itemObj")
    override val data: ItemObj?,
    @Json(name = "returnCode")
    override val code: String?,
    @Json(name = "returnMessage")
    override val msg: String?
) : IResult<KnowledgePointModel.ItemObj> {

    override fun isSuccess(): Boolean {
        // Only the exact code "S0000" counts as success; a null or any other code is a failure.
        return code == "S0000"
    }

    @JsonClass(generateAdapter = true)
    data class ItemObj(
        @Json(name = "chapterId")
        val chapterId: String?,
        @Json(name = "id")
        val id: String?,
        @Json(name = "sectionId")
        val sectionId: String?,
        @Json(name = "thiId")
        val thiId: String?,
        @Json(name = "title")
        val title: String?
    )

    /**
     * isSelected and childList are skipped by Moshi, so after decoding they hold false and an
     * empty list.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class LoreDir(
        @Json(name = "id")
        val id: String,
        @Json(name = "loreInfoList")
        val loreInfoList: List<LoreInfo>,
        @Json(name = "name")
        val name: String,
        @Json(name = "note")
        val note: String,
        @Json(ignore = true) override var isSelected: Boolean = false,
        @Json(ignore = true) var childList: List<ILinkGroup> = emptyList()
    ) : ILinkGroup {

        override val groupName: String
            get() = name

        override val value: String
            get() = id

        // Until child groups are set, the lore infos serve as the children.
        override val models: List<ILinkGroup> get() {
            return if (childList.isEmpty()) loreInfoList else childList
        }

        /**
         * Setting an empty list makes models fall back to loreInfoList again.
         */
        override fun setModels(list: List<ILinkGroup>) {
            childList = list
        }

        override fun copyGroup(): ILinkGroup {
            // Both isSelected and childList are constructor properties, so the copy keeps the
            // current selection and shares the same child list instances.
            return copy()
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class LoreInfo(
            @Json(name = "content")
            val content: String,
            @Json(name = "danxuanCount")
            val danxuanCount: Int,
            @Json(name = "duoxuanCount")
            val duoxuanCount: Int,
            @Json(name = "id")
            val id: String,
            @Json(name = "name")
            val name: String,
            @Json(name = "panduanCount")
            val panduanCount: Int,
            @Json(name = "wendaCount")
            val wendaCount: Int
        ) : ILinkGroup {

            /**
             * A body property, so it is left out of equals and copy: copyGroup returns an
             * unselected LoreInfo, and unparcelling also resets it to false.
             */
            @IgnoredOnParcel
            override var isSelected: Boolean = false

            override val groupName: String
                get() = name

            override val value: String
                get() = id

            /**
             * A leaf group with no children.
             */
            override val models: List<ILinkGroup> get() {
                return emptyList()
            }

            override fun copyGroup(): ILinkGroup {
                return copy()
            }
        }
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class PaperQuestion(
        @Json(name = "questionId")
        override val id: String,
        @Json(name = "score")
        val questionScore: String,
        @Json(name = "title")
        val questionTitle: String,
        @Json(name = "type")
        val typeCode: String,
        // Starts out as the question's own score.
        @Json(ignore = true) override var score: String = questionScore
    ) : QuestionBankModel(false, null, questionTitle), IQuestion {

        /**
         * Looked up on every access; first throws if no QuestionType has a requestType equal to
         * typeCode.
         */
        override val type: QuestionType
            get() = QuestionType.values().first { it.requestType == typeCode }

        override val title: String
            get() = questionTitle

        override val options: List<Any>
            get() = emptyList()

        /**
         * Prints the raw typeCode instead of type, so it does not run the lookup that can throw.
         */
        override fun toString(): String {
            return "PaperQuestion(id=$id, questionScore=$questionScore, questionTitle=$questionTitle, " +
                "type=$typeCode, score=$score)"
        }
    }

}
