/*
 * Keeps unfinished tests as a JSON list of AnswerModel under the preference key "unfinished_test",
 * and checks what a question's answer holds. Each store function reads that string, parses it with
 * Gson, changes the list and writes it back, matching records by the eventId of their first
 * question. getIllogicalTest first calls clearIllogicalTimeoutTest, so expired timed tests are
 * dropped before the list is returned. isFillAllRequired builds on isFillRequired, which builds on
 * isChooseAnswer, and getChooseAnswer follows the same questionType branches to build a
 * comma-joined id string.
 */
@file:JvmName("AnswerModelKt")

package com.prinelio.learning.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.data.AppServices

/**
 * A timed test (timingType 1) ends one second before startTime plus totalTime, with null values
 * taken as 0: startTime 10000 and totalTime 60 give 69000 ms.
 */
private fun clearIllogicalTimeoutTest() {
    val preferenceStore =  AppServices.PreferenceStore
    val unFinishTestStr = preferenceStore.getString("unfinished_test")
    if (unFinishTestStr.isEmpty()) {
        return
    }
    val gson = Gson()
    var tests =
        gson.fromJson<MutableList<AnswerModel>>(unFinishTestStr, object : TypeToken<MutableList<AnswerModel>?>() {}.type)
    var changeFlag = false

    // Removal goes through the iterator that forEach walks, so the list can shrink during the
    // loop.
    val iterator = tests.iterator()
    iterator.forEach {
        if (it.timingType != null && it.timingType == 1) {
            val endTime = with(it.startTime ?: 0L) {
                this + ((it.totalTime ?: 0) * 1000 - 1000)
            }
            //定时器终止时间
            if (System.currentTimeMillis() > endTime) {
                iterator.remove()
                changeFlag = true
            }
        }
    }
    // The store is rewritten only when at least one test was removed.
    if (changeFlag) {
        preferenceStore.putString("unfinished_test",gson.toJson(tests))
    }
}


/**
 * A null question counts as not filled, and required 0 counts as filled without any answer.
 */
fun QuestionModel?.isFillRequired(): Boolean {
    if (this == null) {
        return false
    }
    if (required == 0) {
        return true
    }
    return isChooseAnswer()
}

fun QuestionModel.isChooseAnswer(): Boolean {
    return when (questionType) {
        300, 310 -> {
            !editTextInput.isNullOrEmpty()
        }
        200, 130 -> {
            val option2List = getOptions2()
            val option3List = getOptions3()
            val chooseOption1 = isCheckOption1()
            val chooseOption2 = isCheckOption2()
            // Level three picked is enough; level two counts only when getOptions3 has nothing,
            // and level one only when getOptions2 has nothing, so a cascade stopped early is not
            // filled.
            if (isCheckOption3()) {
                return true
            }
            if (chooseOption2 && (option3List == null || option3List.isEmpty())) {
                return true
            }
            if (chooseOption1 && (option2List == null || option2List.isEmpty())) {
                return true
            }
            return false
        }
        140, 150 -> {
            // A null or -1 curPosition means nothing is selected.
            with(curPosition) {
                this != null && (!(this == -1))
            }
        }
        else -> {
            // Filled when any option is checked; a null or empty optionList gives false.
            val checkedResult = arrayListOf<Boolean>()
            optionList?.forEach { option ->
                checkedResult.add(option.checked)
            }
            checkedResult.any { result ->
                result
            }
        }
    }
}

fun AnswerModel?.isFillAllRequired(): Boolean {
    // The list counts as complete only when its final question has last set.
    if (this == null || !questionList.last().last) {
        return false
    }
    var result = true
    questionList.forEach {
        val next = it
        // Once result is false, && skips the later isFillRequired calls.
        result = result && next.isFillRequired()
    }
    return result
}

/**
 * 同步保存答题进度到本地
 * @receiver AnswerModel
 * @param id String
 */
