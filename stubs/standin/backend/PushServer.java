/*
 * Backend stand-in (not app code): the push server the com.gim.client stand-in connects to.
 * Newline-delimited JSON over TCP. The client sends {"op":"login","uid","token"},
 * {"op":"request","uid","sn","srvtype","body"} and {"op":"logout"}; every line sent back is exactly
 * the string the app's GMsgListener gets: {"evtype":0,"status":2} (login accepted, 3 = refused),
 * {"evtype":10000,"jmsg":{...}} pushes and {"evtype":1,"srvtype":10|30,"jmsg":{...}} replies.
 */
package standin.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class PushServer implements Store.Pusher {

	static final int LOGIN_OK = 2;
	static final int LOGIN_REFUSED = 3;

	private final Store store;
	private final ServerSocket server;
	private final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();

	final class Session {
		final Socket socket;
		final OutputStream out;
		String uid;

		Session(Socket socket) throws IOException {
			this.socket = socket;
			this.out = socket.getOutputStream();
		}

		synchronized boolean send(String line) {
			try {
				out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
				out.flush();
				return true;
			} catch (IOException e) {
				close();
				return false;
			}
		}

		void close() {
			if (uid != null) {
				sessions.remove(uid, this);
			}
			try {
				socket.close();
			} catch (IOException ignored) {
			}
		}
	}

	PushServer(Store store) throws IOException {
		this.store = store;
		this.server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		Thread accept = new Thread(this::acceptLoop, "backend-push-accept");
		accept.setDaemon(true);
		accept.start();
	}

	int port() {
		return server.getLocalPort();
	}

	boolean online(String uid) {
		return uid != null && sessions.containsKey(uid);
	}

	void stop() {
		try {
			server.close();
		} catch (IOException ignored) {
		}
		for (Session s : sessions.values()) {
			s.close();
		}
	}

	@Override
	public boolean deliver(String uid, String line) {
		Session s = uid == null ? null : sessions.get(uid);
		return s != null && s.send(line);
	}

	private void acceptLoop() {
		while (!server.isClosed()) {
			try {
				final Socket socket = server.accept();
				Thread t = new Thread(() -> serve(socket), "backend-push-session");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private void serve(Socket socket) {
		Session session = null;
		try {
			session = new Session(socket);
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
			String line;
			while ((line = in.readLine()) != null) {
				if (line.trim().isEmpty()) {
					continue;
				}
				JsonObject frame;
				try {
					frame = JsonParser.parseString(line).getAsJsonObject();
				} catch (RuntimeException e) {
					System.out.println("[backend] push: unreadable frame ignored: " + line);
					continue;
				}
				String op = Store.str(frame, "op");
				if ("login".equals(op)) {
					if (!login(session, Store.str(frame, "uid"), Store.str(frame, "token"))) {
						break;
					}
				} else if ("request".equals(op)) {
					request(session, frame);
				} else if ("logout".equals(op)) {
					break;
				}
			}
		} catch (IOException ignored) {
		} finally {
			if (session != null) {
				if (session.uid != null) {
					System.out.println("[backend] push: " + session.uid + " offline");
				}
				session.close();
			}
		}
	}

	private boolean login(Session session, String uid, String token) {
		if (!store.pushLogin(uid, token)) {
			System.out.println("[backend] push: login refused for " + uid);
			session.send("{\"evtype\":0,\"status\":" + LOGIN_REFUSED + "}");
			return false;
		}
		if (session.uid != null && !session.uid.equals(uid)) {
			sessions.remove(session.uid, session);
		}
		session.uid = uid;
		// the accept line goes first, so no push can overtake it; one sent meanwhile is queued
		// and reaches the app through the offline pull that follows the accept
		session.send("{\"evtype\":0,\"status\":" + LOGIN_OK + "}");
		Session old = sessions.put(uid, session);
		if (old != null && old != session) {
			old.uid = null;
			old.close();
		}
		System.out.println("[backend] push: " + uid + " online");
		return true;
	}

	private void request(Session session, JsonObject frame) {
		if (session.uid == null) {
			System.out.println("[backend] push: request before login ignored");
			return;
		}
		int srvtype = (int) Store.num(frame, "srvtype", 0);
		JsonObject body = Store.obj(frame, "body");
		JsonObject reply = new JsonObject();
		reply.addProperty("evtype", 1);
		reply.addProperty("srvtype", srvtype);
		if (srvtype == 10) {
			reply.add("jmsg", store.offline(session.uid, body));
		} else if (srvtype == 30) {
			store.gps(session.uid, body);
			JsonObject jmsg = new JsonObject();
			jmsg.addProperty("cmd", 2);
			reply.add("jmsg", jmsg);
		} else {
			System.out.println("[backend] push: unknown srvtype " + srvtype + " ignored");
			return;
		}
		session.send(reply.toString());
	}
}
