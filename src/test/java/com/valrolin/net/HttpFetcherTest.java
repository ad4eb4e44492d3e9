/*
 * Tests HttpFetcher against a local LingoServer, which records each request it receives. A new
 * server is made for each test and stopped afterwards. The tests cover GET with extra headers,
 * form POSTs, redirects, gzip bodies, cookies kept both by the fetcher and by the WebView
 * CookieManager, error statuses thrown as HttpResponseException, and HTTPS calls that leave the
 * process-wide default SSL factory in place.
 */
package com.valrolin.net;

import static org.junit.Assert.*;

import android.webkit.CookieManager;
import com.valrolin.server.LingoServer;
import java.io.ByteArrayOutputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpFetcherTest {
    private LingoServer server;

    @Before
    public void start() throws Exception {
        server = new LingoServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void getsWithHeadersAndPostsForms() throws Exception {
        server.serve("/cat/en.json", "{\"lang\":\"en\"}");
        HttpFetcher fetcher = new HttpFetcher();
        fetcher.addHeader("X-LINGO", "key1");
        // The body comes back with a trailing newline added.
        assertEquals("{\"lang\":\"en\"}\n", fetcher.get(server.url() + "/cat/en.json"));
        // The server stores header names in lower case.
        assertEquals("key1", server.requests("/cat/en.json").get(0).headers.get("x-lingo"));

        // A request with a body is sent as a POST with a form-encoded content type.
        new HttpFetcher(0).request(server.url() + "/yt/info", "id=v1&lang=en");
        LingoServer.Request post = server.requests("/yt/info").get(0);
        assertEquals("POST", post.method);
        assertEquals("id=v1&lang=en", post.body);
        assertEquals("application/x-www-form-urlencoded", post.headers.get("content-type"));
    }

    @Test
    public void followsRedirectsUnzipsAndKeepsCookies() throws Exception {
        // A 302 from /old with a Location header pointing to /new.
        server.serve("/old", new LingoServer.Response(302, new byte[0])).headers.put("Location", server.url() + "/new");
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(zipped)) {
            gz.write("zipped text".getBytes(StandardCharsets.UTF_8));
        }
        LingoServer.Response page = server.serve("/new", new LingoServer.Response(200, zipped.toByteArray()));
        page.headers.put("Content-Encoding", "gzip");
        page.headers.put("Set-Cookie", "sid=42; Path=/");

        HttpFetcher fetcher = new HttpFetcher();
        // The redirect is followed and the gzip body is decoded.
        assertEquals("zipped text\n", fetcher.get(server.url() + "/old"));
        fetcher.get(server.url() + "/new");
        // Request 0 to /new came through the redirect. Request 1 carries the cookie that request 0
        // set.
        assertEquals("sid=42", server.requests("/new").get(1).headers.get("cookie"));
        // The cookie is also copied into the WebView cookie store for the host.
        assertTrue(CookieManager.getInstance().getCookie("http://127.0.0.1/").contains("sid=42"));
    }

    @Test
    public void anErrorStatusThrowsWithItsCode() {
        try {
            new HttpFetcher().get(server.url() + "/missing");
            fail();
        } catch (HttpResponseException e) {
            assertEquals(404, e.responseCode);
        } catch (Exception e) {
            fail(e.toString());
        }
    }

    @Test
    public void anHttpsRequestLeavesTheProcessDefaultsAlone() throws Exception {
        SSLSocketFactory before = HttpsURLConnection.getDefaultSSLSocketFactory();
        int port;
        // The port is taken and then closed, so the HTTPS connection is refused before any
        // handshake.
        try (ServerSocket closed = new ServerSocket(0)) { port = closed.getLocalPort(); }
        try {
            new HttpFetcher().get("https://127.0.0.1:" + port + "/");
            fail();
        } catch (java.net.ConnectException expected) {
        }
        // The same factory object must still be the default after the HTTPS attempt.
        assertSame(before, HttpsURLConnection.getDefaultSSLSocketFactory());
    }
}
