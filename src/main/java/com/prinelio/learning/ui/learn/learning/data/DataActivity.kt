/*
 * Shows the data files attached to one course item as a checklist where rows can be selected,
 * downloaded in the background, previewed, or opened once a local copy exists. onResume sends the
 * item's datumList to the view model. render gets back either the list with its checked positions,
 * which goes into the recycler, or work UUIDs, which observeWorkInfo watches. When a work
 * succeeds, its tags are matched against row URLs, the local path is read from Room on an IO
 * thread, and the row is refreshed on the UI thread. Selection lives in each DataModel's isCheck
 * and drives the all-button icon and whether the download button is enabled.
 */
package com.prinelio.learning.ui.learn.learning.data

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.business.createViewModel
import com.prinelio.learning.databinding.ActivityDataBinding
import com.prinelio.learning.databinding.ItemDataBinding
import com.prinelio.learning.model.teaching.Chapter
import com.prinelio.learning.model.teaching.Item
import com.prinelio.learning.model.teaching.Section
import com.prinelio.learning.room.AppRoomDatabase
import com.prinelio.learning.ui.learn.learning.doc.LearnDocActivity
import com.wosika.kale.base.BaseActivity
import app.common2.AppContextHolder
import app.common2.MimeTypes
import app.common2.PermissionHelper
import app.common2.ActivityLauncher.putExtras as putExtraPairs
import app.common2.initBack as setBackButton
import app.common2.setTitleText
import app.download.event.DownloadEvent
import app.download.event.DownloadSelectionEvent
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import toast.ToastUtils

/**
 * The first type argument is what render receives from the view model, and the second is what this
 * screen sends through viewModel.dispatch.
 */
