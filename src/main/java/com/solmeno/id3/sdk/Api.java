package com.solmeno.id3.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solmeno.id3.sdk.data.Device;
import com.solmeno.id3.sdk.service.ApiException;
import com.solmeno.id3.sdk.service.ApiObservable;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP to the cloud. Protocol: POST {@link SDKConfig#cloudUrl()}/api/&lt;path&gt; with a JSON
 * object body (the SDK's beans as gson writes them); signed-in calls carry the header
 * "token: &lt;accessToken&gt;". The answer is {"code":"0","msg":"ok","data":...}; any other code
 * is a refusal with a message, and code 10004 means the token was refused.
 */
public class Api {
    public static final Api instance = new Api();
    public static final String TOKEN_REFUSED = "10004";

    final Gson gson = new Gson();

    private Api() {
    }

    /** Runs one call on the calling thread and returns its data, or throws the refusal. */
    public JsonElement post(String path, String token, Object body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(SDKConfig.cloudUrl() + "/api/" + path).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (token != null) {
                conn.setRequestProperty("token", token);
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(gson.toJson(body == null ? new JsonObject() : body).getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
            }
            JsonObject answer = new JsonParser().parse(buf.toString("UTF-8")).getAsJsonObject();
            String code = answer.get("code").getAsString();
            if (!"0".equals(code)) {
                throw new ApiException(code, answer.has("msg") ? answer.get("msg").getAsString() : code);
            }
            return answer.get("data");
        } finally {
            conn.disconnect();
        }
    }

    public <T> T call(String path, String token, Object body, Type type) throws Exception {
        return gson.fromJson(post(path, token, body), type);
    }

    public ApiObservable<Device> getDeviceInfo(String token, String mac, String deviceType) {
        return new ApiObservable<Device>(() -> call("device/info", token, body("mac", mac, "deviceType", deviceType), Device.class));
    }

    /** A JSON body from name, value pairs. */
    public JsonObject body(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], gson.toJsonTree(pairs[i + 1]));
        }
        return o;
    }
}
