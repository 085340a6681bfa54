// Stand-in for Flutter's callback information: the Dart library and function of a callback.
package io.flutter.view;

public class FlutterCallbackInformation {
    public final String callbackName;
    public final String callbackLibraryPath;

    public FlutterCallbackInformation(String callbackName, String callbackLibraryPath) {
        this.callbackName = callbackName;
        this.callbackLibraryPath = callbackLibraryPath;
    }
}
