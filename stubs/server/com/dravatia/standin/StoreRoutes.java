/*
 * The stand-in backend (not the real server): home, store, menu, delivery-time, discount and
 * promotion routes. The store search, store info and comment routes also carry the
 * keys the fastjson screens read.
 */
package com.dravatia.standin;

import static com.dravatia.standin.StandInServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Map;

final class StoreRoutes {

	private static final String[] BUSY = {"不送", "繁忙", "空闲", "已满"};
	private static final String[] DAY = {"今天", "明天", "后天"}, WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

	private StoreRoutes() {
	}

	static void register(final StandInServer s) {
		s.routes.put("/Index", r -> {
			String city = r.s("CityCode");
			if (s.find("cities", "CityCode", city) == null)
				throw new Refused("城市不存在");
			JsonArray banners = new JsonArray(), activities = new JsonArray(), packages = new JsonArray();
			for (JsonElement b : s.where("banners", "CityCode", city))
				banners.add(b);
			for (JsonElement a : s.where("activities", "CityCode", city))
				activities.add(copy(a.getAsJsonObject(), "Detail"));
			for (JsonElement e : s.list("dishPackages")) {
				JsonObject p = e.getAsJsonObject().deepCopy(), st = s.store(str(p, "StoresId"));
				if (!city.equals(str(st, "CityCode")))
					continue;
				JsonObject d = dish(s.menu(st), str(p, "DishId"));
				p.addProperty("DishName", str(d, "Name"));
				p.add("Price", d.get("Price"));
				p.add("SpecialDiscount", d.get("SpecialDiscount"));
				p.addProperty("StoresName", str(st, bool(st, "IsStorage") ? "AliasName" : "Name"));
				p.addProperty("IsStorage", bool(st, "IsStorage"));
				p.add("StoresInfo", pub(st));
				packages.add(p);
			}
			return ok(obj("Banners", banners, "Activities", activities, "DishPackages", packages));
		});
		s.routes.put("/AddressCheckDispatch", r -> {
			double[] at = r.point();
			boolean reach = at != null && delivers(s.store(r.s("StoreId")), at);
			return ok(result(reach, reach ? "" : "超出配送范围"));
		});
		s.routes.put("/Dish", r -> ok(s.menu(s.store(r.s("StoreId")))));
		s.routes.put("/StoreSearch", r -> search(s, r));
		s.routes.put("/StoreInfo", r -> {
			JsonObject st = s.store(r.s("StoreId")), shown = pub(st);
			JsonArray evaluations = evaluations(s, st), top = new JsonArray(), ate = new JsonArray();
			for (int i = 0; i < evaluations.size() && i < 3; i++)
				top.add(evaluations.get(i));
			// stores this user has ordered from
			for (JsonElement o : s.where("orders", "UserName", r.s("UserName"))) {
				JsonObject other = s.find("stores", "Id", str(o.getAsJsonObject(), "StoreId"));
				if (other != null && other != st && !ate.contains(pub(other)))
					ate.add(pub(other));
			}
			JsonObject reply = ok(obj("StoreInfo", shown, "Evaluations", top, "AteStores", ate));
			reply.add("Infos", obj("Id", str(st, "Id"), "Result", shown));
			reply.add("Evals", obj("Total", evaluations.size(), "EvaluationCardList", top));
			reply.addProperty("Message", "");
			return reply;
		});
		s.routes.put("/StoreEvalution", r -> {
			JsonObject reply = page(evaluations(s, s.store(r.s("StoreId"))), r);
			reply.add("Result", obj("EvaluationCardList", reply.get("Data")));
			reply.addProperty("Message", "");
			return reply;
		});
		s.routes.put("/TransmitDate", r -> {
			JsonObject st = s.store(r.s("StoreId"));
			JsonArray days = new JsonArray();
			double[] at = r.point();
			if (at != null && !delivers(st, at))
				return ok(days);
			JsonObject slots = st.has("Slots") ? st.getAsJsonObject("Slots") : s.db.getAsJsonObject("Slots");
			int soldOut = st.has("BaodanDay") ? st.get("BaodanDay").getAsInt() : -1;
			Calendar day = Calendar.getInstance(), cut = Calendar.getInstance();
			cut.add(Calendar.MINUTE, 30);
			// today only offers slots at least 30 minutes ahead
			String earliest = cut.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)
					? new SimpleDateFormat("HH:mm").format(cut.getTime()) : "99:99";
			for (int i = 0; i < 4; i++, day.add(Calendar.DATE, 1)) {
				JsonArray times = new JsonArray();
				for (Map.Entry<String, JsonElement> slot : slots.entrySet()) {
					int busy = slot.getValue().getAsInt();
					if (i > 0 || slot.getKey().compareTo(earliest) > 0)
						times.add(obj("Text", slot.getKey(), "Value", slot.getKey(), "Busy", BUSY[busy], "BusyId", busy));
				}
				String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
				if (times.size() > 0)
					days.add(obj("Text", date + " " + (i < 3 ? DAY[i] : WEEK[day.get(Calendar.DAY_OF_WEEK) - 1]),
							"Value", date, "IsBaodan", i == soldOut, "TransmitTimes", times));
			}
			return ok(days);
		});
		s.routes.put("/OnlinePreferential", r -> ok(s.online(s.find("stores", "Id", r.s("StoreId")))));
		s.routes.put("/APPActivityDetail", r -> {
			JsonObject act = null;
			for (JsonElement e : s.list("activities"))
				if (num(e.getAsJsonObject(), "Type") == r.i("Type", -1) && str(e.getAsJsonObject(), "Content").equals(r.s("Tag"))
						&& e.getAsJsonObject().has("Detail"))
					act = e.getAsJsonObject();
			if (act == null)
				throw new Refused("活动不存在");
			JsonObject detail = act.getAsJsonObject("Detail");
			JsonArray stores = new JsonArray(), dishes = new JsonArray();
			double[] at = r.point();
			for (String kind : new String[] {"Stores", "Dishes"})
				for (JsonElement e : arr(detail, kind)) {
					JsonObject x = e.getAsJsonObject(), st = s.store(str(x, "StoreId"));
					if (at != null && !delivers(st, at))
						continue;
					if (kind.equals("Stores"))
						stores.add(obj("Description", str(x, "Description"), "Tag", str(x, "Tag"), "StoreInfo", pub(st)));
					else
						dishes.add(obj("Description", str(x, "Description"), "DishInfo", dish(s.menu(st), str(x, "DishesId")),
								"StoreInfo", pub(st)));
				}
			return ok(obj("BannerImgUrl", str(detail, "BannerImgUrl"), "Rule", str(detail, "Rule"), "Tag", str(act, "Content"),
					"Type", act.get("Type"), "Stores", stores, "Dishes", dishes));
		});
	}

	/** Stores of a city delivering to the point, filtered, sorted, paged; popularized ones apart, on page 0 only. */
	private static JsonObject search(StandInServer s, Req r) {
		String city = r.s("CityCode"), name = r.s("StoreName");
		int type = r.i("StoreType", 0), category = r.i("StoreCategory", 0), field = r.i("SortFiled", 3);
		double[] at = r.point();
		JsonArray hits = new JsonArray();
		for (JsonElement e : s.list("stores")) {
			JsonObject o = e.getAsJsonObject();
			if ((city.isEmpty() || city.equals(str(o, "CityCode"))) && (type == 0 || type == num(o, "StoresType"))
					&& (category == 0 || category == num(o, "StoreTypeV2"))
					&& (str(o, "Name").contains(name) || str(o, "AliasName").contains(name)) && (at == null || delivers(o, at)))
				hits.add(o);
		}
		Comparator<JsonObject> order = field == 1 ? Comparator.comparingDouble(o -> num(o, "LowestRates"))
				: field == 2 ? Comparator.comparingDouble(o -> num(o, "Average"))
						: at != null ? Comparator.comparingDouble(o -> distance(o, at))
								: Comparator.comparingDouble(o -> num(o, "Sequence"));
		JsonArray popular = new JsonArray(), normal = new JsonArray(), items = new JsonArray();
		for (JsonElement e : sort(hits, r.i("SortType", 0) == 1 ? order.reversed() : order))
			(bool(e.getAsJsonObject(), "IsPopularize") ? popular : normal).add(pub(e.getAsJsonObject()));
		JsonObject reply = page(normal, r);
		if (r.i("PageIndex", 0) > 0)
			popular = new JsonArray();
		items.addAll(popular);
		items.addAll(reply.getAsJsonArray("Data"));
		reply.add("Data", obj("PopularizeStores", popular, "NormalStores", reply.get("Data")));
		reply.add("Result", obj("Lists", obj("Items", items)));
		reply.addProperty("Message", "");
		return reply;
	}

	/** A store's evaluations, newest first. */
	private static JsonArray evaluations(StandInServer s, JsonObject st) {
		JsonArray out = new JsonArray();
		for (JsonElement e : s.where("evaluations", "StoreId", str(st, "Id")))
			out.add(copy(e.getAsJsonObject()));
		for (JsonElement e : out)
			e.getAsJsonObject().addProperty("StoreName", str(st, "Name"));
		return sort(out, byText("CreationDate").reversed());
	}
}
