/*
 * Performs blocking HTTP and HTTPS GET or POST requests and returns the response body as text.
 * Each request runs connect, which opens the connection, applies the stored headers and cookies,
 * writes any POST body, reads the status and follows up to five redirects by calling itself.
 * openReader then wraps the stream, unzipping gzip bodies, and request disconnects and clears the
 * connection afterwards. Headers, cookies, responseCode and contentLength live on the instance and
 * carry over to later calls on it. Set-Cookie values are also copied into the WebView cookie
 * store.
 */
package com.valrolin.net

import android.webkit.CookieManager

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.security.SecureRandom
import java.util.zip.GZIPInputStream

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager

class HttpFetcher() {
    /**
     * Accepts and ignores an integer so callers passing flags can construct it; it then behaves
     * like the no-argument constructor.
     */
    constructor(@Suppress("UNUSED_PARAMETER") flags: Int) : this()

    companion object {
        val trustAllVerifier = TrustAllHostnameVerifier()
    }

    /**
     * Maps each cookie name to its value. storeCookies fills it from successful and redirecting
     * responses, and every later connect sends it back as one Cookie header.
     */
    private val cookies = HashMap<String, String>()
    /**
     * Request headers set through addHeader. They stay for every request this instance makes, and
     * a repeated key replaces the old value.
     */
    private val headers = HashMap<String, String>()

    private var url : URL? = null
    private var connection : HttpURLConnection? = null
    private var contentEncoding : String? = null

    /**
     * Status of the last final response, including non-2xx codes that made connect throw.
     */
    @JvmField var responseCode = 0
    /**
     * Body length from the last 2xx response, or -1 when it is unknown; zero is also reported as
     * -1.
     */
    @JvmField var contentLength = 0L

    fun addHeader(key : String, value : String) {
        headers[key] = value
    }

    @Throws(Exception::class)
    private fun connect(address: String, post: String?, redirects: Int) {
        // This is a static setting, so it changes the default for every HttpURLConnection in the
        // process, not only this one.
        HttpURLConnection.setFollowRedirects(true)
        url = URL(address)

        if (address.startsWith("https")) {
            val trustManagerArray = arrayOf<TrustManager>(TrustAllManager())
            var factory = HttpsURLConnection.getDefaultSSLSocketFactory()

            try {
                val sslContext = SSLContext.getInstance("TLS")
                sslContext.init(null, trustManagerArray, SecureRandom())
                // Only this fetcher's connection uses this trust manager; if setup throws, it
                // keeps the process default.
                factory = sslContext.socketFactory

            } catch (e : Exception) {}

            connection = (url?.openConnection() as HttpsURLConnection).also { it.sslSocketFactory = factory }
        }
        else {
            connection = url?.openConnection() as HttpURLConnection
        }

        connection?.let {
            it.useCaches = false
            // Ten seconds to establish the connection. No read timeout is set, so reading the body
            // can block for as long as the server keeps the stream open.
            it.connectTimeout = 10000
            it.instanceFollowRedirects = true

            for (key in headers.keys) {
                val value = headers[key]
                // Entries with an empty key or value are skipped rather than sent.
                if (key != null && key.isNotEmpty() && value != null && value.isNotEmpty()) {
                    if ("Range" == key) {
                        // No special handling for Range
                    }
                    it.setRequestProperty(key, value)
                }
            }

            if (cookies.size != 0) {
                // Pairs are joined in HashMap order with a bare semicolon, so sid=abc and lang=en
                // become sid=abc;lang=en.
                val cookie = cookies.entries.joinToString(";", "", "", -1, "", CookieFormatter)
                it.setRequestProperty("Cookie", cookie)
            }

            // Any non-null body, even an empty string, turns the request into a POST. The body is
            // written as UTF-8 before the status is read.
            if (post != null) {
                it.doInput = true
                // The check is an exact-case key lookup in the stored headers, so a caller's own
                // Content-Type, such as application/json, wins over the form default.
                if (!headers.containsKey("Content-Type")) {
                    it.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                }
                it.requestMethod = "POST"
                it.doOutput = true

                val output = it.outputStream
                output.write(post.toByteArray(Charset.forName("UTF-8")))
                output.flush()
                output.close()
            }

            // Wait a little while the server has not answered yet
            if (it.responseCode == -1) {
                // Polls at most four times, 2.5 seconds apart, so it waits up to ten more seconds
                // and then takes whatever code is there, -1 included.
                var count = 0
                while (count < 4) {
                    try {
                        Thread.sleep(2500)
                    } catch (e : InterruptedException) {}
                    if (it.responseCode != -1)
                        break
                    count += 1
                }
            }

            responseCode = it.responseCode

            if (responseCode in 200..299) {
                storeCookies()
                contentEncoding = it.getHeaderField("Content-Encoding")
                contentLength = it.contentLength.toLong()

                // getContentLength gives -1 when the length is missing or beyond the int range.
                // The header is then parsed as a Long, so a 3000000000-byte body still gets its
                // size, while a non-numeric header throws NumberFormatException.
                if (contentLength == -1L) {
                    var sLength = it.getHeaderField("Content-Length")
                    sLength?.let { value ->
                        contentLength = value.toLong()
                    }
                }
                // Folding zero into -1 means that after a 2xx, callers see either -1 or a positive
                // size.
                if (contentLength == 0L)
                    contentLength = -1
            }
            else if ((responseCode == HttpURLConnection.HTTP_MOVED_PERM
                        || responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                        || responseCode == HttpURLConnection.HTTP_SEE_OTHER)
                        && redirects < 5) {
                // This branch is reached for 301, 302 or 303 while fewer than five hops have been
                // followed, counting from 0. A sixth redirect in a row falls through to the
                // HttpResponseException below.
                var newLocation = it.getHeaderField("Location")
                if (newLocation == null) {
                    throw HttpResponseException(responseCode)
                }

                // Cookies are saved before leaving so the next hop sends them. url still points at
                // this hop, so CookieManager files them under this host.
                storeCookies()
                it.disconnect()
                // The recursive call replaces url and connection with the new hop's, and sends any
                // POST body again to the new location.
                connect(newLocation, post, redirects + 1)
            }
            else {
                throw HttpResponseException(responseCode)
            }

        } ?: throw ConnectException(address)
    }

