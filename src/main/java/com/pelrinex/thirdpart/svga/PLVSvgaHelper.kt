/*
 * Loads SVGA assets by file name through h_2.i.d().t and wraps each loaded k_2 item in an e_2
 * drawable, either for a callback or for an SVGAImageView. The view overload caches items in
 * svgaVideoEntityMap and counts users per name in svgaRefCountMap. Observers on a LifecycleOwner
 * context call releaseIfUnused once that page reaches DESTROYED. The init block runs on first
 * access and passes the application, when available, to h_2.i.d().E.
 */
package com.pelrinex.thirdpart.svga

import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.opensource.svgaplayer.SVGAImageView
import com.pelrinex.foundationsdk.log.PLVCommonLog
import com.pelrinex.foundationsdk.utils.PLVAppUtils
import com.pelrinex.foundationsdk.utils.PLVSugarUtil
import lg.e_2
import lg.h_2
import lg.k_2

/**
 * desc: svga加载帮助类
 */
object PLVSvgaHelper {

    private val TAG = PLVSvgaHelper::class.java.simpleName

    /**
     * Loaded items keyed by file name; only the view overload writes here, and only after a
     * successful load.
     */
    private val svgaVideoEntityMap = LinkedHashMap<String, k_2>()

    /**
     * Number of views that use the cached item of each file name.
     */
    private val svgaRefCountMap = HashMap<String, Int>()

    private fun releaseIfUnused(fileName: String) {
        // A missing count counts as 0, so the result is -1. For example, 2 becomes 1 and is kept,
        // while 1 or a missing count falls to the else branch, which drops both entries and calls
        // c() on the removed item, if one was cached.
        val count = (svgaRefCountMap[fileName] ?: 0) - 1
        if (count > 0) {
            svgaRefCountMap[fileName] = count
        } else {
            svgaRefCountMap.remove(fileName)
            svgaVideoEntityMap.remove(fileName)?.c()
        }
    }

    init {
        PLVAppUtils.getApp()?.let {
            h_2.i.d().E(it)
        }
    }

    /**
     * 获取svga资源
     *
     * @param fileName 资源名称
     * @param onSuccess 成功回调
     * @param onError 失败回调
     */
    @JvmStatic
    @JvmOverloads
    fun loadFromAssets(fileName: String, onSuccess: PLVSugarUtil.Consumer<e_2>, onError: PLVSugarUtil.Callback? = null) {
        // This overload skips the cache and the counts, so every call loads again and returns a
        // new e_2.
        h_2.i.d().t(fileName, object : h_2.d_2 {

            override fun onComplete(videoItem: k_2) {
                val svgaDrawable = e_2(videoItem)
                onSuccess.accept(svgaDrawable)
            }

            override fun onError() {
                PLVCommonLog.e(TAG, "loadFromAssets error: $fileName")
                onError?.onCallback()
            }
        })
    }

    /**
     * 加载显示svga素材
     *
     * @param svgaImageView svga imageview
     * @param fileName svga素材文件名称
     * @param isAutoPlay 是否立即播放，默认立即播放
     * @param isBoundLifecycle 是否随svga控件生命周期绑定，默认绑定
     */
    @JvmStatic
    @JvmOverloads
    fun loadFromAssets(svgaImageView: SVGAImageView, fileName: String, isAutoPlay: Boolean = true, isBoundLifecycle: Boolean = true) {
        val consumer = object : PLVSugarUtil.Consumer<e_2> {
            override fun accept(svgaDrawable: e_2) {
                svgaImageView.setImageDrawable(svgaDrawable)
                if (isAutoPlay) {
                    svgaImageView.z()
                }
            }
        }
        // The count rises before the cache check, so hits and misses both count. Two views with
        // one name give 2, and the first destroy keeps the item cached.
        svgaRefCountMap[fileName] = (svgaRefCountMap[fileName] ?: 0) + 1
        // On a cache hit the drawable is applied at once and the page is counted as a user.
        if (svgaVideoEntityMap.containsKey(fileName)) {
            svgaVideoEntityMap[fileName]!!.apply {
                // Each view gets its own e_2 around the shared cached item.
                consumer.accept(e_2(this))
            }
            val hitContext = svgaImageView.context
            if (isBoundLifecycle && hitContext is LifecycleOwner) {
                hitContext.lifecycle.addObserver(object : GenericLifecycleObserver {
                    override fun onStateChanged(owner: LifecycleOwner?, event: Lifecycle.Event?) {
                        // Every other lifecycle state leaves the count unchanged.
                        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                            releaseIfUnused(fileName)
                        }
                    }
                })
            }
        } else {
            h_2.i.d().t(fileName, object : h_2.d_2 {
                override fun onComplete(videoItem: k_2) {
                    // On error only a log line is written, so nothing is cached and the consumer
                    // is never called.
                    svgaVideoEntityMap[fileName] = videoItem
                    consumer.accept(e_2(videoItem))
                }

                override fun onError() {
                    PLVCommonLog.e(TAG, "loadFromAssets error: $fileName")
                }
            })
            val context = svgaImageView.context
            if (isBoundLifecycle && context is LifecycleOwner) {
                context.lifecycle.addObserver(object : GenericLifecycleObserver {
                    override fun onStateChanged(owner: LifecycleOwner?, event: Lifecycle.Event?) {
                        val currentState = owner?.lifecycle?.currentState
                        if (currentState == Lifecycle.State.DESTROYED) {
                            // 页面销毁时释放缓存的svga资源
                            releaseIfUnused(fileName)
                        }
                    }
                })
            }
        }
    }
}
