/*
 * The stand-in backend (not the real server): hot-pot appointment routes.
 */
package com.dravatia.standin;

import static com.dravatia.standin.StandInServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class ThemeRoutes {

	private static final String[] SHARED_KEYS = {"Title", "Content", "HotThemeId", "HotThemeTitle", "ParticipantNum", "ReadNum",
			"OrderNumber", "TransmitTime", "IsShared", "IsValid"};

	private ThemeRoutes() {
	}

	static void register(final StandInServer s) {
		s.routes.put("/ThemeActivityByUser", r -> {
			String user = r.s("UserName"), tel = r.s("Tel");
			JsonArray rows = new JsonArray();
			for (JsonElement e : s.list("appointments")) {
				JsonObject a = e.getAsJsonObject(), mine = null;
				for (JsonElement p : s.where("participants", "ThemeActivityId", str(a, "Id")))
					if (!user.isEmpty() && user.equals(str(p.getAsJsonObject(), "ParticipantName"))
							|| !tel.isEmpty() && tel.equals(str(p.getAsJsonObject(), "Telephone")))
						mine = p.getAsJsonObject();
				if (mine != null || !user.isEmpty() && user.equals(str(a, "UserName")))
					rows.add(row(a, mine));
			}
			return page(sort(rows, byText("OrganiserCreationDate").reversed()), r);
		});
		s.routes.put("/ThemeActivityById", r -> {
			JsonObject a = appointment(s, r.s("Id"));
			a.addProperty("ReadNum", (int) num(a, "ReadNum") + 1);
			return ok(a);
		});
		s.routes.put("/ParticipantsByThemeAvtivityId", r -> {
			JsonObject a = appointment(s, r.s("Id"));
			JsonArray rows = new JsonArray();
			for (JsonElement p : s.where("participants", "ThemeActivityId", str(a, "Id")))
				rows.add(row(a, p.getAsJsonObject()));
			JsonObject reply = ok(rows);
			reply.addProperty("TotalNum", rows.size());
			return reply;
		});
		s.routes.put("/PostThemeActivity", r -> {
			String id = r.s("Id"), user = r.s("UserName");
			boolean create = id.isEmpty() || ZERO_ID.equals(id);
			if (user.isEmpty())
				throw new Refused("请先登录");
			if (r.s("Title").trim().isEmpty())
				throw new Refused("请输入约会主题");
			if (r.s("TransmitTime").trim().isEmpty())
				throw new Refused("请选择约会时间");
			JsonObject a = create ? null : appointment(s, id);
			if (a == null) {
				id = UUID.randomUUID().toString();
				a = obj("Id", id, "UserName", user, "Telephone", r.s("Telephone"), "CreationDate", now(), "ReadNum", 0, "ParticipantNum", 1,
						"OrderNumber", "", "HotThemeId", "", "HotThemeTitle", "", "IsValid", true, "IsShared", false);
				s.list("appointments").add(a);
				s.list("participants").add(obj("Id", UUID.randomUUID().toString(), "ThemeActivityId", id, "ParticipantName", user,
						"Telephone", r.s("Telephone"), "Point", 0, "Remark", "发起人"));
			} else if (!user.equals(str(a, "UserName"))) {
				throw new Refused("只有发起人可以修改约会");
			}
			for (String k : new String[] {"Title", "Content", "TransmitTime", "HotThemeId", "HotThemeTitle", "OrderNumber"})
				if (r.p.containsKey(k))
					a.addProperty(k, r.s(k));
			for (String k : new String[] {"IsValid", "IsShared"})
				if (r.p.containsKey(k))
					a.addProperty(k, r.b(k));
			a.addProperty("ParticipantNum", r.i("ParticipantNum", (int) num(a, "ParticipantNum")));
			int images = Math.max(0, Math.min(3, r.i("ImgNum", 0)));
			a.addProperty("ImgNum", images);
			for (int i = 1; i <= 3; i++) {
				String img = i <= images ? r.s("Img" + i) : "";
				// an existing path (with a dot, which Base64 never has) is kept; anything else is Base64 image data
				a.addProperty("Img" + i + "Url", img.isEmpty() || img.contains(".") ? img : s.upload("/ThemeImg/" + id, img));
			}
			a.addProperty("LastUpdate", now());
			return ok(a);
		});
		s.routes.put("/UpdateParticipantsPoint", r -> {
			String theme = r.s("ThemeActivityId");
			JsonObject p = null;
			for (JsonElement e : s.where("participants", "ThemeActivityId", theme))
				if (r.s("Id").equals(str(e.getAsJsonObject(), "Id")) || p == null && !r.s("Telephone").isEmpty()
						&& r.s("Telephone").equals(str(e.getAsJsonObject(), "Telephone")))
					p = e.getAsJsonObject();
			if (p == null)
				throw new Refused("您不是该约会的参与者");
			if (num(p, "Point") > 0)
				throw new Refused("您已经扔过了");
			int point = r.i("Point", 0);
			if (point < 1 || point > 6)
				throw new Refused("点数无效");
			p.addProperty("Point", point);
			return ok(row(appointment(s, theme), p));
		});
		s.routes.put("/HotTheme", r -> ok(s.list("hotThemes")));
	}

	private static JsonObject appointment(StandInServer s, String id) throws Refused {
		return s.found("appointments", "Id", id, "约会不存在");
	}

	/** One appointment as seen by one participant (the organiser's row when p is null). */
	private static JsonObject row(JsonObject a, JsonObject p) {
		JsonObject o = obj("Id", str(p != null ? p : a, "Id"), "ThemeActivityId", str(a, "Id"), "OrganiserUserName", str(a, "UserName"),
				"OrganiserTelephone", str(a, "Telephone"), "OrganiserCreationDate", str(a, "CreationDate"));
		for (String k : SHARED_KEYS)
			o.add(k, a.get(k));
		o.addProperty("ParticipantName", str(p != null ? p : a, p != null ? "ParticipantName" : "UserName"));
		o.addProperty("Telephone", str(p != null ? p : a, "Telephone"));
		o.addProperty("Point", p == null ? 0 : (int) num(p, "Point"));
		o.addProperty("Remark", p == null ? "" : str(p, "Remark"));
		return o;
	}
}
