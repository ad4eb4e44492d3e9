/*
 * Accepts every host name for every TLS session, without looking at either.
 */
package com.valrolin.net

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

class TrustAllHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?) = true
}
