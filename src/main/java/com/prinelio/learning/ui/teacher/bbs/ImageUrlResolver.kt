/*
 * Turns an image source into a full URL by prefixing the micro server base when it doesn't start
 * with "http".
 */
package com.prinelio.learning.ui.teacher.bbs

import com.prinelio.learning.network.AppEnvManager

internal object ImageUrlResolver : (String) -> String {
    override fun invoke(source: String): String {
        return if (!source.startsWith("http")) {
            AppEnvManager.env.microServerUrl + source
        } else {
            source
        }
    }
}
