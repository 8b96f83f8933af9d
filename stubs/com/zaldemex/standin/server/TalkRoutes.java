// Stand-in for the push-to-talk side of the app's servers: the PoC SDK's account gateway (login
// with the app's access token, session refresh, account information) and the talk calls of the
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
        // ---------------------------------------------------------------- the app's talk calls
        s.route("GET", "/v1/message/history", req -> {
            if (req.user == null) {
                return s.unauthorized();
            }
            long lastId = parseLong(req.query.get("lastId"));
            return s.list(PocServer.get().historyPage(parseLong(req.query.get("gid")),
                    lastId <= 0 ? Long.MAX_VALUE : lastId, Math.max(1, parseInt(req.query.get("limit")))));
        });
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
