/*
 * The stand-in backend (not the real server): voucher and order routes. Orders are
 * priced from the seed's prices, never paid unless a test calls markPaid, and move one status
 * further each time their status log is read.
 */
package com.dravatia.standin;

import static com.dravatia.standin.StandInServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

final class OrderRoutes {

	private static final int[] FLOW = {10, 20, 30, 40, 50, 60, 65, 70};
	private static final int[] CODES = {10, 20, 30, 40, 50, 60, 65, 70, 80, 90, 100};
	private static final String[] TEXTS = {"订单已提交", "商家处理中", "商家已确认", "物流确认中", "配送中", "等待回收", "物流完成",
			"订单完成", "订单作废", "申请退单", "退单完成"};
	private static final String[] ORDER_INTERNAL = {"Logs", "Paid", "DishesParam", "AssistsParam", "ThemeActivityId"};

	private OrderRoutes() {
	}

	static void register(final StandInServer s) {
		s.routes.put("/Voucher", r -> {
			JsonObject st = r.s("StoreId").isEmpty() ? null : s.store(r.s("StoreId"));
			JsonArray shown = new JsonArray();
			for (JsonElement e : s.where("vouchers", "UserName", r.s("UserName"))) {
				JsonObject v = e.getAsJsonObject();
				int state = bool(v, "IsUse") ? 2 : expired(v) ? 3 : 1;
				if (state == r.i("Type", 1) && (st == null || fits(v, st)))
					shown.add(v);
			}
			return page(shown, r);
		});
		s.routes.put("/VoucherCheck", r -> {
			JsonObject v = s.find("vouchers", "VoucherCode", r.s("VoucherCode").trim());
			String problem = problem(v, r.s("UserName"), s.store(r.s("StoreId")));
			JsonObject d = result(problem == null, problem == null ? "" : problem);
			d.add("VoucherInfo", problem == null ? v : JsonNull.INSTANCE);
			return ok(d);
		});
		s.routes.put("/UploadOrder", r -> {
			JsonObject st = s.store(r.s("StoreId"));
			double[] at = r.point();
			String time = r.s("TransmitTime").replace('T', ' '), user = r.s("UserName"), code = r.s("VoucherCode");
			if (at == null || !delivers(st, at))
				throw new Refused("超出配送范围");
			if (time.length() < 16)
				throw new Refused("请选择用餐时间");
			JsonObject v = s.find("vouchers", "VoucherCode", code);
			if (!code.isEmpty() && problem(v, user, st) != null)
				throw new Refused("优惠券不可用：" + problem(v, user, st));
			String number = now("yyyyMMddHHmmss") + String.format("%02d", ++s.counter % 100);
			JsonObject o = obj("OrderNumber", number, "UserName", user, "StoreId", str(st, "Id"), "StoreName", str(st, "Name"),
					"AliasName", str(st, "AliasName"), "IsStorage", bool(st, "IsStorage"), "HandleStatus", 10,
					"CourierPrice", num(st, "CourierPrice"), "VoucherCode", code, "TransmitTime", time, "FinishTime", "",
					"LastUpdate", now(), "StoresRemark", "", "ServiceRemark", "", "Paid", false, "Logs", new JsonArray(),
					"DishesParam", r.s("Dishes"), "AssistsParam", r.s("Assists"), "ThemeActivityId", r.s("ThemeActivityId"),
					"Lat", at[0], "Lng", at[1], "DiningNumber", r.i("DiningNumber", 1));
			for (String k : new String[] {"RealName", "Telephone", "BookTel", "Addr", "Scene", "Sex", "UserRemark"})
				o.addProperty(k, r.s(k));
			price(s, st, o, r.i("Payway", 0), v);
			if (v != null) {
				v.addProperty("IsUse", true);
				v.addProperty("UserName", user);
			}
			JsonObject theme = s.find("appointments", "Id", r.s("ThemeActivityId"));
			if (theme != null)
				theme.addProperty("OrderNumber", number);
			log(o, 10, TEXTS[0]);
			s.list("orders").add(o);
			s.list("messages").add(obj("Id", UUID.randomUUID().toString(), "UserName", user, "Title", "订单通知", "Message",
					"您的订单" + number + "已提交，商家正在处理", "CreationDate", now(), "MessageType", 1, "OrderNumber", number));
			JsonObject rep = obj("OrderNumber", number, "Payway", o.get("Payway"), "RealTotalPrice", o.get("RealTotalPrice"),
					"user", JsonNull.INSTANCE);
			if (r.i("Payway", 0) == 2)
				rep.add("WXPrePay", prepay(number));
			return ok(rep);
		});
		s.routes.put("/UpdatePayWay", r -> {
			JsonObject o = order(s, r);
			if (bool(o, "Paid"))
				throw new Refused("订单已支付");
			price(s, s.store(str(o, "StoreId")), o, r.i("Payway", 0), s.find("vouchers", "VoucherCode", str(o, "VoucherCode")));
			JsonObject rep = r.i("Payway", 0) == 2 ? prepay(str(o, "OrderNumber")) : new JsonObject();
			// also the prepay itself when changed to WeChat (WxPrePayListener reads Data as WXPrePay)
			for (String k : new String[] {"OrderNumber", "Payway", "RealTotalPrice"})
				rep.add(k, o.get(k));
			return ok(rep);
		});
		s.routes.put("/JudgeOrder", r -> {
			boolean paid = bool(order(s, r), "Paid");
			return ok(result(paid, paid ? "支付成功" : "订单未支付"));
		});
		s.routes.put("/Orders", r -> {
			String user = r.s("UserName"), tel = r.s("Tel");
			JsonArray mine = new JsonArray();
			for (JsonElement e : s.list("orders")) {
				JsonObject o = e.getAsJsonObject();
				if (!user.isEmpty() && user.equals(str(o, "UserName")) || !tel.isEmpty() && tel.equals(str(o, "Telephone")))
					mine.add(shown(o));
			}
			return page(sort(mine, byText("OrderNumber").reversed()), r);
		});
		s.routes.put("/OrderBaseInfo", r -> ok(shown(order(s, r))));
		s.routes.put("/OrderStatus", r -> {
			JsonObject o = order(s, r);
			int status = (int) num(o, "HandleStatus"), next = status == 90 ? 100 : 0;
			for (int i = 0; i < FLOW.length - 1; i++)
				if (FLOW[i] == status)
					next = FLOW[i + 1];
			if (next > 0)
				log(o, next, text(next));
			JsonArray timeline = o.getAsJsonArray("Logs").deepCopy();
			boolean after = false;
			for (int f : next == 100 || next == 0 ? new int[0] : FLOW) {
				if (after)
					timeline.add(obj("HandleStatus", f, "HandleStatusDescription", text(f), "ActionTime", ""));
				after |= f == next;
			}
			return ok(timeline);
		});
		s.routes.put("/RefundOrder", r -> {
			JsonObject o = order(s, r);
			if (!r.s("UserName").equals(str(o, "UserName")))
				throw new Refused("订单不存在");
			if (num(o, "HandleStatus") >= 40)
				throw new Refused("订单已进入配送流程，无法退单");
			boolean paid = bool(o, "Paid");
			log(o, paid ? 90 : 80, (paid ? "申请退单：" : "订单已取消：") + r.s("RefundReason"));
			JsonObject v = s.find("vouchers", "VoucherCode", str(o, "VoucherCode"));
			if (v != null)
				v.addProperty("IsUse", false);
			return ok(result(true, "退单成功"));
		});
	}

