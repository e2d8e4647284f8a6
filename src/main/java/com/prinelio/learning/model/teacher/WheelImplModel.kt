package com.prinelio.learning.model.teacher

/** One choice of a label picker: the text shown and the id that is sent. */
data class WheelImplModel(val title: String, val id: String)
