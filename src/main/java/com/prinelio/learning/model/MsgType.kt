/*
 * Pairs each numeric message type code with the string, rounded background drawable and text color
 * resources used to show that type. Codes fall into groups (homework 10, 11 and 40; questionnaire
 * 20s; course 50s; self-test 30s; live 60; posts 70s; platform 0), and each group shares one
 * background and text color.
 */
package com.prinelio.learning.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.prinelio.learning.R

/**
 * type holds the numeric code, while value holds a string resource id for the label.
 */
enum class MsgType(val type: Int, @StringRes val value: Int, @DrawableRes val backgroundRes: Int, @ColorRes val textColorRes: Int) {
    NewHomework(10, R.string.new_homework, R.drawable.radius14_solid_f5f0ff_shape, R.color.color_8b5dda),
    /**
     * Every expiry entry reuses expire_notice, so only the group's background and color tell, for
     * example, code 11 from code 21.
     */
    ExpireHomework(11, R.string.expire_notice, R.drawable.radius14_solid_f5f0ff_shape, R.color.color_8b5dda),
    RejectHomework(40, R.string.reject_notice, R.drawable.radius14_solid_f5f0ff_shape, R.color.color_8b5dda),
    NewQuestionnaire(20, R.string.new_questionnaire, R.drawable.radius14_solid_fff5eb_shape, R.color.color_ffad5c),
    ExpireQuestionnaire(21, R.string.expire_notice, R.drawable.radius14_solid_fff5eb_shape, R.color.color_ffad5c),
    NewCourse(50, R.string.course_notice, R.drawable.radius14_solid_1a3d5cff_shape, R.color.color_3d5cff),
    ExpireCourse(51, R.string.expire_notice, R.drawable.radius14_solid_1a3d5cff_shape, R.color.color_3d5cff),
    ExpireChapter(52, R.string.expire_notice, R.drawable.radius14_solid_1a3d5cff_shape, R.color.color_3d5cff),
    NewSelfTest(30, R.string.new_self_test, R.drawable.radius14_solid_ffe7e3_shape, R.color.color_ef6e48),
    ExpireSelfTest(31, R.string.expire_notice, R.drawable.radius14_solid_ffe7e3_shape, R.color.color_ef6e48),
    LiveStart(60, R.string.live_start, R.drawable.radius14_solid_dff7e7_shape, R.color.color_079c3a),
    NewPost(70, R.string.new_post_notice, R.drawable.radius14_solid_66c9eeea_shape, R.color.color_197a70),
    ReplyPost(71, R.string.reply_notice, R.drawable.radius14_solid_66c9eeea_shape, R.color.color_197a70),
    Platform(0, R.string.platform_notice, R.drawable.radius14_solid_dbe6fb_shape, R.color.color_1e4280)
}