	private static JsonObject prepay(String number) {
		return obj("AppId", "wx0standin000000", "PartnerId", "1900000109", "PrepayId", "wx" + number, "Package", "Sign=WXPay",
				"NonceStr", md5(number).substring(0, 16), "TimeStamp", String.valueOf(new Date().getTime() / 1000), "Sign",
				md5(number + SECRET));
	}

	/** An order as the list and base info send it: an online order is Payway 1, its OnlinePayName tells WeChat from Alipay. */
	private static JsonObject shown(JsonObject o) {
		JsonObject out = copy(o, ORDER_INTERNAL);
		if (num(o, "Payway") == 2)
			out.addProperty("Payway", 1);
		return out;
	}

	private static JsonObject order(StandInServer s, Req r) throws Refused {
		return s.found("orders", "OrderNumber", r.s("OrderNumber"), "订单不存在");
	}

	private static void log(JsonObject o, int status, String text) {
		o.addProperty("HandleStatus", status);
		o.addProperty("LastUpdate", now());
		if (status == 70)
			o.addProperty("FinishTime", now());
		o.getAsJsonArray("Logs").add(obj("HandleStatus", status, "HandleStatusDescription", text, "ActionTime", now("yyyy-MM-dd HH:mm")));
	}

	private static String text(int status) {
		for (int i = 0; i < CODES.length; i++)
			if (CODES[i] == status)
				return TEXTS[i];
		return "";
	}

	private static boolean expired(JsonObject v) {
		return str(v, "ExpirationDate").compareTo(now()) < 0;
	}

	private static boolean fits(JsonObject v, JsonObject st) {
		return (str(v, "StoreId").isEmpty() || str(v, "StoreId").equals(str(st, "Id")))
				&& num(v, "StoreTypeV2") == num(st, "StoreTypeV2");
	}

	/** Why this voucher can't be used by the user at the store, or null. */
	private static String problem(JsonObject v, String user, JsonObject st) {
		if (v == null || !str(v, "UserName").isEmpty() && !str(v, "UserName").equals(user))
			return "优惠券不存在";
		if (bool(v, "IsUse"))
			return "优惠券已使用";
		if (expired(v))
			return "优惠券已过期";
		if (!bool(st, "UseVoucher") || !fits(v, st))
			return "该优惠券不能在本店使用";
		return null;
	}

