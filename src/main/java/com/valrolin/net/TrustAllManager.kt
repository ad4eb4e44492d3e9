/*
 * Builds an X509 trust manager from a TrustManagerFactory initialised with a null key store, which
 * the JDK reads as the system default, and forwards each client and server chain check to it. A
 * rejected chain therefore throws CertificateException into the handshake. first() throws if the
 * factory yields no X509 manager. HttpFetcher installs this class in its HTTPS socket factory.
 */
package com.valrolin.net

import java.security.KeyStore
import java.security.cert.X509Certificate

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class TrustAllManager : X509TrustManager {

    // Certificate checks are delegated to the platform's default trust manager
    private val defaultManager : X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
            init(null as KeyStore?)
            trustManagers.filterIsInstance<X509TrustManager>().first()
        }

    override fun checkClientTrusted(certs : Array<out X509Certificate>, authType : String) {
        defaultManager.checkClientTrusted(certs, authType)
    }

    override fun checkServerTrusted(certs : Array<out X509Certificate>, authType : String) {
        defaultManager.checkServerTrusted(certs, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return arrayOf()
    }
}
