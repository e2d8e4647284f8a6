package com.prinelio.learning.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.common.WxApiHolder
import app.event.AppEvent
import com.biubiu.eventbus.post.postEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * The screen WeChat calls back into (<applicationId>.wxapi.WXEntryActivity): each response it brings is handed on
 * as AppEvent.WechatResultEvent (AccountSecurityVM binds, LoginVM signs in) and the screen closes at once.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WxApiHolder.wxApi.handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        WxApiHolder.wxApi.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) = Unit

    override fun onResp(resp: BaseResp?) {
        postEvent(AppEvent.WechatResultEvent(resp))
    }
}
