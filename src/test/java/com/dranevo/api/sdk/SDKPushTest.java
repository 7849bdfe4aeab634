/*
 * Runs a push session of the SDK over a loopback TCP socket that the test serves by hand. Config
 * IP and PORT point the gim client at the socket before init and login. The test reads each
 * newline-terminated JSON command the client sends (login, request, logout) and writes two events
 * back, then idles the main looper until both reach the registered Observer. The calls must follow
 * the order login, push, request, disconnect, since each readLine expects the next command.
 */
package com.dranevo.api.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dranevo.api.gclient.GMsg;
import com.dranevo.api.gclient.Observer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Push login through SDK and the gim client against a loopback socket; messages reach observers
 * through GMsgListener's broadcast and GMsgBroadcastReceiver. Shares NetBaseTest's sandbox, so no
 * SDK instance of another test class is still around.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class, instrumentedPackages = "com.dranevo.api.sdk.net.base")
public class SDKPushTest {

    @Test
    public void loginStatusAndPushReachObservers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Port 0 with a backlog of 1 gives a free loopback port and room for the single connection
        // the client makes.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        Config.getInstance().IP = "127.0.0.1";
        Config.getInstance().PORT = server.getLocalPort();

        // A thread-safe list, so the wait loop can read its size while notifications are added.
        final List<GMsg> got = new CopyOnWriteArrayList<>();
        SDK sdk = SDK.GetSDK();
        sdk.init(app);
        sdk.addObs(new Observer() {
            @Override
            public int onNotify(GMsg msg) {
                got.add(msg);
                return 0;
            }
        });
        sdk.login("d1", "t1");

        // Blocks until the client connects after login.
        Socket s = server.accept();
        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
        // The client's first line must be the login command carrying the uid and token given to
        // login.
        JSONObject login = new JSONObject(in.readLine());
        assertEquals("login", login.getString("op"));
        assertEquals("d1", login.getString("uid"));
        assertEquals("t1", login.getString("token"));

        OutputStream out = s.getOutputStream();
        // Two newline-separated events: a status event (evtype 0, status 2) and a push (evtype
        // 10000) with a jmsg payload.
        out.write(("{\"evtype\":0,\"status\":2}\n{\"evtype\":10000,\"jmsg\":{\"id\":\"5\",\"type\":9999,"
                + "\"to\":\"d1\",\"time\":\"2024-01-01 10:00:00\",\"data\":{\"content\":\"hi\"}}}\n").getBytes("UTF-8"));
        out.flush();
        // Polls up to 200 times, about two seconds, idling the main looper each time, because
        // delivery goes through a broadcast handled there.
        for (int i = 0; i < 200 && got.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(2, got.size());
        assertEquals(0, got.get(0).type);
        assertEquals(2, got.get(0).stauts);
        assertEquals(10000, got.get(1).type);
        // The push arrives with the whole received JSON as data, so the content is reached through
        // jmsg and then data.
        assertEquals("hi", ((JSONObject) got.get(1).data).getJSONObject("jmsg").getJSONObject("data").getString("content"));

        // A request goes out as a request command with srvtype 30 and the body as a raw string,
        // not as nested JSON.
        sdk.request("d1", "up_driver_gps", 30, "{\"lat\":1}");
        JSONObject req = new JSONObject(in.readLine());
        assertEquals("request", req.getString("op"));
        assertEquals(30, req.getInt("srvtype"));
        assertEquals("{\"lat\":1}", req.getString("body"));

        sdk.disconnect("d1");
        assertEquals("logout", new JSONObject(in.readLine()).getString("op"));
        // After logout the client closes its side, so the next read hits end of stream.
        assertTrue(in.readLine() == null);
        s.close();
        server.close();
    }
}
