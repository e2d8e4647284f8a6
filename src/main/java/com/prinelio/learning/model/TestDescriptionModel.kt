/*
 * Test title with an optional list of videos that may be null.
 */
package com.prinelio.learning.model

data class TestDescriptionModel(
    val title:String,
    val videoList: List<VideoModel>?
)
