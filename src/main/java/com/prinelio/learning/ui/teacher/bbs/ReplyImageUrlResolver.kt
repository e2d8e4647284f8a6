/*
 * Resolves reply image sources: anything not starting with "http" gets the micro server base URL
 * prefixed, other values pass through.
 */
package com.prinelio.learning.ui.teacher.bbs

import com.prinelio.learning.network.AppEnvManager

internal object ReplyImageUrlResolver : (String) -> String {
    override fun invoke(source: String): String {
        return if (!source.startsWith("http")) {
            AppEnvManager.env.microServerUrl + source
        } else {
            source
        }
    }
}
