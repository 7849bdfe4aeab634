/*
 * Tests the SDK's HTTP net classes against a loopback HttpServer shared by all tests of the class.
 * setUp starts the server once, points every Config base URL at it and puts uid and token into
 * shared preferences. Each test sets reply before building a Net object. The handler records the
 * path and body of the request it receives for assertions and answers with reply, or closes
 * without a response when reply is null.
 */
package com.dranevo.api.sdk.net.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dranevo.androidapi.util.SharedPreUtil;
import com.dranevo.api.sdk.model.official.driver.KvSetBuild;
import com.dranevo.api.sdk.model.official.driver.TcInfoBuild;
import com.dranevo.api.sdk.model.official.driver.returns.TcInfo;
import com.dranevo.api.sdk.net.official.driver.TcInfoNet;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;

/**
 * Net classes against a loopback HTTP server. instrumentedPackages gives these tests a sandbox of
 * their own, so HttpComm is built here from the loopback Config and not by another test class.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class, instrumentedPackages = "com.dranevo.api.sdk.net.base")
public class NetBaseTest {
    /**
     * Static and created once under the class lock, so every test of the class uses the same
     * server and port.
     */
    private static HttpServer server;
    /**
     * volatile because the server's handler thread reads it while test threads write it.
     */
    private static volatile String reply;
    /**
     * The handler writes these on its own thread and the test reads them after the call returns.
     */
    private static volatile String receivedPath;
    private static volatile String receivedBody;

    private Application app;

    @Before
    public void setUp() throws Exception {
        synchronized (NetBaseTest.class) {
            if (server == null) {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/", exchange -> {
                    receivedPath = exchange.getRequestURI().getPath();
                    receivedBody = read(exchange.getRequestBody());
                    // A null reply makes the POST fail, which errorStatusAndFailedPostAreFailures
                    // expects to become code -10000.
                    if (reply == null) {
                        exchange.close(); // no answer: the POST fails
                        return;
                    }
                    byte[] out = reply.getBytes("UTF-8");
                    // A fixed Content-Length equal to the UTF-8 byte count, so the client reads
                    // exactly the reply body.
                    exchange.sendResponseHeaders(200, out.length);
                    OutputStream os = exchange.getResponseBody();
                    os.write(out);
                    os.close();
                });
                server.start();
                String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
                com.dranevo.api.sdk.Config c = com.dranevo.api.sdk.Config.getInstance();
                // All five base URLs point at the loopback server, so any endpoint the net classes
                // pick lands here.
                c.BASE_URL = c.BASE2_URL = c.BASE3_URL = c.BASE4_URL = c.BASE5_URL = base;
            }
        }
        app = RuntimeEnvironment.getApplication();
        // The uid and token stored here are what a build adds to its JSON, checked as "d1" and
        // "t1".
        SharedPreUtil.putStringValue(app, "open_uid_lbb", "d1");
        SharedPreUtil.putStringValue(app, "access_token_lbb", "t1");
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        // Reads in 1 KB chunks until end of stream, then decodes the whole body as UTF-8 at once,
        // so a multibyte character split across two chunks still decodes.
        for (int n; (n = in.read(b)) != -1; ) {
            buf.write(b, 0, n);
        }
        return buf.toString("UTF-8");
    }

    @Test
    public void tcInfoPostsBuildAndReadsReply() throws Exception {
        reply = "{\"status\":0,\"message\":\"ok\",\"info\":{\"tc_id\":\"7\",\"service_tel\":\"4000\"}}";
        TcInfoBuild build = new TcInfoBuild(app);
        build.tc_id = "7";
        TcInfoNet net = new TcInfoNet(app, build.toJson());

        // Checked straight after construction, so the constructor must finish the POST before it
        // returns.
        assertEquals(new URL(HttpComm.tc_info).getPath(), receivedPath);
        JSONObject sent = new JSONObject(receivedBody);
        assertEquals("7", sent.getString("tc_id"));
        assertEquals("d1", sent.getString("uid"));
        assertEquals("t1", sent.getString("access_token"));
        assertTrue(net.getSuccess());
        assertEquals(0, net.getCode());
        assertEquals("ok", net.getMsg());
        // The info object of the reply is parsed into TcInfo and returned by getData.
        assertEquals("4000", ((TcInfo) net.getData()).info.service_tel);
    }

    @Test
    public void errorStatusAndFailedPostAreFailures() {
        // A nonzero status is a failure, and its status and message become the code and msg.
        reply = "{\"status\":-10105,\"message\":\"token expired\"}";
        TcInfoNet net = new TcInfoNet(app, "{}");
        assertFalse(net.getSuccess());
        assertEquals(-10105, net.getCode());
        assertEquals("token expired", net.getMsg());

        reply = null;
        net = new TcInfoNet(app, "{}");
        assertFalse(net.getSuccess());
        // With no HTTP answer, the code is -10000 and getSuccess is false.
        assertEquals(-10000, net.getCode());
    }

    @Test
    public void buildRedeclaringUidSerialisesSubclassUid() throws Exception {
        KvSetBuild build = new KvSetBuild(app);
        // The value set on KvSetBuild's own uid must go out in the JSON instead of the "d1" from
        // shared preferences.
        build.uid = "order-9";
        build.field = "meter";
        build.value = "{\"mile\":3}";
        JSONObject json = new JSONObject(build.toJson());
        assertEquals("order-9", json.getString("uid"));
        assertEquals("meter", json.getString("field"));
        assertEquals("{\"mile\":3}", json.getString("value"));
        // access_token still comes from shared preferences.
        assertEquals("t1", json.getString("access_token"));
    }
}
