/*
 * States for a label list: an initial marker, then a loaded non-null list of label models.
 */
package app.discuss

import com.prinelio.learning.model.LabelModel
import app.mvi.UiState

sealed interface LabelListState : UiState {

    // 初始化状态
    object LabelListInitial : LabelListState

    // 标签列表数据
    data class LabelList(
        val labelList: List<LabelModel>
    ) : LabelListState
}
