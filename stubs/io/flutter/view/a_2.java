// Stand-in for Flutter's accessibility channel handler: holds the accessibility bridge.
package io.flutter.view;

public class a_2 {
    public Object a;
}
