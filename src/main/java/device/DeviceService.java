// The project's own device service: wraps a system service and names network transports.
package device;

import android.net.NetworkCapabilities;

/**
 * Names a network by its first matching transport, with two parallel arrays pairing each transport
 * constant with its label at the same index.
 */
public class DeviceService {
    public Object target;

    static final int[] TRANSPORTS = {NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_ETHERNET, NetworkCapabilities.TRANSPORT_VPN, NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.TRANSPORT_BLUETOOTH};
    static final String[] NAMES = {"wifi", "ethernet", "vpn", "mobile", "bluetooth"};

    /**
     * Array order sets the priority, so a network with both Wi-Fi and VPN is reported as "wifi";
     * null capabilities or no match give "none".
     */
    public static String describeNetwork(NetworkCapabilities caps) {
        for (int i = 0; caps != null && i < TRANSPORTS.length; i++) {
            if (caps.hasTransport(TRANSPORTS[i])) {
                return NAMES[i];
            }
        }
        return "none";
    }
}
