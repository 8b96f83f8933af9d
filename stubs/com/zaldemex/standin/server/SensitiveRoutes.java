// Stand-in for the audit (sensitive-word) and analytics servers that SensitiveManager and
// AnalyticsManager post to (RetrofitClient.BASE_HOST + /v1/audit/submit and
// /v1/event/track/report): the audit checks the text against the word list in
// sensitive-words.txt next to this file; the analytics server keeps the reports it receives.
package com.zaldemex.standin.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class SensitiveRoutes {

    /** The word list, from the project folder (or the system property standin.sensitive.words). */
    static final String WORDS = "stubs/com/zaldemex/standin/server/sensitive-words.txt";

    /** Audit verdicts (DetectionData.auditResult) and the status of a finished audit. */
    static final int AUDIT_PASS = 0;
    static final int AUDIT_REJECT = 1;
    static final int AUDIT_DONE = 2;

    private SensitiveRoutes() {
    }

    static void register(AppServer s) {
        s.route("POST", "/v1/audit/submit", req -> {
            JsonObject body = req.json();
            String content = body.has("content") && !body.get("content").isJsonNull()
                    ? body.get("content").getAsString() : "";
            Map<String, Object> answer = new HashMap<>();
            if (content.trim().isEmpty()) {
                answer.put("success", false);
                answer.put("errorMsg", "content is empty");
                return s.ok(answer);
            }
            String word = firstListedWord(words(s), content);
            Map<String, Object> data = new HashMap<>();
            data.put("auditResult", word == null ? AUDIT_PASS : AUDIT_REJECT);
            data.put("auditStatusInt", AUDIT_DONE);
            answer.put("success", true);
            answer.put("data", data);
            if (word != null) {
                answer.put("errorMsg", "contains a sensitive word: " + word);
            }
            return s.ok(answer);
        });
        s.route("POST", "/v1/event/track/report", req -> {
            // No token is an anonymous report; a token the server does not know is refused.
            if (req.bearer() != null && req.user == null) {
                return s.unauthorized();
            }
            JsonObject body = req.json();
            if (!body.has("events") || !body.get("events").isJsonArray()) {
                return s.error(400, 400, "events missing");
            }
            JsonObject report = new JsonObject();
            report.add("events", body.getAsJsonArray("events"));
            JsonObject headers = new JsonObject();
            req.headers.forEach(headers::addProperty);
            report.add("headers", headers);
            if (req.user != null) {
                report.addProperty("userId", req.user.userId);
            }
            reportList(s).add(report);
            return s.result(null);
        });
    }

    /** The reports received so far, oldest first: {"events": [...], "headers": {...}, "userId"?}. */
    public static List<JsonObject> reports(AppServer s) {
        synchronized (s) {
            return new ArrayList<>(reportList(s));
        }
    }

    private static List<JsonObject> reportList(AppServer s) {
        return s.state().part("trackReports", ArrayList::new);
    }

    private static List<String> words(AppServer s) {
        return s.state().part("sensitiveWords", SensitiveRoutes::readWords);
    }

    private static String firstListedWord(List<String> words, String content) {
        String text = content.toLowerCase(Locale.ROOT);
        for (String word : words) {
            if (text.contains(word.toLowerCase(Locale.ROOT))) {
                return word;
            }
        }
        return null;
    }

    private static List<String> readWords() {
        Path file = Paths.get(System.getProperty("standin.sensitive.words", WORDS));
        if (!file.isAbsolute()) {
            file = Paths.get(System.getProperty("user.dir")).resolve(file);
        }
        try {
            List<String> words = new ArrayList<>();
            for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                String word = line.trim();
                if (!word.isEmpty() && !word.startsWith("#")) {
                    words.add(word);
                }
            }
            return words;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in word list not readable: " + file, e);
        }
    }
}
