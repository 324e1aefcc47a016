// Stand-in for the app's API server, which can't be had: an HTTP server on 127.0.0.1 that answers the endpoints the app calls
// from data kept in memory, seeded from seed.json beside this class, in the server's envelope {code, message, data};
// it serves the files of static/ beside it and the files uploaded to it while it runs (kept in memory) under their paths,
// and gives those paths in its answers as addresses on itself.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

/**
 * Every endpoint is a function of the request's fields and the shared store, and its result
 * becomes the envelope's data. A null result becomes code 404 with "no such record". An
 * IllegalStateException becomes a refusal: code 1 with the exception's message. Any other result
 * gets code 0. Endpoints change the store in place, so what one request writes is seen by every
 * later request while the process runs.
 */
public final class ApiServer {
    private final HttpServer server;
    /**
     * The whole seed, parsed once into one tree. Every endpoint reads and changes this tree, and
     * answer() runs each endpoint while holding a lock on it.
     */
    private final JsonObject data;
    /**
     * Endpoints are keyed by the exact request path. The query string plays no part in finding
     * one.
     */
    private final Map<String, BiFunction<Map<String, String>, JsonObject, JsonElement>> endpoints = new HashMap<>();
    /** The files uploaded while the server runs, by the path that their upload answered. */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    private ApiServer() throws IOException {
        // seed.json must be present beside this class as a resource. When it is missing,
        // getResourceAsStream gives null and construction fails.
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
            // A model with no stored code is answered with invite code 0, not with "no such
            // record".
            JsonElement code = store.getAsJsonObject("inviteCodes").get(form.get("model"));
            answer.addProperty("invite_code", code == null ? 0 : code.getAsInt());
            return answer;
        });
        endpoints.put("/user/check-nickname", (form, store) -> freeNickname(store, form.get("nickname")));
        endpoints.put("/user/upload-avatar", (form, store) -> {
            JsonArray avatars = store.getAsJsonArray("avatars");
            JsonObject answer = new JsonObject();
            // The path is numbered from the list's size, so with three avatars already stored the
            // upload becomes /avatars/4.jpg.
            answer.add("avatar_url", upload(avatars, "/avatars/" + (avatars.size() + 1) + ".jpg", form));
            return answer;
        });
        endpoints.put("/user/complete-info", (form, store) -> {
            JsonArray users = store.getAsJsonArray("users");
            JsonObject user = new JsonObject();
            // Ids follow the user count: with four users stored, the new user gets id 30005.
            user.addProperty("id", String.valueOf(30001 + users.size()));
            user.addProperty("token", UUID.randomUUID().toString());
            // freeNickname refuses a nickname that is already taken before the record is built, so
            // a refused call leaves users unchanged.
            user.addProperty("nickname", freeNickname(store, form.get("nickname")).getAsString());
            user.addProperty("sex", Integer.parseInt(form.get("sex")));
            user.addProperty("avatar", form.get("avatar"));
            user.addProperty("mobile", form.get("phone"));
            // The IM signature is a name-based UUID of the id. signedIn derives the same value, so
            // a user's signature stays the same across sign-ins.
            user.addProperty("imSign", UUID.nameUUIDFromBytes(user.get("id").getAsString().getBytes(StandardCharsets.UTF_8)).toString());
            users.add(user);
            // The stored record keeps the token made here. The VIP texts are added only to the
            // returned copy.
            return withVipTexts(store, user);
        });
        endpoints.put("/spring/video/matchWarning", (form, store) -> {
            JsonElement warning = store.getAsJsonObject("matchWarnings").get(form.get("userId"));
            // A user with no stored warning is answered as not banned.
            return warning != null ? warning : new Gson().toJsonTree(Map.of("ban", false));
        });
        endpoints.put("/spring/video/matchPayInfo", (form, store) -> {
            JsonObject user = store.getAsJsonObject("wallets").getAsJsonObject(form.get("userId"));
            if (user == null) {
                return null;
            }
            // The template is copied so that the seed's videoMatch object never takes on one
            // user's gold or video cards.
            JsonObject info = store.getAsJsonObject("videoMatch").deepCopy();
            info.add("gold", user.get("gold"));
            info.add("videoCard", user.get("videoCard"));
            return info;
        });
        endpoints.put("/ali/make-preorder", (form, store) -> {
            JsonObject order = preorder(form, store);
            JsonObject answer = new JsonObject();
            answer.add("orderId", order.get("orderId"));
            // The order's fields are joined as they are, with no URL encoding. For example, order
            // 900001 for item 12 at 6.00 gives out_trade_no=900001&total_amount=6.00&subject=12.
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
            // The sign is a name-based UUID of the answer built so far. It is added last, so it
            // does not cover itself. It differs on each call because timestamp and noncestr
            // change.
            answer.addProperty("sign", UUID.nameUUIDFromBytes(answer.toString().getBytes(StandardCharsets.UTF_8)).toString());
            return answer;
        });
        endpoints.put("/user/detail", (form, store) -> profile(store, form.get("user_id")));
        endpoints.put("/user/black-check", (form, store) -> {
            JsonObject answer = new JsonObject();
            // The pair is checked from the viewed user to the viewer, so this tells whether that
            // user blocked the signed-in user. profile's isBlack looks the other way.
            boolean blocked = has(store.getAsJsonArray("blocks"), form.get("user_id"), viewer(store));
            answer.addProperty("status", blocked ? 1 : 0);
            answer.addProperty("title", blocked ? "无法查看" : "");
            answer.addProperty("msg", blocked ? "对方已将你拉黑" : "");
            return answer;
        });
        endpoints.put("/user/photos", (form, store) -> listOf(store, "photos", form.get("user_id")));
        endpoints.put("/user/seal", (form, store) -> new JsonObject());
        endpoints.put("/user/guard", (form, store) -> {
            JsonElement guard = store.getAsJsonObject("userGuards").get(form.get("user_id"));
            return guard != null ? guard : new JsonObject();
        });
        endpoints.put("/user/gifts", (form, store) -> listOf(store, "userGifts", form.get("user_id")));
        endpoints.put("/user/like-status", (form, store) -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("status", likeScore(store, viewer(store), form.get("user_id")));
            int likes = 0;
            // Counts the users whose stored score for this user is exactly 1. Scores of 0 or any
            // other value are not counted.
            for (Map.Entry<String, JsonElement> liker : store.getAsJsonObject("likes").entrySet()) {
                JsonElement score = liker.getValue().getAsJsonObject().get(form.get("user_id"));
                likes += score != null && score.getAsInt() == 1 ? 1 : 0;
            }
            answer.addProperty("likeNum", String.valueOf(likes));
            return answer;
        });
        endpoints.put("/user/like", (form, store) -> {
            JsonObject likes = store.getAsJsonObject("likes");
            // The viewer's score map is created on first use. A later call about the same user
            // overwrites the earlier score.
            if (!likes.has(viewer(store))) {
                likes.add(viewer(store), new JsonObject());
            }
            likes.getAsJsonObject(viewer(store)).addProperty(form.get("user_id"), Integer.parseInt(form.get("like")));
            return new JsonObject();
        });
        endpoints.put("/user/follow", (form, store) -> relate(store, "followPairs", form.get("user_id"), true));
        endpoints.put("/user/unfollow", (form, store) -> relate(store, "followPairs", form.get("user_id"), false));
        endpoints.put("/user/block", (form, store) -> relate(store, "blocks", form.get("user_id"), true));
        endpoints.put("/user/unblock", (form, store) -> relate(store, "blocks", form.get("user_id"), false));
        endpoints.put("/user/greet", (form, store) -> relate(store, "greets", form.get("user_id"), true));
        // Shares the greets list with /user/greet, so either call records the same pair.
        endpoints.put("/user/heart-beat", (form, store) -> relate(store, "greets", form.get("user_id"), true));
        endpoints.put("/user/trends", (form, store) -> {
            JsonArray trends = postsOf(store, form.get("user_id"));
            // Pages start at 1. Size 5 and page 2 over seven posts return posts 5 and 6 in store
            // order. A page below 1 gives a negative index, and JsonArray.get rejects it with an
            // exception that is not a refusal.
            int size = Integer.parseInt(form.get("size"));
            int from = (Integer.parseInt(form.get("page")) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(from + size, trends.size()); i++) {
                page.add(trendView(trends.get(i).getAsJsonObject(), viewer(store)));
            }
            return page;
        });
        endpoints.put("/user/call-charge", (form, store) -> store.get("callCharge"));
        endpoints.put("/advert/list", (form, store) -> new JsonArray());
        endpoints.put("/intimacy/config", (form, store) -> store.get("intimacyLevels"));
        endpoints.put("/user/send-code", (form, store) -> {
            // The phone must be exactly eleven digits. A missing phone counts as empty and is
            // refused.
            if (!form.getOrDefault("phone", "").matches("\\d{11}")) {
                throw new IllegalStateException("手机号格式不正确");
            }
            // Every phone is sent the store's one fixed smsCode, which replaces any code that
            // phone held before.
            store.getAsJsonObject("sentCodes").add(form.get("phone"), store.get("smsCode"));
            return new JsonObject();
        });
        endpoints.put("/user/mobile-login", (form, store) -> {
            checkCode(store, form.get("phone"), form.get("code"));
            JsonElement id = store.getAsJsonObject("phoneAccounts").get(form.get("phone"));
            // A phone with no account still uses up its code. It is answered with only the mobile,
            // with no id or token.
            if (id == null) {
                JsonObject unregistered = new JsonObject();
                unregistered.addProperty("mobile", form.get("phone"));
                return unregistered;
            }
            return signedIn(store, id.getAsString(), form.get("phone"));
        });
        endpoints.put("/user/wechat-login", (form, store) -> {
            JsonElement id = store.getAsJsonObject("wechatAccounts").get(String.valueOf(form.get("code")));
            if (id == null) {
                throw new IllegalStateException("微信授权失败");
            }
            return signedIn(store, id.getAsString(), null);
        });
        endpoints.put("/user/cancel-logout", (form, store) -> new JsonObject());
        endpoints.put("/user/reset-password", (form, store) -> {
            // The code is checked and used up before the account and password checks, so a call
            // refused by those checks needs a new code.
            checkCode(store, form.get("phone"), form.get("code"));
            JsonElement id = store.getAsJsonObject("phoneAccounts").get(form.get("phone"));
            if (id == null) {
                throw new IllegalStateException("该手机号未注册");
            }
            // A missing pwd counts as empty. Anything shorter than six characters is refused.
            if (form.getOrDefault("pwd", "").length() < 6) {
                throw new IllegalStateException("密码至少6位");
            }
            store.getAsJsonObject("passwords").addProperty(form.get("phone"), form.get("pwd"));
            return signedIn(store, id.getAsString(), form.get("phone"));
        });
        endpoints.put("/user/base-info", (form, store) -> {
            JsonElement user = find(store.getAsJsonArray("users"), "id", form.get("user_id"));
            if (user == null) {
                return null;
            }
            JsonObject info = user.getAsJsonObject().deepCopy();
            JsonElement state = store.getAsJsonObject("realVerify").get(form.get("user_id"));
            // Users who never passed verify-face read 0.
            info.addProperty("realVerifyStatus", state == null ? 0 : state.getAsInt());
            return info;
        });
        endpoints.put("/user/qrcode", (form, store) -> store.get("qrCode"));
        endpoints.put("/user/set-avatar", (form, store) -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("avatar", form.get("avatar"));
            return answer;
        });
        endpoints.put("/user/verify-face", (form, store) -> {
            // Any non-empty token passes; its value is not checked.
            if (form.getOrDefault("token", "").isEmpty()) {
                throw new IllegalStateException("活体检测未通过");
            }
            store.getAsJsonObject("realVerify").addProperty(form.get("user_id"), 1);
            return new JsonObject();
        });
        endpoints.put("/spring/recommond/near-people", (form, store) -> {
            // sex 0, which is also the default, takes users of either sex.
            int sex = Integer.parseInt(form.getOrDefault("sex", "0"));
            int size = Integer.parseInt(form.get("pageSize"));
            int skip = (Integer.parseInt(form.get("page")) - 1) * size;
            JsonArray page = new JsonArray();
            for (JsonElement record : store.getAsJsonArray("homeUsers")) {
                JsonObject user = record.getAsJsonObject();
                // The tests run left to right, so skip counts down only on users that pass the
                // passed and sex filters. Users after a full page are stepped over. For example,
                // sex 2, pageSize 2 and page 2 skip the first two eligible women and return the
                // next two.
                if (user.has("passed") || sex != 0 && user.get("sex").getAsInt() != sex || skip-- > 0 || page.size() == size) {
                    continue;
                }
                JsonObject entry = new JsonObject();
                entry.add("userInfo", user);
                page.add(entry);
            }
            return page;
        });
        endpoints.put("/spring/user/like", (form, store) -> {
            JsonObject user = homeUser(store, form.get("userId"));
            // typeReject only needs to be present, whatever its value, to mark the user passed. A
            // passed user never shows in near-people again.
            if (form.containsKey("typeReject")) {
                user.addProperty("passed", true);
            } else {
                user.addProperty("likeStatus", 1);
            }
            return user;
        });
        endpoints.put("/spring/user/chat-up", (form, store) -> {
            JsonObject user = homeUser(store, form.get("userId"));
            user.addProperty("is_accost", 1);
            return user;
        });
        endpoints.put("/group/hot-list", (form, store) -> {
            List<JsonObject> groups = new ArrayList<>();
            store.getAsJsonArray("groups").forEach(group -> groups.add(group.getAsJsonObject()));
            // Groups with the most members come first. List.sort is stable, so groups of equal
            // size keep their seed order.
            groups.sort(Comparator.comparingInt((JsonObject group) -> group.getAsJsonArray("members").size()).reversed());
            JsonArray page = new JsonArray();
            for (JsonObject group : page(groups, form)) {
                JsonObject hot = new JsonObject();
                for (String key : new String[]{"groupId", "name", "faceUrl", "introduction"}) {
                    hot.add(key, group.get(key));
                }
                hot.addProperty("memberNum", group.getAsJsonArray("members").size());
                page.add(hot);
            }
            return page;
        });
        endpoints.put("/group/join", (form, store) -> {
            JsonArray members = group(store, form.get("group_id")).getAsJsonArray("members");
            String userId = store.get("signedInUserId").getAsString();
            // Joining a second time adds nothing. The answer is the member count either way.
            if (find(members, "user_id", userId) == null) {
                JsonObject member = new JsonObject();
                member.addProperty("user_id", userId);
                // The joining user must have a record in users, because the nickname is copied
                // from it.
                member.add("nickname", find(store.getAsJsonArray("users"), "id", userId).getAsJsonObject().get("nickname"));
                member.addProperty("role", "member");
                members.add(member);
            }
            return new JsonPrimitive(members.size());
        });
        endpoints.put("/group/members", (form, store) -> {
            List<JsonObject> members = new ArrayList<>();
            for (JsonElement member : group(store, form.get("group_id")).getAsJsonArray("members")) {
                // The default keyword is empty, which matches every member because every string
                // contains "".
                if (member.getAsJsonObject().get("nickname").getAsString().contains(form.getOrDefault("keyword", ""))) {
                    members.add(member.getAsJsonObject());
                }
            }
            JsonArray page = new JsonArray();
            page(members, form).forEach(page::add);
            return page;
        });
        endpoints.put("/group/manage-member", (form, store) -> {
            JsonElement member = find(group(store, form.get("group_id")).getAsJsonArray("members"), "user_id", form.get("user_id"));
            if (member == null) {
                throw new IllegalStateException("不是群成员");
            }
            member.getAsJsonObject().addProperty("role", "admin");
            return member;
        });
        endpoints.put("/group/forbidden-list", (form, store) -> {
            // An empty until marks a permanent mute. Type permanent lists those mutes; any other
            // type lists the timed ones.
            boolean permanent = "permanent".equals(form.get("type"));
            List<JsonObject> muted = new ArrayList<>();
            for (JsonElement user : group(store, form.get("group_id")).getAsJsonArray("forbidden")) {
                if (user.getAsJsonObject().get("until").getAsString().isEmpty() == permanent) {
                    muted.add(user.getAsJsonObject());
                }
            }
            JsonArray page = new JsonArray();
            page(muted, form).forEach(page::add);
            return page;
        });
        endpoints.put("/group/update-forbidden", (form, store) -> {
            JsonObject group = group(store, form.get("group_id"));
            JsonArray forbidden = group.getAsJsonArray("forbidden");
            int minutes = Integer.parseInt(form.get("time"));
            // The listed ids are handled in turn. A non-member makes the call a refusal, but the
            // ids before it have already been changed.
            for (String userId : form.get("user_ids").split(",")) {
                JsonElement member = find(group.getAsJsonArray("members"), "user_id", userId);
                if (member == null) {
                    throw new IllegalStateException("不是群成员");
                }
                // Any earlier mute of the user is removed first, so each user has at most one
                // entry. A time of 0 therefore just ends the mute.
                forbidden.remove(find(forbidden, "user_id", userId));
                if (minutes != 0) {
                    JsonObject muted = new JsonObject();
                    muted.addProperty("user_id", userId);
                    muted.add("nickname", member.getAsJsonObject().get("nickname"));
                    // A negative time mutes for good. A positive time sets until to now plus that
                    // many minutes: 30 at 14:10 gives 14:40. The product is computed in long, so
                    // large minute counts do not overflow int.
                    muted.addProperty("until", minutes < 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                            .format(new Date(System.currentTimeMillis() + minutes * 60_000L)));
                    forbidden.add(muted);
                }
            }
            return new JsonPrimitive(forbidden.size());
        });
        endpoints.put("/call/records", (form, store) -> records(store.getAsJsonArray("callRecords"), "ownerId", store.get("signedInUserId").getAsString(),
                "callType", "1".equals(form.get("type")) ? "voice" : "video"));
        endpoints.put("/dynamic/list", (form, store) -> trendPage(store, form.get("user_id"),
                Integer.parseInt(form.getOrDefault("type", "0")), Integer.parseInt(form.getOrDefault("page", "1"))));
        endpoints.put("/dynamic/like", (form, store) -> {
            JsonObject trend = (JsonObject) find(store.getAsJsonArray("trends"), "id", form.get("id"));
            if (trend == null) {
                throw new IllegalStateException("动态已删除");
            }
            // A user who already liked the trend is not added again, so repeated likes leave the
            // count unchanged.
            if (!trend.getAsJsonArray("likers").contains(new JsonPrimitive(form.get("user_id")))) {
                trend.getAsJsonArray("likers").add(form.get("user_id"));
            }
            return trendView(trend, form.get("user_id"));
        });
        endpoints.put("/dynamic/delete", (form, store) -> {
            JsonObject trend = (JsonObject) find(store.getAsJsonArray("trends"), "id", form.get("id"));
            // A missing trend and another user's trend get the same refusal.
            if (trend == null || !trend.get("u_id").getAsString().equals(form.get("user_id"))) {
                throw new IllegalStateException("只能删除自己的动态");
            }
            store.getAsJsonArray("trends").remove(trend);
            return trendView(trend, form.get("user_id"));
        });
        endpoints.put("/user/accost", (form, store) -> {
            // An unknown recipient gives no record and nothing is stored.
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
            // Dates are compared as yyyy-MM-dd strings of the server's local date in its default
            // time zone.
            sign.addProperty("isCurrentDayGet", day != null && day.getAsString().equals(java.time.LocalDate.now().toString()));
            return sign;
        });
        endpoints.put("/user/sign-in", (form, store) -> {
            store.getAsJsonObject("signIns").addProperty(store.get("signedInUserId").getAsString(), java.time.LocalDate.now().toString());
            // The answer is the whole sign-in map of all users, not only the caller's day.
            return store.getAsJsonObject("signIns");
        });
        endpoints.put("/guardian/check-guard", (form, store) -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("checkUserGuard", find(store.getAsJsonArray("guards"), "userId", store.get("signedInUserId").getAsString(),
                    "toUserId", form.get("to_user_id")) != null);
            return answer;
        });
        endpoints.put("/guardian/buy-list", (form, store) -> store.get("guardPackages"));
        endpoints.put("/call/charge-info", (form, store) -> callCharge(store, form.get("user_id")));
        endpoints.put("/call/request", (form, store) -> {
            JsonObject charge = callCharge(store, form.get("user_id"));
            if (charge == null) {
                return null;
            }
            // The gold is checked against one minute's price only. Nothing is taken here, and this
            // room is not added to callRooms.
            if (charge.get("gold").getAsInt() < charge.get("price").getAsInt()) {
                throw new IllegalStateException("金币不足");
            }
            JsonObject room = new JsonObject();
            room.addProperty("roomId", store.get("signedInUserId").getAsString() + "_" + form.get("user_id"));
            room.addProperty("userId", form.get("user_id"));
            room.addProperty("callType", form.get("call_type"));
            return callRoom(store, room, viewer(store), form.get("user_id"));
        });
        endpoints.put("/call/start", (form, store) -> {
            JsonObject room = new JsonObject();
            room.addProperty("roomId", viewer(store) + "_" + form.get("user_id"));
            room.addProperty("roomToken", UUID.randomUUID().toString());
            room.addProperty("callType", form.get("type"));
            room.addProperty("callMode", form.get("mode"));
            return callRoom(store, room, viewer(store), form.get("user_id"));
        });
        // A match from the video match: the first woman of the users other than the signed-in user, in a fresh room.
        endpoints.put("/spring/video/videoMatch", (form, store) -> {
            String userId = viewer(store);
            for (JsonElement user : store.getAsJsonArray("users")) {
                String womanId = user.getAsJsonObject().get("id").getAsString();
                if (user.getAsJsonObject().get("sex").getAsInt() == 2 && !womanId.equals(userId)) {
                    JsonObject room = new JsonObject();
                    // The stored room count in the id keeps match rooms apart: with two rooms
                    // already stored, the suffix is 2.
                    room.addProperty("roomId", "match_" + userId + "_" + womanId + "_" + store.getAsJsonArray("callRooms").size());
                    room.addProperty("roomToken", UUID.randomUUID().toString());
                    room.addProperty("callType", form.get("callType"));
                    room.addProperty("callMode", form.get("callMode"));
                    // The room is stored before callRoom fills it in. callRoom changes this same
                    // object, so the stored room also gets roomOwnerId and callUser.
                    store.getAsJsonArray("callRooms").add(room);
                    return callRoom(store, room, userId, womanId);
                }
            }
            return null;
        });
        endpoints.put("/gift/list", (form, store) -> store.get("gifts"));
        endpoints.put("/gift/seal-list", (form, store) -> store.get("seals"));
        endpoints.put("/gift/privilege-list", (form, store) -> store.get("privilegeGifts"));
        endpoints.put("/gift/backpack", (form, store) -> knapsack(store, form.get("userId")));
        endpoints.put("/user/wallet", (form, store) -> walletAnswer(store, form.get("userId")));
        endpoints.put("/gift/seal-info", (form, store) -> {
            JsonObject seal = (JsonObject) find(store.getAsJsonArray("seals"), "id", form.get("sealId"));
            if (seal == null) {
                return null;
            }
            JsonObject info = seal.deepCopy();
            info.add("sealId", seal.get("id"));
            info.add("sealName", seal.get("name"));
            // The price times the count, as a string: price 20 and count 3 give "60".
            info.addProperty("realtimePrice", String.valueOf(seal.get("price").getAsLong() * Integer.parseInt(form.get("count"))));
            info.addProperty("backpackId", form.getOrDefault("backpackId", ""));
            return info;
        });
        endpoints.put("/gift/send-store", (form, store) -> {
            JsonObject gift = (JsonObject) find(store.getAsJsonArray("gifts"), "id", form.get("giftId"));
            if (gift == null) {
                return null;
            }
            // The cost is price times count times receivers: price 10, count 3 and receivers "a,b"
            // give 60. An empty receivers string still counts as one receiver. Strict payment
            // refuses a balance that is too small.
            long cost = gift.get("price").getAsLong() * Long.parseLong(form.get("count")) * form.get("receivers").split(",").length;
            return pay(store, form.get("userId"), cost, true);
        });
        endpoints.put("/gift/send-blind-box", (form, store) -> {
            // kind "1" picks the first of two fixed gift ids, and any other kind picks the second.
            // The chosen gift must be present in gifts.
            JsonObject box = (JsonObject) find(store.getAsJsonArray("gifts"), "id", "1".equals(form.get("kind")) ? "5555" : "5556");
            long cost = box.get("price").getAsLong() * Long.parseLong(form.get("count")) * form.get("receivers").split(",").length;
            return pay(store, form.get("userId"), cost, true);
        });
        endpoints.put("/gift/send-seal", (form, store) -> {
            JsonObject seal = (JsonObject) find(store.getAsJsonArray("seals"), "id", form.get("sealId"));
            if (seal == null) {
                return null;
            }
            // Payment is not strict here, and the count is not multiplied by any receivers. A
            // balance that is too small is answered with paid false instead of a refusal.
            return pay(store, form.get("userId"), seal.get("price").getAsLong() * Integer.parseInt(form.get("count")), false);
        });
        endpoints.put("/gift/send-backpack", (form, store) -> {
            JsonObject item = (JsonObject) find(knapsack(store, form.get("userId")), "backpackId", form.get("backpackId"));
            if (item == null) {
                return null;
            }
            // The items used are count times receivers. An item whose count reaches 0 stays in the
            // knapsack.
            int used = Integer.parseInt(form.get("count")) * form.get("receivers").split(",").length;
            if (item.get("count").getAsInt() < used) {
                throw new IllegalStateException("背包礼物数量不足");
            }
            item.addProperty("count", item.get("count").getAsInt() - used);
            JsonObject answer = new JsonObject();
            answer.add("count", item.get("count"));
            return answer;
        });
        endpoints.put("/video-show/list", (form, store) -> videoShowFeed(store, form.get("userId"), form.get("type")));
        endpoints.put("/video-show/mine", (form, store) -> ownVideoShows(store, form.get("userId")));
        endpoints.put("/video-show/like", (form, store) -> {
            JsonObject show = ownedVideoShow(store, form.get("videoShowId"), null);
            int like = Integer.parseInt(form.get("like"));
            JsonObject record = (JsonObject) find(store.getAsJsonArray("videoShowLikes"), "userId", form.get("userId"), "videoShowId", form.get("videoShowId"));
            if (record == null) {
                record = new JsonObject();
                record.addProperty("userId", form.get("userId"));
                record.addProperty("videoShowId", form.get("videoShowId"));
                store.getAsJsonArray("videoShowLikes").add(record);
            } else {
                // A repeated vote first takes one off the counter of the earlier vote. Going from
                // 1 to 0 lowers likeNum by one and raises disLikeNum by one. The same vote again
                // leaves both counts as they were. Any like value other than 1 counts as a
                // dislike.
                String before = record.get("like").getAsInt() == 1 ? "likeNum" : "disLikeNum";
                show.addProperty(before, show.get(before).getAsInt() - 1);
            }
            record.addProperty("like", like);
            String after = like == 1 ? "likeNum" : "disLikeNum";
            show.addProperty(after, show.get(after).getAsInt() + 1);
            return new JsonPrimitive(like);
        });
        endpoints.put("/video-show/delete", (form, store) -> {
            store.getAsJsonArray("videoShows").remove(ownedVideoShow(store, form.get("videoShowId"), form.get("userId")));
            return ownVideoShows(store, form.get("userId"));
        });
        endpoints.put("/video-show/set-card", (form, store) -> {
            // Only the owner can choose the card. Afterwards exactly one of the owner's shows has
            // defaultCard "1".
            ownedVideoShow(store, form.get("videoShowId"), form.get("userId"));
            for (JsonElement show : store.getAsJsonArray("videoShows")) {
                if (show.getAsJsonObject().get("userId").getAsString().equals(form.get("userId"))) {
                    show.getAsJsonObject().addProperty("defaultCard", show.getAsJsonObject().get("videoShowId").getAsString().equals(form.get("videoShowId")) ? "1" : "0");
                }
            }
            return ownVideoShows(store, form.get("userId"));
        });
        endpoints.put("/video-show/sort", (form, store) -> {
            JsonArray shows = store.getAsJsonArray("videoShows");
            JsonArray sorted = new JsonArray();
            // Every id must be one of the user's shows, and the number of ids must equal the
            // user's show count. The listed shows are then moved to the end of the whole list in
            // the given order.
            for (String id : form.get("videoShowIds").split(",")) {
                sorted.add(ownedVideoShow(store, id, form.get("userId")));
            }
            if (sorted.size() != ownVideoShows(store, form.get("userId")).size()) {
                throw new IllegalStateException("视频秀不全");
            }
            for (JsonElement show : sorted) {
                shows.remove(show);
            }
            shows.addAll(sorted);
            return ownVideoShows(store, form.get("userId"));
        });
        endpoints.put("/video-show/call-charge", (form, store) -> {
            JsonObject user = (JsonObject) find(store.getAsJsonArray("users"), "id", form.get("userId"));
            JsonObject callee = (JsonObject) find(store.getAsJsonArray("users"), "id", form.get("toUserId"));
            if (user == null || callee == null) {
                throw new IllegalStateException("用户不存在");
            }
            JsonObject charge = new JsonObject();
            // These flags read gold and videoCard from the users records. A callee with no
            // callPrice counts as costing 0.
            charge.addProperty("canFreeVideoCall", user.has("videoCard") && user.get("videoCard").getAsInt() > 0);
            charge.addProperty("canVideoCall", user.has("gold") && user.get("gold").getAsInt() >= (callee.has("callPrice") ? callee.get("callPrice").getAsInt() : 0));
            return charge;
        });
        endpoints.put("/video-show/call-room", (form, store) -> {
            JsonObject room = new JsonObject();
            room.addProperty("roomId", "c2c_" + form.get("userId") + "_" + form.get("toUserId") + "_" + store.getAsJsonArray("callRooms").size());
            room.addProperty("roomToken", UUID.randomUUID().toString());
            room.addProperty("callType", form.get("callType"));
            room.addProperty("callMode", form.get("callMode"));
            room.addProperty("isAnswer", false);
            store.getAsJsonArray("callRooms").add(room);
            return callRoom(store, room, form.get("userId"), form.get("toUserId"));
        });
        endpoints.put("/video-show/chat-up", (form, store) -> {
            JsonObject chatUp = new JsonObject();
            chatUp.addProperty("userId", form.get("userId"));
            chatUp.addProperty("toUserId", form.get("toUserId"));
            chatUp.addProperty("videoShowId", form.get("videoShowId"));
            store.getAsJsonArray("chatUps").add(chatUp);
            // The chat-up is stored before the show is looked up. An unknown videoShowId is
            // therefore refused, but the record is already kept.
            if (form.get("videoShowId") != null && !form.get("videoShowId").isEmpty()) {
                JsonObject show = ownedVideoShow(store, form.get("videoShowId"), null);
                show.addProperty("chatUpNum", show.get("chatUpNum").getAsInt() + 1);
            }
            return new JsonPrimitive(1);
        });
        endpoints.put("/group/info", (form, store) -> groupInfo(group(store, form.get("group_id"))));
        endpoints.put("/group/edit-info", (form, store) -> {
            JsonObject group = group(store, form.get("group_id"));
            // A missing or empty name is refused before anything changes.
            if (form.getOrDefault("name", "").isEmpty()) {
                throw new IllegalStateException("群名称不能为空");
            }
            // Every listed field is overwritten, and any of them the form leaves out becomes "".
            for (String key : new String[]{"faceUrl", "name", "introduction", "notification", "markType", "markTextMan", "markTextWoman"}) {
                group.addProperty(key, form.getOrDefault(key, ""));
            }
            return groupInfo(group);
        });
        endpoints.put("/group/example-icons", (form, store) -> store.get("groupIcons"));
        endpoints.put("/group/upload-icon", (form, store) -> {
            JsonArray uploaded = store.getAsJsonObject("groupIcons").getAsJsonArray("uploaded");
            return upload(uploaded, "/groups/icons/" + (uploaded.size() + 1) + ".jpg", form);
        });
        endpoints.put("/user/remark", (form, store) -> {
            JsonObject remark = new JsonObject();
            remark.addProperty("userId", form.get("user_id"));
            remark.addProperty("nickName", form.get("remark"));
            // The key is viewer plus target, so a new remark about the same user replaces the old
            // one.
            store.getAsJsonObject("remarks").add(store.get("signedInUserId").getAsString() + ":" + form.get("user_id"), remark);
            return remark;
        });
        endpoints.put("/voice-match/answer", (form, store) -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("topicId", form.get("topic_id"));
            answer.addProperty("id", form.get("answer_id"));
            // The key is room plus user, so answering again in the same room replaces the earlier
            // answer.
            store.getAsJsonObject("voiceMatchAnswers").add(form.get("room_id") + ":" + store.get("signedInUserId").getAsString(), answer);
            return answer;
        });
        // IM's before-send callback: a gift message (types 1101, 1111, 2101) takes its gift's price times its count
        // from the sender's gold; any other message goes as it is.
        endpoints.put("/im/before-send", (form, store) -> {
            long cost = 0;
            try {
                // Any failure to read the message as a gift is caught below and leaves the cost at
                // 0. This covers data that is not JSON, a message without custom_data, and a gift
                // id missing from gifts. A type 1101 message with gift price 10 and nums 3 costs
                // 30.
                JsonObject message = new Gson().fromJson(form.get("data"), JsonObject.class);
                JsonObject gift = new Gson().fromJson(message.get("custom_data").getAsString(), JsonObject.class);
                JsonObject item = (JsonObject) find(store.getAsJsonArray("gifts"), "id", gift.get("gift_id").getAsString());
                cost = List.of(1101, 1111, 2101).contains(message.get("type").getAsInt()) ? item.get("price").getAsLong() * gift.get("nums").getAsLong() : 0;
            } catch (RuntimeException notAGift) {
            }
            // A gift is charged strictly to the from user's wallet. A balance that is too small is
            // refused with code 1, and an unknown wallet gives code 404. A message with cost 0
            // passes with an empty answer.
            return cost > 0 ? pay(store, form.get("from"), cost, true) : new JsonObject();
        });
        // Port 0 lets the system pick a free port, which baseUrl reads back. A backlog of 0 takes
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One context for "/" takes every path, and answer() decides between an endpoint and a
        // file.
        server.createContext("/", this::answer);
        server.start();
        // Set only after the server has started, because baseUrl needs the bound port.
        com.tencent.imsdk.v2.V2TIMManager.callbackUrl = baseUrl() + "/im/before-send";
    }

    public static ApiServer start() throws IOException {
        return new ApiServer();
    }

    /** The base URL to give the app, without a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        // A delay of 0 stops the server at once, without waiting for exchanges in progress.
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        // getPath drops the query string, so only the path chooses the endpoint.
        BiFunction<Map<String, String>, JsonObject, JsonElement> endpoint = endpoints.get(exchange.getRequestURI().getPath());
        JsonObject reply = new JsonObject();
        int status = 200;
        // Files are looked up only for paths that are not endpoints, so a file at an endpoint's
        // path is never served.
        if (endpoint == null && isFile(exchange.getRequestURI().getPath())) {
            serveFile(exchange);
            return;
        } else if (endpoint == null) {
            status = 404;
            reply.addProperty("code", 404);
            reply.addProperty("message", "no such endpoint");
        } else {
            // The body is read before the lock is taken, so a slow upload does not hold up other
            // requests.
            byte[] body = exchange.getRequestBody().readAllBytes();
            JsonElement answer = null;
            String refused = null;
            // Every endpoint shares the one store, so endpoints run one at a time under this lock.
            synchronized (data) {
                try {
                    answer = endpoint.apply(form(body), data);
                } catch (IllegalStateException e) {
                    refused = e.getMessage();
                }
            }
            // Many endpoints return live store records. The answer is copied before addresses()
            // rewrites its paths, so the paths in the store stay relative. A null answer leaves
            // data null.
            reply.add("data", answer == null ? null : addresses(answer.deepCopy()));
            // A refusal takes precedence over a null answer. The HTTP status stays 200 in both
            // cases, so clients must read code.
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

    /**
     * Returns the first record whose field, read as a string, equals the value. A null value never
     * matches, so a missing form field gives null. Every record in the array must have the key.
     */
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
        // Order ids follow the order count, starting at 900001. Orders are never removed here, so
        // the ids stay unique.
        order.addProperty("orderId", String.valueOf(900001 + orders.size()));
        order.addProperty("userId", store.get("signedInUserId").getAsString());
        order.addProperty("type", form.get("type"));
        order.addProperty("itemId", form.get("item_id"));
        // The amount is an exact decimal: price 6.00 times nums 3 gives 18.00. toPlainString keeps
        // it out of exponent form. nums defaults to 1.
        order.addProperty("amount", new BigDecimal(price.getAsString()).multiply(BigDecimal.valueOf(nums)).toPlainString());
        order.addProperty("status", "unpaid");
        orders.add(order);
        return order;
    }

    /** The price of the record on sale with this id, wherever the seed lists it. */
    private static JsonElement price(JsonElement node, String itemId) {
        // Searches depth-first through the whole store in insertion order. The first record in
        // seed order that has this id and a price wins, and n_price is preferred over price.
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
        // The comparison is exact, so two nicknames that differ only in case are both allowed.
        for (JsonElement user : store.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("nickname").getAsString().equals(nickname)) {
                throw new IllegalStateException("昵称已被使用");
            }
        }
        return new JsonPrimitive(nickname);
    }

    /** The request's fields; a multipart body's parts keep their bytes, one char each. */
    private static Map<String, String> form(byte[] bytes) {
        Map<String, String> fields = new HashMap<>();
        String body = new String(bytes, StandardCharsets.UTF_8);
        // A body starting with { is read as a JSON object of fields, and each value is taken as a
        // string.
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> field : new Gson().fromJson(body, JsonObject.class).entrySet()) {
                fields.put(field.getKey(), field.getValue().getAsString());
            }
            return fields;
        }
        // ISO-8859-1 maps each byte to one char, so a file part survives intact and upload() can
        // get its bytes back.
        if (body.startsWith("--")) {
            body = new String(bytes, StandardCharsets.ISO_8859_1);
            // The boundary is the body's first line with a CRLF in front. The CRLF before each
            // delimiter belongs to the delimiter, not to the part's value.
            String boundary = "\r\n" + body.substring(0, body.indexOf("\r\n"));
            // A part's value runs from after its blank line to the next delimiter, and the next
            // search starts there. For example, a part named "sex" whose value line is 1 gives sex
            // = 1. Starting at the delimiter also skips a later filename=" in the same header.
            for (int part = 0; (part = body.indexOf("name=\"", part)) >= 0; ) {
                String name = body.substring(part + 6, body.indexOf('"', part + 6));
                int start = body.indexOf("\r\n\r\n", part) + 4;
                part = body.indexOf(boundary, start);
                fields.put(name, body.substring(start, part));
            }
            return fields;
        }
        // Otherwise the body is read as urlencoded. A pair without = is dropped, and a value keeps
        // any further = signs. A repeated key keeps its last value, and an empty body gives no
        // fields.
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static String viewer(JsonObject store) {
        return store.get("signedInUserId").getAsString();
    }

    private static JsonArray listOf(JsonObject store, String key, String userId) {
        JsonElement list = store.getAsJsonObject(key).get(userId);
        return list != null ? list.getAsJsonArray() : new JsonArray();
    }

    /** The user's own trend posts. */
    private static JsonArray postsOf(JsonObject store, String userId) {
        JsonArray posts = new JsonArray();
        for (JsonElement trend : store.getAsJsonArray("trends")) {
            if (trend.getAsJsonObject().get("u_id").getAsString().equals(userId)) {
                posts.add(trend);
            }
        }
        return posts;
    }

    private static boolean has(JsonArray pairs, String from, String to) {
        // Relations are stored as strings of the form from>to, so the order of the two ids
        // matters.
        return pairs.contains(new JsonPrimitive(from + ">" + to));
    }

    /** Adds or removes the signed-in user's relation of this kind to the user. */
    private static JsonElement relate(JsonObject store, String key, String userId, boolean add) {
        JsonArray pairs = store.getAsJsonArray(key);
        JsonPrimitive pair = new JsonPrimitive(viewer(store) + ">" + userId);
        // The pair is removed first, then added back when asked, so each pair is kept at most
        // once. Removing a pair that is not there does nothing.
        pairs.remove(pair);
        if (add) {
            pairs.add(pair);
        }
        return new JsonObject();
    }

    /** 1 liked, 0 not liked, -1 not decided yet. */
    private static int likeScore(JsonObject store, String from, String to) {
        // The stored value is read as it is. -1 means the from user never scored the to user.
        JsonObject likes = store.getAsJsonObject("likes").getAsJsonObject(from);
        return likes != null && likes.has(to) ? likes.get(to).getAsInt() : -1;
    }

    /** The user's profile as the signed-in user sees it. */
    private static JsonElement profile(JsonObject store, String userId) {
        JsonElement user = find(store.getAsJsonArray("users"), "id", userId);
        JsonElement details = store.getAsJsonObject("profiles").get(userId);
        // Both a users record and a profiles entry are needed; without either, the answer is no
        // record.
        if (user == null || details == null) {
            return null;
        }
        JsonObject profile = details.getAsJsonObject().deepCopy();
        // Fields of the users record overwrite profile fields of the same name.
        for (Map.Entry<String, JsonElement> field : user.getAsJsonObject().entrySet()) {
            profile.add(field.getKey(), field.getValue());
        }
        String viewer = viewer(store);
        // is_follows is 2 when the viewer follows the user and 1 when not.
        profile.addProperty("is_follows", has(store.getAsJsonArray("followPairs"), viewer, userId) ? 2 : 1);
        profile.addProperty("isBlack", has(store.getAsJsonArray("blocks"), viewer, userId) ? 1 : 0);
        profile.addProperty("likeScore", likeScore(store, viewer, userId));
        profile.addProperty("album", listOf(store, "photos", userId).size());
        JsonArray trends = postsOf(store, userId);
        JsonObject feeds = new JsonObject();
        feeds.addProperty("nums", trends.size());
        JsonArray images = new JsonArray();
        // feeds.list collects the image urls of all the user's posts into one list.
        for (JsonElement trend : trends) {
            for (JsonElement image : trend.getAsJsonObject().getAsJsonArray("imgs")) {
                images.add(image.getAsJsonObject().get("url"));
            }
        }
        feeds.add("list", images);
        profile.add("feeds", feeds);
        return profile;
    }

    private static void checkCode(JsonObject store, String phone, String code) {
        // A null phone is treated as a phone that was sent no code.
        JsonElement sent = phone == null ? null : store.getAsJsonObject("sentCodes").get(phone);
        if (sent == null || !sent.getAsString().equals(code)) {
            throw new IllegalStateException("验证码错误");
        }
        // A matching code is removed, so each code works for one call only. A wrong code stays
        // usable.
        store.getAsJsonObject("sentCodes").remove(phone);
    }

    private static JsonObject signedIn(JsonObject store, String id, String phone) {
        // A users record must exist for this id. The token is put only on the answer, not in the
        // store.
        JsonObject user = withVipTexts(store, (JsonObject) find(store.getAsJsonArray("users"), "id", id));
        user.addProperty("token", UUID.randomUUID().toString());
        user.addProperty("imSign", UUID.nameUUIDFromBytes(id.getBytes(StandardCharsets.UTF_8)).toString());
        if (phone != null) {
            user.addProperty("mobile", phone);
        }
        return user;
    }

    /** A copy of the user's record; a man's carries the seed's VIP offer texts. */
    private static JsonObject withVipTexts(JsonObject store, JsonObject user) {
        JsonObject answer = user.deepCopy();
        // Only sex 1 gets the texts; any other user is answered with a plain copy.
        if (answer.get("sex").getAsInt() == 1) {
            for (Map.Entry<String, JsonElement> text : store.getAsJsonObject("vipTexts").entrySet()) {
                answer.add(text.getKey(), text.getValue());
            }
        }
        return answer;
    }

    /** The home list's user with this id. */
    private static JsonObject homeUser(JsonObject store, String userId) {
        JsonElement user = find(store.getAsJsonArray("homeUsers"), "u_id", userId);
        if (user == null) {
            throw new IllegalStateException("用户不存在");
        }
        return user.getAsJsonObject();
    }
    /** The group with this id. */
    private static JsonObject group(JsonObject store, String groupId) {
        JsonElement group = find(store.getAsJsonArray("groups"), "groupId", groupId);
        if (group == null) {
            throw new IllegalStateException("群组不存在");
        }
        return group.getAsJsonObject();
    }

    /** The records of the page that the form asks for, by its page (from 1) and size. */
    private static List<JsonObject> page(List<JsonObject> records, Map<String, String> form) {
        // For example, size 10 and page 3 over 25 records give records 20 to 24, and page 4 gives
        // an empty list. A page below 1 gives a negative start, which subList rejects.
        int size = Integer.parseInt(form.get("size"));
        int from = Math.min(records.size(), (Integer.parseInt(form.get("page")) - 1) * size);
        return records.subList(from, Math.min(records.size(), from + size));
    }

    private static JsonArray records(JsonArray records, String key1, String value1, String key2, String value2) {
        JsonArray found = new JsonArray();
        for (JsonElement record : records) {
            JsonObject object = record.getAsJsonObject();
            if (object.get(key1).getAsString().equals(value1) && object.get(key2).getAsString().equals(value2)) {
                found.add(object);
            }
        }
        return found;
    }

    /** One page (10 a page) of trends, newest first: type 1 and 8 are the ones the user liked, the others all. */
    private static JsonArray trendPage(JsonObject store, String userId, int type, int page) {
        java.util.List<JsonObject> trends = new java.util.ArrayList<>();
        for (JsonElement trend : store.getAsJsonArray("trends")) {
            // Types 1 and 8 keep only the trends this user liked.
            if ((type != 1 && type != 8) || trend.getAsJsonObject().getAsJsonArray("likers").contains(new JsonPrimitive(userId))) {
                trends.add(trend.getAsJsonObject());
            }
        }
        // Sorted by time with the largest value first.
        trends.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        JsonArray answer = new JsonArray();
        // Ten trends a page, counting from page 1: page 2 over 15 trends gives trends 10 to 14.
        // Page 0 or below starts negative, the i >= 0 test stops the loop at once, and the page is
        // empty.
        for (int i = (page - 1) * 10; i >= 0 && i < Math.min(trends.size(), page * 10); i++) {
            answer.add(trendView(trends.get(i), userId));
        }
        return answer;
    }

    /** A trend as the app reads it: its like count, and whether this user liked it. */
    private static JsonObject trendView(JsonObject trend, String userId) {
        // The trend is copied so that removing likers leaves the stored trend intact.
        JsonObject view = trend.deepCopy();
        JsonArray likers = (JsonArray) view.remove("likers");
        view.addProperty("likes", likers.size());
        view.addProperty("is_likes", likers.contains(new JsonPrimitive(userId)) ? 1 : 0);
        return view;
    }

    /** The price a minute of calling the user costs and the signed-in user's gold. */
    private static JsonObject callCharge(JsonObject store, String userId) {
        JsonElement callee = find(store.getAsJsonArray("users"), "id", userId);
        if (callee == null) {
            return null;
        }
        // The caller's gold comes from the signed-in user's users record, which must exist.
        // Missing gold or callPrice counts as 0.
        JsonObject caller = find(store.getAsJsonArray("users"), "id", store.get("signedInUserId").getAsString()).getAsJsonObject();
        JsonObject charge = new JsonObject();
        charge.addProperty("userId", userId);
        charge.addProperty("from", "ImChat");
        charge.addProperty("price", callee.getAsJsonObject().has("callPrice") ? callee.getAsJsonObject().get("callPrice").getAsInt() : 0);
        charge.addProperty("gold", caller.has("gold") ? caller.get("gold").getAsInt() : 0);
        return charge;
    }

    /** The call room as the call room reads it: the caller as its owner, the callee as its call user. */
    private static JsonObject callRoom(JsonObject store, JsonObject room, String callerId, String calleeId) {
        // The callee must exist in users. The avatar and the age, read from "old", are added only
        // when the callee has a profile.
        JsonObject callee = find(store.getAsJsonArray("users"), "id", calleeId).getAsJsonObject();
        JsonElement details = store.getAsJsonObject("profiles").get(calleeId);
        JsonObject callUser = new JsonObject();
        callUser.add("userId", callee.get("id"));
        callUser.add("nickname", callee.get("nickname"));
        callUser.add("gender", callee.get("sex"));
        if (details != null) {
            callUser.add("avatar", details.getAsJsonObject().get("avatar"));
            callUser.add("age", details.getAsJsonObject().get("old"));
        }
        // Fills in the room it is given, which videoMatch and call-room have already stored.
        room.addProperty("roomOwnerId", callerId);
        room.add("callUser", callUser);
        return room;
    }

    /** The user's knapsack items, an empty one for a user who has none yet. */
    private static JsonArray knapsack(JsonObject store, String userId) {
        JsonObject knapsacks = store.getAsJsonObject("knapsacks");
        // Even a read stores an empty knapsack for a new user, so later changes to the returned
        // array land in the store.
        if (!knapsacks.has(userId)) {
            knapsacks.add(userId, new JsonArray());
        }
        return knapsacks.getAsJsonArray(userId);
    }

    /** The user's balance and rich level, the level counted from the gold the user has spent on gifts. */
    private static JsonElement walletAnswer(JsonObject store, String userId) {
        JsonObject wallet = store.getAsJsonObject("wallets").getAsJsonObject(userId);
        if (wallet == null) {
            return null;
        }
        long spent = wallet.has("spent") ? wallet.get("spent").getAsLong() : 0;
        JsonArray levels = store.getAsJsonArray("tuHaoLevels");
        int level = 0;
        // levels holds spending thresholds, and the level is the highest index whose threshold is
        // at most spent. With thresholds 0, 100, 500 and 2000 and 600 spent, the level is 2,
        // tuHaoStart is 100 and the remainder is 1400. At the top level, next is the last
        // threshold, so the remainder is 0. tuHaoGolds repeats that remainder.
        while (level + 1 < levels.size() && levels.get(level + 1).getAsLong() <= spent) {
            level++;
        }
        long next = levels.get(Math.min(level + 1, levels.size() - 1)).getAsLong();
        JsonObject tuHao = new JsonObject();
        tuHao.addProperty("tuHaoLevel", level);
        tuHao.addProperty("tuHaoStart", spent - levels.get(level).getAsLong());
        tuHao.addProperty("tuHaoRemain", Math.max(0, next - spent));
        tuHao.addProperty("tuHaoGolds", Math.max(0, next - spent));
        JsonObject answer = new JsonObject();
        answer.add("golds", wallet.get("gold"));
        answer.add("tuhHaoInfo", tuHao);
        return answer;
    }

    /**
     * Takes the cost from the user's gold. A balance short of it is refused, or, when not strict, answered
     * as unpaid.
     */
    private static JsonElement pay(JsonObject store, String userId, long cost, boolean strict) {
        JsonObject wallet = store.getAsJsonObject("wallets").getAsJsonObject(userId);
        if (wallet == null) {
            return null;
        }
        JsonObject answer = new JsonObject();
        long gold = wallet.get("gold").getAsLong();
        // With gold 50 and cost 60, strict payment refuses; otherwise the answer is paid false
        // with golds 50. A cost equal to the balance is paid and leaves 0.
        if (gold < cost) {
            if (strict) {
                throw new IllegalStateException("金币不足");
            }
            answer.addProperty("paid", false);
            answer.addProperty("golds", gold);
            return answer;
        }
        wallet.addProperty("gold", gold - cost);
        // spent grows by what was paid, and walletAnswer's rich level is counted from it.
        wallet.addProperty("spent", (wallet.has("spent") ? wallet.get("spent").getAsLong() : 0) + cost);
        answer.addProperty("paid", true);
        answer.addProperty("golds", gold - cost);
        return answer;
    }

    /** The video show with this id, when it is there and (with an owner given) the owner's. */
    private static JsonObject ownedVideoShow(JsonObject store, String videoShowId, String ownerId) {
        JsonObject show = (JsonObject) find(store.getAsJsonArray("videoShows"), "videoShowId", videoShowId);
        // When an owner is given, another user's show is refused the same way as a missing one. A
        // null owner skips that check.
        if (show == null || ownerId != null && !show.get("userId").getAsString().equals(ownerId)) {
            throw new IllegalStateException("视频秀不存在");
        }
        return show;
    }

    private static JsonArray ownVideoShows(JsonObject store, String userId) {
        JsonArray answer = new JsonArray();
        for (JsonElement show : store.getAsJsonArray("videoShows")) {
            if (show.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                answer.add(show);
            }
        }
        return answer;
    }

    private static boolean follows(JsonObject store, String userId, String followId) {
        return find(store.getAsJsonArray("follows"), "userId", userId, "followId", followId) != null;
    }

    /**
     * The videos of a man's feed tab: Recommend all other users' but the disliked ones, Follow those
     * of the users he follows, Friend those of the users who follow him back, Like those he liked;
     * each with his like, its owner's name, avatar, call price and online state.
     */
    private static JsonArray videoShowFeed(JsonObject store, String userId, String type) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : store.getAsJsonArray("videoShows")) {
            JsonObject show = element.getAsJsonObject();
            String owner = show.get("userId").getAsString();
            // like is null when the user never rated the show.
            JsonElement likeRecord = find(store.getAsJsonArray("videoShowLikes"), "userId", userId, "videoShowId", show.get("videoShowId").getAsString());
            Integer like = likeRecord == null ? null : likeRecord.getAsJsonObject().get("like").getAsInt();
            boolean follow = follows(store, userId, owner);
            boolean shown;
            switch (type) {
                case "Follow":
                    shown = follow;
                    break;
                case "Friend":
                    shown = follow && follows(store, owner, userId);
                    break;
                case "Like":
                    shown = like != null && like == 1;
                    break;
                default:
                    // Recommend and any unknown type show other users' shows that this user has
                    // not rated 0. Follow and Friend read the follows records, not followPairs.
                    shown = !owner.equals(userId) && (like == null || like != 0);
            }
            if (!shown) {
                continue;
            }
            JsonObject item = show.deepCopy();
            // A null like is written as JSON null.
            item.addProperty("like", like);
            item.addProperty("followStatus", follow);
            JsonElement user = find(store.getAsJsonArray("users"), "id", owner);
            if (user != null) {
                item.add("nickname", user.getAsJsonObject().get("nickname"));
                item.add("avatar", user.getAsJsonObject().get("avatar"));
                item.add("price", user.getAsJsonObject().get("callPrice"));
            }
            JsonElement settings = find(store.getAsJsonArray("videoShowUsers"), "id", owner);
            if (settings != null) {
                item.add("online", settings.getAsJsonObject().get("online"));
                item.add("flashChatStatus", settings.getAsJsonObject().get("flashChatStatus"));
            }
            answer.add(item);
        }
        return answer;
    }
    /** A group's editable info: the group without its members and muted roster. */
    private static JsonObject groupInfo(JsonObject group) {
        JsonObject info = group.deepCopy();
        info.remove("members");
        info.remove("forbidden");
        return info;
    }

    /** Adds the upload's path to the paths and keeps the request's file part under it, bytes as they came; answers the path. */
    private JsonPrimitive upload(JsonArray paths, String path, Map<String, String> form) {
        // The file part's chars are turned back into bytes through ISO-8859-1, which undoes
        // form()'s decoding. A request without a file part fails here.
        uploads.put(path, form.get("file").getBytes(StandardCharsets.ISO_8859_1));
        paths.add(path);
        return new JsonPrimitive(path);
    }

    /** The answer with each path of a served file given as its address on this server. */
    private JsonElement addresses(JsonElement answer) {
        if (answer.isJsonArray()) {
            for (int i = 0; i < answer.getAsJsonArray().size(); i++) {
                answer.getAsJsonArray().set(i, addresses(answer.getAsJsonArray().get(i)));
            }
        } else if (answer.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : answer.getAsJsonObject().entrySet()) {
                field.setValue(addresses(field.getValue()));
            }
        } else if (answer.isJsonPrimitive() && answer.getAsJsonPrimitive().isString() && isFile(answer.getAsString())) {
            return new JsonPrimitive(baseUrl() + answer.getAsString());
        }
        return answer;
    }

    /** Whether the path names an uploaded file or a file of static/ beside this class. */
    private boolean isFile(String path) {
        // Uploaded paths match directly. A static path needs a leading slash and a dot in its last
        // segment before the resource is looked up, so /user/info fails at the dot test.
        // /avatars/1.jpg passes when it was uploaded or exists under static/.
        return uploads.containsKey(path) || path.startsWith("/") && path.lastIndexOf('.') > path.lastIndexOf('/') && ApiServer.class.getResource("static" + path) != null;
    }

    /** An uploaded file or a file of static/ beside this class, by its path. */
    private void serveFile(HttpExchange exchange) throws IOException {
        // An upload takes precedence over a static file at the same path. No Content-Type header
        // is set for files.
        byte[] upload = uploads.get(exchange.getRequestURI().getPath());
        try (InputStream file = upload != null ? new ByteArrayInputStream(upload) : ApiServer.class.getResourceAsStream("static" + exchange.getRequestURI().getPath());
             OutputStream out = exchange.getResponseBody()) {
            byte[] bytes = file.readAllBytes();
            exchange.sendResponseHeaders(200, bytes.length);
            out.write(bytes);
        }
    }
}
