// Stand-in for the camera plugin's capture-request keys.
package b6;

public enum B_2 {
    CONTROL_AE_LOCK,
    CONTROL_AF_MODE
}