class DataActivity : BaseActivity<DownloadSelectionEvent, DownloadEvent>() {
    companion object {
        /**
         * Packs the arguments under fixed keys that the lazy fields below read back with non-null
         * assertions, so every key must be present or the activity throws on first access.
         */
        fun start(
            context: Context,
            courseId: String,
            courseImageUrl: String,
            courseName: String,
            teachingClassId: String,
            teachingLearningCode: String,
            chapter: Chapter,
            section: Section,
            item: Item
        ) {
            val intent = Intent(context, DataActivity::class.java)
            intent.putExtraPairs(
                "courseId" to courseId,
                "courseImageUrl" to courseImageUrl,
                "courseName" to courseName,
                "teachingClassId" to teachingClassId,
                "teachingLearningCode" to teachingLearningCode,
                "chapter" to chapter,
                "section" to section,
                "item" to item
            )
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity, such as an application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Extras are read only on first access, so a missing key fails wherever the field is first
     * used rather than at startup.
     */
    private val courseId by lazy {
        intent.getStringExtra("courseId")!!
    }
    private val courseImageUrl by lazy {
        intent.getStringExtra("courseImageUrl")!!
    }
    private val courseName by lazy {
        intent.getStringExtra("courseName")!!
    }
    private val teachingClassId by lazy {
        intent.getStringExtra("teachingClassId")!!
    }
    private val teachingLearningCode by lazy {
        intent.getStringExtra("teachingLearningCode")!!
    }
    private val chapter by lazy {
        intent.getParcelableExtra<Chapter>("chapter")!!
    }
    private val section by lazy {
        intent.getParcelableExtra<Section>("section")!!
    }
    private val item by lazy {
        intent.getParcelableExtra<Item>("item")!!
    }

    /**
     * Building the view model touches all eight extras, so the first viewModel access also
     * validates them.
     */
    override val viewModel: DataVM by lazy {
        return@lazy createViewModel(
            DataVM(
                courseId,
                courseImageUrl,
                courseName,
                teachingClassId,
                teachingLearningCode,
                chapter,
                section,
                item
            )
        )
    }
    private val bind by lazy {
        ActivityDataBinding.inflate(layoutInflater)
    }

    @SuppressLint("NotifyDataSetChanged", "UseCompatLoadingForDrawables")
    private fun setupRecyclerView() {
        bind.dataList.linear().setup {
            addType<Item.DataModel>(R.layout.item_data)
            // Fires for each checked-state change made through the adapter's setChecked or
            // checkedAll. The flag is stored on the model, and the list is then rescanned to tell
            // "some checked" from "none". For example, with three rows and only one checked,
            // hasChecked is true and allChecked is false, so the half-selected icon is shown.
            onChecked { position, b, allChecked ->
                val dataModel = getModel<Item.DataModel>(position)
                dataModel.isCheck = b
                bind.allButton.isSelected = allChecked
                var hasChecked = false
                models?.forEach {
                    if ((it as Item.DataModel).isCheck) {
                        hasChecked = true
                    }
                }
                updateSelectState(hasChecked, allChecked)
                // A full refresh is done only when every row became checked; otherwise only the
                // changed row is rebound.
                if (allChecked) {
                    notifyDataSetChanged()
                } else {
                    notifyItemChanged(position)
                }
                // Enabled whenever anything is checked, even if every checked row is already
                // downloaded; the download click filters those rows out, so it may enqueue
                // nothing.
                bind.downloadButton.isEnabled = getCheckedModels<Item.DataModel>().isNotEmpty()
            }
            onClick(R.id.cb) {
                val dataModel = getModel<Item.DataModel>()
                // The model is not changed here; setChecked routes through onChecked above, which
                // writes isCheck.
                setChecked(adapterPosition, !dataModel.isCheck)
            }
            onClick(R.id.ivPreview) {
                val dataModel = getModel<Item.DataModel>()
                // Each value falls back from the data model to the enclosing item and then to an
                // empty string or zero. Size falls back to the item's totalTime converted to Long.
                LearnDocActivity.startForCourse(
                    this@DataActivity,
                    courseId,
                    courseImageUrl,
                    courseName,
                    teachingClassId,
                    teachingLearningCode,
                    chapter.id ?: "",
                    chapter.title ?: "",
                    chapter.sequence ?: 0,
                    section.id ?: "",
                    section.title ?: "",
                    dataModel.id ?: item.id ?: "",
                    dataModel.name ?: item.title ?: "",
                    dataModel.size ?: item.totalTime?.toLong() ?: 0L,
                    dataModel.url ?: "",
                    dataModel.type ?: "",
                )
            }

            onClick(R.id.tvDownload) {
                val dataModel = getModel<Item.DataModel>()
                // A row with no local path is downloaded on its own; a row with a path is opened
                // in an external viewer after storage permission is granted.
                if (dataModel.filePath.isNullOrEmpty()) {
                    enqueueDownloads(mutableListOf(dataModel))
                } else {
                    try {
                        PermissionHelper.requestStorage(
                            context = this@DataActivity,
                            onGranted = {
                                val file: File = File(dataModel.filePath ?: "")
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                                val contentUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    // 使用 ContentUri
                                    FileProvider.getUriForFile(this@DataActivity, getString(R.string.file_provider_authorities), file)
                                } else {
                                    // 直接使用
                                    Uri.fromFile(file)
                                }
                                // 获取文件 type
                                val mimeType = MimeTypes.getMimeType(file)
                                // 设置目标类型
                                intent.setDataAndType(contentUri, mimeType)
                                try {
                                    // Fails with ActivityNotFoundException when no installed app
                                    // handles the file's MIME type; this is shown to the user as a
                                    // toast.
                                    startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    ToastUtils.show("未找到可以打开此类文件的应用")
                                    e.printStackTrace()
                                }
                            },
                            onDenied = {
                                ToastUtils.show("请授予文件读取权限")
                            }
                        )
                    } catch (e:ActivityNotFoundException){
                        ToastUtils.show("未找到可以打开此类文件的应用")
                        e.printStackTrace()
                    }
                }
            }
            // Rows without a local path show the download icon and no text, while downloaded rows
            // show the "open" text and no icon. setBounds is required because setCompoundDrawables
            // draws nothing for a drawable with zero bounds.
            onBind {
                val binding = getBinding<ItemDataBinding>()
                binding.dataModel = getModel()
                // 检查是否存在本地文件路径,不存在则显示下载,存在则显示打开
                val drawable: Drawable?
                val filePathIsNullOrEmpty = binding.dataModel?.filePath.isNullOrEmpty()
                binding.downloadText.text = if (filePathIsNullOrEmpty) "" else resources.getString(R.string.open)
                if (filePathIsNullOrEmpty) {
                    drawable = resources.getDrawable(R.drawable.icon_download)
                    drawable.setBounds(
                        0, 0,
                        drawable.minimumWidth, drawable.minimumHeight
                    )
                } else {
                    drawable = null
                }
                binding.downloadText.setCompoundDrawables(drawable, null, null, null)
            }
        }
    }

    /**
     * setContentView must run before the list and buttons are wired, because bind.root is the view
     * tree they live in.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bind.root)
        setBackButton()
        setTitleText(item.title ?: "")
        setupRecyclerView()
        bindClickListeners()
    }

    override fun render(viewState: DownloadSelectionEvent) {
        when (viewState) {
            is DownloadSelectionEvent.DownloadDataInsertList -> {
                // The models are replaced before checked positions are reapplied. Each setChecked
                // call goes through onChecked, which restores isCheck and the button states.
                bind.dataList.models = viewState.dataModels
                viewState.checked.forEach {
                    bind.dataList.bindingAdapter.setChecked(it, true)
                }
            }

            is DownloadSelectionEvent.UUIDs -> {
                observeWorkInfo(viewState.uuids)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a preview or an opened file rebuilds the list
        // from the item's data.
        viewModel.dispatch(DownloadEvent.DownloadDataInsertList(dataModels = item.datumList ?: emptyList()))
    }

    private fun bindClickListeners() {
        bind.allButton.setOnClickListener {
            // Toggles based on the button's current selected state. Passing the same value twice
            // picks either the fully selected or the empty icon, never the half one. checkedAll
            // then fires onChecked for each row.
            val all = !bind.allButton.isSelected
            updateSelectState(all, all)
            bind.dataList.bindingAdapter.checkedAll(all)
        }

        bind.downloadButton.setOnClickListener {
            val filteredModels = mutableListOf<Item.DataModel>()
            // Keeps only checked rows that have no local file. distinct drops repeated models by
            // equality, and map is used only to add each one to filteredModels.
            bind.dataList.models?.filter {
                val dataModel = it as Item.DataModel
                dataModel.isCheck && dataModel.filePath.isNullOrEmpty()
            }?.distinct()?.map { filteredModels.add(it as Item.DataModel) }

            enqueueDownloads(filteredModels)
            // Stays disabled until the next checked-state change re-evaluates it in onChecked.
            bind.downloadButton.isEnabled = false
        }
    }

    // 构建打开文件的 Intent
    private fun getOpenFileIntent(file: File): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val contentUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val authority = getString(R.string.file_provider_authorities)
            FileProvider.getUriForFile(this, authority, file)
        } else {
            Uri.fromFile(file)
        }
        intent.setDataAndType(contentUri, "application/*")
        return intent
    }

    private fun enqueueDownloads(filteredModels: List<Item.DataModel>) {
        // An empty selection returns early, so neither the toast nor a DownloadFiles event is
        // produced.
        if (filteredModels.isEmpty()) {
            return
        }
        ToastUtils.show(getString(R.string.background_downloading))
        viewModel.dispatch(DownloadEvent.DownloadFiles(filteredModels))
    }

    /**
     * One LiveData is observed per UUID, tied to this activity's lifecycle. Only SUCCEEDED is
     * handled. Each work tag is compared with row URLs, so a work carries the download URL of its
     * file as a tag.
     */
    private fun observeWorkInfo(uuids: List<UUID>) {
        uuids.forEach { uuid: UUID ->
            WorkManager.getInstance(AppContextHolder.context)
                .getWorkInfoByIdLiveData(uuid)
                .observe(this@DataActivity) { workInfo: WorkInfo? ->
                    workInfo?.let {
                        when (it.state) {
                            WorkInfo.State.SUCCEEDED -> {
                                it.tags.forEach { downloadUrl ->
                                    bind.dataList.models?.forEachIndexed { index, model ->
                                        val dataModel = model as Item.DataModel
                                        if (dataModel.url == downloadUrl) {
                                            // The Room query runs on the IO dispatcher to keep
                                            // database access off the main thread. The UI update
                                            // is posted back to the RecyclerView.
                                            launch(Dispatchers.IO) {
                                                // 下载完成后从数据库读取本地文件路径
                                                val section =
                                                    AppRoomDatabase.getInstance().getMyCourseDao()
                                                        .getSectionByDownloadUrl(downloadUrl)
                                                // If no stored row matches the URL, filePath stays
                                                // unchanged and the row keeps showing the download
                                                // state.
                                                if (section.isNotEmpty()) {
                                                    dataModel.filePath = section[0].filePath
                                                    bind.dataList.post {
                                                        val text = resources.getString(R.string.download_success)
                                                        ToastUtils.show("${dataModel.name} ${text}")
                                                        bind.dataList.bindingAdapter.notifyItemChanged(index)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            else -> {}
                        }
                    }
                }
        }
    }

    /**
     * allChecked takes priority over indeterminate. For example, (true, false) gives the
     * half-selected icon, while (false, false) gives the unselected one.
     */
    private fun updateSelectState(indeterminate: Boolean, allChecked: Boolean) {
        val drawable = ContextCompat.getDrawable(
            this,
            when {
                allChecked -> R.drawable.ic_multi_radio_selected20
                indeterminate -> R.drawable.ic_multi_half_selected
                else -> R.drawable.ic_mul_nor
            }
        )

        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        bind.allButton.setCompoundDrawables(drawable, null, null, null)
    }
}
