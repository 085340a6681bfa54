// Stand-in for MapLibre's native HTTP request peer: records the outcome the native side would receive.
package org.maplibre.android.http;

public class NativeHttpRequest {
    public int failureType = -1, code;
    public String failureMessage;
    public String[] headers;
    public byte[] body;

    public void handleFailure(int type, String message) {
        failureType = type;
        failureMessage = message;
    }

    public void onResponse(int code, String etag, String lastModified, String cacheControl, String expires, String retryAfter, String rateLimitReset, byte[] body) {
        this.code = code;
        headers = new String[] {etag, lastModified, cacheControl, expires, retryAfter, rateLimitReset};
        this.body = body;
    }
}
