package com.zaldemex.intercom;

import com.idlefish.flutterboost.DartConsole;
import com.zaldemex.intercom.testing.AppHost;
import com.zaldemex.intercom.testing.AppTest;
import com.ixlanex.et.standin.PocCommands;
import com.ixlanex.et.standin.PocServer;

import io.flutter.embedding.engine.dart.DartReply;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): starts the app from its launcher under Robolectric, then performs
 * the steps of -Dsteps="step;step;..." and after each one writes a screenshot into -Dshots
 * (default target/shots) and prints the texts on screen. Steps: tap:ID-OR-TEXT, type:ID=TEXT,
 * sms:ID=PHONE (types the SMS code the stand-in last sent to that phone), back, wait:SECONDS,
 * press:ID / release:ID (a finger down and up), longtap:ID-OR-TEXT,
 * submit:ID (the keyboard's action key), grant:PERMISSION (allowed in the phone's settings),
 * poc:... for what another talk member does (PocCommands), dart:CHANNEL METHOD
 * JSON for a Flutter page's call (prints the reply and the events sent to Flutter). Not a test
 * (surefire runs it only when named with -Dtest=StartApp).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void run() throws Exception {
        File dir = new File(System.getProperty("shots", "target/shots"));
        AppHost host = host().launch();
        report(host, dir, 0, "start");
        int n = 1;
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
                DartReply reply = DartConsole.call(call[0], call[1], call.length > 2 ? call[2] : "");
                host.waitFor(0.5);
                System.out.print(DartConsole.report(reply));
            } else {
                throw new IllegalArgumentException("unknown step: " + step);
            }
            report(host, dir, n++, step);
        }
    }

    private static void report(AppHost host, File dir, int n, String step) throws Exception {
        String name = String.format("%02d-%s.png", n, step.replaceAll("[^A-Za-z0-9_.-]+", "_"));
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
