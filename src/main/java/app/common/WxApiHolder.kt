package app.common

import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * 微信 API 持有者
 */
object WxApiHolder {
    lateinit var wxApi: IWXAPI
}
