/*
 * Answers each POST under /app/ on a background HTTP server. The body is parsed as form
 * parameters, and the path after /app/ picks the task. A synchronized dispatcher answers from the
 * loaded JSON data. For SaveNewOrders it DESede-decrypts the data parameter, checks the uppercased
 * MD5 sign, and keeps the order in memory under a number built from the order count. Any exception
 * becomes a 400 reply.
 */
package backend;

import com.common.util.MD5;
import com.common.util.Utils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.elmevia.model.Configs;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Stand-in for the app's backend server, which can't be had here. A small HTTP server on loopback that answers
 * the tasks DataLoader sends (POST to Configs.ServerUrl + the task's method, form-encoded) from backend.json
 * beside this file. A refused task is answered with status 400 and {"msg": ...}.
 */
public class BackendServer {

    private final HttpServer mServer;
    private final JSONObject mData;
    private final Map<String, JSONObject> mOrders = new HashMap<>();

    private BackendServer() throws Exception {
        mData = new JSONObject(new String(readAll(BackendServer.class.getResourceAsStream("backend.json")), StandardCharsets.UTF_8));
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/app/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        mServer.start();
    }

    /** Starts a server on a free loopback port. */
    public static BackendServer start() throws Exception {
        return new BackendServer();
    }

    /** The value for Configs.ServerUrl. */
    public String getUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/app/";
    }

    public void stop() {
        mServer.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        int status = 200;
        JSONObject answer;
        try {
            Map<String, String> params = Utils.getUrlParamsMap("?" + new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            answer = answer(exchange.getRequestURI().getPath().substring("/app/".length()), params);
        } catch (Exception e) {
            status = 400;
            answer = new JSONObject();
            try {
                answer.put("msg", e.getMessage());
            } catch (Exception ignored) {
            }
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private synchronized JSONObject answer(String method, Map<String, String> params) throws Exception {
        switch (method) {
            case "GetNewcomersInform": {
                JSONObject item = mData.getJSONObject("inform").optJSONObject(String.valueOf(params.get("type")));
                if (item == null) {
                    throw new IllegalArgumentException("没有该类入学须知");
                }
                return new JSONObject().put("itme", item);
            }
            case "LeaveSchoolGetLeaveSchoolServiceInfo": {
                String html = mData.getJSONObject("leaveSchool").optString(String.valueOf(params.get("id")), null);
                if (html == null) {
                    throw new IllegalArgumentException("没有该离校服务");
                }
                return new JSONObject().put("items", html);
            }
            case "SaveNewOrders": {
                JSONObject order = new JSONObject(decrypt(params.get("data")));
                String sign = MD5.getStringMD5String(order.optString("description") + order.optString("feetype")
                        + order.optString("money") + order.optString("uniqueid") + order.optString("thirdordernum")
                        + order.optString("clienturl")).toUpperCase();
                if (!sign.equals(order.optString("sign"))) {
                    throw new IllegalArgumentException("签名错误");
                }
                String orderNum = String.format("HS%06d", mOrders.size() + 1);
                mOrders.put(orderNum, order);
                JSONObject item = new JSONObject().put("description", order.optString("description"))
                        .put("orderNum", orderNum).put("money", order.optString("money"));
                return new JSONObject().put("item", item).put("payTools", mData.getJSONArray("payTools"));
            }
            default:
                throw new IllegalArgumentException("未知的任务：" + method);
        }
    }

    private static String decrypt(String data) throws Exception {
        DESedeKeySpec keySpec = new DESedeKeySpec(Configs.EncryptConfuse.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(keySpec));
        return new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
