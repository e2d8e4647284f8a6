/*
 * Sets global defaults for every SmartRefreshLayout created afterwards, and sets up the shared
 * status-layout resources, so it has to run before those views are inflated. The three
 * SmartRefreshLayout hooks are static factories: one adjusts each new layout, and the other two
 * supply its header and footer. StatusConfig gets the empty, loading and error layout ids plus the
 * retry button id.
 */
package com.prinelio.learning.initializer

import android.content.Context
import android.graphics.Color
import androidx.startup.Initializer
import com.prinelio.learning.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.statelayout.StatusConfig
import timber.log.Timber

class RefreshListInitializer : Initializer<Any> {
    override fun create(context: Context): Any {
        Timber.d("初始化上拉刷新，下拉刷新")
        SmartRefreshLayout.setDefaultRefreshInitializer { ctx: Context, layout: RefreshLayout ->
            layout.setEnableLoadMoreWhenContentNotFull(false)
        }
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { ctx: Context, layout: RefreshLayout ->
            // 创建 MaterialHeader 实例
            val header = MaterialHeader(context)
            header.setColorSchemeColors(Color.BLACK)
            header
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { ctx: Context, layout: RefreshLayout ->
            // 创建 ClassicsFooter 实例
            val footer = ClassicsFooter(context)
            // The text is set on the class, so every footer shares this text; it is reassigned on each
            // creation.
            ClassicsFooter.REFRESH_FOOTER_NOTHING = "已经全部加载完毕"
            footer
        }
        StatusConfig.apply {
            emptyLayoutId = R.layout.layout_empty //空
            loadingLayoutId = R.layout.layout_loading //加载中
            errorLayoutId = R.layout.layout_error //错误
            setIds(intArrayOf(R.id.btnRetry))
        }
        // androidx.startup only keeps this value as the initializer's result, and nothing here
        // reads it.
        return ""
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