    @Throws(Exception::class)
    fun get(url: String): String {
        return request(url, null)
    }

    @Throws(Exception::class)
    fun request(url: String, post: String?): String {
        var reader : BufferedReader? = null
        val data = StringBuilder()

        try {
            // connect throws for any non-2xx final status. The finally block still closes the
            // reader and disconnects before the exception propagates.
            connect(url, post, 0)
            reader = openReader()

            var line : String
            // Each line is appended with '\n' whatever its original terminator, so "a\r\nb" comes
            // back as "a\nb\n" and an empty body as an empty string.
            while(reader?.readLine().also { line = it.toString() } != null) {
                data.append(line)
                data.append('\n')
            }
        }
        finally {
            try {
                reader?.close()
            } catch (e : Exception) {}

            connection?.let {
                try {
                    it.disconnect()
                } catch (e : Exception) {}
                connection = null
            }
        }
        return data.toString()
    }

    @Throws(Exception::class)
    private fun openReader(): BufferedReader? {
        // Only an exact lowercase "gzip" Content-Encoding is unzipped. Every body is decoded as
        // UTF-8 regardless of any charset the server names.
        contentEncoding?.let {
            if (it == "gzip") {
                return BufferedReader(InputStreamReader(GZIPInputStream(connection!!.inputStream), "UTF8"))
            }
        }
        return BufferedReader(InputStreamReader(connection!!.inputStream, "UTF8"))
    }

    private fun storeCookies() {
        // Header names are case-insensitive; the JDK keeps the server's spelling.
        var cookieList = connection!!.headerFields.entries.firstOrNull { "set-cookie".equals(it.key, true) }?.value

        cookieList?.let {
            val size = it.size
            var cookieStr : String
            for (i in 0 until size) {
                cookieStr = it[i]

                // The raw Set-Cookie text goes to the WebView store under the scheme and host
                // only, without path or port, so its attributes still apply there.
                val cookieUrl = StringBuilder(url!!.protocol).append("://").append(url!!.host).toString()
                CookieManager.getInstance().setCookie(cookieUrl, cookieStr)
                val indexSemi = cookieStr.indexOf(';')

                if (indexSemi != -1) {
                    // Attributes after the first ';' are dropped for the local map. For example,
                    // "sid=abc; Path=/" stores sid -> abc, and a bare "flag; HttpOnly" stores flag
                    // -> empty string.
                    cookieStr = cookieStr.substring(0, indexSemi)
                }
                val indexEq = cookieStr.indexOf('=')
                if (indexEq == -1) {
                    cookies[cookieStr] = ""
                }
                else {
                    cookies[cookieStr.substring(0, indexEq)] = cookieStr.substring(indexEq + 1, cookieStr.length)
                }
            }
        }
    }

}
