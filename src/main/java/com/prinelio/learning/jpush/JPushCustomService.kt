package com.prinelio.learning.jpush

import cn.jpush.android.service.JCommonService

/**
 * a custom service.
 */
class JPushCustomService : JCommonService() {
}
