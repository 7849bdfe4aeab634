/*
 * Backend stand-in (not app code): the state and rules of the dispatch backend the driver app talks
 * to. Drivers come from drivers.json; SMS codes, tokens, orders and their status steps, the per-order
 * key-value store, synced meter prices, GPS positions, uploaded logs and the push message queue live
 * here in memory. Backend serves it over HTTP, PushServer over the push socket.
 */
package standin.backend;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Store {

	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	static final long CODE_TTL_MS = 5 * 60 * 1000L;
	static final int MAX_POSITIONS = 500;

	/** A refused call: becomes {"status":status,"message":message}. */
	static final class Refusal extends Exception {
		final int status;

		Refusal(int status, String message) {
			super(message);
			this.status = status;
		}
	}

	/** Delivers one push line to a driver's live session; false when the driver is offline. */
	interface Pusher {
		boolean deliver(String uid, String line);
	}

	static final class Driver {
		String uid, phone, name, tcId, token;
		int gender;
		double star;
		JsonObject vehicle;
		JsonArray comments;
		long maxMsgId;
		final List<JsonObject> positions = new ArrayList<JsonObject>();
		final List<String> logs = new ArrayList<String>();
	}

	static final class Code {
		final String code;
		final long issued;

		Code(String code, long issued) {
			this.code = code;
			this.issued = issued;
		}
	}

	static final class Msg {
		long id;
		String sn, to, time, expire, data;
		int type;
		boolean delivered;

		JsonObject toJson() {
			JsonObject o = new JsonObject();
			o.addProperty("id", String.valueOf(id));
			o.addProperty("sn", sn);
			o.addProperty("from", "system");
			o.addProperty("to", to);
			o.addProperty("time", time);
			o.addProperty("expire", expire);
			o.addProperty("type", type);
			o.addProperty("data", data);
			return o;
		}
	}

	private final SecureRandom random = new SecureRandom();
	private final Map<String, Driver> drivers = new LinkedHashMap<String, Driver>();
	private final Map<String, JsonObject> companies = new LinkedHashMap<String, JsonObject>();
	private final Map<String, Code> codes = new LinkedHashMap<String, Code>();
	private final Map<String, JsonObject> orders = new LinkedHashMap<String, JsonObject>();
	private final Map<String, List<JsonObject>> synced = new LinkedHashMap<String, List<JsonObject>>();
	private final Map<String, String> kv = new LinkedHashMap<String, String>();
	private final List<Msg> messages = new ArrayList<Msg>();
	private long nextMsgId = 1;
	/** The newer version on offer (admin "release"), or null: then every check answers "latest". */
	private JsonObject release;
	/** This stand-in's own base URL, for download links. */
	String base = "";
	private long nextOrderSeq = 1;
	private long nextPassenger = 30101;
	Pusher pusher;

	Store() {
		InputStream in = Store.class.getResourceAsStream("drivers.json");
		if (in == null) {
			in = Store.class.getResourceAsStream("/standin/backend/drivers.json");
		}
		if (in == null) {
			throw new IllegalStateException("standin/backend/drivers.json is not on the classpath");
		}
		JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		for (JsonElement e : seed.getAsJsonArray("companies")) {
			JsonObject c = e.getAsJsonObject();
			companies.put(str(c, "tc_id"), c);
		}
		for (JsonElement e : seed.getAsJsonArray("drivers")) {
			JsonObject o = e.getAsJsonObject();
			Driver d = new Driver();
			d.uid = str(o, "uid");
			d.phone = str(o, "phone");
			d.name = str(o, "name");
			d.tcId = str(o, "tc_id");
			d.gender = (int) num(o, "gender", 0);
			d.star = num(o, "star", 5);
			d.vehicle = o.getAsJsonObject("vehicle");
			d.vehicle.addProperty("tc_id", d.tcId);
			d.comments = o.has("comments") ? o.getAsJsonArray("comments") : new JsonArray();
			drivers.put(d.uid, d);
		}
	}

	// ---------------------------------------------------------------- helpers

	static String now() {
		return LocalDateTime.now().format(TIME);
	}

	static String str(JsonObject o, String key) {
		if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
			return null;
		}
		JsonElement e = o.get(key);
		return e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	/** The text of a field, or def when it is missing. */
	static String str(JsonObject o, String key, String def) {
		String s = str(o, key);
		return s != null ? s : def;
	}

	static boolean empty(String s) {
		return s == null || s.isEmpty();
	}

	static double num(JsonObject o, String key, double def) {
		String s = str(o, key);
		if (empty(s)) {
			return def;
		}
		try {
			return Double.parseDouble(s);
		} catch (NumberFormatException e) {
			return def;
		}
	}

	/** A field that may arrive as an object or as a JSON string holding one. */
	static JsonObject obj(JsonObject o, String key) {
		if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
			return null;
		}
		JsonElement e = o.get(key);
		if (e.isJsonObject()) {
			return e.getAsJsonObject();
		}
		try {
			JsonElement p = JsonParser.parseString(e.getAsString());
			return p.isJsonObject() ? p.getAsJsonObject() : null;
		} catch (RuntimeException ex) {
			return null;
		}
	}

	static JsonObject ok() {
		JsonObject o = new JsonObject();
		o.addProperty("status", 0);
		o.addProperty("message", "success");
		return o;
	}

	private Driver driver(String uid) {
		return uid == null ? null : drivers.get(uid);
	}

	private Driver driverByPhone(String phone) {
		for (Driver d : drivers.values()) {
			if (d.phone.equals(phone)) {
				return d;
			}
		}
		return null;
	}

	private JsonObject company(String tcId) {
		JsonObject c = companies.get(tcId);
		return c != null ? c : companies.values().iterator().next();
	}

	// ---------------------------------------------------------------- sign-in

	/** The token rule of every app call: a uid/token pair that is sent must be the live one. */
	synchronized void checkToken(JsonObject req) throws Refusal {
		String uid = str(req, "uid");
		String token = str(req, "access_token");
		if (empty(token)) {
			return;
		}
		Driver d = empty(uid) ? null : driver(uid);
		if (empty(uid)) {
			for (Driver x : drivers.values()) {
				if (token.equals(x.token)) {
					d = x;
				}
			}
		}
		if (d == null || !token.equals(d.token)) {
			throw new Refusal(-10105, "登录已失效，请重新登录");
		}
	}

	synchronized JsonObject sendCode(JsonObject req) throws Refusal {
		String phone = str(req, "phone");
		if (empty(phone) || !phone.matches("1\\d{10}")) {
			throw new Refusal(-1, "手机号格式不正确");
		}
		if (driverByPhone(phone) == null) {
			throw new Refusal(-3, "您的手机号尚未被授权，请联系您的车辆服务商开通服务");
		}
		String code = String.format("%04d", random.nextInt(10000));
		codes.put(phone, new Code(code, System.currentTimeMillis()));
		System.out.println("[backend] SMS code for " + phone + ": " + code);
		JsonObject r = ok();
		r.addProperty("message", "验证码已发送");
		r.addProperty("is_first_login", false);
		return r;
	}

	synchronized String issuedCode(String phone) {
		Code c = codes.get(phone);
		return c == null ? null : c.code;
	}

	synchronized JsonObject login(JsonObject req) throws Refusal {
		String phone = str(req, "phone");
		String vcode = str(req, "vcode");
		Driver d = empty(phone) ? null : driverByPhone(phone);
		if (d == null) {
			throw new Refusal(-3, "您的手机号尚未被授权，请联系您的车辆服务商开通服务");
		}
		Code c = codes.get(phone);
		if (c == null) {
			throw new Refusal(-4, "请先获取验证码");
		}
		if (System.currentTimeMillis() - c.issued > CODE_TTL_MS) {
			codes.remove(phone);
			throw new Refusal(-4, "验证码已过期，请重新获取");
		}
		if (!c.code.equals(vcode)) {
			throw new Refusal(-2, "验证码错误，请重新输入");
		}
		codes.remove(phone);
		String old = d.token;
		d.token = UUID.randomUUID().toString().replace("-", "");
		System.out.println("[backend] driver " + d.uid + " logged in, token " + d.token);
		if (old != null) {
			// the session opened with the old token learns that the account logged in elsewhere
			JsonObject data = new JsonObject();
			data.addProperty("access_token", d.token);
			push(d.uid, 4, data, false);
		}
		JsonObject r = ok();
		r.addProperty("message", "登录成功");
		r.addProperty("uid", d.uid);
		r.addProperty("phone", d.phone);
		r.addProperty("access_token", d.token);
		return r;
	}

	synchronized JsonObject verifyToken(JsonObject req) throws Refusal {
		Driver d = driver(str(req, "uid"));
		String token = str(req, "access_token");
		if (d == null || empty(token) || !token.equals(d.token)) {
			throw new Refusal(-10105, "登录已失效，请重新登录");
		}
		JsonObject r = ok();
		r.addProperty("uid", d.uid);
		r.addProperty("access_token", d.token);
		return r;
	}

	/** Push login: the uid must hold this live token. */
	synchronized boolean pushLogin(String uid, String token) {
		Driver d = driver(uid);
		return d != null && token != null && token.equals(d.token);
	}

	// ---------------------------------------------------------------- profile

	private Driver needDriver(String uid) throws Refusal {
		Driver d = driver(uid);
		if (d == null) {
			throw new Refusal(-1, "司机不存在");
		}
		return d;
	}

	synchronized JsonObject tcenter(JsonObject req) throws Refusal {
		Driver d = needDriver(str(req, "driver_id"));
		JsonObject tc = new JsonObject();
		tc.addProperty("tc_id", d.tcId);
		JsonArray list = new JsonArray();
		list.add(tc);
		JsonObject r = ok();
		r.add("list", list);
		return r;
	}

	synchronized JsonObject driverInfo(JsonObject req) throws Refusal {
		Driver d = needDriver(str(req, "driver_id"));
		JsonObject info = new JsonObject();
		info.addProperty("driver_id", d.uid);
		info.addProperty("driver_phone", d.phone);
		info.addProperty("name", d.name);
		info.addProperty("gender", d.gender);
		info.addProperty("tc_id", d.tcId);
		info.addProperty("vehicle_id", str(d.vehicle, "vehicle_id"));
		info.addProperty("device_phone", d.phone);
		info.addProperty("create_time", "2023-12-01 09:00:00");
		info.addProperty("type", 1);
		info.addProperty("appuser", 1);
		JsonObject r = ok();
		r.add("info", info);
		return r;
	}

	synchronized JsonObject vehicleInfo(JsonObject req) throws Refusal {
		String id = str(req, "vehicle_id");
		for (Driver d : drivers.values()) {
			if (str(d.vehicle, "vehicle_id").equals(id)) {
				JsonObject r = ok();
				r.add("info", d.vehicle.deepCopy());
				return r;
			}
		}
		throw new Refusal(-1, "车辆不存在");
	}

	synchronized JsonObject tcInfo(JsonObject req) throws Refusal {
		JsonObject c = companies.get(str(req, "tc_id"));
		if (c == null && driver(str(req, "uid")) != null) {
			// the app sends its fallback tc_id "1" until it has stored the driver's own: the sender's company
			c = companies.get(driver(str(req, "uid")).tcId);
		}
		if (c == null) {
			throw new Refusal(-1, "车辆服务商不存在");
		}
		JsonObject info = new JsonObject();
		info.addProperty("tc_id", str(c, "tc_id"));
		info.addProperty("service_tel", str(c, "service_tel"));
		JsonObject r = ok();
		r.add("info", info);
		return r;
	}

	synchronized JsonObject star(JsonObject req) throws Refusal {
		Driver d = needDriver(str(req, "driver_id"));
		JsonObject r = ok();
		// the app shows star / 20 (StringUtil.format): the wire score is out of 100
		r.addProperty("star", Math.round(d.star * 20));
		return r;
	}

	synchronized JsonObject comments(JsonObject req) throws Refusal {
		Driver d = needDriver(str(req, "driver_id"));
		int pos = (int) num(req, "pos", 0);
		int limit = (int) num(req, "limit", 10);
		JsonArray list = new JsonArray();
		for (int i = Math.max(0, pos); i < d.comments.size() && list.size() < limit; i++) {
			JsonObject c = d.comments.get(i).getAsJsonObject().deepCopy();
			c.addProperty("id", i + 1);
			c.addProperty("star", Math.round(num(c, "star", 0) * 20)); // out of 100 on the wire, as star()
			c.addProperty("tc_id", d.tcId);
			c.addProperty("driver_id", d.uid);
			c.addProperty("driver_name", d.name);
			c.addProperty("driver_phone", d.phone);
			list.add(c);
		}
		JsonObject r = ok();
		r.add("list", list);
		return r;
	}

	// ---------------------------------------------------------------- orders

	private static boolean open(int status) {
		return status <= 10 && status != 3;
	}

	static int status(JsonObject order) {
		return (int) num(order, "order_status", -1);
	}

	private void setStatus(JsonObject order, int status) {
		order.addProperty("status", str(order, "order_status"));
		order.addProperty("order_status", String.valueOf(status));
		order.addProperty("optime", now());
	}

	/** The order a driver call names, after the id, passenger and owner checks. */
	private JsonObject order(JsonObject req) throws Refusal {
		JsonObject order = orders.get(str(req, "order_id"));
		if (order == null) {
			throw new Refusal(-1, "订单不存在");
		}
		String passenger = str(req, "passenger_id");
		if (!empty(passenger) && !passenger.equals(str(order, "passenger_id"))) {
			throw new Refusal(-1, "订单信息不匹配");
		}
		String uid = str(req, "uid");
		if (!empty(uid) && !uid.equals(str(order, "driver_id"))) {
			throw new Refusal(-1, "该订单已不属于您");
		}
		return order;
	}

	private static void need(JsonObject order, String action, int... allowed) throws Refusal {
		int s = status(order);
		for (int a : allowed) {
			if (a == s) {
				return;
			}
		}
		throw new Refusal(-1, "订单当前状态(" + s + ")不能" + action);
	}

	private static JsonObject vehicleDetail(JsonObject order) {
		JsonObject v = obj(order, "vehicle_detail");
		return v != null ? v : new JsonObject();
	}

	synchronized JsonObject orderList(JsonObject req) throws Refusal {
		String uid = str(req, "driver_id");
		if (empty(uid)) {
			uid = str(req, "uid");
		}
		needDriver(uid);
		int flag = (int) num(req, "flag", 0);
		int pos = Math.max(0, (int) num(req, "pos", 0));
		int limit = (int) num(req, "limit", 20);
		if (limit <= 0) {
			limit = 20;
		}
		String from = bound(str(req, "order_time_start"), " 00:00:00");
		String to = bound(str(req, "order_time_end"), " 23:59:59");
		List<JsonObject> hits = new ArrayList<JsonObject>();
		for (JsonObject o : orders.values()) {
			if (!uid.equals(str(o, "driver_id"))) {
				continue;
			}
			boolean isOpen = open(status(o));
			if (flag == 1 && !isOpen) {
				continue;
			}
			if (flag == 2) {
				String t = str(o, "order_time");
				if (isOpen || (from != null && t.compareTo(from) < 0) || (to != null && t.compareTo(to) > 0)) {
					continue;
				}
			}
			hits.add(o);
		}
		JsonArray list = new JsonArray();
		for (int i = pos; i < hits.size() && list.size() < limit; i++) {
			list.add(hits.get(i).deepCopy());
		}
		JsonObject r = ok();
		r.addProperty("pos", pos);
		r.addProperty("idx", pos + list.size());
		r.addProperty("count", hits.size());
		r.add("list", list);
		return r;
	}

	/** A time bound "yyyy-MM-dd[ HH:mm:ss]" made comparable as text; a bare date gets its day edge. */
	private static String bound(String t, String dayEdge) {
		if (empty(t)) {
			return null;
		}
		t = t.trim();
		return t.length() == 10 ? t + dayEdge : t;
	}

	synchronized JsonObject orderInfo(JsonObject req) throws Refusal {
		JsonObject r = ok();
		r.add("info", order(req).deepCopy());
		return r;
	}

	synchronized JsonObject check(JsonObject req) throws Refusal {
		JsonObject o = order(req);
		need(o, "确认", 2, 6);
		if (status(o) != 6) {
			setStatus(o, 6);
		}
		return ok();
	}

	synchronized JsonObject arrive(JsonObject req) throws Refusal {
		JsonObject o = order(req);
		need(o, "到达", 2, 6);
		record(o, obj(req, "arrive_detail"), "arrived_detail", "arrive_time", "arrive_time");
		setStatus(o, 5);
		return ok();
	}

	synchronized JsonObject onCar(JsonObject req) throws Refusal {
		JsonObject o = order(req);
		need(o, "上车", 5);
		record(o, obj(req, "oncar_detail"), "oncar_detail", "oncar_time", "start_time");
		setStatus(o, 4);
		return ok();
	}

	/**
	 * Keeps a step's detail (timed now when the app sent no time) under the order's vehicle detail, and its
	 * time on the order.
	 */
	private static void record(JsonObject o, JsonObject detail, String vehicleKey, String timeKey, String orderKey) {
		if (detail == null) {
			detail = new JsonObject();
		}
		if (empty(str(detail, timeKey))) {
			detail.addProperty(timeKey, now());
		}
		JsonObject v = vehicleDetail(o);
		v.add(vehicleKey, detail);
		o.addProperty("vehicle_detail", v.toString());
		o.addProperty(orderKey, str(detail, timeKey));
	}

	synchronized JsonObject offCar(JsonObject req) throws Refusal {
		JsonObject o = order(req);
		need(o, "下车", 4);
		JsonObject price = obj(req, "price_detail");
		long total = (long) num(price, "total", 0);
		if (price == null || total <= 0) {
			throw new Refusal(-1, "账单金额不能为0");
		}
		o.addProperty("price_detail", price.toString());
		o.addProperty("actual_price", String.valueOf(total));
		JsonObject off = obj(req, "offcar_detail");
		if (off != null) {
			o.addProperty("miles", num(off, "miles", 0));
			JsonObject loc = obj(off, "location");
			if (loc != null) {
				o.addProperty("end_location", loc.toString());
			}
		}
		JsonObject detail = obj(price, "detail");
		if (detail != null) {
			o.addProperty("wait_minutes", num(detail, "total_minutes", 0));
		}
		setStatus(o, 10);
		return ok();
	}

	synchronized JsonObject setTrip(JsonObject req) throws Refusal {
		JsonObject o = order(req);
		need(o, "修改行程", 4, 10);
		int trip = (int) num(req, "round_trip", 0);
		if (trip != 0 && trip != 1) {
			throw new Refusal(-1, "行程类型不正确");
		}
		o.addProperty("round_trip", String.valueOf(trip));
		return ok();
	}

	synchronized JsonObject payCash(JsonObject req) throws Refusal {
		JsonObject o = order(req);
		need(o, "现金收款", 10);
		if (!"1".equals(str(o, "own_expense"))) {
			throw new Refusal(-1, "该订单不是自费订单，不能现金收款");
		}
		pay(o, "line");
		return ok();
	}

	private void pay(JsonObject o, String gateway) {
		JsonObject payDetail = new JsonObject();
		payDetail.addProperty("gateway", gateway);
		o.addProperty("pay_detail", payDetail.toString());
		o.addProperty("pay_status", "1");
		setStatus(o, 100);
	}

	synchronized JsonObject redispatchByDriver(JsonObject req) throws Refusal {
		JsonObject o = order(req);
		need(o, "改派", 2, 6);
		o.addProperty("cancel_type", str(req, "cancel_type"));
		o.addProperty("reason_type", str(req, "reason_type"));
		o.addProperty("cancel_reason", str(req, "cancel_reason"));
		setStatus(o, 21);
		return ok();
	}

	// ---------------------------------------------------------------- prices and kv

	private JsonObject tariff(String tcId) {
		return company(tcId).getAsJsonObject("tariff");
	}

	synchronized JsonObject priceInfo(JsonObject req) throws Refusal {
		JsonObject o = order(req);
		need(o, "计价", 4);
		JsonObject t = tariff(str(o, "tc_id"));
		int business = req.has("bussiness_type") ? (int) num(req, "bussiness_type", 0)
				: (int) num(vehicleDetail(o), "bussiness_type", 0);
		double metres = Math.max(0, num(req, "miles", 0));
		long minutes = Math.max(0, (long) num(req, "wait_minutes", 0));
		long start = (long) num(req, "start_time", 0);
		if (start > 0) {
			minutes = Math.max(minutes, (System.currentTimeMillis() / 1000 - start) / 60);
		}
		double inclKm = business > 0 ? num(t, "default_miles", 0) : 0;
		double inclMin = business > 0 ? num(t, "default_minutes", 0) : 0;
		long beyondKm = (long) Math.max(0, Math.ceil(metres / 1000.0 - inclKm));
		long beyondMin = (long) Math.max(0, Math.ceil(minutes - inclMin));
		long startPrice = (long) num(t, "start_price", 0);
		long milePrice = beyondKm * (long) num(t, "per_km", 0);
		long minutePrice = beyondMin * (long) num(t, "per_minute", 0);
		JsonObject d = new JsonObject();
		d.addProperty("start_price", String.valueOf(startPrice));
		d.addProperty("mileprice", milePrice);
		d.addProperty("minuteprice", minutePrice);
		d.addProperty("miles", metres);
		d.addProperty("beyond_miles", (double) Math.max(0, metres - inclKm * 1000));
		d.addProperty("minutes", minutes);
		d.addProperty("beyond_minutes", (double) beyondMin);
		JsonObject r = ok();
		r.addProperty("price", startPrice + milePrice + minutePrice);
		r.add("price_detail", d);
		return r;
	}

	synchronized JsonObject synPrice(JsonObject req) throws Refusal {
		JsonObject o = order(req);
		need(o, "同步计价", 4, 5);
		JsonObject p = obj(req, "price_detail");
		if (p == null) {
			throw new Refusal(-1, "缺少计价信息");
		}
		p.addProperty("syn_time", now());
		List<JsonObject> list = synced.get(str(o, "order_id"));
		if (list == null) {
			list = new ArrayList<JsonObject>();
			synced.put(str(o, "order_id"), list);
		}
		list.add(p);
		return ok();
	}

	private static String kvKey(JsonObject req) throws Refusal {
		String field = str(req, "field");
		if (empty(field)) {
			throw new Refusal(-1, "缺少field");
		}
		String uid = str(req, "uid");
		return (uid == null ? "" : uid) + "\n" + field;
	}

	synchronized JsonObject kvSet(JsonObject req) throws Refusal {
		String key = kvKey(req);
		String value = str(req, "value");
		if (value == null) {
			kv.remove(key);
		} else {
			kv.put(key, value);
		}
		return ok();
	}

	synchronized JsonObject kvGet(JsonObject req) throws Refusal {
		JsonObject r = ok();
		String value = kv.get(kvKey(req));
		if (value != null) {
			r.addProperty("value", value);
		}
		return r;
	}

	synchronized JsonObject kvDel(JsonObject req) throws Refusal {
		kv.remove(kvKey(req));
		return ok();
	}

	// ---------------------------------------------------------------- misc app calls

	JsonObject serverTime() {
		JsonObject r = ok();
		r.addProperty("time", System.currentTimeMillis() / 1000);
		return r;
	}

	synchronized JsonObject version(JsonObject req) {
		JsonObject r = ok();
		String v = str(req, "version");
		if (release != null && newer(str(release, "version"), v)) {
			r.addProperty("message", "有新版本");
			r.addProperty("updata", 1);
			r.addProperty("version", str(release, "version"));
			r.addProperty("force", (int) num(release, "force", 0));
			r.addProperty("description", str(release, "description"));
			r.addProperty("download_url", base + "download/official_driver_" + str(release, "version") + ".apk");
			return r;
		}
		r.addProperty("message", "已是最新版本");
		if (v != null) {
			r.addProperty("version", v);
		}
		return r;
	}

	/** True when dotted version a is above b (missing parts count as 0; a null b is below anything). */
	static boolean newer(String a, String b) {
		String[] x = a.split("\\."), y = b == null ? new String[0] : b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
			int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
			if (p != q) {
				return p > q;
			}
		}
		return false;
	}

	/** Admin: offers a newer version (version, optional force 0/1, description, size in bytes); no version withdraws it. */
	synchronized JsonObject adminRelease(JsonObject req) {
		release = empty(str(req, "version")) ? null : req;
		return ok();
	}

	/** The offered package's bytes (deterministic, size from the release, default 64 KB), or null when none is offered. */
	synchronized byte[] releaseFile(String path) {
		if (release == null || !path.equals("/download/official_driver_" + str(release, "version") + ".apk")) {
			return null;
		}
		byte[] b = new byte[(int) num(release, "size", 64 * 1024)];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) (i * 31 + 7);
		}
		return b;
	}

	synchronized JsonObject logUp(JsonObject req) throws Refusal {
		String data = str(req, "data");
		if (data == null) {
			throw new Refusal(-1, "缺少日志内容");
		}
		String text;
		try {
			text = new String(Base64.getMimeDecoder().decode(data), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			throw new Refusal(-1, "日志内容不是Base64");
		}
		Driver d = driver(str(req, "uid"));
		if (d != null) {
			d.logs.add(text);
		}
		System.out.println("[backend] log upload from " + str(req, "uid") + " (" + text.length() + " chars)");
		return ok();
	}

	// ---------------------------------------------------------------- push side

	synchronized void gps(String uid, JsonObject body) {
		Driver d = driver(uid);
		JsonObject position = obj(body, "position");
		JsonObject loc = obj(position, "location");
		if (d == null || loc == null) {
			return;
		}
		JsonObject p = new JsonObject();
		p.addProperty("lat", num(loc, "lat", 0));
		p.addProperty("lng", num(loc, "lng", 0));
		p.addProperty("line_id", str(position, "line_id"));
		p.addProperty("time", now());
		d.positions.add(p);
		if (d.positions.size() > MAX_POSITIONS) {
			d.positions.remove(0);
		}
	}

	/** The offline pull (srvtype 10): undelivered messages from start_id on, then marked delivered. */
	synchronized JsonObject offline(String uid, JsonObject body) {
		Driver d = driver(uid);
		long startId = (long) num(body, "start_id", 0);
		int count = (int) num(body, "count", 10);
		JsonArray msgs = new JsonArray();
		for (Msg m : messages) {
			if (msgs.size() >= Math.max(1, count)) {
				break;
			}
			if (m.to.equals(uid) && !m.delivered && m.id >= startId) {
				m.delivered = true;
				msgs.add(m.toJson());
			}
		}
		JsonObject jmsg = new JsonObject();
		jmsg.addProperty("cmd", 4);
		jmsg.addProperty("maxid", String.valueOf(d == null ? 0 : d.maxMsgId));
		jmsg.add("msgs", msgs);
		return jmsg;
	}

	/**
	 * Sends a message to a driver: online as an evtype 10000 line, else (when queue) kept for the
	 * offline pull.
	 */
	synchronized JsonObject push(String uid, int type, JsonElement data, boolean queue) {
		Msg m = new Msg();
		m.id = nextMsgId++;
		m.sn = "sn_" + type + "_" + m.id;
		m.to = uid;
		m.type = type;
		m.time = String.valueOf(System.currentTimeMillis()); // the app reads it as epoch milliseconds (Long.parseLong)
		m.expire = LocalDateTime.now().plusDays(3).format(TIME);
		m.data = data.isJsonPrimitive() ? data.getAsString() : data.toString();
		Driver d = driver(uid);
		if (d != null) {
			d.maxMsgId = m.id;
		}
		JsonObject frame = new JsonObject();
		frame.addProperty("evtype", 10000);
		frame.add("jmsg", m.toJson());
		m.delivered = pusher != null && pusher.deliver(uid, frame.toString());
		if (queue || m.delivered) {
			messages.add(m);
		}
		System.out.println("[backend] push " + type + " to " + uid + (m.delivered ? " (online)" : queue ? " (queued)" : " (dropped, offline)"));
		JsonObject r = ok();
		r.addProperty("msg_id", String.valueOf(m.id));
		r.addProperty("online", m.delivered);
		return r;
	}

	// ---------------------------------------------------------------- admin

	private Driver adminDriver(JsonObject req, String uidKey, String phoneKey) throws Refusal {
		Driver d = driver(str(req, uidKey));
		if (d == null && !empty(str(req, phoneKey))) {
			d = driverByPhone(str(req, phoneKey));
		}
		if (d == null) {
			throw new Refusal(-1, "司机不存在");
		}
		return d;
	}

	private JsonObject adminOrder(JsonObject req) throws Refusal {
		JsonObject o = orders.get(str(req, "order_id"));
		if (o == null) {
			throw new Refusal(-1, "订单不存在");
		}
		return o;
	}

	private static JsonObject place(JsonObject given, String name, String phone, String sex, String address,
			double lat, double lng) {
		JsonObject p = new JsonObject();
		p.addProperty("name", str(given, "name", name));
		p.addProperty("phone", str(given, "phone", phone));
		p.addProperty("sex", str(given, "sex", sex));
		p.addProperty("address", str(given, "address", address));
		p.addProperty("need_sms", 0);
		JsonObject loc = new JsonObject();
		loc.addProperty("lat", num(given, "lat", lat));
		loc.addProperty("lng", num(given, "lng", lng));
		p.add("location", loc);
		return p;
	}

	private static double km(JsonObject a, JsonObject b) {
		return DistanceUtil.getDistance(new LatLng(num(a, "lat", 0), num(a, "lng", 0)),
				new LatLng(num(b, "lat", 0), num(b, "lng", 0))) / 1000;
	}

	/** Points an order at a driver: driver fields, vehicle and status 2. */
	private void assign(JsonObject o, Driver d) {
		JsonObject c = company(d.tcId);
		o.addProperty("driver_id", d.uid);
		o.addProperty("driver_name", d.name);
		o.addProperty("driver_phone", d.phone);
		o.addProperty("tc_id", d.tcId);
		o.addProperty("tc_name", str(c, "name"));
		o.addProperty("line_id", d.tcId);
		o.addProperty("car_NO", str(d.vehicle, "plate_no"));
		o.addProperty("car_seats", str(d.vehicle, "seat_num"));
		o.addProperty("vehicle_type_id", str(d.vehicle, "vtype"));
		o.addProperty("dispatch_time", now());
		JsonObject v = vehicleDetail(o);
		v.addProperty("vlevel", (int) num(d.vehicle, "level", 1));
		v.addProperty("seat_num", (int) num(d.vehicle, "seat_num", 5));
		v.addProperty("owner_type", (int) num(d.vehicle, "otype", 1));
		v.addProperty("vtype", (int) num(d.vehicle, "vtype", 1));
		o.addProperty("vehicle_detail", v.toString());
		o.addProperty("order_status", "2");
		o.addProperty("status", "2");
	}

	/** What a push about an order carries: ids, status and the text fields the app shows. */
	private static JsonObject summary(JsonObject o) {
		JsonObject s = new JsonObject();
		for (String k : new String[] { "order_id", "passenger_id", "order_status", "appoint_time", "order_origin",
				"own_expense" }) {
			s.addProperty(k, str(o, k));
		}
		s.add("order_detail", o.get("order_detail").deepCopy());
		return s;
	}

	synchronized JsonObject adminDispatch(JsonObject req) throws Refusal {
		Driver d = adminDriver(req, "uid", "phone");
		String day = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd"));
		String id = str(req, "order_id");
		if (empty(id)) {
			id = day + String.format("%04d", nextOrderSeq++);
		}
		if (orders.containsKey(id)) {
			throw new Refusal(-1, "订单号已存在");
		}
		String passenger = str(req, "passenger_id");
		if (empty(passenger)) {
			passenger = String.valueOf(nextPassenger++);
		}
		JsonObject start = place(obj(req, "start"), "陈先生", "13900000001", "1", "厦门市思明区湖滨北路市政府", 24.486372,
				118.108563);
		JsonObject end = place(obj(req, "end"), "陈先生", "13900000001", "1", "厦门高崎国际机场T3航站楼", 24.535, 118.1315);
		JsonObject detail = new JsonObject();
		detail.add("start", start);
		detail.add("end", end);
		int business = (int) num(req, "bussiness_type", 0);
		JsonObject t = tariff(d.tcId);
		double distance = km(start.getAsJsonObject("location"), end.getAsJsonObject("location"));
		long estimate = (long) num(t, "start_price", 0) + (long) Math.ceil(distance) * (long) num(t, "per_km", 0);
		if (req.has("price")) {
			estimate = (long) num(req, "price", estimate);
		}
		JsonObject tariffDetail = new JsonObject();
		tariffDetail.addProperty("tc_id", d.tcId);
		tariffDetail.addProperty("bussiness_type", business);
		tariffDetail.addProperty("car_level", (int) num(d.vehicle, "level", 1));
		tariffDetail.addProperty("owner_type", (int) num(d.vehicle, "otype", 1));
		tariffDetail.addProperty("start_price", (long) num(t, "start_price", 0));
		tariffDetail.addProperty("mileage_price", (long) num(t, "per_km", 0));
		tariffDetail.addProperty("time_price", (long) num(t, "per_minute", 0));
		tariffDetail.addProperty("default_miles", num(t, "default_miles", 0));
		tariffDetail.addProperty("default_minutes", num(t, "default_minutes", 0));
		JsonObject priceDetail = new JsonObject();
		priceDetail.addProperty("total", estimate);
		priceDetail.add("detail", tariffDetail);
		JsonObject vehicle = new JsonObject();
		vehicle.addProperty("bussiness_type", business);
		vehicle.addProperty("purpose", str(req, "purpose", "公务出行"));

		String nowText = now();
		JsonObject o = new JsonObject();
		o.addProperty("id", id);
		o.addProperty("order_id", id);
		o.addProperty("porder_id", "");
		o.addProperty("passenger_id", passenger);
		o.addProperty("phone", str(start, "phone"));
		o.addProperty("order_type", "1000");
		o.addProperty("type", "1");
		o.addProperty("order_name", "公务用车");
		o.addProperty("order_origin", str(req, "order_origin", "0"));
		o.addProperty("own_expense", str(req, "own_expense", "0"));
		o.addProperty("appoint_time", str(req, "appoint_time", LocalDateTime.now().plusMinutes(30).format(TIME)));
		o.addProperty("order_time", str(req, "order_time", nowText));
		o.addProperty("depart_name", str(req, "depart_name", "市政府办公厅"));
		o.addProperty("order_message", str(req, "order_message", ""));
		o.addProperty("round_trip", str(req, "round_trip", "0"));
		o.addProperty("price", String.valueOf(estimate));
		o.addProperty("actual_price", "0");
		o.addProperty("pay_status", "0");
		o.addProperty("valuate_status", "0");
		o.addProperty("arrive_time", "");
		o.addProperty("start_time", "");
		o.addProperty("miles", 0.0);
		o.addProperty("wait_minutes", 0.0);
		o.add("order_detail", detail);
		o.addProperty("vehicle_detail", vehicle.toString());
		o.addProperty("price_detail", priceDetail.toString());
		o.addProperty("end_location", end.getAsJsonObject("location").toString());
		assign(o, d);
		orders.put(id, o);
		JsonObject r = push(d.uid, 1101, summary(o), true);
		r.addProperty("order_id", id);
		r.addProperty("passenger_id", passenger);
		return r;
	}

	synchronized JsonObject adminCancel(JsonObject req) throws Refusal {
		JsonObject o = adminOrder(req);
		if (!open(status(o)) || status(o) == 4 || status(o) == 10) {
			throw new Refusal(-1, "订单当前状态(" + status(o) + ")不能取消");
		}
		setStatus(o, 20);
		o.addProperty("reason_type", str(req, "reason_type", "1"));
		o.addProperty("cancel_reason", str(req, "cancel_reason", "乘客行程有变"));
		JsonObject data = summary(o);
		data.addProperty("reason_type", (int) num(o, "reason_type", 1));
		data.addProperty("cancel_reason", str(o, "cancel_reason"));
		JsonObject r = push(str(o, "driver_id"), 1102, data, true);
		r.addProperty("order_id", str(o, "order_id"));
		return r;
	}

	synchronized JsonObject adminRedispatch(JsonObject req) throws Refusal {
		JsonObject o = adminOrder(req);
		int s = status(o);
		if (s != 2 && s != 6 && s != 21) {
			throw new Refusal(-1, "订单当前状态(" + s + ")不能改派");
		}
		Driver target = null;
		if (!empty(str(req, "to_uid")) || !empty(str(req, "to_phone"))) {
			target = adminDriver(req, "to_uid", "to_phone");
		}
		String old = str(o, "driver_id");
		if (target != null && target.uid.equals(old)) {
			throw new Refusal(-1, "订单已属于该司机");
		}
		if (target == null && s == 21) {
			throw new Refusal(-1, "订单已退回派单池，请指定新司机");
		}
		JsonObject r = ok();
		if (s != 21) {
			// the driver who held it is told it was taken away
			setStatus(o, 22);
			JsonObject data = summary(o);
			data.addProperty("reason_type", 104);
			data.addProperty("cancel_reason", str(req, "reason", "后台改派"));
			r = push(old, 1103, data, true);
		}
		if (target != null) {
			assign(o, target);
			JsonObject second = push(target.uid, 1101, summary(o), true);
			r.add("new_driver", second);
		}
		r.addProperty("order_id", str(o, "order_id"));
		return r;
	}

	synchronized JsonObject adminPay(JsonObject req) throws Refusal {
		JsonObject o = adminOrder(req);
		if (status(o) != 10) {
			throw new Refusal(-1, "订单当前状态(" + status(o) + ")不能支付");
		}
		String gateway = str(req, "gateway", "monthly");
		pay(o, gateway);
		if (!"monthly".equals(gateway) && !"1".equals(str(o, "own_expense"))) {
			// paid by the riders' departments: their shares (optional "paid" in fen, else the whole bill)
			JsonObject share = new JsonObject();
			share.addProperty("depart_name", str(o, "depart_name"));
			share.addProperty("price", (long) num(req, "paid", num(o, "actual_price", 0)));
			share.addProperty("count", 1);
			JsonArray info = new JsonArray();
			info.add(share);
			JsonObject aa = new JsonObject();
			aa.addProperty("user_price", share.get("price").getAsLong());
			aa.addProperty("users", 1);
			aa.addProperty("departs", 1);
			aa.add("info", info);
			JsonObject payDetail = obj(o, "pay_detail");
			payDetail.add("aa_info", aa);
			o.addProperty("pay_detail", payDetail.toString());
		}
		JsonObject data = new JsonObject();
		data.addProperty("order_id", str(o, "order_id"));
		data.addProperty("passenger_id", str(o, "passenger_id"));
		data.addProperty("price", str(o, "actual_price"));
		data.addProperty("appoint_time", str(o, "appoint_time"));
		data.addProperty("passenger_phone", str(o, "phone"));
		data.addProperty("gateway", gateway);
		JsonObject r = push(str(o, "driver_id"), 1181, data, true);
		r.addProperty("order_id", str(o, "order_id"));
		return r;
	}

	synchronized JsonObject adminText(JsonObject req) throws Refusal {
		Driver d = adminDriver(req, "uid", "phone");
		String content = str(req, "content");
		if (empty(content)) {
			throw new Refusal(-1, "缺少content");
		}
		JsonObject data = new JsonObject();
		data.addProperty("content", content);
		return push(d.uid, 9999, data, true);
	}

	synchronized JsonObject adminPush(JsonObject req) throws Refusal {
		Driver d = adminDriver(req, "uid", "phone");
		if (!req.has("type") || !req.has("data")) {
			throw new Refusal(-1, "缺少type或data");
		}
		boolean queue = !req.has("queue") || req.get("queue").getAsBoolean();
		return push(d.uid, (int) num(req, "type", 0), req.get("data"), queue);
	}

	synchronized String adminUid(JsonObject req) throws Refusal {
		return adminDriver(req, "uid", "phone").uid;
	}

	synchronized JsonObject adminSmsCode(JsonObject req) throws Refusal {
		String code = issuedCode(str(req, "phone"));
		if (code == null) {
			throw new Refusal(-1, "该手机号没有已发送的验证码");
		}
		JsonObject r = ok();
		r.addProperty("phone", str(req, "phone"));
		r.addProperty("code", code);
		return r;
	}

	synchronized JsonObject adminDriver(JsonObject req, boolean online) throws Refusal {
		Driver d = adminDriver(req, "uid", "phone");
		JsonObject r = ok();
		r.addProperty("uid", d.uid);
		r.addProperty("phone", d.phone);
		r.addProperty("name", d.name);
		r.addProperty("access_token", d.token);
		r.addProperty("online", online);
		r.add("positions", GSON.toJsonTree(d.positions));
		JsonObject kvs = new JsonObject();
		for (Map.Entry<String, String> e : kv.entrySet()) {
			if (e.getKey().startsWith(d.uid + "\n")) {
				kvs.addProperty(e.getKey().substring(d.uid.length() + 1), e.getValue());
			}
		}
		r.add("kv", kvs);
		JsonArray msgs = new JsonArray();
		for (Msg m : messages) {
			if (m.to.equals(d.uid)) {
				JsonObject j = m.toJson();
				j.addProperty("delivered", m.delivered);
				msgs.add(j);
			}
		}
		r.add("messages", msgs);
		r.add("logs", GSON.toJsonTree(d.logs));
		JsonArray list = new JsonArray();
		for (JsonObject o : orders.values()) {
			if (d.uid.equals(str(o, "driver_id"))) {
				list.add(o.deepCopy());
			}
		}
		r.add("orders", list);
		return r;
	}

	synchronized JsonObject adminOrderView(JsonObject req) throws Refusal {
		JsonObject o = adminOrder(req);
		JsonObject r = ok();
		r.add("order", o.deepCopy());
		List<JsonObject> prices = synced.get(str(o, "order_id"));
		r.add("synced_prices", prices == null ? new JsonArray() : GSON.toJsonTree(prices));
		return r;
	}
}