	/**
	 * Prices the order's "id,count;" dish and assist lists from the menu, as the confirmation screen
	 * does: dishes x count x SpecialDiscount (the online factor of the pay way on dishes other than
	 * 锅底/味碟), less 满减 (without voucher) or the voucher, the app discount and the shared-appointment
	 * discount, plus the courier price. Sets the order's lines, prices and pay way.
	 */
	private static void price(StandInServer s, JsonObject st, JsonObject o, int payway, JsonObject voucher) throws Refused {
		JsonObject menu = s.menu(st), online = s.online(st);
		JsonArray lines = new JsonArray(), assists = new JsonArray();
		double others = 0, base = 0, whole = 0;
		for (String[] item : items(str(o, "DishesParam"))) {
			JsonObject d = dish(menu, item[0]);
			int n = count(item);
			if (d == null)
				throw new Refused("菜品不存在");
			if (n <= 0)
				continue;
			if (n > num(d, "LimitNum"))
				throw new Refused(str(d, "Name") + "超出限购数量");
			double unit = num(d, "Price") * num(d, "SpecialDiscount");
			whole += num(d, "Price") * n;
			if ("锅底".equals(str(d, "TypeName")) || "味碟".equals(str(d, "TypeName")))
				base += unit * n;
			else
				others += unit * n;
			JsonArray parts = new JsonArray();
			for (JsonElement t : arr(d, "Packages"))
				for (JsonElement p : arr(t.getAsJsonObject(), "Dishes"))
					parts.add(line(p.getAsJsonObject(), str(t.getAsJsonObject(), "TypeName"),
							(int) num(p.getAsJsonObject(), "Amount") * n, num(p.getAsJsonObject(), "Price"), new JsonArray()));
			lines.add(line(d, str(d, "TypeName"), n, round(unit), parts));
		}
		if (lines.size() == 0)
			throw new Refused("请选择菜品");
		double factor = payway == 1 ? num(online, "VoucherValue") / 100 : payway == 2 ? num(online, "WXVoucherValue") / 100 : 1;
		double total = factor * others + base - num(online, "PreferentialPrice");
		if (voucher != null) {
			total -= num(voucher, "Denomination");
		} else if (!str(st, "ManJians").isEmpty()) {
			double best = 0;
			for (String rule : str(st, "ManJians").split("\\|")) {
				String[] tr = rule.split(":");
				if (others + base >= Double.parseDouble(tr[0]))
					best = Math.max(best, Double.parseDouble(tr[1]));
			}
			total -= best;
		}
		JsonObject theme = s.find("appointments", "Id", str(o, "ThemeActivityId"));
		if (theme != null && bool(theme, "IsShared"))
			total -= num(online, "PreferentialPriceByDate");
		for (String[] item : items(str(o, "AssistsParam"))) {
			JsonObject a = null;
			for (JsonElement e : arr(menu, "Assists"))
				if (str(e.getAsJsonObject(), "Id").equals(item[0]))
					a = e.getAsJsonObject();
			if (a == null)
				throw new Refused("器具不存在");
			if (count(item) > 0) // deposits are collected on delivery, not part of the amount due
				assists.add(obj("Name", str(a, "Name"), "Amount", count(item), "Price", num(a, "Price"), "True", true));
		}
		total += num(st, "CourierPrice");
		o.add("Dishes", lines);
		o.add("Assists", assists);
		o.addProperty("TotalPrice", round(whole));
		o.addProperty("RealTotalPrice", round(Math.max(0, total)));
		o.addProperty("VoucherValue", voucher == null ? 0 : num(voucher, "Denomination"));
		o.addProperty("Payway", payway);
		o.addProperty("OnlinePayName", payway == 1 ? "支付宝" : payway == 2 ? "微信支付" : "");
		o.addProperty("OrderStatus", bool(o, "Paid") ? "已付款" : payway == 0 ? "货到付款" : "未付款");
	}

	private static JsonObject line(JsonObject d, String type, int n, double price, JsonArray parts) {
		return obj("Id", str(d, "DishesId"), "DishesName", str(d, "Name"), "TypeName", type, "Count", n, "Unit", str(d, "Unit"),
				"Price", price, "IsPackages", parts.size() > 0, "Packages", parts);
	}

	private static List<String[]> items(String list) {
		List<String[]> out = new ArrayList<String[]>();
		for (String item : list.split(";"))
			if (!item.trim().isEmpty())
				out.add(item.trim().split(","));
		return out;
	}

	private static int count(String[] item) throws Refused {
		try {
			return Integer.parseInt(item[1].trim());
		} catch (RuntimeException e) {
			throw new Refused("数量无效");
		}
	}
}
