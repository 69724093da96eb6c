// Stand-in for the Flutter engine's BinaryMessenger (the engine is a host program, not rebuilt here).
// It keeps the handler each channel registered and hands it the method calls that "Dart" sends.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /**
     * The Dart side's call over a channel. Returns false, and answers nothing, when no handler
     * listens on that channel.
     */
    public boolean send(String channel, MethodCall call, MethodChannel.Result reply) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            return false;
        }
        handler.onMethodCall(call, reply);
        return true;
    }
}
