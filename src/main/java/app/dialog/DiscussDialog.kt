/*
 * Builds an AddDiscussBindView from the picker, labels, document and publish callback and opens it
 * through AddDiscussDialog.create.
 */
package app.dialog

import app.imagepicker.DefaultImagePicker
import com.prinelio.learning.model.DCTopicModel
import com.prinelio.learning.model.DocModel
import com.prinelio.learning.ui.dialog.AddDiscussDialog

fun showAddDiscussDialog(
    pictureSelector: DefaultImagePicker,
    labels: MutableList<DCTopicModel>,
    docModel: DocModel,
    publish: (DocModel) -> Unit
) {
    val addDiscussBind = AddDiscussBindView(docModel, labels, pictureSelector, publish)
    AddDiscussDialog.create(addDiscussBind)
}
