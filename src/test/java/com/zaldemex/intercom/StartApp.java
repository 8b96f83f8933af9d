package com.zaldemex.intercom;

import android.app.Activity;

import com.idlefish.flutterboost.DartConsole;
import com.zaldemex.intercom.testing.AlbumPictures;
import com.zaldemex.intercom.testing.AppHost;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.intercom.testing.PhoneLocation;
import com.ixlanex.et.standin.PocCommands;
import com.ixlanex.et.standin.PocServer;

import com.zaldemex.standin.server.AppServer;
import com.zaldemex.standin.server.ServerState;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import io.flutter.embedding.engine.dart.DartReply;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.device.DeviceStandIn;
import standin.device.LiveProtocol;

/**
 * The start command (README): starts the app from its launcher under Robolectric, then performs
 * the steps of -Dsteps="step;step;..." and after each one writes a screenshot into -Dshots
 * (default target/shots) and prints the texts on screen. Steps: tap:ID-OR-TEXT, type:ID=TEXT,
 * sms:ID=PHONE (types the SMS code the stand-in last sent to that phone), back, wait:SECONDS,
 * press:ID / release:ID (a finger down and up), longtap:ID-OR-TEXT,
 * submit:ID (the keyboard's action key), grant:PERMISSION (allowed in the phone's settings),
 * allow / deny (the system's permission question answered), restart (the app closed and started
 * again), poc:... for what another talk member does (PocCommands), dart:CHANNEL METHOD
 * JSON for a Flutter page's call (prints the reply, or a later one when it answers after the page it
 * opened, and the events sent to Flutter), push:PAGE JSON
 * and event:KEY JSON for a Flutter page opening a native page or sending an event,
 * picture:QR-TEXT (the picker outside the app hands back a picture), camera:QR-TEXT (the camera
 * scanner sees a code), pull:ID (pull to refresh), js:BRIDGE.METHOD TEXT (the web page's script
 * calls the page's bridge), position:ACCOUNT:LAT:LON (the Mi5Pro passes on a member's position),
 * marker:NAME (a tap on the map's marker of that member), gps:LAT:LON (the phone's own position fix).
 * Not a test (surefire runs it only when named with -Dtest=StartApp).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {AlbumPictures.class, PhoneLocation.class})
public class StartApp extends AppTest {

    @Test
    public void run() throws Exception {
        File dir = new File(System.getProperty("shots", "target/shots"));
        AppHost host = host().launch();
        report(host, dir, 0, "start");
        int n = 1;
        List<DartReply> waiting = new ArrayList<>();
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            if (step.equals("back")) {
                host.back();
            } else if (step.startsWith("tap:")) {
                host.tap(step.substring(4));
            } else if (step.startsWith("type:") && step.contains("=")) {
                host.type(step.substring(5, step.indexOf('=')), step.substring(step.indexOf('=') + 1));
            } else if (step.startsWith("sms:") && step.contains("=")) {
                host.type(step.substring(4, step.indexOf('=')), PocServer.get().lastSms(step.substring(step.indexOf('=') + 1)));
            } else if (step.startsWith("press:")) {
                host.press(step.substring(6));
            } else if (step.startsWith("release:")) {
                host.release(step.substring(8));
            } else if (step.startsWith("submit:")) {
                host.submit(step.substring(7));
            } else if (step.startsWith("longtap:")) {
                host.longTap(step.substring(8));
            } else if (step.startsWith("grant:")) {
                host.grant(step.substring(6));
            } else if (step.startsWith("poc:")) {
                PocCommands.run(step.substring(4));
            } else if (step.startsWith("wait:")) {
                host.waitFor(Double.parseDouble(step.substring(5)));
            } else if (step.startsWith("dart:")) {
                // as a Flutter page would: dart:CHANNEL METHOD [JSON-ARGUMENTS]
                String[] call = step.substring(5).split(" ", 3);
                Activity page = host.current();
                DartReply reply = DartConsole.call(call[0], call[1], call.length > 2 ? call[2] : "");
                // a call that opens a page (the album, a permission question) answers once the user is back
                host.until(() -> reply.isAnswered() || host.current() != page);
                System.out.print(DartConsole.report(reply));
                if (!reply.isAnswered()) {
                    waiting.add(reply);
                }
            } else if (step.startsWith("push:") || step.startsWith("event:")) {
                // a Flutter page opens a native page (push:PAGE JSON) or sends an event (event:KEY JSON)
                String[] call = step.substring(step.indexOf(':') + 1).split(" ", 2);
                if (step.startsWith("push:")) {
                    DartConsole.openNativePage(call[0], call.length > 1 ? call[1] : "");
                } else {
                    DartConsole.sendEvent(call[0], call.length > 1 ? call[1] : "");
                }
                host.settle();
                System.out.print(DartConsole.report(null));
            } else if (step.equals("restart")) {
                host.restart();
            } else if (step.equals("allow") || step.equals("deny")) {
                host.answerPermissions(step.equals("allow"));
            } else if (step.startsWith("picture:")) {
                host.pickPicture(step.length() > 8 ? step.substring(8) : null);
            } else if (step.startsWith("camera:")) {
                host.showToCamera(step.substring(7));
            } else if (step.startsWith("pull:")) {
                host.pull(step.substring(5));
            } else if (step.startsWith("js:")) {
                // js:BRIDGE.METHOD [TEXT]
                String[] call = step.substring(3).split(" ", 2);
                host.callScript(call[0].substring(0, call[0].indexOf('.')), call[0].substring(call[0].indexOf('.') + 1),
                        call.length > 1 ? call[1] : null);
            } else if (step.startsWith("position:")) {
                memberPosition(step.substring(9).split(":"));
                host.settle();
            } else if (step.startsWith("marker:")) {
                host.tapMarker(step.substring(7));
            } else if (step.startsWith("gps:")) {
                phonePosition(host, step.substring(4).split(":"));
            } else {
                throw new IllegalArgumentException("unknown step: " + step);
            }
            for (DartReply late : new ArrayList<>(waiting)) {
                if (late.isAnswered()) {
                    System.out.println("reply " + late);
                    waiting.remove(late);
                }
            }
            report(host, dir, n++, step);
        }
    }

    /**
     * The Mi5Pro in range passes on the position of a member (ACCOUNT:LATITUDE:LONGITUDE), as it
     * received it from the member's radio: the member's id on the radio is the one the server
     * knows the account by (its external id), the name the account's.
     */
    private static void memberPosition(String[] step) {
        ServerState.Account member = AppServer.get().state().accountById(Integer.parseInt(step[0]));
        ((LiveProtocol) DeviceStandIn.get(43).protocol()).passOnPosition(member.externalId, member.nickname,
                Double.parseDouble(step[1]), Double.parseDouble(step[2]));
    }

    /** The phone's GPS fixes its position at LATITUDE:LONGITUDE (what the app reads as its last known location). */
    private static void phonePosition(AppHost host, String[] step) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(step[0]));
        fix.setLongitude(Double.parseDouble(step[1]));
        fix.setTime(System.currentTimeMillis());
        Shadows.shadowOf((LocationManager) host.app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        host.settle();
    }

    private static void report(AppHost host, File dir, int n, String step) throws Exception {
        String words = step.replaceAll("[^A-Za-z0-9_.-]+", "_");
        String name = String.format("%02d-%s.png", n, words.substring(0, Math.min(words.length(), 40)));
        if (host.isClosed() || host.current() == null) {
            System.out.println("== " + n + " " + step + ": (app closed)");
            return;
        }
        File shot = host.shot(new File(dir, name));
        System.out.println("== " + n + " " + step + ": " + host.current().getClass().getSimpleName() + " -> " + shot);
        for (String text : host.texts()) {
            System.out.println("   " + text);
        }
    }
}
