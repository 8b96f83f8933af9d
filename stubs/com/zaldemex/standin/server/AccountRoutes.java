// Stand-in for the app server's account, privacy-report and file calls (the start part's jobs:
// log in, set a password, report consent, upload files and logs; the register
// and password-recovery pages: SMS codes, registering, resetting the password).
package com.zaldemex.standin.server;

import com.google.gson.JsonObject;
import com.ixlanex.et.standin.PocServer;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static com.zaldemex.standin.server.AppServer.str;

public final class AccountRoutes {

    /** Error codes the app knows (NewHttpHelper). */
    static final int CODE_PWD_OR_ACCOUNT_ERROR = 10071;
    static final int CODE_PARAM_ERROR = 10000;
    static final int CODE_PHONE_NOT_REGISTERED = 10042;
    static final int CODE_VERIFY_CODE_ERROR = 10073;
    static final int CODE_PHONE_REGISTERED = 10081;
    /** the SMS code's type: 1 register (the phone is new), 4 password recovery (it is known) */
    static final int SMS_REGISTER = 1;

    private AccountRoutes() {
    }

    static void register(AppServer s) {
        s.route("POST", "/v1/account/login", req -> {
            JsonObject body = req.json();
            String login = body.has("account") ? body.get("account").getAsString() : "";
            String password = body.has("password") ? body.get("password").getAsString() : "";
            ServerState.Account a = s.state().accountByLogin(login);
            if (a == null || a.password == null || a.password.isEmpty() || !a.password.equals(password)) {
                return s.error(400, CODE_PWD_OR_ACCOUNT_ERROR, "account or password is wrong");
            }
            Map<String, Object> user = userInfo(a);
            user.put("tokens", s.state().issueTokens(a));
            return s.ok(user);
        });
        s.route("PUT", "/v1/account/password", req -> {
            if (req.user == null) {
                return s.unauthorized();
            }
            JsonObject body = req.json();
            String oldPassword = body.has("oldPassword") ? body.get("oldPassword").getAsString() : "";
            String newPassword = body.has("newPassword") ? body.get("newPassword").getAsString() : "";
            if (newPassword.isEmpty()) {
                return s.error(400, CODE_PARAM_ERROR, "new password is empty");
            }
            boolean hasPassword = req.user.password != null && !req.user.password.isEmpty();
            if (hasPassword && !req.user.password.equals(oldPassword)) {
                return s.error(400, CODE_PWD_OR_ACCOUNT_ERROR, "old password is wrong");
            }
            req.user.password = newPassword;
            return s.result(null);
        });
        // the register and password-recovery pages read HttpResult: {"errno" (0 is success), "msg", "data"};
        // SMS codes go to the talk stand-in's outbox (PocServer), as the talk gateway's do
        s.route("POST", "/v1/account/sms/send", req -> {
            JsonObject body = req.json();
            String phone = str(body, "phone");
            boolean known = s.state().accountByLogin(phone) != null;
            if (phone.isEmpty()) {
                return errno(s, CODE_PARAM_ERROR, "phone is empty", null);
            }
            boolean register = body.has("type") && body.get("type").getAsInt() == SMS_REGISTER;
            if (register && known) {
                return errno(s, CODE_PHONE_REGISTERED, "phone already registered", null);
            }
            if (!register && !known) {
                return errno(s, CODE_PHONE_NOT_REGISTERED, "phone not registered", null);
            }
            PocServer.get().sendSms(phone);
            return errno(s, 0, "ok", null);
        });
        s.route("POST", "/v1/account/sms/check", req -> {
            JsonObject body = req.json();
            return PocServer.get().checkSms(str(body, "phone"), str(body, "verifyCode"))
                    ? errno(s, 0, "ok", null) : errno(s, CODE_VERIFY_CODE_ERROR, "wrong code", null);
        });
        s.route("POST", "/v1/account/register", req -> {
            JsonObject body = req.json();
            String phone = str(body, "phone");
            String password = str(body, "password");
            if (s.state().accountByLogin(phone) != null) {
                return errno(s, CODE_PHONE_REGISTERED, "phone already registered", null);
            }
            if (!PocServer.get().checkSms(phone, str(body, "verifyCode"))) {
                return errno(s, CODE_VERIFY_CODE_ERROR, "wrong code", null);
            }
            if (password.isEmpty()) {
                return errno(s, CODE_PARAM_ERROR, "password is empty", null);
            }
            ServerState.Account a = s.state().addAccount(phone, password);
            Map<String, Object> user = userInfo(a);
            user.put("tokens", s.state().issueTokens(a));
            return errno(s, 0, "ok", user);
        });
        s.route("POST", "/v1/account/password/reset", req -> {
            JsonObject body = req.json();
            ServerState.Account a = s.state().accountByLogin(str(body, "phone"));
            if (a == null) {
                return errno(s, CODE_PHONE_NOT_REGISTERED, "phone not registered", null);
            }
            if (!PocServer.get().checkSms(a.phone, str(body, "verifyCode"))) {
                return errno(s, CODE_VERIFY_CODE_ERROR, "wrong code", null);
            }
            if (str(body, "password").isEmpty()) {
                return errno(s, CODE_PARAM_ERROR, "password is empty", null);
            }
            a.password = str(body, "password");
            return errno(s, 0, "ok", null);
        });
        s.route("GET", "/v1/user/{userId}/model", req -> {
            ServerState.Account a = s.state().accountById(parseInt(req.pathParams.get("userId")));
            if (a == null) {
                return s.error(404, 404, "no such user");
            }
            Map<String, Object> m = new HashMap<>();
            m.put("userId", a.userId);
            m.put("model", a.model);
            return s.ok(m);
        });
        s.route("GET", "/v1/user/external/{externalId}", req -> {
            ServerState.Account a = s.state().accountByExternalId(req.pathParams.get("externalId"));
            return a == null ? s.error(404, 404, "no such user") : s.ok(userInfo(a));
        });

        for (String kind : Arrays.asList("agree", "cancel", "permission/grant", "permission/deny")) {
            s.route("POST", "/v1/privacy/" + kind, req -> {
                boolean anonymous = kind.equals("agree");
                if (!anonymous && req.user == null) {
                    return s.unauthorized();
                }
                JsonObject record = req.json();
                record.addProperty("kind", kind);
                if (req.user != null) {
                    record.addProperty("userId", req.user.userId);
                }
                s.state().privacyRecords.add(record);
                return s.result(null);
            });
        }

        s.route("POST", "/v1/file/upload", req -> upload(s, req));
        s.route("POST", "/v1/file/log", req -> upload(s, req));
        s.route("POST", "/v1/log/url", req -> {
            if (req.user == null) {
                return s.unauthorized();
            }
            logUrls(s).put(req.user.userId, req.json().get("url").getAsString());
            return s.result(null);
        });
        s.route("GET", "/files/{id}", req -> {
            ServerState.StoredFile f = s.state().files.get(req.pathParams.get("id"));
            return f == null ? s.error(404, 404, "no such file") : s.bytes(f.data, f.contentType);
        });
    }

