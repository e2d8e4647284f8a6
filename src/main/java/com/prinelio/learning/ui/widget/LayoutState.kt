package com.prinelio.learning.ui.widget

/** Which of its layouts a page shows: loading, the content, the error view or the empty view. */
enum class LayoutState { Loading, Success, Error, Empty }
