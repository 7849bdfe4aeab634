/*
 * Stand-in for the native push client com.gim.client (a native library that is not available).
 * It speaks newline-delimited JSON over TCP to the ip:port given to login:
 *   sends {"op":"login","uid","token"}, {"op":"request","uid","sn","srvtype","body"}, {"op":"logout"};
 *   hands every non-blank line it receives, exactly as received, to listener.handleMessage on its
 *   reader thread.
 * The server answers a login with {"evtype":0,"status":2} (accepted) or another status (refused).
 * The client itself reports only one event: {"evtype":0,"status":1} when a logged-in connection is
 * lost without disconnect() having been called. encrypt/decrypt and aesEncrypt/aesDecrypt are
 * Base64 round trips, not the native algorithms.
 */
package com.gim;

import android.util.Base64;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class client {
    /** Status of the event sent when a logged-in connection is lost. */
    public static final int STATUS_LOST = 1;
    private static final int STATUS_ONLINE = 2;

    private static String logPath;
    private static int logLevel;

    private listener mListener;
    private Connection conn;
    private long timeOffset;

    public void init(listener l) {
        mListener = l;
    }

    public static void setLogpath(String path) {
        logPath = path;
    }

    public static void loglevel(int level) {
        logLevel = level;
    }

    /** Difference between the server clock (epoch seconds) and this device's. */
    public void setTime(long serverTime) {
        timeOffset = serverTime - System.currentTimeMillis() / 1000;
    }

    /**
     * Connects and logs in as uid with token. Nothing happens while a connection for the same
     * server and account is open or opening; another account replaces it.
     */
    public synchronized int login(String ip, int port, String ver, int n, String uid, String def, String token) {
        String key = ip + ":" + port + "/" + uid + "/" + token;
        if (conn != null && conn.isAlive() && conn.key.equals(key)) {
            return 0;
        }
        if (conn != null) {
            conn.close(true);
        }
        conn = new Connection(key, ip, port, uid, token);
        conn.start();
        return 0;
    }

    public synchronized int disconnect(String uid) {
        if (conn == null) {
            return -1;
        }
        conn.close(true);
        conn = null;
        return 0;
    }

    public synchronized int request(String uid, String sn, int srvtype, String body) {
        if (conn == null) {
            return -1;
        }
        try {
            JSONObject o = new JSONObject();
            o.put("op", "request");
            o.put("uid", uid);
            o.put("sn", sn);
            o.put("srvtype", srvtype);
            o.put("body", body);
            return conn.send(o.toString()) ? 0 : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    /** 1 while the connection is open, 0 otherwise. */
    public synchronized int keepAlive(String uid, String key, int number) {
        return conn != null && conn.isAlive() ? 1 : 0;
    }

    public static String encrypt(String data) {
        return encode(data);
    }

    public static String decrypt(String data) {
        return decode(data);
    }

    public static String aesEncrypt(String data) {
        return encode(data);
    }

    public static String aesDecrypt(String data) {
        return decode(data);
    }

    private static String encode(String data) {
        return data == null ? null : Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Text that is not Base64 comes back unchanged. */
    private static String decode(String data) {
        try {
            return new String(Base64.decode(data, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return data;
        }
    }

    private static synchronized void log(String line) {
        if (logPath == null || logLevel <= 0) {
            return;
        }
        try {
            FileWriter fw = new FileWriter(logPath, true);
            fw.write(System.currentTimeMillis() + " " + line + "\n");
            fw.close();
        } catch (Exception ignored) {
        }
    }

    /** One TCP session: connect, send the login line, then read lines until closed. */
    private class Connection extends Thread {
        final String key;
        private final String ip;
        private final int port;
        private final String uid;
        private final String token;
        private Socket socket;
        private OutputStream out;
        private volatile boolean closed;
        private volatile boolean online;

        Connection(String key, String ip, int port, String uid, String token) {
            super("gim-client");
            setDaemon(true);
            this.key = key;
            this.ip = ip;
            this.port = port;
            this.uid = uid;
            this.token = token;
        }

        @Override
        public void run() {
            try {
                Socket s = new Socket();
                s.connect(new InetSocketAddress(ip, port), 20000);
                synchronized (this) {
                    socket = s;
                    out = s.getOutputStream();
                    if (closed) {
                        s.close();
                        return;
                    }
                }
                JSONObject login = new JSONObject();
                login.put("op", "login");
                login.put("uid", uid);
                login.put("token", token);
                send(login.toString());
                log("login " + uid);
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                String line;
                while ((line = in.readLine()) != null) {
                    if (line.trim().isEmpty()) {
                        continue;
                    }
                    trackStatus(line);
                    if (mListener != null) {
                        mListener.handleMessage(line);
                    }
                }
            } catch (Exception e) {
                log("connection " + ip + ":" + port + " ended: " + e);
            }
            close(false);
            if (online && !closed) {
                online = false;
                if (mListener != null) {
                    mListener.handleMessage("{\"evtype\":0,\"status\":" + STATUS_LOST + "}");
                }
            }
        }

        private void trackStatus(String line) {
            try {
                JSONObject o = new JSONObject(line);
                if (o.optInt("evtype", -1) == 0) {
                    online = o.optInt("status") == STATUS_ONLINE;
                }
            } catch (Exception ignored) {
            }
        }

        synchronized boolean send(String line) {
            if (out == null || closed) {
                return false;
            }
            try {
                out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        /** deliberate: closed by disconnect() or a new login, so no lost-connection event follows. */
        void close(boolean deliberate) {
            if (deliberate) {
                JSONObject logout = new JSONObject();
                try {
                    logout.put("op", "logout");
                } catch (Exception ignored) {
                }
                send(logout.toString());
            }
            synchronized (this) {
                if (deliberate) {
                    closed = true;
                }
                try {
                    if (socket != null) {
                        socket.close();
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }
}
