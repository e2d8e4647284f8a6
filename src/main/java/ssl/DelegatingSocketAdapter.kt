/*
 * Forwards socket adapter calls to a single adapter that the factory builds on first use with a
 * socket it supports. Support checks go straight to the factory. Protocol lookup and configuration
 * go through the cached delegate and do nothing until one exists.
 */
package ssl

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * SocketAdapter that delegates to an adapter which [socketAdapterFactory]
 * creates lazily for the first supported socket.
 */
class DelegatingSocketAdapter(
    private val socketAdapterFactory: AdapterFactory,
) : SocketAdapter {

    private var delegate: SocketAdapter? = null

    private fun getDelegate(sslSocket: SSLSocket): SocketAdapter? {
        synchronized(this) {
            // The lock lets only one delegate be created under concurrent first calls. An
            // unsupported socket still gets any delegate already built, or null.
            if (delegate == null && socketAdapterFactory.isSupportedSocket(sslSocket)) {
                delegate = socketAdapterFactory.createAdapter(sslSocket)
            }
            return delegate
        }
    }

    override fun isSupportedSocket(sslSocket: SSLSocket): Boolean =
        socketAdapterFactory.isSupportedSocket(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        getDelegate(sslSocket)?.getSelectedProtocol(sslSocket)

    override fun configureSocket(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        getDelegate(sslSocket)?.configureSocket(sslSocket, hostname, protocols)
    }

    override fun isSupported(): Boolean = true

    /** Predicate and factory for a family of compatible [SocketAdapter]s. */
    interface AdapterFactory {
        fun isSupportedSocket(sslSocket: SSLSocket): Boolean
        fun createAdapter(sslSocket: SSLSocket): SocketAdapter
    }
}
