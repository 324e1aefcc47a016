// Stand-in for the app's API server, which can't be had: an HTTP server on 127.0.0.1 that answers the endpoints the app calls
// from data kept in memory, seeded from seed.json beside this class, in the server's envelope {code, message, data}.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiFunction;

public final class ApiServer {
    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, BiFunction<Map<String, String>, JsonObject, JsonElement>> endpoints = new HashMap<>();

    private ApiServer() throws IOException {
        try (InputStreamReader seed = new InputStreamReader(ApiServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(seed, JsonObject.class);
        }
        endpoints.put("/spring/config/im", (form, store) -> store.get("imConfig"));
        endpoints.put("/vip/card-list", (form, store) -> find(store.getAsJsonArray("videoCards"), "type", form.get("type")));
        endpoints.put("/group/airdrop/detail", (form, store) -> find(store.getAsJsonArray("airdrops"), "groupId", form.get("group_id"), "id", form.get("id")));
        endpoints.put("/user/info", (form, store) -> find(store.getAsJsonArray("users"), "id",
                form.getOrDefault("user_id", "").isEmpty() ? store.get("signedInUserId").getAsString() : form.get("user_id")));
        endpoints.put("/vip/plus-list", (form, store) -> find(store.getAsJsonArray("orderPlusLists"), "orderId", form.get("order_id")));
        endpoints.put("/gold/list-v3", (form, store) -> store.get("recharge"));
        endpoints.put("/spring/cashcoupon/user/best", (form, store) -> find(store.getAsJsonArray("coupons"), "itemId", form.get("item_id")));
        endpoints.put("/gold/pop-up-list", (form, store) -> store.getAsJsonObject("recharge").get("newAllTopUp"));
        endpoints.put("/user/register-config", (form, store) -> store.get("registerConfig"));
        endpoints.put("/user/invite-code", (form, store) -> {
            JsonObject answer = new JsonObject();
            JsonElement code = store.getAsJsonObject("inviteCodes").get(form.get("model"));
            answer.addProperty("invite_code", code == null ? 0 : code.getAsInt());
            return answer;
        });
        endpoints.put("/user/check-nickname", (form, store) -> freeNickname(store, form.get("nickname")));
        endpoints.put("/user/upload-avatar", (form, store) -> {
            JsonArray avatars = store.getAsJsonArray("avatars");
            avatars.add("/avatars/" + (avatars.size() + 1) + ".jpg");
            JsonObject answer = new JsonObject();
            answer.add("avatar_url", avatars.get(avatars.size() - 1));
            return answer;
        });
        endpoints.put("/user/complete-info", (form, store) -> {
            JsonArray users = store.getAsJsonArray("users");
            JsonObject user = new JsonObject();
            user.addProperty("id", String.valueOf(30001 + users.size()));
            user.addProperty("token", UUID.randomUUID().toString());
            user.addProperty("nickname", freeNickname(store, form.get("nickname")).getAsString());
            user.addProperty("sex", Integer.parseInt(form.get("sex")));
            user.addProperty("avatar", form.get("avatar"));
            user.addProperty("mobile", form.get("phone"));
            users.add(user);
            return user;
        });
        endpoints.put("/spring/video/matchWarning", (form, store) -> {
            JsonElement warning = store.getAsJsonObject("matchWarnings").get(form.get("userId"));
            return warning != null ? warning : new Gson().toJsonTree(Map.of("ban", false));
        });
        endpoints.put("/spring/video/matchPayInfo", (form, store) -> {
            JsonObject user = store.getAsJsonObject("wallets").getAsJsonObject(form.get("userId"));
            if (user == null) {
                return null;
            }
            JsonObject info = store.getAsJsonObject("videoMatch").deepCopy();
            info.add("gold", user.get("gold"));
            info.add("videoCard", user.get("videoCard"));
            return info;
        });
        endpoints.put("/ali/make-preorder", (form, store) -> {
            JsonObject order = preorder(form, store);
            JsonObject answer = new JsonObject();
            answer.add("orderId", order.get("orderId"));
            answer.addProperty("params", "out_trade_no=" + order.get("orderId").getAsString() + "&total_amount="
                    + order.get("amount").getAsString() + "&subject=" + order.get("itemId").getAsString());
            return answer;
        });
        endpoints.put("/weixin/make-pre", (form, store) -> {
            JsonObject order = preorder(form, store);
            JsonObject answer = new JsonObject();
            answer.add("orderId", order.get("orderId"));
            answer.addProperty("wID", "");
            answer.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            answer.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            answer.addProperty("prepayid", "wx" + order.get("orderId").getAsString());
            answer.addProperty("partnerid", "1900000109");
            answer.addProperty("sign", UUID.nameUUIDFromBytes(answer.toString().getBytes(StandardCharsets.UTF_8)).toString());
            return answer;
        });
        endpoints.put("/dynamic/list", (form, store) -> trendPage(store, form.get("user_id"),
                Integer.parseInt(form.getOrDefault("type", "0")), Integer.parseInt(form.getOrDefault("page", "1"))));
        endpoints.put("/dynamic/like", (form, store) -> {
            JsonObject trend = (JsonObject) find(store.getAsJsonArray("trends"), "id", form.get("id"));
            if (trend == null) {
                throw new IllegalStateException("动态已删除");
            }
            if (!trend.getAsJsonArray("likers").contains(new JsonPrimitive(form.get("user_id")))) {
                trend.getAsJsonArray("likers").add(form.get("user_id"));
            }
            return trendView(trend, form.get("user_id"));
        });
        endpoints.put("/dynamic/delete", (form, store) -> {
            JsonObject trend = (JsonObject) find(store.getAsJsonArray("trends"), "id", form.get("id"));
            if (trend == null || !trend.get("u_id").getAsString().equals(form.get("user_id"))) {
                throw new IllegalStateException("只能删除自己的动态");
            }
            store.getAsJsonArray("trends").remove(trend);
            return trendView(trend, form.get("user_id"));
        });
        endpoints.put("/user/accost", (form, store) -> {
            if (find(store.getAsJsonArray("users"), "id", form.get("to_user_id")) == null) {
                return null;
            }
            JsonObject accost = new JsonObject();
            accost.addProperty("user_id", form.get("user_id"));
            accost.addProperty("to_user_id", form.get("to_user_id"));
            accost.addProperty("from", form.get("from"));
            store.getAsJsonArray("accosts").add(accost);
            return accost;
        });
        endpoints.put("/user/sign-in-list", (form, store) -> {
            JsonElement day = store.getAsJsonObject("signIns").get(store.get("signedInUserId").getAsString());
            JsonObject sign = new JsonObject();
            sign.addProperty("isCurrentDayGet", day != null && day.getAsString().equals(java.time.LocalDate.now().toString()));
            return sign;
        });
        endpoints.put("/user/sign-in", (form, store) -> {
            store.getAsJsonObject("signIns").addProperty(store.get("signedInUserId").getAsString(), java.time.LocalDate.now().toString());
            return store.getAsJsonObject("signIns");
        });
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public static ApiServer start() throws IOException {
        return new ApiServer();
    }

    /** The base URL to give the app, without a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        BiFunction<Map<String, String>, JsonObject, JsonElement> endpoint = endpoints.get(exchange.getRequestURI().getPath());
        JsonObject reply = new JsonObject();
        int status = 200;
        if (endpoint == null) {
            status = 404;
            reply.addProperty("code", 404);
            reply.addProperty("message", "no such endpoint");
        } else {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement answer = null;
            String refused = null;
            synchronized (data) {
                try {
                    answer = endpoint.apply(form(body), data);
                } catch (IllegalStateException e) {
                    refused = e.getMessage();
                }
            }
            reply.add("data", answer);
            reply.addProperty("code", refused != null ? 1 : answer == null ? 404 : 0);
            reply.addProperty("message", refused != null ? refused : answer == null ? "no such record" : "");
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonElement find(JsonArray records, String key, String value) {
        for (JsonElement record : records) {
            if (record.getAsJsonObject().get(key).getAsString().equals(value)) {
                return record;
            }
        }
        return null;
    }

    private static JsonElement find(JsonArray records, String key1, String value1, String key2, String value2) {
        for (JsonElement record : records) {
            JsonObject object = record.getAsJsonObject();
            if (object.get(key1).getAsString().equals(value1) && object.get(key2).getAsString().equals(value2)) {
                return object;
            }
        }
        return null;
    }

    /** A new unpaid order of the signed-in user for the item, priced from the item on sale. */
    private static JsonObject preorder(Map<String, String> form, JsonObject store) {
        JsonElement price = price(store, form.get("item_id"));
        if (price == null) {
            throw new IllegalStateException("商品不存在");
        }
        JsonArray orders = store.getAsJsonArray("orders");
        int nums = Integer.parseInt(form.getOrDefault("nums", "1"));
        JsonObject order = new JsonObject();
        order.addProperty("orderId", String.valueOf(900001 + orders.size()));
        order.addProperty("userId", store.get("signedInUserId").getAsString());
        order.addProperty("type", form.get("type"));
        order.addProperty("itemId", form.get("item_id"));
        order.addProperty("amount", new BigDecimal(price.getAsString()).multiply(BigDecimal.valueOf(nums)).toPlainString());
        order.addProperty("status", "unpaid");
        orders.add(order);
        return order;
    }

    /** The price of the record on sale with this id, wherever the seed lists it. */
    private static JsonElement price(JsonElement node, String itemId) {
        if (node.isJsonObject()) {
            JsonObject object = node.getAsJsonObject();
            JsonElement id = object.get("id");
            if (id != null && id.getAsString().equals(itemId) && (object.has("n_price") || object.has("price"))) {
                return object.has("n_price") ? object.get("n_price") : object.get("price");
            }
            for (Map.Entry<String, JsonElement> field : object.entrySet()) {
                JsonElement found = price(field.getValue(), itemId);
                if (found != null) {
                    return found;
                }
            }
        } else if (node.isJsonArray()) {
            for (JsonElement element : node.getAsJsonArray()) {
                JsonElement found = price(element, itemId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The nickname itself, when no user has it yet. */
    private static JsonElement freeNickname(JsonObject store, String nickname) {
        for (JsonElement user : store.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("nickname").getAsString().equals(nickname)) {
                throw new IllegalStateException("昵称已被使用");
            }
        }
        return new JsonPrimitive(nickname);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> field : new Gson().fromJson(body, JsonObject.class).entrySet()) {
                fields.put(field.getKey(), field.getValue().getAsString());
            }
            return fields;
        }
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** One page (10 a page) of trends, newest first: type 1 and 8 are the ones the user liked, the others all. */
    private static JsonArray trendPage(JsonObject store, String userId, int type, int page) {
        java.util.List<JsonObject> trends = new java.util.ArrayList<>();
        for (JsonElement trend : store.getAsJsonArray("trends")) {
            if ((type != 1 && type != 8) || trend.getAsJsonObject().getAsJsonArray("likers").contains(new JsonPrimitive(userId))) {
                trends.add(trend.getAsJsonObject());
            }
        }
        trends.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        JsonArray answer = new JsonArray();
        for (int i = (page - 1) * 10; i >= 0 && i < Math.min(trends.size(), page * 10); i++) {
            answer.add(trendView(trends.get(i), userId));
        }
        return answer;
    }

    /** A trend as the app reads it: its like count, and whether this user liked it. */
    private static JsonObject trendView(JsonObject trend, String userId) {
        JsonObject view = trend.deepCopy();
        JsonArray likers = (JsonArray) view.remove("likers");
        view.addProperty("likes", likers.size());
        view.addProperty("is_likes", likers.contains(new JsonPrimitive(userId)) ? 1 : 0);
        return view;
    }
}
