// Stand-in for the app server's calls behind the home screen: the user's bound network devices
// (device tab) and the product catalogue (add-device list).
package com.zaldemex.standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(AppServer s) {
        s.route("GET", "/v1/device/bind/list", req -> {
            if (req.user == null) {
                return s.unauthorized();
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : s.state().devices) {
                if (d.get("ownerId").getAsInt() != req.user.userId) {
                    continue;
                }
                ServerState.Account device = s.state().accountById(d.get("userId").getAsInt());
                JsonObject m = d.deepCopy();
                m.remove("ownerId");
                if (device != null) {
                    m.addProperty("account", device.account);
                    m.addProperty("nickname", device.nickname);
                    m.addProperty("avatar", device.avatar);
                }
                list.add(m);
            }
            return s.list(list);
        });
        s.route("GET", "/v1/product/list", req -> {
            List<JsonElement> list = new ArrayList<>();
            s.state().products.forEach(list::add);
            return s.list(list);
        });
    }
}
