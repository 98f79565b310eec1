// Stand-in for the Flutter engine's BinaryMessenger (the engine is not served here): channels register
// their handlers under their names, and a message to Dart is handed to the Dart side in process.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Registers a MethodChannel.MethodCallHandler or an EventChannel.StreamHandler; null removes it. */
    void setMessageHandler(String channel, Object handler);

    /** A call from the app to Dart (MethodChannel.invokeMethod). */
    void send(String channel, MethodCall call);

    /** A call from the app to Dart that Dart answers (MethodChannel.invokeMethod with a Result). */
    void send(String channel, MethodCall call, MethodChannel.Result result);
}