    /** The log URL each user reported last ({@code POST /v1/log/url}), by user id. */
    public static Map<Integer, String> logUrls(AppServer s) {
        return s.state().part("logUrls", java.util.concurrent.ConcurrentHashMap::new);
    }

    /** The older calls' answer (HttpResult): {"errno", "msg", "data"}. */
    private static AppServer.Response errno(AppServer s, int errno, String msg, Object data) {
        Map<String, Object> m = new HashMap<>();
        m.put("errno", errno);
        m.put("msg", msg);
        m.put("data", data);
        return s.ok(m);
    }

    /** The user as the app sees it (no password). */
    static Map<String, Object> userInfo(ServerState.Account a) {
        Map<String, Object> m = new HashMap<>();
        m.put("userId", a.userId);
        m.put("account", a.account);
        m.put("phone", a.phone);
        m.put("nickname", a.nickname);
        m.put("avatar", a.avatar);
        m.put("externalId", a.externalId);
        m.put("userType", a.userType);
        m.put("online", 1);
        return m;
    }

    /** Stores the multipart field "file"; answers {"url": where to fetch it}. */
    private static AppServer.Response upload(AppServer s, AppServer.Request req) {
        if (req.user == null) {
            return s.unauthorized();
        }
        String type = req.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            return s.error(400, CODE_PARAM_ERROR, "not multipart");
        }
        byte[] boundary = ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        String marker = new String(boundary, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(marker))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.contains("name=\"file\"")) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String data = part.substring(headerEnd + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            String name = "file";
            int fn = headers.indexOf("filename=\"");
            if (fn >= 0) {
                name = headers.substring(fn + 10, headers.indexOf('"', fn + 10));
            }
            String contentType = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) {
                    contentType = line.substring(13).trim();
                }
            }
            String id = s.state().storeFile(name, contentType, data.getBytes(StandardCharsets.ISO_8859_1));
            Map<String, Object> m = new HashMap<>();
            m.put("url", s.url() + "/files/" + id);
            return s.ok(m);
        }
        return s.error(400, CODE_PARAM_ERROR, "no file");
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
