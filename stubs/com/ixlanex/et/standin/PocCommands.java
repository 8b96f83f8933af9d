// Stand-in for the other talk members: what another member does, on the start command's request (steps "poc:..."), as a second user
// would on their own phone:
// - talk:ACCOUNT:GID:SECONDS — talks in a group for some seconds (the floor is theirs meanwhile;
// GID 0 is the group or temporary talk the user is in now);
// - invite:ACCOUNT[:ACCOUNT...] — calls the user (and the others named) to a temporary talk;
// - request:ACCOUNT:TEXT — asks the user to be friends;
// - drop:SECONDS — the user's phone loses its network for some seconds: Android reports no
// network (and back again), the talk service drops the user, logging in fails meanwhile.
package com.ixlanex.et.standin;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.AppContextHolder;

public final class PocCommands {

    /** The phone's network while it is dropped. */
    private static NetworkInfo network;

    private PocCommands() {
    }

    public static void run(String command) {
        String[] parts = command.split(":");
        PocServer server = PocServer.get();
        PocEngine engine = PocEngine.get();
        if (parts[0].equals("drop") && parts.length == 2) {
            Context app = AppContextHolder.getContext();
            phoneNetwork(app, false);
            engine.connectionLost(Long.parseLong(parts[1]));
            Notices.later(Long.parseLong(parts[1]) * 1000, () -> {
                if (AppContextHolder.getContext() == app) {
                    phoneNetwork(app, true);
                }
            });
            return;
        }
        long member = parts.length > 1 ? server.uidOf(parts[1]) : 0;
        if (member == 0) {
            throw new IllegalArgumentException("no such member: " + command);
        }
        boolean done;
        switch (parts[0]) {
            case "talk":
                // group 0: the one the user is in now (a temporary talk has no id known beforehand)
                done = parts.length == 4 && engine.memberTalk(member,
                        "0".equals(parts[2]) ? engine.currentGid() : Long.parseLong(parts[2]), Integer.parseInt(parts[3]));
                break;
            case "invite": {
                String[] others = new String[Math.max(0, parts.length - 2)];
                System.arraycopy(parts, 2, others, 0, others.length);
                done = engine.memberInvite(member, others) != 0;
                break;
            }
            case "request":
                done = engine.memberAsksFriend(member, parts.length > 2 ? parts[2] : "");
                break;
            default:
                throw new IllegalArgumentException("unknown poc step: " + command);
        }
        if (!done) {
            throw new IllegalStateException("refused: " + command);
        }
    }

    /**
     * The phone's network as Android reports it: Robolectric's ConnectivityManager has its active
     * network or none, and the app hears CONNECTIVITY_ACTION. Robolectric is reached by reflection
     * because stubs/ compiles without it.
     */
    private static synchronized void phoneNetwork(Context app, boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!on && cm.getActiveNetworkInfo() != null) {
            network = cm.getActiveNetworkInfo();
        }
        try {
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow").getMethod("extract", Object.class).invoke(null, cm);
            shadow.getClass().getMethod("setActiveNetworkInfo", NetworkInfo.class).invoke(shadow, on ? network : null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the phone's network can't be changed outside Robolectric", e);
        }
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !on));
    }
}
