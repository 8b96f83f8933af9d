// Stand-in for the Dart side of a method-channel call (what Dart's invokeMethod future receives):
// the Flutter engine is a host program that can't be had here. It takes one answer, as the engine
// does, and refuses success values the engine's standard codec can't carry to Dart.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;
import java.util.Map;

public class DartReply implements MethodChannel.Result {
    public enum State { PENDING, SUCCESS, ERROR, NOT_IMPLEMENTED, MISSING_PLUGIN }

    private final String channel;
    private final String method;
    private volatile State state = State.PENDING;
    private Object value;
    private String errorCode;
    private String errorMessage;
    private Object errorDetails;

    DartReply(String channel, String method) {
        this.channel = channel;
        this.method = method;
    }

    @Override
    public synchronized void success(Object result) {
        checkEncodable(result);
        answer(State.SUCCESS);
        value = result;
    }

    @Override
    public synchronized void error(String code, String message, Object details) {
        answer(State.ERROR);
        errorCode = code;
        errorMessage = message;
        errorDetails = details;
    }

    @Override
    public synchronized void notImplemented() {
        answer(State.NOT_IMPLEMENTED);
    }

    synchronized void missingPlugin() {
        answer(State.MISSING_PLUGIN);
    }

    private void answer(State to) {
        if (state != State.PENDING) {
            throw new IllegalStateException("Reply already submitted for " + method);
        }
        state = to;
    }

    /** The engine's standard codec carries these types only, and throws on anything else. */
    private static void checkEncodable(Object v) {
        // Any Number passes here. The engine's standard codec takes only Integer, Long, Short,
        // Byte, Float, Double and BigInteger, and throws on other Number types.
        if (v == null || v instanceof Boolean || v instanceof Number || v instanceof CharSequence
                || v instanceof byte[] || v instanceof int[] || v instanceof long[]
                || v instanceof float[] || v instanceof double[]) {
            return;
        }
        if (v instanceof List) {
            for (Object o : (List<?>) v) {
                checkEncodable(o);
            }
            return;
        }
        if (v instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                checkEncodable(e.getKey());
                checkEncodable(e.getValue());
            }
            return;
        }
        throw new IllegalArgumentException("Unsupported value: '" + v + "' of type '" + v.getClass() + "'");
    }

    public State getState() {
        return state;
    }

    public boolean isAnswered() {
        return state != State.PENDING;
    }

    public Object getValue() {
        return value;
    }

    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        switch (state) {
            case SUCCESS:
                return channel + "/" + method + " -> success: " + value;
            case ERROR:
                return channel + "/" + method + " -> error " + errorCode + ": " + errorMessage
                        + (errorDetails instanceof String && ((String) errorDetails).length() < 200 ? " (" + errorDetails + ")" : "");
            case NOT_IMPLEMENTED:
                return channel + "/" + method + " -> not implemented";
            case MISSING_PLUGIN:
                return channel + "/" + method + " -> no handler on the channel (MissingPluginException)";
            default:
                return channel + "/" + method + " -> no answer yet";
        }
    }
}
