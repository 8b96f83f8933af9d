// Stand-in for the push-to-talk side of the app's servers: the PoC SDK's account gateway (login
// with the app's access token, session refresh, account information, SMS codes and passwords,
// user changes through "pocsdk", terminal status, the history store) and the talk calls of the
// app (history pages, recorded talks, requests waiting for the user). The talk state itself is
// the PoC server stand-in's (com.ixlanex.et.standin.PocServer), which the engine stand-in shares.
package com.zaldemex.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixlanex.et.standin.PocServer;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TalkRoutes {

    /** The gateway's answer codes (IMServiceAPIResult / RespWrapper: 200 is success). */
    static final int OK = 200;
    static final int WRONG_CREDENTIALS = 100003;
    /** the talk service can't be reached (the phone lost its network: PocServer.goDown) */
    static final int UNAVAILABLE = 503;
    static final int WRONG_CODE = 100004;
    static final int NOT_LOGGED_IN = 401;

    private TalkRoutes() {
    }

    static void register(AppServer s) {
        // ---------------------------------------------------------------- account gateway
        s.route("POST", "/user/login/appphone", req -> {
            if (!PocServer.get().reachable()) {
                return gateway(s, UNAVAILABLE, "service unavailable", null);
            }
            Map<String, String> form = form(req);
            ServerState.Account a = s.state().accountByLogin(form.get("phone"));
            String pwd = form.get("pwd");
            boolean allowed = a != null && pwd != null
                    && (a == s.state().accountByAccessToken(pwd) || PocServer.get().checkPassword(a.userId, pwd));
            if (!allowed) {
                return gateway(s, WRONG_CREDENTIALS, "account or password is wrong", null);
            }
            Map<String, Object> user = new LinkedHashMap<>(PocServer.get().describe(String.valueOf(a.userId)));
            user.put("pwd", PocServer.get().issueTokenFor(a.userId));
            user.put("platformId", parseInt(form.get("platformId")));
            user.put("loginType", 3);
            user.put("sourceType", 0);
            user.put("curTime", System.currentTimeMillis());
            return gateway(s, OK, "ok", user);
        });
        s.route("PUT", "/user/session/refresh", req -> signedIn(req) == 0
                ? gateway(s, NOT_LOGGED_IN, "not logged in", null)
                : gateway(s, OK, "ok", null));
        s.route("POST", "/user/login/sms/sendloginsmscode", req -> sms(s, form(req).get("phone")));
        s.route("POST", "/user/login/fbpwd/sendfbpwdsmscode", req -> sms(s, form(req).get("phone")));
        s.route("GET", "/user/login/fbpwd/verifyfbpwdcode", req -> PocServer.get().checkSms(req.query.get("phone"), req.query.get("smsCode"))
                ? gateway(s, OK, "ok", req.query.get("phone"))
                : gateway(s, WRONG_CODE, "wrong code", null));
        s.route("POST", "/user/login/fbpwd/resetpwd/old", req -> {
            Map<String, String> form = form(req);
            long uid = PocServer.get().uidOf(form.get("account"));
            if (uid == 0 || !PocServer.get().checkPassword(uid, form.get("oldPassword"))) {
                return gateway(s, WRONG_CREDENTIALS, "old password is wrong", null);
            }
            setPassword(s, uid, form.get("newPassword"));
            return gateway(s, OK, "ok", null);
        });
        // vfCode is the phone whose SMS code was verified before
        s.route("POST", "/user/login/fbpwd/resetpwd", req -> {
            Map<String, String> form = form(req);
            long uid = PocServer.get().uidOf(form.get("vfCode"));
            if (uid == 0 || PocServer.get().lastSms(form.get("vfCode")) == null) {
                return gateway(s, WRONG_CODE, "phone not verified", null);
            }
            setPassword(s, uid, form.get("password"));
            return gateway(s, OK, "ok", null);
        });
        s.route("POST", "/apiplatform/rest/user/bindphone/sendsmscode", req -> sms(s, form(req).get("phone")));
        s.route("POST", "/apiplatform/rest/user/bindphone/update", req -> {
            Map<String, String> form = form(req);
            long uid = parseLong(form.get("uid"));
            if (!PocServer.get().checkSms(form.get("phone"), form.get("smsCode"))) {
                return gateway(s, WRONG_CODE, "wrong code", null);
            }
            PocServer.get().changeAccount(uid, "phone", form.get("phone"));
            ServerState.Account a = s.state().accountById((int) uid);
            if (a != null) {
                a.phone = form.get("phone");
            }
            return gateway(s, OK, "ok", null);
        });
        s.route("GET", "/terminal/status/list", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            String uids = req.query.get("uids");
            if (uids != null) {
                for (String uid : uids.split(",")) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("uid", parseLong(uid.trim()));
                    m.put("online", PocServer.get().isOnline(parseLong(uid.trim())) ? 1 : 0);
                    list.add(m);
                }
            }
            return gateway(s, OK, "ok", list);
        });
        // user changes, JSON {"code": action, "data": {...}}; answered {"ret", "msg"}
        s.route("POST", "/pocsdk", req -> {
            JsonObject body = req.json();
            String code = body.has("code") ? body.get("code").getAsString() : "";
            JsonObject data = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : new JsonObject();
            long uid = data.has("uid") ? data.get("uid").getAsLong() : 0;
            if (signedIn(req) == 0 || uid != signedIn(req)) {
                return ret(s, NOT_LOGGED_IN, "not logged in");
            }
            String field;
            switch (code) {
                case "changeusername":
                    field = "username";
                    break;
                case "changeUserEmail":
                    field = "email";
                    break;
                case "changeUserPhone":
                    field = "phone";
                    break;
                default:
                    return ret(s, 404, "no such action: " + code);
            }
            String value = data.has(field) ? data.get(field).getAsString() : null;
            if (!PocServer.get().changeAccount(uid, field, value)) {
                return ret(s, 400, "nothing changed");
            }
            ServerState.Account a = s.state().accountById((int) uid);
            if (a != null && field.equals("username")) {
                a.nickname = value;
            }
            return ret(s, 0, "ok");
        });
        // ---------------------------------------------------------------- services behind it
        s.route("POST", "/dispatcher/api/user/getAccountInformation", req -> {
            long uid = parseLong(req.query.get("userId"));
            Map<String, Object> who = PocServer.get().describe(String.valueOf(uid));
            if (signedIn(req) == 0 || who == null) {
                return wrapped(s, NOT_LOGGED_IN, "not logged in", null);
            }
            // under the keys AccountInfo reads
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("userId", who.get("uid"));
            info.put("userAccount", who.get("account"));
            info.put("userName", who.get("name"));
            info.put("userPhone", who.get("phoneNum"));
            info.put("userEmail", who.get("email"));
            info.put("userType", who.get("role"));
            return wrapped(s, OK, "ok", info);
        });
        s.route("POST", "/dispatcher/api/user/modifyPassword", req -> {
            JsonObject body = req.json();
            long uid = signedIn(req);
            String old = body.has("pwd") ? body.get("pwd").getAsString() : null;
            String now = body.has("newPwd") ? body.get("newPwd").getAsString() : null;
            if (uid == 0 || !PocServer.get().checkPassword(uid, old) || now == null) {
                return wrapped(s, WRONG_CREDENTIALS, "old password is wrong", null);
            }
            setPassword(s, uid, now);
            return wrapped(s, OK, "ok", null);
        });
        s.route("POST", "/dispatcher/api/user/verifyAccountAndPhone", req -> {
            JsonObject body = req.json();
            String account = body.has("account") ? body.get("account").getAsString() : null;
            String phone = body.has("phone") ? body.get("phone").getAsString() : null;
            long uid = PocServer.get().uidOf(account);
            boolean match = uid != 0 && phone != null && uid == PocServer.get().uidOf(phone);
            return wrapped(s, match ? OK : WRONG_CREDENTIALS, match ? "ok" : "account and phone don't match", null);
        });
        // the history store
        s.route("GET", "/fy-store/findBySpeechId", req -> {
            PocServer.Speech speech = PocServer.get().speech(parseLong(req.query.get("speechId")));
            return speech == null ? s.error(404, 404, "no such speech") : s.bytes(PocServer.audioOf(speech), "application/octet-stream");
        });
        s.route("POST", "/fy-store/hismsg/record", req -> {
            JsonObject body = req.json();
            String code = body.has("code") ? body.get("code").getAsString() : "";
            JsonObject data = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : new JsonObject();
            if (signedIn(req) == 0) {
                return wrapped(s, NOT_LOGGED_IN, "not logged in", null);
            }
            if (code.equals("queryRecordm")) {
                long gid = data.has("gid") ? data.get("gid").getAsLong() : 0;
                int size = data.has("pageSize") ? data.get("pageSize").getAsInt() : 20;
                long lastId = data.has("lastId") && data.get("lastId").getAsLong() > 0 ? data.get("lastId").getAsLong() : Long.MAX_VALUE;
                Map<String, Object> page = new LinkedHashMap<>();
                List<Map<String, Object>> items = PocServer.get().historyPage(gid, lastId, size);
                page.put("gid", gid);
                page.put("pageSize", size);
                page.put("total", items.size());
                page.put("items", items);
                return wrapped(s, OK, "ok", page);
            }
            return wrapped(s, OK, "ok", null);
        });
        // ---------------------------------------------------------------- the app's talk calls
        s.route("GET", "/v1/message/history", req -> {
            if (req.user == null) {
                return s.unauthorized();
            }
            long lastId = parseLong(req.query.get("lastId"));
            return s.list(PocServer.get().historyPage(parseLong(req.query.get("gid")),
                    lastId <= 0 ? Long.MAX_VALUE : lastId, Math.max(1, parseInt(req.query.get("limit")))));
        });
        s.route("GET", "/v1/message/history/latest", req -> req.user == null ? s.unauthorized()
                : s.list(PocServer.get().latestLines(req.user.userId)));
        s.route("GET", "/v1/message/speech/{sid}", req -> {
            PocServer.Speech speech = PocServer.get().speech(parseLong(req.pathParams.get("sid")));
            if (req.user == null) {
                return s.unauthorized();
            }
            if (speech == null) {
                return s.error(404, 404, "no such speech");
            }
            Map<String, Object> msg = new LinkedHashMap<>();
            msg.put("sid", parseLong(req.pathParams.get("sid")));
            msg.put("body", Base64.getEncoder().encodeToString(PocServer.audioOf(speech)));
            msg.put("payload", PocServer.payloadOf(speech));
            return s.ok(msg);
        });
        s.route("GET", "/v1/message/system", req -> {
            if (req.user == null) {
                return s.unauthorized();
            }
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> request : PocServer.get().friendRequests(req.user.userId)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", request.get("id"));
                m.put("msgType", 1);
                m.put("status", request.get("status"));
                m.put("inviterId", request.get("inviterId"));
                ServerState.Account from = s.state().accountById(((Number) request.get("inviterId")).intValue());
                if (from != null) {
                    Map<String, Object> user = new LinkedHashMap<>();
                    user.put("userId", from.userId);
                    user.put("account", from.account);
                    user.put("nickname", from.nickname);
                    user.put("avatar", from.avatar);
                    user.put("userType", from.userType);
                    m.put("user", user);
                }
                data.add(m);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("pageIndex", parseInt(req.query.get("pageIndex")));
            page.put("total", data.size());
            page.put("data", data);
            return s.ok(page);
        });
        s.route("POST", "/v1/user/models", req -> {
            if (req.user == null) {
                return s.unauthorized();
            }
            List<Map<String, Object>> data = new ArrayList<>();
            JsonObject body = req.json();
            JsonArray ids = body.has("userIdList") ? body.getAsJsonArray("userIdList") : new JsonArray();
            for (JsonElement id : ids) {
                ServerState.Account a = s.state().accountById(id.getAsInt());
                if (a != null) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("userId", a.userId);
                    m.put("account", a.account);
                    m.put("name", a.nickname);
                    m.put("userType", a.userType);
                    m.put("model", a.model);
                    data.add(m);
                }
            }
            return s.list(data);
        });
    }

    /** IMServiceAPIResult: {"code", "message", "data"} */
    private static AppServer.Response gateway(AppServer s, int code, String message, Object data) {
        return wrapped(s, code, message, data);
    }

    /** RespWrapper, the same shape: {"code", "message", "data"} */
    private static AppServer.Response wrapped(AppServer s, int code, String message, Object data) {
        Map<String, Object> m = new HashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return s.ok(m);
    }

    /** HttpResultEntity: {"ret", "msg"} */
    private static AppServer.Response ret(AppServer s, int ret, String msg) {
        Map<String, Object> m = new HashMap<>();
        m.put("ret", ret);
        m.put("msg", msg);
        return s.ok(m);
    }

    private static AppServer.Response sms(AppServer s, String phone) {
        if (phone == null || PocServer.get().uidOf(phone) == 0) {
            return gateway(s, WRONG_CREDENTIALS, "unknown phone", null);
        }
        PocServer.get().sendSms(phone);
        return gateway(s, OK, "ok", null);
    }

    private static void setPassword(AppServer s, long uid, String password) {
        PocServer.get().changeAccount(uid, "password", password);
        ServerState.Account a = s.state().accountById((int) uid);
        if (a != null) {
            a.password = password;
        }
    }

    /** The account whose gateway token the call carries (header cm-auth-token), or 0. */
    private static long signedIn(AppServer.Request req) {
        return PocServer.get().tokenUid(req.header("cm-auth-token"));
    }

    private static Map<String, String> form(AppServer.Request req) throws java.io.UnsupportedEncodingException {
        Map<String, String> form = new HashMap<>();
        for (String pair : req.text().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
