/*
 * Tests HttpHelper against a local JDK HttpServer that starts before each test on a free port and
 * stops after it. For one path the server returns a stored PNG. For any other path it echoes the
 * method and the URL-decoded query or body, so a test can see where the parameters were sent. The
 * tests compare HttpHelper's returned strings and decoded bitmap with what the server produced.
 */
package com.solrivo.moreapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {
    private HttpServer server;
    private String base;

    /** Serves a PNG under /image.png; anything else is echoed as "METHOD decoded-query-or-body". */
    @Before
    public void startServer() throws Exception {
        // The path is resolved against the working directory of the test run, and a missing file
        // fails setup with an IOException.
        byte[] png = Files.readAllBytes(Paths.get("stubs/moreapps/notes.png"));
        // Port 0 lets the system choose any free port, and the actual port is read back once the
        // server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] reply = png;
            if (!exchange.getRequestURI().getPath().equals("/image.png")) {
                String raw = exchange.getRequestURI().getRawQuery();
                try (InputStream body = exchange.getRequestBody()) {
                    // A GET carries its parameters in the query and a POST in the body, so the
                    // body is read only when there is no query.
                    raw = raw != null ? raw : new String(body.readAllBytes(), StandardCharsets.US_ASCII);
                }
                // Decoding turns %-escapes back into UTF-8 text, so the expected strings are
                // written unencoded. After decoding, an escaped & inside a value looks the same as
                // a separating &.
                String echo = exchange.getRequestMethod() + " " + URLDecoder.decode(raw, StandardCharsets.UTF_8);
                reply = echo.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            }
            // The exact length is sent, so the reply is not chunked, and a client reading to the
            // end gets exactly these bytes.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            // Closing the exchange ends the response, and without it the client would wait for
            // more data.
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void getSendsParametersInTheQueryAndPostInAFormBody() {
        HttpHelper http = new HttpHelper();
        List<NameValuePair> params = Arrays.asList(
                new BasicNameValuePair("note", "Zażółć gęślą jaźń & co"), new BasicNameValuePair("day", "14"));

        assertEquals("GET note=Zażółć gęślą jaźń & co&day=14",
                http.requestWithParams(base + "/echo", HttpHelper.METHOD_GET, params));
        assertEquals("POST note=Zażółć gęślą jaźń & co&day=14",
                http.requestWithParams(base + "/echo", HttpHelper.METHOD_POST, params));
        // With the server stopped, the next request cannot connect, and HttpHelper is expected to
        // return null rather than throw.
        server.stop(0);
        assertNull(http.request(base + "/echo", HttpHelper.METHOD_GET));
    }

    @Test
    public void downloadBitmapDecodesTheServedImage() throws Exception {
        Bitmap bitmap = new HttpHelper().downloadBitmap(base + "/image.png");

        // 48 by 48 is the size of the stored PNG, so the bitmap was decoded from the bytes
        // actually served.
        assertEquals(48, bitmap.getWidth());
        assertEquals(48, bitmap.getHeight());
    }
}
