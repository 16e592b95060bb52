/*
 * The stand-in backend (not the real server): clock, cities, accounts, messages, feedback and
 * address routes.
 */
package com.dravatia.standin;

import static com.dravatia.standin.StandInServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

final class AccountRoutes {

	private static final SecureRandom RANDOM = new SecureRandom();

	private AccountRoutes() {
	}

	/** The user the request names by UserName, else by Tel. */
	private static JsonObject named(StandInServer s, Req r) throws Refused {
		JsonObject u = s.user(r.s("UserName"));
		if (u == null && (u = s.user(r.s("Tel"))) == null)
			throw new Refused("用户不存在");
		return u;
	}

	static void register(final StandInServer s) {
		s.routes.put("/ServerTime", r -> ok(obj("ServiceTime", now(), "AndroidVersion", str(s.db, "AndroidVersion"),
				"IosVersion", str(s.db, "IosVersion"))));
		s.routes.put("/CityList", r -> ok(s.list("cities")));

		s.routes.put("/Login", r -> {
			JsonObject u = s.user(r.s("UserName").trim());
			if (u == null)
				throw new Refused("该用户不存在");
			if (!str(u, "Password").equals(undes(r.s("Password"))))
				throw new Refused("用户名或密码错误");
			if (!r.s("AppClientId").isEmpty())
				u.addProperty("AppClientId", r.s("AppClientId")); // the push client id, kept for tests
			JsonObject address = null;
			for (JsonElement a : s.where("addresses", "UserName", str(u, "UserName")))
				if (bool(a.getAsJsonObject(), "IsDefault"))
					address = a.getAsJsonObject();
			return ok(obj("UserInfo", copy(u, "Password"), "DefaultAddress", address == null ? JsonNull.INSTANCE : address));
		});
		s.routes.put("/IdentifyCode", r -> {
			String tel = r.s("Telephone");
			if (!tel.matches("1\\d{10}"))
				throw new Refused("请输入正确的手机号码");
			if (r.b("IsAdd") && s.user(tel) != null)
				return ok(result(false, "该手机号已注册"));
			String code = String.format("%06d", RANDOM.nextInt(1000000));
			s.codes.put(tel, code);
			return ok(result(true, des(code)));
		});
		s.routes.put("/Register", r -> {
			String name = r.s("UserName").trim(), tel = r.s("Tel").trim(), password = undes(r.s("Password"));
			if (name.isEmpty())
				throw new Refused("用户名不能为空");
			if (password == null || password.isEmpty())
				throw new Refused("密码无效");
			if (s.user(name) != null || s.user(tel) != null)
				throw new Refused("该手机号已注册");
			JsonObject u = obj("UserName", name, "Tel", tel, "Password", password, "Name", "", "NikeName", "", "Sex", "",
					"Remark", "", "ImgURL", "", "DataSource", r.s("DataSource"));
			s.list("users").add(u);
			return ok(copy(u, "Password"));
		});
		s.routes.put("/PhoneRegistCheck", r -> ok(result(s.user(r.s("Telephone")) != null, "")));
		s.routes.put("/PasswordReset", r -> {
			String tel = r.s("Tel"), password = undes(r.s("Password"));
			JsonObject u = s.user(tel);
			if (u == null)
				throw new Refused("该手机号未注册");
			if (!r.s("IdentifyCode").equals(s.codes.get(tel)))
				throw new Refused("验证码错误");
			if (password == null || password.isEmpty())
				throw new Refused("密码无效");
			u.addProperty("Password", password);
			s.codes.remove(tel);
			return ok(result(true, "重置成功"));
		});
		s.routes.put("/PasswordModify", r -> {
			JsonObject u = named(s, r);
			String password = undes(r.s("NewPassword"));
			if (!str(u, "Password").equals(undes(r.s("OldPassword"))))
				return ok(result(false, "原密码错误"));
			if (password == null || password.isEmpty())
				return ok(result(false, "新密码无效"));
			u.addProperty("Password", password);
			return ok(result(true, "修改成功"));
		});
		s.routes.put("/ModifyUserInfo", r -> {
			JsonObject u = named(s, r);
			for (String k : new String[] {"Sex", "NikeName"})
				if (r.p.containsKey(k))
					u.addProperty(k, r.s(k));
			String path = "";
			if (!r.s("Img").isEmpty()) {
				path = s.upload("/UserImg/" + str(u, "UserName"), r.s("Img"));
				u.addProperty("ImgURL", path);
			}
			return ok(result(true, path));
		});
		s.routes.put("/MessageInfo", r -> page(sort(s.where("messages", "UserName", r.s("UserName")),
				byText("CreationDate").reversed()), r));
		s.routes.put("/PostFeedbackInfo", r -> {
			if (r.s("Content").trim().isEmpty())
				return ok(result(false, "请输入反馈内容"));
			s.list("feedbacks").add(obj("Content", r.s("Content"), "Telphone", r.s("Telphone"), "DataSource",
					r.s("DataSource"), "CreationDate", now()));
			return ok(result(true, "提交成功"));
		});

		s.routes.put("/UserDefaulstAddress", r -> {
			JsonArray mine = s.where("addresses", "UserName", r.s("UserName")), shown = new JsonArray();
			for (JsonElement a : mine)
				if (!r.b("IsDefault") || bool(a.getAsJsonObject(), "IsDefault"))
					shown.add(a);
			return page(sort(shown, (x, y) -> Boolean.compare(bool(y, "IsDefault"), bool(x, "IsDefault"))), r);
		});
		s.routes.put("/Address", r -> {
			String id = r.s("Id"), user = r.s("UserName");
			boolean create = id.isEmpty() || ZERO_ID.equals(id);
			JsonArray all = s.list("addresses"), mine = s.where("addresses", "UserName", user);
			if (user.isEmpty())
				throw new Refused("用户名不能为空");
			JsonObject a = create ? null : s.find("addresses", "Id", id);
			if (!create && (a == null || !user.equals(str(a, "UserName"))))
				throw new Refused("地址不存在");
			if (r.b("IsDelete")) {
				if (a == null)
					throw new Refused("地址不存在");
				all.remove(a);
				return ok(a);
			}
			if (a == null) {
				a = obj("Id", UUID.randomUUID().toString(), "UserName", user, "CreationDate", now());
				all.add(a);
			}
			for (String k : new String[] {"Name", "Addr", "Telephone", "Sex", "Scene"})
				a.addProperty(k, r.s(k));
			a.addProperty("Lat", r.d("Lat", 0));
			a.addProperty("Lng", r.d("Lng", 0));
			// a user's first address is the default one
			boolean isDefault = r.b("IsDefault") || mine.size() == 0 || mine.size() == 1 && !create;
			if (isDefault)
				for (JsonElement other : mine)
					other.getAsJsonObject().addProperty("IsDefault", false);
			a.addProperty("IsDefault", isDefault);
			a.addProperty("LastUpdate", now());
			return ok(a);
		});
	}
}
