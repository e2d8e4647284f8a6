/*
 * Shows a titled grid of documents handed over in the launching Intent and opens the tapped one in
 * DocActivity. DataLauncher.start packs the title and list into extras, and onCreate reads them
 * lazily and binds the list to a BRV grid whose item click forwards the model's name and url.
 */
package com.prinelio.learning.ui.teacher.classManagement.doc

import app.common2.initBack
import app.common2.setTitleText
import app.common2.WindowInsetsUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import app.common2.ActivityLauncher.putExtras as fillIntentArguments
import com.prinelio.learning.databinding.ActivityDataBinding
import com.prinelio.learning.databinding.ItemDataBinding
import com.prinelio.learning.model.teacher.DataModel
import com.wosika.kale.base.BaseActivity
import com.wosika.kale.base.BaseViewModel
import viewaction.HomeworkViewAction
import homework.ui.HomeworkViewState

class DataActivity : BaseActivity<HomeworkViewState, HomeworkViewAction>() {
    companion object DataLauncher {
        /**
         * Stores the values under "title" and "dataList", the keys the lazy properties read back;
         * a non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
         */
        fun start(
            context: Context,
            title: String,
            dataList: MutableList<DataModel>,
        ) {
            val params = arrayOf("title" to title, "dataList" to dataList)
            val intent = Intent(context, DataActivity::class.java)
            fillIntentArguments(intent, *params)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val binding by lazy { ActivityDataBinding.inflate(layoutInflater) }

    /**
     * A missing extra yields an empty list, so the grid simply shows no items instead of failing.
     */
    val dataList by lazy { intent.getParcelableArrayListExtra<DataModel>("dataList") ?: listOf<DataModel>() }

    val docTitle by lazy { intent.getStringExtra("title") ?: "" }

    /**
     * No view model is attached, and render below is left empty.
     */
    override val viewModel: BaseViewModel<HomeworkViewState, HomeworkViewAction>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        WindowInsetsUtils.setLightStatusBars(this, true)

        initBack(); setTitleText(docTitle)

        binding.dataList.grid().setup {
            addType<DataModel>(R.layout.item_data)
            // Opens DocActivity for the tapped item; a null name or url is passed on as an empty
            // string.
            onClick(R.id.llData) {
                val model = getModel<DataModel>()
                DocActivity.DocLauncher.start(this@DataActivity, model.name ?: "", model.url ?: "")
            }
            onBind {
                getBinding<ItemDataBinding>().run {
                    nameText.text = getModel<DataModel>().name
                }
            }
        }.models = dataList
    }

    override fun render(viewState: HomeworkViewState) {

    }

}
