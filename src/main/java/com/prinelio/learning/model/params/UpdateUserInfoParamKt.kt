/*
 * Builds an UpdateUserInfoParam from a UserModel2, filling every constructor field.
 */
@file:JvmName("UpdateUserInfoParamKt")

package com.prinelio.learning.model.params

import com.prinelio.learning.model.xinwei.UserModel2

/**
 * Arguments are positional, so their order must match the constructor; for example, getPersonIntro
 * fills profile and getGender fills sex.
 */
fun UserModel2.getUpdateParam() = UpdateUserInfoParam(
    areaId,
    getBirthday(),
    adminClass,
    college,
    major,
    school,
    getIdType(),
    getIndustryInfo(),
    getNickName(),
    getPositionName(),
    getPersonIntro(),
    getGender(),
    getName()
)
