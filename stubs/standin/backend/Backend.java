/*
 * Backend stand-in (not app code): the dispatch backend of the driver app, run on this machine.
 * HTTP on 127.0.0.1 (free port) serves every call the app makes, at the paths of the app's own
 * HttpComm constants, with the envelope {"status":int,"message":...,payload at top level}
 * (status 0 = success); admin calls under /admin/ dispatch, cancel, redispatch, confirm payment,
 * send text and read back what the app sent. Push runs on a second port (PushServer).
 * Start with Backend.start().pointApp() before the app's first request; main() runs it standalone.
 */
package standin.backend;

import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.net.base.HttpComm;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Backend {

	interface Call {
		JsonObject handle(JsonObject req) throws Store.Refusal;
	}

	private static Backend running;

	private final Store store = new Store();
	private final PushServer push;
	private final HttpServer http;
	private final ExecutorService pool;
	private final Map<String, Call> admin = new LinkedHashMap<String, Call>();
	private Map<String, Call> routes;

	/** The running stand-in; started on first use (one per class loader, so the app's URLs stay valid). */
	public static synchronized Backend start() throws IOException {
		if (running == null) {
			running = new Backend();
		}
		return running;
	}

	private Backend() throws IOException {
		push = new PushServer(store);
		store.pusher = push;
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "backend-http");
			t.setDaemon(true);
			return t;
		});
		http.setExecutor(pool);
		http.createContext("/", this::exchange);
		http.start();
		admin.put("dispatch", store::adminDispatch);
		admin.put("cancel", store::adminCancel);
		admin.put("redispatch", store::adminRedispatch);
		admin.put("pay", store::adminPay);
		admin.put("text", store::adminText);
		admin.put("push", store::adminPush);
		admin.put("sms_code", store::adminSmsCode);
		admin.put("driver", req -> store.adminDriver(req, push.online(store.adminUid(req))));
		admin.put("order", store::adminOrderView);
		admin.put("release", store::adminRelease);
		store.base = "http://127.0.0.1:" + httpPort() + "/";
		System.out.println("[backend] HTTP http://127.0.0.1:" + httpPort() + "/  push 127.0.0.1:" + pushPort());
	}

	public int httpPort() {
		return http.getAddress().getPort();
	}

	public int pushPort() {
		return push.port();
	}

	/** Points the app's Config (all base URLs, push IP and PORT) at this stand-in. */
	public Backend pointApp() {
		Config c = Config.getInstance();
		String base = "http://127.0.0.1:" + httpPort() + "/";
		c.BASE_URL = base;
		c.BASE2_URL = base;
		c.BASE3_URL = base;
		c.BASE4_URL = base;
		c.BASE5_URL = base;
		c.IP = "127.0.0.1";
		c.PORT = pushPort();
		return this;
	}

	/** Runs an admin call in-process: the same as POST /admin/<name> with this body. */
	public JsonObject admin(String name, JsonObject body) {
		Call call = admin.get(name);
		if (call == null) {
			return refusal(-404, "no admin call " + name);
		}
		try {
			return call.handle(body == null ? new JsonObject() : body);
		} catch (Store.Refusal e) {
			return refusal(e.status, e.getMessage());
		}
	}

	/**
	 * Closes both ports. The app's HttpComm URLs are fixed when first read, so a later start() in
	 * the same class loader gets new ports the app no longer reaches: stop only at the very end.
	 */
	public synchronized void stop() {
		http.stop(0);
		pool.shutdownNow();
		push.stop();
		synchronized (Backend.class) {
			if (running == this) {
				running = null;
			}
		}
	}

	// ------------------------------------------------------------------ app routes

	private static String path(String url) {
		try {
			return new URL(url).getPath();
		} catch (Exception e) {
			throw new IllegalStateException(url, e);
		}
	}

	/** The app's calls, keyed by the path of its own URL constant (read when first needed). */
	private synchronized Map<String, Call> routes() {
		if (routes != null) {
			return routes;
		}
		Map<String, Call> r = new LinkedHashMap<String, Call>();
		r.put(path(HttpComm.GETVCODE_Url), store::sendCode);
		r.put(path(HttpComm.OFFICIAL_LOGIN_Url), store::login);
		r.put(path(HttpComm.VERIFYTOKEN_Url), store::verifyToken);
		r.put(path(HttpComm.OFFICIAL_UTILS_TIME), req -> store.serverTime());
		r.put(path(HttpComm.OFFICIAL_VERSION_Url), store::version);
		r.put(path(HttpComm.driver_tcenter), store::tcenter);
		r.put(path(HttpComm.driver_info), store::driverInfo);
		r.put(path(HttpComm.vehicle_info), store::vehicleInfo);
		r.put(path(HttpComm.tc_info), store::tcInfo);
		r.put(path(HttpComm.devaluate_star), store::star);
		r.put(path(HttpComm.devaluate_list), store::comments);
		r.put(path(HttpComm.order_driverorders), store::orderList);
		r.put(path(HttpComm.order_info), store::orderInfo);
		r.put(path(HttpComm.order_check), store::check);
		r.put(path(HttpComm.order_arrive), store::arrive);
		r.put(path(HttpComm.order_oncar), store::onCar);
		r.put(path(HttpComm.order_offcar), store::offCar);
		r.put(path(HttpComm.order_settrip), store::setTrip);
		r.put(path(HttpComm.orderpay_cash), store::payCash);
		r.put(path(HttpComm.order_redispatch), store::redispatchByDriver);
		r.put(path(HttpComm.get_price_info), store::priceInfo);
		r.put(path(HttpComm.syn_price), store::synPrice);
		r.put(path(HttpComm.kv_set), store::kvSet);
		r.put(path(HttpComm.kv_get), store::kvGet);
		r.put(path(HttpComm.kv_del), store::kvDel);
		r.put(path(HttpComm.API_LOG_UP), store::logUp);
		routes = r;
		return r;
	}

	/** Calls that run before a driver holds a token: no token check. */
	private static boolean open(String path) {
		return path.equals(path(HttpComm.GETVCODE_Url)) || path.equals(path(HttpComm.OFFICIAL_LOGIN_Url))
				|| path.equals(path(HttpComm.VERIFYTOKEN_Url)) || path.equals(path(HttpComm.OFFICIAL_UTILS_TIME))
				|| path.equals(path(HttpComm.OFFICIAL_VERSION_Url));
	}

	private void exchange(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		if (path.startsWith("/download/")) {
			download(ex, path);
			return;
		}
		JsonObject reply;
		try {
			JsonObject req = body(ex);
			if (path.startsWith("/admin/")) {
				reply = admin(path.substring("/admin/".length()), req);
			} else {
				Call call = routes().get(path);
				if (call == null) {
					System.out.println("[backend] no such call: " + path);
					reply = refusal(-404, "no such call: " + path);
				} else {
					if (!open(path)) {
						store.checkToken(req);
					}
					reply = call.handle(req);
				}
			}
		} catch (Store.Refusal e) {
			reply = refusal(e.status, e.getMessage());
		} catch (RuntimeException e) {
			e.printStackTrace();
			reply = refusal(-500, "服务器错误: " + e);
		}
		System.out.println("[backend] " + path + " -> " + Store.str(reply, "status"));
		byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(200, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	/** Serves the offered update package (GET), 404 when nothing is offered under that name. */
	private void download(HttpExchange ex, String path) throws IOException {
		byte[] file = store.releaseFile(path);
		System.out.println("[backend] " + path + " -> " + (file == null ? 404 : 200));
		if (file == null) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
		ex.sendResponseHeaders(200, file.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(file);
		}
	}

	/** The JSON body (any content type), with query parameters added for hand-made GET calls. */
	private static JsonObject body(HttpExchange ex) throws IOException, Store.Refusal {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		try (InputStream in = ex.getRequestBody()) {
			byte[] b = new byte[4096];
			int n;
			while ((n = in.read(b)) != -1) {
				buf.write(b, 0, n);
			}
		}
		String text = buf.toString("UTF-8").trim();
		JsonObject req = new JsonObject();
		if (!text.isEmpty()) {
			try {
				JsonElement e = JsonParser.parseString(text);
				if (!e.isJsonObject()) {
					throw new Store.Refusal(-1, "请求体不是JSON对象");
				}
				req = e.getAsJsonObject();
			} catch (RuntimeException e) {
				throw new Store.Refusal(-1, "请求体不是JSON");
			}
		}
		String query = ex.getRequestURI().getRawQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					req.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
							URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return req;
	}

	private static JsonObject refusal(int status, String message) {
		JsonObject o = new JsonObject();
		o.addProperty("status", status);
		o.addProperty("message", message);
		return o;
	}

	public static void main(String[] args) throws Exception {
		Backend b = start().pointApp();
		System.out.println("[backend] app calls:");
		for (String p : b.routes().keySet()) {
			System.out.println("  POST http://127.0.0.1:" + b.httpPort() + p);
		}
		System.out.println("[backend] admin calls: POST http://127.0.0.1:" + b.httpPort() + "/admin/{"
				+ String.join(",", b.admin.keySet()) + "}");
		System.out.println("[backend] push: 127.0.0.1:" + b.pushPort() + " (newline-delimited JSON)");
		Thread.currentThread().join();
	}
}
