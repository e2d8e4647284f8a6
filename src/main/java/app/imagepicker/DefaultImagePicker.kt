/*
 * Picks images from the gallery or camera through Activity Result launchers and hands the
 * resulting files to a caller callback, optionally cropping and compressing them. register must
 * run first, because it stores the Context and creates the pick launchers, the CropLauncher and
 * the crop contract that the other methods read. Each gallery pick suspends on a
 * CompletableDeferred that the matching launcher callback completes, so a callback result becomes
 * a suspend return value. Results then flow through processUris, which crops, resolves to File and
 * compresses per item, and calls fileCallback once with every file that came through.
 */
package app.imagepicker

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.common2.AppContextHolder
import app.common2.PermissionHelper
import app.compress.ImageCompressor
import app.cropper.CropLauncher
import app.cropper.crop
import app.time.FileUriUtils
import toast.ToastUtils
import com.prinelio.learning.R
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.MenuItemTextInfoInterceptor
import com.kongzue.dialogx.util.TextInfo
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.CoroutineContext

class DefaultImagePicker : ImagePicker, CoroutineScope {

    /**
     * The Main dispatcher keeps launcher calls and fileCallback on the UI thread, and
     * SupervisorJob stops one failed pick coroutine from cancelling the scope and the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Delegating to scope lets the bare launch calls in this class run in that scope.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private var pickImageLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * A fresh deferred is made for each single pick and completed by the callback set up in
     * register, so a newer pick replaces an older one.
     */
    private var pendingPickUri: CompletableDeferred<Uri?>? = null

    private var pickMultipleLauncher: ActivityResultLauncher<Intent>? = null
    private var pendingPickUris: CompletableDeferred<List<Uri>>? = null

    private var cropLauncher: CropLauncher? = null
    private var compressor: CropImageContract? = null
    private var context: Context? = null

    override fun pickFromAlbum(
        isCrop: Boolean,
        isCompress: Boolean,
        multiple: Boolean,
        fileCallback: (List<File>) -> Unit
    ) {
        // A cancelled single pick yields null and is skipped here, while a cancelled multiple pick
        // yields an empty list, which processUris turns into no callback.
        if (multiple) {
            launch {
                val uris = pickMultipleImages()
                if (uris != null) {
                    processUris(isCompress, isCrop, uris, fileCallback)
                }
            }
        } else {
            launch {
                val uri = pickSingleImage()
                if (uri != null) {
                    processUris(isCompress, isCrop, listOf(uri), fileCallback)
                }
            }
        }
    }

    override fun pickFromCamera(
        isCrop: Boolean,
        isCompress: Boolean,
        fileCallback: (List<File>) -> Unit
    ) {
        // context!! throws if register has not run. On grant, a callback is installed on
        // cropLauncher, and each non-null Uri it delivers goes through processUris as a one-item
        // list.
        PermissionHelper.requestCamera(
            context!!,
            {
                cropLauncher?.callback = {
                    if (it != null) {
                        processUris(isCompress, isCrop, listOf(it), fileCallback)
                    }
                }
            },
            {
                ToastUtils.show("请授予相机权限")
            },
        )
    }

    override fun pickWithDialog(
        isCrop: Boolean,
        isCompress: Boolean,
        multiple: Boolean,
        fileCallback: (List<File>) -> Unit
    ) {
        // 底部弹出对话框 实现点击事件
        val menus = arrayListOf<CharSequence>("相册", "拍照", "取消")
        BottomMenu.show(menus).setMenuItemTextInfoInterceptor(
            // 取消按钮文字为 333333，其他为主题色
            object : MenuItemTextInfoInterceptor<BottomMenu>() {
                override fun menuItemTextInfo(
                    dialog: BottomMenu?,
                    index: Int,
                    menuText: String?
                ): TextInfo {
                    val textInfo = TextInfo()
                    textInfo.setFontColor(
                        if (index != menus.lastIndex) {
                            AppContextHolder.context.resources.getColor(R.color.main_color)
                        } else {
                            AppContextHolder.context.resources.getColor(
                                R.color.color333333
                            )
                        }
                    )
                    return textInfo
                }
            }
        ).setOnMenuItemClickListener { _, _, index ->
            when (index) {
                // Index 2, the cancel entry, matches no branch, so choosing it starts nothing.
                0 -> {
                    pickFromAlbum(
                        isCrop = isCrop,
                        isCompress = isCompress,
                        multiple = multiple,
                        fileCallback = fileCallback
                    )
                }

                1 -> {
                    pickFromCamera(
                        isCrop = isCrop,
                        isCompress = isCompress,
                        fileCallback = fileCallback
                    )
                }
            }
            false
        }
    }