fun AnswerModel.saveIllogicalTest(id: String) {
    val model = this
    val preferenceStore =  AppServices.PreferenceStore
    val unFinishTestStr = preferenceStore.getString("unfinished_test")
    val gson = Gson()
    // Gson gives null for an empty string, so a blank store starts a new list holding only this
    // model.
    var tests: MutableList<AnswerModel>? =
        gson.fromJson(unFinishTestStr, object : TypeToken<MutableList<AnswerModel>?>() {}.type)

    if (tests.isNullOrEmpty()) {
        tests = arrayListOf(model)
    } else {
        var findFlag = false
        // Every record whose first question has this eventId is replaced, not only the first one.
        tests.forEachIndexed { index, answerModel ->
            if (answerModel.questionList[0].eventId == id) {
                tests[index] = model
                findFlag = true
            }
        }
        if (!findFlag) {
            tests.add(model)
        }
    }
    preferenceStore.putString("unfinished_test",gson.toJson(tests))
}


/**
 * 按事件 id 清除本地保存的未完成答题记录
 * @param eventId String
 */
fun clearIllogicalByEventId( eventId: String) {
    val preferenceStore =  AppServices.PreferenceStore
    val unFinishTestStr = preferenceStore.getString("unfinished_test")
    if (unFinishTestStr.isEmpty()) {
        return
    }
    val gson = Gson()
    val tests: MutableList<AnswerModel> =
        gson.fromJson(unFinishTestStr, object : TypeToken<MutableList<AnswerModel>?>() {}.type)

    var removeFlag = false
    val iterator = tests.iterator()
    iterator.forEach {
        if (it.questionList[0].eventId == eventId) {
            iterator.remove()
            removeFlag = true
        }
    }
    if (removeFlag) {
        preferenceStore.putString("unfinished_test",gson.toJson(tests))
    }
}



/**
 * 获取未完成任务列表
 * @return MutableList<AnswerModel>
 */
fun getIllogicalTest(): MutableList<AnswerModel> {
    //执行一下清除失败测验逻辑
    clearIllogicalTimeoutTest()

    //获取本地未完成的答题记录
    val preferenceStore =  AppServices.PreferenceStore
    // Nothing stored yields a new empty list instead of parsing.
    val unFinishTestStr = preferenceStore.getString("unfinished_test")
    return if (unFinishTestStr.isEmpty()) {
        arrayListOf()
    } else {
        val gson = Gson()
        gson.fromJson(unFinishTestStr, object : TypeToken<MutableList<AnswerModel>?>() {}.type)
    }
}



fun QuestionModel?.getChooseAnswer(): String {
    if (this == null) {
        return ""
    }
    val sb = StringBuilder()
    when (questionType) {
        300, 310 -> {
            editTextInput?.let { editInput ->
                if (!editInput.isNullOrEmpty()) {
                    sb.append(editTextInput).append(",")
                }
            }
        }
        200, 130 -> {
            val option1 = getOption1()
            val option2 = getOption2()
            val option3 = getOption3()
            // Only level one gives its id, levels one and two give option2's ancestor and id, and
            // all three give option3's ancestor and id; any other combination adds nothing.
            if (option1 != null && option2 == null && option3 == null) {
                sb.append(option1.id).append(",")
            } else if (option1 != null && option2 != null && option3 == null) {
                sb.append(option2.ancestor).append(",").append(option2.id).append(",")
            } else if (option1 != null && option2 != null && option3 != null) {
                sb.append(option3.ancestor).append(",").append(option3.id).append(",")
            }
        }
        140, 150 -> {
            // A null curPosition is taken as -1, so nothing is added.
            if ((curPosition ?: -1) != -1) {
                sb.append(optionList?.get(curPosition ?: 0)?.id)
                    .append(",")
            }
        }
        else -> {
            optionList?.forEach { option ->
                if (option.checked) {
                    sb.append(option.id).append(",")
                }
            }
        }
    }
    // Every id is followed by a comma, so the last character is cut: checked ids 3 and 7 give
    // "3,7".
    return if (sb.isNotEmpty()) {
        sb.substring(0, sb.length - 1)
    } else {
        sb.toString()
    }
}
