/*
 * The SDK's server calls. Each posts a JSON body to the server whose address SdkConfig reads, on a
 * thread of its own; the reply is {code, msg, data}, where code 0 means success, and its result is
 * handed back on the main thread.
 */
package com.pridevio;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hnyl.core.YLManager;
import com.hnyl.core.YLPayParams;
import com.hnyl.core.YLUserExtraData;
import com.hnyl.core.model.PackageDetailBean;
import com.hnyl.core.model.PayBean;
import com.hnyl.core.model.UserBean;
import com.pridevio.sdk.utils.LogUtil;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Holds no state: each method builds a JSON body and hands it to post, so callers can make a new
 * instance for every request.
 */
public class ApiRequest {

    public void packageDetail(ResultCallback<PackageDetailBean> callback) {
        SdkConfig config = SdkConfig.getInstance();
        // Option and key are read from SdkConfig when the call is made; a key missing from the
        // settings is null, which Gson's addProperty sends as a JSON null.
        post("/package", body(null, "option", config.getSdkOption(), "key", config.getSdkKey()), PackageDetailBean.class, callback);
    }

    public void login(String account, String password, ResultCallback<UserBean> callback) {
        post("/login", body(null, "account", account, "password", password), UserBean.class, callback);
    }

    public void autoLogin(String token, String uid, int type, ResultCallback<UserBean> callback) {
        // type goes out as a string, so a type of 2 is sent as "2".
        post("/auto_login", body(null, "token", token, "uid", uid, "type", String.valueOf(type)), UserBean.class, callback);
    }

    public void phoneLogin(String token, String openId, UserCallback callback) {
        // Turns the generic result into UserCallback calls: a parsed user goes to
        // onPhoneLoginSuccess, and a null user sends the server's or the network message to
        // onFailure.
        post("/phone_login", body(null, "token", token, "openid", openId), UserBean.class, (msg, user) -> {
            if (user != null) {
                callback.onPhoneLoginSuccess(user);
            } else {
                callback.onFailure(msg);
            }
        });
    }

    public void channelLogin(String channelId, String channelName, String data, UserCallback callback) {
        post("/channel_login", body(null, "channel_id", channelId, "channel_name", channelName, "data", data), UserBean.class, (msg, user) -> {
            if (user != null) {
                callback.onChannelLoginSuccess(user);
            } else {
                callback.onFailure(msg);
            }
        });
    }

    public void realName(String uid, String name, String idNumber, ResultCallback<UserBean> callback) {
        post("/real_name", body(null, "uid", uid, "name", name, "idno", idNumber), UserBean.class, callback);
    }

    public void createOrder(YLPayParams payParams, OrderCallback callback) {
        // A null channelId still adds a channel_id property, with a JSON null value.
        createChannelOrder(payParams, null, callback);
    }

    public void createChannelOrder(YLPayParams payParams, String channelId, OrderCallback callback) {
        // Gson turns payParams into an object first, then uid and channel_id are added;
        // addProperty replaces any payParams field with the same name.
        post("/order", body(payParams, "uid", uid(), "channel_id", channelId), PayBean.class, (msg, payBean) -> {
            if (payBean != null) {
                callback.onOrderCreated(payBean);
            } else {
                callback.onFailure(msg);
            }
        });
    }

    public void verifyChannelOrder(String channelId, String channelName, String data, PayBean payBean, OrderCallback callback) {
        // payBean must not be null, because its order id is read on the caller's thread before the
        // request starts.
        post("/verify_order", body(null, "order_id", payBean.getOrder_id(), "channel_id", channelId, "channel_name", channelName, "data", data), PayBean.class, (msg, verified) -> {
            if (verified != null) {
                callback.onVerified(verified);
            } else {
                callback.onFailure(msg);
            }
        });
    }

    /** Pays an order; the PayBean that comes back carries the pay status. */
    public void payOrder(PayBean payBean, ResultCallback<PayBean> callback) {
        post("/pay", body(null, "order_id", payBean.getOrder_id(), "uid", uid()), PayBean.class, callback);
    }

    public void submitExtraData(YLUserExtraData userExtraData, ResultCallback<JsonObject> callback) {
        // The role fields of userExtraData are sent with the current uid added.
        post("/role", body(userExtraData, "uid", uid()), JsonObject.class, callback);
    }

    public void report(String tag, HashMap<String, String> hashMap) {
        // There is no callback, so the reply is read and then dropped; the map's entries become
        // the body's properties next to tag.
        post("/report", body(hashMap, "tag", tag), JsonObject.class, null);
    }

    /**
     * Null when no user is logged in, and sent as a JSON null in that case.
     */
    private static String uid() {
        UserBean userBean = YLManager.getInstance().getUserBean();
        return userBean == null ? null : userBean.getUid();
    }

    /** The JSON of source, or an empty object, with the given key-value pairs added. */
    private static JsonObject body(Object source, String... keyValues) {
        // source must serialize to a JSON object; a value that serializes to a string or an array
        // makes getAsJsonObject throw on the caller's thread.
        JsonObject body = source == null ? new JsonObject() : JsonParser.parseString(SdkUtils.toJson(source)).getAsJsonObject();
        // keyValues is read as key, value pairs, so ("uid", "7", "tag", "x") adds properties at i
        // = 0 and i = 2; an odd count throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            body.addProperty(keyValues[i], keyValues[i + 1]);
        }
        return body;
    }

    private <T> void post(final String path, final JsonObject body, final Class<T> type, final ResultCallback<T> callback) {
        // The URL is resolved on the calling thread; with no server_url set it becomes
        // "null/login", which new URL rejects, so the call ends with the network message.
        final String url = SdkConfig.getInstance().getServerUrl() + path;
        // The handler is tied to the main looper, so the callback runs on the UI thread whatever
        // thread called post.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Every request runs on a separate thread, so the callbacks of two requests can arrive in
        // either order.
        new Thread(() -> {
            String msg;
            T data = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(10000);
                // Asking for output makes HttpURLConnection send the request as a POST.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                // The stream is closed before the reply is read, which ends the request body.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                JsonObject reply;
                // An HTTP error status makes getInputStream throw an IOException, which lands in
                // the catch below.
                try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    reply = JsonParser.parseReader(in).getAsJsonObject();
                }
                // A reply without msg throws here, and the network message takes its place.
                msg = reply.get("msg").getAsString();
                JsonElement replyData = reply.get("data");
                // With code 0 and a data object, data is parsed into type; with code 3, data stays
                // null and the server's msg is passed on; code 0 with no data also gives null,
                // which callers treat as a failure.
                if (reply.get("code").getAsInt() == 0 && replyData != null) {
                    data = SdkUtils.fromJson(replyData.toString(), type);
                }
            } catch (Exception e) {
                // Any failure ends up here, including a timeout, a malformed reply or a failed
                // parse, and it replaces any server message already read.
                msg = "网络异常，请稍后再试";
                LogUtil.e("%s: %s", path, e);
            }
            // Final copies are needed because the lambda below cannot capture the reassigned
            // locals.
            final String resultMsg = msg;
            final T result = data;
            // A null callback means nothing is posted to the main thread.
            if (callback != null) {
                mainHandler.post(() -> callback.onResult(resultMsg, result));
            }
        }).start();
    }
}