    /**
     * 按需剪裁、压缩后把得到的文件交给 fileCallback
     */
    private fun processUris(
        isCompress: Boolean,
        isCrop: Boolean,
        uris: List<Uri>,
        fileCallback: (List<File>) -> Unit
    ) {
        val list = arrayListOf<File>()
        // 判断uris 数目大于1的时候 强制不进行剪裁
        val realIsCrop = isCrop && uris.size <= 1
        // The suspending crop and compress calls run one URI after another inside this coroutine,
        // so list is filled in order on the Main dispatcher.
        launch {
            uris.forEach { uri ->
                if (isCompress || realIsCrop) {
                    if (realIsCrop) {
                        if (isCompress) {
                            // This branch crops first, then turns the cropped Uri into a File and
                            // compresses it; a null crop result or an unresolvable file drops the
                            // item.
                            resolveUri(uri)?.let {
                                FileUriUtils.getFileFromUri(it)?.let { originFile ->
                                    val compressedFile = compressFile(originFile)
                                    list.add(compressedFile)
                                }
                            }
                        } else {
                            resolveUri(uri)?.let {
                                FileUriUtils.getFileFromUri(it)?.let { it1 ->
                                    list.add(it1)
                                }
                            }
                        }
                    } else {
                        // Without cropping, the picked Uri is resolved to a File directly and that
                        // file is compressed.
                        FileUriUtils.getFileFromUri(uri)?.let { originFile ->
                            val compressedFile = compressFile(originFile)
                            list.add(compressedFile)
                        }
                    }
                } else {
                    FileUriUtils.getFileFromUri(uri)?.let {
                        list.add(it)
                    }
                }
            }
            // If every item was dropped, fileCallback is not called at all, so the caller gets no
            // signal for a cancel or a failure.
            if (list.isNotEmpty()) {
                fileCallback.invoke(list)
            }
        }
    }

    override suspend fun resolveUri(uri: Uri): Uri? {
        // Returns null when register has not set compressor; otherwise it returns the result of
        // crop with the picked Uri as realUri.
        return compressor?.let { request ->
            crop(request, CropPictureRequest(realUri = uri))
        }
    }

    private suspend fun pickSingleImage(): Uri? {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // The deferred must exist before launch so the result callback has something to complete;
        // await then suspends until it is completed.
        pendingPickUri = CompletableDeferred()
        pickImageLauncher?.launch(intent)
        return pendingPickUri?.await()
    }

    private suspend fun pickMultipleImages(): List<Uri>? {
        // EXTRA_ALLOW_MULTIPLE lets the picker return several items, and CATEGORY_OPENABLE limits
        // the results to content that can be opened as a stream.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.type = "image/*"
        pendingPickUris = CompletableDeferred()
        pickMultipleLauncher?.launch(intent)
        return pendingPickUris?.await()
    }

    /**
     * AndroidX requires registerForActivityResult to be called before the caller reaches STARTED,
     * so this must run early, for example in onCreate.
     */
    override fun register(caller: ActivityResultCaller) {
        context = caller.callerToContext()
        // 相册
        pickImageLauncher =
            caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val data = if (result.resultCode == Activity.RESULT_OK) {
                    // Any result other than RESULT_OK, a cancel included, completes the deferred
                    // with null.
                    result.data?.data
                } else {
                    null
                }
                pendingPickUri?.complete(data)
            }

        pickMultipleLauncher =
            caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val uris = mutableListOf<Uri>()
                if (result.resultCode == Activity.RESULT_OK) {
                    val clipData: ClipData? = result.data?.clipData
                    // Several selections arrive in clipData, but a single selection may arrive
                    // only as data, so both are checked; a non-OK result leaves the list empty.
                    if (clipData != null) {
                        for (i in 0 until clipData.itemCount) {
                            val uri = clipData.getItemAt(i).uri
                            uris.add(uri)
                        }
                    } else {
                        result.data?.data?.let { uris.add(it) }
                    }
                }
                pendingPickUris?.complete(uris)
            }

        // 剪切
        cropLauncher = CropLauncher(caller)
        // This is the same instance that resolveUri passes to crop.
        compressor = CropImageContract(caller)
    }

    override suspend fun compressFile(file: File): File {
        // The application context from AppContextHolder is used here instead of the context stored
        // by register.
        return ImageCompressor.compress(AppContextHolder.context, file)
    }
}
