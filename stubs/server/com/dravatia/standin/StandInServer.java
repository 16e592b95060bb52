/*
 * The stand-in backend (not the real server), a working replacement for tests: one in-process HTTP
 * server that answers every route the app calls, on every host it names (they reach it through
 * the JVM proxy settings), holding its state in memory, seeded from stubs/server/seed.json.
 */
package com.dravatia.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.FutureTask;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class StandInServer {

	static final String SECRET = "stand-in-signing-secret", APP_ID = "100008", DES_KEY = "Dv8kQ2pZ";
	static final String ZERO_ID = "00000000-0000-0000-0000-000000000000";
	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
	static final String[] STORE_INTERNAL = {"Lat", "Lng", "Radius", "Menu", "Slots", "BaodanDay", "Online"};
	private static final byte[] PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
	private static StandInServer shared;

	interface Route {
		JsonObject handle(Req r) throws Exception;
	}

	static final class Refused extends Exception {
		Refused(String message) {
			super(message);
		}
	}

	/** Request params; lookups ignore case (the app sends both TelePhone and Telephone, StoreId and StoreID). */
	static final class Req {
		final Map<String, String> p = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);

		String s(String k) {
			String v = p.get(k);
			return v == null ? "" : v;
		}

		int i(String k, int def) {
			try {
				return Integer.parseInt(s(k).trim());
			} catch (NumberFormatException e) {
				return def;
			}
		}

		double d(String k, double def) {
			try {
				return Double.parseDouble(s(k).trim());
			} catch (NumberFormatException e) {
				return def;
			}
		}

		boolean b(String k) {
			return "true".equalsIgnoreCase(s(k).trim());
		}

		/** (Lat, Lng), or null when not sent, not numeric ("null") or 0,0. */
		double[] point() {
			double lat = d("Lat", Double.NaN), lng = d("Lng", Double.NaN);
			return Double.isNaN(lat) || Double.isNaN(lng) || lat == 0 && lng == 0 ? null : new double[] {lat, lng};
		}
	}

	final Map<String, Route> routes = new HashMap<String, Route>();
	final Map<String, String> codes = new HashMap<String, String>();
	private final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
	private final Set<String> images = new HashSet<String>();
	private final String seed;
	private final HttpServer http;
	JsonObject db;
	int counter;

	/** Starts the server once per JVM (per class loader) and points the JVM's HTTP proxy at it. */
	public static synchronized StandInServer shared() {
		if (shared == null) {
			try {
				shared = new StandInServer(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
						StandardCharsets.UTF_8));
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(shared.port()));
		}
		return shared;
	}

	private StandInServer(String seed) throws Exception {
		this.seed = seed;
		reset();
		AccountRoutes.register(this);
		StoreRoutes.register(this);
		OrderRoutes.register(this);
		ThemeRoutes.register(this);
		routes.put("/AlipayNotify", r -> ok(new JsonObject()));
		routes.put("/PackageDishes", r -> ok(new JsonArray()));
		// created on a daemon thread: the server's dispatcher thread inherits it and won't keep the JVM alive
		FutureTask<HttpServer> start = new FutureTask<HttpServer>(() -> {
			HttpServer h = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			h.createContext("/", this::exchange);
			h.start();
			return h;
		});
		Thread t = new Thread(start, "stand-in-server");
		t.setDaemon(true);
		t.start();
		http = start.get();
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/** Back to the seed state. */
	public synchronized void reset() {
		db = JsonParser.parseString(seed).getAsJsonObject();
		codes.clear();
		uploads.clear();
		images.clear();
		collectImages(db);
		counter = 0;
	}

	/** The last identify code sent to this phone and not yet used, or null. */
	public synchronized String lastCode(String phone) {
		return codes.get(phone);
	}

	public synchronized void markPaid(String orderNumber) {
		JsonObject o = find("orders", "OrderNumber", orderNumber);
		if (o == null)
			throw new IllegalArgumentException(orderNumber);
		o.addProperty("Paid", true);
		o.addProperty("OrderStatus", "已付款");
	}

	/** Live state, for assertions (internal keys included: Password, Paid, Logs...). */
	public synchronized JsonArray orders() {
		return list("orders");
	}

	public synchronized JsonArray users() {
		return list("users");
	}

	public synchronized JsonArray addresses() {
		return list("addresses");
	}

	public synchronized JsonObject state() {
		return db;
	}

	private void exchange(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			byte[] body;
			String type = "application/json; charset=utf-8";
			synchronized (this) {
				Route route = routes.get(path);
				if (route == null) {
					body = uploads.containsKey(path) ? uploads.get(path) : images.contains(path) ? PNG : null;
					if (body == null) {
						ex.sendResponseHeaders(404, -1);
						return;
					}
					type = body[0] == (byte) 0xFF ? "image/jpeg" : "image/png";
				} else {
					body = GSON.toJson(call(path, route, ex)).getBytes(StandardCharsets.UTF_8);
				}
			}
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(200, body.length);
			OutputStream out = ex.getResponseBody();
			out.write(body);
			out.close();
		} finally {
			ex.close();
		}
	}

	private JsonObject call(String path, Route route, HttpExchange ex) throws IOException {
		Map<String, String> raw = new LinkedHashMap<String, String>();
		parseForm(ex.getRequestURI().getRawQuery(), raw);
		if ("POST".equals(ex.getRequestMethod()))
			parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), raw);
		if (!"/ServerTime".equals(path) && !signed(raw))
			return reply(1, "签名无效", null);
		Req r = new Req();
		r.p.putAll(raw);
		try {
			return route.handle(r);
		} catch (Refused e) {
			return reply(2, e.getMessage(), null);
		} catch (Exception e) {
			return reply(9, "服务异常：" + e, null);
		}
	}

	private static boolean signed(Map<String, String> raw) {
		String sign = raw.get("Sign");
		if (sign == null || !APP_ID.equals(raw.get("AppId")))
			return false;
		try {
			if (Math.abs(new Date().getTime() - Long.parseLong(raw.get("Timestamp"))) > 5 * 60 * 1000)
				return false;
		} catch (NumberFormatException e) {
			return false;
		}
		TreeMap<String, String> sorted = new TreeMap<String, String>(raw);
		sorted.remove("Sign");
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> e : sorted.entrySet())
			text.append(text.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
		return md5(text + SECRET).equals(sign);
	}

	private static void parseForm(String form, Map<String, String> into) throws IOException {
		if (form == null)
			return;
		for (String pair : form.split("&")) {
			if (pair.isEmpty())
				continue;
			int eq = pair.indexOf('=');
			into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
					eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;)
			out.write(buf, 0, n);
		return out.toByteArray();
	}

	/** Every image path the data names: "/x.png" as is; tag icons "a.png:label" and theme "Img/x.png" under both roots. */
	private void collectImages(JsonElement e) {
		if (e.isJsonObject())
			for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet())
				collectImages(c.getValue());
		else if (e.isJsonArray())
			for (JsonElement c : e.getAsJsonArray())
				collectImages(c);
		else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString())
			for (String token : e.getAsString().split("[;|]")) {
				String name = token.split(":")[0].trim();
				if (!name.matches("(?i).+\\.(png|jpe?g|gif)"))
					continue;
				if (name.startsWith("/")) {
					images.add(name);
				} else {
					images.add("/" + name);
					images.add("/StoresPic/Tags/" + name);
				}
			}
	}

	/** Stores Base64 image data (a Refused if it isn't) and returns its new relative path. */
	String upload(String prefix, String base64) throws Refused {
		byte[] data;
		try {
			data = Base64.getMimeDecoder().decode(base64);
		} catch (IllegalArgumentException e) {
			data = new byte[0];
		}
		if (data.length < 4)
			throw new Refused("图片无效");
		String path = prefix + "_" + (++counter) + (data[0] == (byte) 0xFF ? ".jpg" : ".png");
		uploads.put(path, data);
		return path;
	}

	// ---- data helpers shared by the route classes

	JsonArray list(String name) {
		if (!db.has(name))
			db.add(name, new JsonArray());
		return db.getAsJsonArray(name);
	}

	/** First object of the list whose key equals value; null for an empty value. */
	JsonObject find(String list, String key, String value) {
		if (value == null || value.isEmpty())
			return null;
		for (JsonElement e : list(list))
			if (value.equals(str(e.getAsJsonObject(), key)))
				return e.getAsJsonObject();
		return null;
	}

	JsonArray where(String list, String key, String value) {
		JsonArray out = new JsonArray();
		for (JsonElement e : list(list))
			if (!value.isEmpty() && value.equals(str(e.getAsJsonObject(), key)))
				out.add(e);
		return out;
	}

	/** find, refusing with the given message when there is none. */
	JsonObject found(String list, String key, String value, String refusal) throws Refused {
		JsonObject o = find(list, key, value);
		if (o == null)
			throw new Refused(refusal);
		return o;
	}

	JsonObject store(String id) throws Refused {
		return found("stores", "Id", id, "门店不存在");
	}

	JsonObject user(String nameOrTel) {
		JsonObject u = find("users", "UserName", nameOrTel);
		return u != null ? u : find("users", "Tel", nameOrTel);
	}

	/** The store's menu: types sorted by SortNum, counters 0, each dish completed (package contents from the same menu). */
	JsonObject menu(JsonObject store) {
		JsonObject m = db.getAsJsonObject("menus").getAsJsonObject(str(store, "Menu")).deepCopy();
		JsonArray types = sort(arr(m, "Types"), Comparator.comparingDouble(t -> num(t, "SortNum")));
		Map<String, JsonObject> byId = new HashMap<String, JsonObject>();
		for (JsonElement t : types)
			for (JsonElement d : arr(t.getAsJsonObject(), "Dishes"))
				byId.put(str(d.getAsJsonObject(), "DishesId"), complete(d.getAsJsonObject(), store, t.getAsJsonObject()));
		for (JsonObject d : byId.values()) {
			d.addProperty("IsPackages", d.has("Packages"));
			for (JsonElement pt : arr(d, "Packages")) {
				JsonArray inner = new JsonArray();
				for (JsonElement part : arr(pt.getAsJsonObject(), "Dishes")) {
					JsonObject c = byId.get(str(part.getAsJsonObject(), "DishesId")).deepCopy();
					c.remove("Packages");
					c.addProperty("IsPackages", false);
					c.add("Amount", part.getAsJsonObject().get("Amount"));
					inner.add(c);
				}
				pt.getAsJsonObject().add("Dishes", inner);
				pt.getAsJsonObject().addProperty("DishCount", 0);
			}
		}
		m.add("Types", types);
		for (JsonElement a : arr(m, "Assists"))
			def(a.getAsJsonObject(), "Description", "");
		m.add("Assists", arr(m, "Assists"));
		m.add("ActivityMessages", new JsonArray());
		return m;
	}

	private static JsonObject complete(JsonObject d, JsonObject store, JsonObject type) {
		type.addProperty("DishCount", 0);
		type.add("Dishes", arr(type, "Dishes"));
		d.addProperty("DishCount", 0);
		def(d, "SpecialDiscount", 1);
		def(d, "Unit", "份");
		def(d, "Introduction", "");
		def(d, "NickName", "");
		def(d, "PicUrl", "");
		d.addProperty("HasPic", !str(d, "PicUrl").isEmpty());
		d.addProperty("StoreId", str(store, "Id"));
		d.addProperty("StoreName", str(store, "Name"));
		d.addProperty("TypeId", str(type, "Id"));
		d.addProperty("TypeName", str(type, "TypeName"));
		return d;
	}

	static JsonObject dish(JsonObject menu, String id) {
		for (JsonElement t : arr(menu, "Types"))
			for (JsonElement d : arr(t.getAsJsonObject(), "Dishes"))
				if (str(d.getAsJsonObject(), "DishesId").equals(id))
					return d.getAsJsonObject();
		return null;
	}

	/** A store's online-payment discounts: the seed defaults overlaid with the store's own. */
	JsonObject online(JsonObject store) {
		JsonObject on = db.getAsJsonObject("Online").deepCopy();
		if (store != null && store.has("Online"))
			for (Map.Entry<String, JsonElement> e : store.getAsJsonObject("Online").entrySet())
				on.add(e.getKey(), e.getValue());
		return on;
	}

	static boolean delivers(JsonObject store, double[] at) {
		return distance(store, at) <= num(store, "Radius");
	}

	/** Great-circle distance in metres. */
	static double distance(JsonObject store, double[] at) {
		double r = Math.PI / 180, lat = num(store, "Lat"), lng = num(store, "Lng");
		double a = Math.sin((at[0] - lat) * r / 2), b = Math.sin((at[1] - lng) * r / 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(a * a + Math.cos(lat * r) * Math.cos(at[0] * r) * b * b));
	}

	// ---- JSON helpers

	static JsonObject reply(int status, String msg, JsonElement data) {
		JsonObject o = new JsonObject();
		o.addProperty("Status", status);
		o.addProperty("ErrorMsg", msg);
		o.add("Data", data == null ? JsonNull.INSTANCE : data);
		o.addProperty("TotalNum", 0);
		if (status != 0)
			o.addProperty("Message", msg); // read by the screens that parse with fastjson
		return o;
	}

	static JsonObject ok(JsonElement data) {
		return reply(0, "", data);
	}

	static JsonObject result(boolean success, String message) {
		return obj("IsSuccess", success, "Message", message);
	}

	/** Page PageIndex (0-based) of PageSize (default 10); TotalNum = all items. */
	static JsonObject page(JsonArray all, Req r) {
		int size = r.i("PageSize", 10), from = Math.max(0, r.i("PageIndex", 0)) * (size > 0 ? size : 10);
		JsonArray out = new JsonArray();
		for (int i = from; i < all.size() && i < from + (size > 0 ? size : 10); i++)
			out.add(all.get(i));
		JsonObject o = ok(out);
		o.addProperty("TotalNum", all.size());
		return o;
	}

	static JsonObject obj(Object... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < kv.length; i += 2)
			o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
		return o;
	}

	static JsonObject copy(JsonObject o, String... drop) {
		JsonObject c = o.deepCopy();
		for (String k : drop)
			c.remove(k);
		return c;
	}

	static JsonObject pub(JsonObject store) {
		return copy(store, STORE_INTERNAL);
	}

	static void def(JsonObject o, String k, Object v) {
		if (!o.has(k) || o.get(k).isJsonNull())
			o.add(k, GSON.toJsonTree(v));
	}

	static JsonArray arr(JsonObject o, String k) {
		JsonElement e = o.get(k);
		return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
	}

	static String str(JsonObject o, String k) {
		JsonElement e = o.get(k);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	static double num(JsonObject o, String k) {
		JsonElement e = o.get(k);
		return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
	}

	static boolean bool(JsonObject o, String k) {
		JsonElement e = o.get(k);
		return e != null && !e.isJsonNull() && e.getAsBoolean();
	}

	static JsonArray sort(JsonArray a, Comparator<JsonObject> c) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonElement e : a)
			l.add(e.getAsJsonObject());
		l.sort(c);
		JsonArray out = new JsonArray();
		for (JsonObject o : l)
			out.add(o);
		return out;
	}

	static Comparator<JsonObject> byText(String k) {
		return (x, y) -> str(x, k).compareTo(str(y, k));
	}

	static double round(double v) {
		return Math.round(v * 100) / 100.0;
	}

	// ---- time, DES, MD5 (new Date(): the JDK's clock, also when Robolectric loads this class)

	static String now(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	static String now() {
		return now("yyyy-MM-dd HH:mm:ss");
	}

	static String des(String plain) throws Exception {
		return Base64.getEncoder().encodeToString(desCipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
	}

	/** The plain text, or null when it doesn't decrypt. */
	static String undes(String encrypted) {
		try {
			return new String(desCipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}

	private static Cipher desCipher(int mode) throws Exception {
		Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
		c.init(mode, new SecretKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8), "DES"));
		return c;
	}

	static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
				hex.append(String.format("%02x", b & 0xff));
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
