/*
 * Implements MenuItem2 through constructor properties alone; unless given, isSelected is false and
 * childList starts empty rather than null.
 */
package com.prinelio.learning.model

import menu.MenuItem2

data class DCFilterModel(
    override val id: String?,
    override val name: String,
    override var isSelected: Boolean= false,
    override var parentName: String?=null,
    override var childList: List<MenuItem2>?= emptyList(),
):MenuItem2
