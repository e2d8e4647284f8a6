package ssl

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol

/**
 * Strategy for working with a platform-specific [SSLSocket] variant.
 *
 * Implementations declare support, then perform protocol selection, socket
 * configuration and trust-manager discovery in their own way.
 */
interface SocketAdapter {

    /** True when this adapter knows how to drive [sslSocket]. */
    fun isSupportedSocket(sslSocket: SSLSocket): Boolean

    /** Selected protocol of [sslSocket], or null. */
    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    /** Trust manager this adapter recognises for [sslSocketFactory], or null. */
    @Throws(IllegalAccessException::class)
    fun getTrustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? = null

    /** True when this adapter matches [sslSocketFactory]. */
    fun matchesFactory(sslSocketFactory: SSLSocketFactory): Boolean = false

    /** Configures [sslSocket] with the hostname and protocols. */
    fun configureSocket(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    )

    /** Whether this adapter can be used. */
    fun isSupported(): Boolean
}
