// Stand-in for the Flutter engine's DartExecutor. No Dart runs here: this class plays the Dart side in
// process. call() delivers a method call to the handler the app registered for that channel and returns
// the handler's answer; what the app sends to Dart is kept in received. listen() subscribes to an event
// channel as Dart's receiveBroadcastStream does, keeping the events.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DartExecutor implements BinaryMessenger {
    /** The answer to one call from Dart; done once the handler has answered. */
    public static final class Reply implements MethodChannel.Result {
        public volatile boolean done;
        public volatile boolean notImplemented;
        public volatile Object value;
        public volatile String errorCode;
        public volatile String errorMessage;

        @Override
        public void success(Object result) {
            value = result;
            done = true;
        }

        @Override
        public void error(String code, String message, Object details) {
            errorCode = code;
            errorMessage = message;
            done = true;
        }

        @Override
        public void notImplemented() {
            notImplemented = true;
            done = true;
        }

        @Override
        public String toString() {
            return !done ? "(no answer yet)" : notImplemented ? "not implemented"
                    : errorCode != null ? "error " + errorCode + ": " + errorMessage : String.valueOf(value);
        }
    }

    /** What Dart received on one event channel while listening. */
    public static final class Events implements EventChannel.EventSink {
        public final List<Object> events = new CopyOnWriteArrayList<>();
        public volatile String errorCode;
        public volatile boolean ended;

        @Override
        public void success(Object event) {
            events.add(event);
        }

        @Override
        public void error(String code, String message, Object details) {
            errorCode = code;
        }

        @Override
        public void endOfStream() {
            ended = true;
        }
    }

    private final Map<String, Object> handlers = new ConcurrentHashMap<>();
    /** "channel method arguments" of each call the app made to Dart, in order. */
    public final List<String> received = new CopyOnWriteArrayList<>();

    @Override
    public void setMessageHandler(String channel, Object handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void send(String channel, MethodCall call) {
        received.add(channel + " " + call);
    }

    /** Dart's own handlers of calls from the app (setMethodCallHandler on the Dart side), by channel. */
    private final Map<String, java.util.function.Function<MethodCall, Object>> dartHandlers = new ConcurrentHashMap<>();

    /** Dart answers the app's calls on [channel] with what [handler] returns; without one they are not implemented. */
    public void answer(String channel, java.util.function.Function<MethodCall, Object> handler) {
        dartHandlers.put(channel, handler);
    }

    @Override
    public void send(String channel, MethodCall call, MethodChannel.Result result) {
        received.add(channel + " " + call);
        java.util.function.Function<MethodCall, Object> handler = dartHandlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            result.success(handler.apply(call));
        }
    }

    public Object handler(String channel) {
        return handlers.get(channel);
    }

    /** Dart's invokeMethod on a channel; a channel with no handler answers not implemented, as in Flutter. */
    public Reply call(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        Object handler = handlers.get(channel);
        if (handler instanceof MethodChannel.MethodCallHandler) {
            ((MethodChannel.MethodCallHandler) handler).onMethodCall(new MethodCall(method, arguments), reply);
        } else {
            reply.notImplemented();
        }
        return reply;
    }

    /** Dart's receiveBroadcastStream().listen on an event channel; null when nothing serves the channel. */
    public Events listen(String channel, Object arguments) {
        Object handler = handlers.get(channel);
        if (!(handler instanceof EventChannel.StreamHandler)) {
            return null;
        }
        Events events = new Events();
        ((EventChannel.StreamHandler) handler).onListen(arguments, events);
        return events;
    }
}
