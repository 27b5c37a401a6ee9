/*
 * Plain stand-in for the SDK's server, an HTTP server on the address given (SdkConfig's setting,
 * on this machine). It answers ApiRequest's JSON calls from what it keeps: package details,
 * accounts (registered by their first login), orders, role data and reports. As a billing
 * stand-in it never takes a payment, so every order stays unpaid.
 */
package com.pridevio.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ServerStandIn {
    public final JsonObject packageDetail = JsonParser.parseString(
            "{\"rapid\":{\"appid\":\"300011\"},\"watchAD\":{\"status\":1},\"authtype\":2}").getAsJsonObject();
    /** Accounts by account name. */
    public final Map<String, JsonObject> users = new HashMap<>();
    /** Orders by order id. */
    public final Map<String, JsonObject> orders = new HashMap<>();
    public final List<JsonObject> roles = new ArrayList<>();
    public final List<JsonObject> reports = new ArrayList<>();
    private final HttpServer server;

    public ServerStandIn(String url) throws IOException {
        URI uri = URI.create(url);
        packageDetail.addProperty("privacy", url + "/privacy.html");
        packageDetail.addProperty("protocol", url + "/protocol.html");
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        try (Reader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject request = JsonParser.parseReader(in).getAsJsonObject();
            JsonElement data;
            synchronized (this) {
                data = answer(exchange.getRequestURI().getPath(), request);
            }
            reply.addProperty("code", 0);
            reply.addProperty("msg", "ok");
            reply.add("data", data);
        } catch (RuntimeException e) {
            reply.addProperty("code", 1);
            reply.addProperty("msg", e.getMessage());
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement answer(String path, JsonObject request) {
        switch (path) {
            case "/package":
                require(!text(request, "option").isEmpty() && !text(request, "key").isEmpty(), "unknown package");
                return packageDetail;
            case "/login": {
                String account = text(request, "account");
                String password = text(request, "password");
                require(!account.isEmpty() && !password.isEmpty(), "请输入账号和密码");
                JsonObject user = users.get(account);
                require(user == null || password.equals(text(user, "password")), "账号或密码错误");
                return session(user != null ? user : register(account, password));
            }
            case "/phone_login":
                require(!text(request, "token").isEmpty(), "手机号认证失败");
                return sessionOf("phone:" + text(request, "openid"));
            case "/channel_login":
                return sessionOf(text(request, "channel_id") + ":" + text(request, "data"));
            case "/auto_login": {
                JsonObject user = user(request);
                require(text(user, "token").equals(text(request, "token")), "登录已过期，请重新登录");
                return session(user);
            }
            case "/real_name": {
                JsonObject user = user(request);
                require(!text(request, "name").isEmpty() && text(request, "idno").matches("\\d{17}[\\dXx]"), "身份信息有误");
                user.addProperty("isauth", 1);
                return new JsonObject();
            }
            case "/order": {
                JsonObject order = request.deepCopy();
                String orderId = "XJ" + (orders.size() + 1);
                order.addProperty("order_id", orderId);
                order.addProperty("money", request.get("price").getAsInt());
                order.addProperty("pay_status", 0);
                orders.put(orderId, order);
                return order;
            }
            case "/verify_order":
                return order(request);
            case "/pay": {
                JsonObject order = order(request);
                require(order.get("pay_status").getAsInt() == 1, "支付未完成");
                return order;
            }
            case "/role":
                roles.add(request);
                return new JsonObject();
            case "/report":
                reports.add(request);
                return new JsonObject();
            default:
                throw new IllegalArgumentException("unknown call " + path);
        }
    }

    private static void require(boolean condition, String msg) {
        if (!condition) {
            throw new IllegalArgumentException(msg);
        }
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private JsonObject register(String account, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("uid", String.valueOf(10001 + users.size()));
        user.addProperty("username", account);
        user.addProperty("password", password);
        user.addProperty("isauth", 0);
        user.addProperty("isfst", 1);
        users.put(account, user);
        return user;
    }

    private JsonObject sessionOf(String account) {
        JsonObject user = users.get(account);
        return session(user != null ? user : register(account, ""));
    }

    /** A fresh token and sign for the user; isfst is 1 only for the login that created it. */
    private static JsonObject session(JsonObject user) {
        String token = UUID.randomUUID().toString();
        user.addProperty("token", token);
        user.addProperty("sign", Integer.toHexString((text(user, "uid") + token).hashCode()));
        JsonObject view = user.deepCopy();
        view.remove("password");
        user.addProperty("isfst", 0);
        return view;
    }

    private JsonObject user(JsonObject request) {
        for (JsonObject user : users.values()) {
            if (text(user, "uid").equals(text(request, "uid"))) {
                return user;
            }
        }
        throw new IllegalArgumentException("账号不存在");
    }

    private JsonObject order(JsonObject request) {
        JsonObject order = orders.get(text(request, "order_id"));
        require(order != null, "订单不存在");
        return order;
    }
}
