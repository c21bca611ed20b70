/*
 * Stand-in for the app's own backend (API + live-room websocket): every endpoint of UserApi, LiveApi, CoinApi and
 * ShopApi plus the websocket /ws/liveRoom/{id}[?userId=], served on 127.0.0.1 by okhttp's MockWebServer.
 * Answers are {code, msg, data} computed from the request and an in-memory state seeded from stub-data.json
 * (rooms, predictions, banners, float ads, gifts, pay packages, goods, FAQ, latest version, new-user coins).
 * Form fields arrive as the JSON body AddHeaderInterceptor makes of them; the token arrives in "authorization".
 */
package com.pridatra.app.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class StubServer extends Dispatcher {

    public static final int SUCCESS = 200;
    public static final int TOKEN_EXPIRED = 401;
    public static final int FAILED = 400;
    public static final int NOT_FOUND = 404;
    public static final int BALANCE_SHORT = 3001;
    public static final int GIVE_REFUSED = 3010;

    private final MockWebServer server = new MockWebServer();
    private final Random random = new Random();
    private String base;
    private JsonObject data;
    private JsonArray goods;
    private final Map<Long, JsonObject> rooms = new LinkedHashMap<>();
    private final Map<Long, List<JsonObject>> groups = new HashMap<>();
    private final Map<Long, JsonObject> limits = new HashMap<>();
    private final List<U> users = new ArrayList<>();
    private final Map<String, U> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, JsonObject> guests = new HashMap<>();
    private final List<Bet> bets = new ArrayList<>();
    private final List<Give> gives = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    private String token;
    private int seq;

    static class U {
        int id, sex, speakEnabled = 1, unreadSys, unreadTrade;
        String phone, mobileArea, nickname, avatar = "", introduction = "", birthday = "", email, wechat, qq, alipay, pwd, imToken, createTime;
        double available, frozen;
        boolean oldPhoneChecked, paid;
        final List<JsonObject> coins = new ArrayList<>(), sysMsgs = new ArrayList<>(), tradeMsgs = new ArrayList<>(), exchanges = new ArrayList<>();
        final Set<String> keepUseDays = new TreeSet<>();
    }

    static class Bet {
        U user;
        JsonObject record;
        String itemId;
        long groupId, gameId;
        double stake, rate;
    }

    static class Give {
        int id, coin;
        String orderNo, status = "ZJ_ORDER_START";
        U from, to;
        Date time = new Date();
        JsonObject record;
    }

    static class Order {
        String orderNo, platform;
        U user;
        int coins;
        double price, bonus;
        boolean paid;
    }

    private static class Err extends RuntimeException {
        final int code;

        Err(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Starts on a free port of 127.0.0.1 and returns the base URL "http://127.0.0.1:PORT/". */
    public synchronized String start() throws IOException {
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        base = "http://127.0.0.1:" + server.getPort() + "/";
        InputStream in = StubServer.class.getClassLoader().getResourceAsStream("stub-data.json");
        String text = new Buffer().readFrom(in).readUtf8().replace("{server}", base.substring(0, base.length() - 1));
        data = JsonParser.parseString(text).getAsJsonObject();
        goods = data.getAsJsonArray("goods");
        for (JsonElement e : data.getAsJsonArray("rooms")) {
            putRoom(e.getAsJsonObject());
        }
        return base;
    }

    public String getBaseUrl() {
        return base;
    }

    /** The websocket root: the app adds "/ws/liveRoom/{id}[?userId=]". */
    public String getWsUrl() {
        return "ws://127.0.0.1:" + server.getPort();
    }

    public void stop() throws IOException {
        for (Client c : clients) {
            c.ws.close(1001, null);
        }
        server.shutdown();
    }

    // ---------------------------------------------------------------- state changes without an API

    /** Takes a room off the air (pushes 302 to everyone) or puts it on the air (pushes 304 with the room). */
    public synchronized void setRoomLive(long roomId, boolean live) {
        JsonObject room = room(roomId);
        room.addProperty("liveStatus", live ? 1 : 2);
        broadcast(live ? 304 : 302, live ? room : obj("roomId", roomId));
    }

    /** Changes a room's title and stream URLs (pushes 308 to the room). */
    public synchronized void updateRoom(long roomId, String title, String url1, String url2, String url3) {
        JsonObject room = room(roomId);
        JsonObject t = obj("roomTitle", title, "virtualStreamUrl1", url1, "virtualStreamUrl2", url2, "virtualStreamUrl3", url3);
        for (String k : t.keySet()) {
            room.add(k, t.get(k));
        }
        pushRoom(roomId, 308, t);
    }

    /** Mutes or unmutes a user (pushes 600 to that user's sockets). */
    public synchronized void setMuted(int userId, boolean muted) {
        JsonObject s = obj("speakEnable", muted ? 0 : 1);
        for (U u : users) {
            if (u.id == userId) {
                u.speakEnabled = muted ? 0 : 1;
            }
        }
        for (Client c : clients) {
            if (String.valueOf(userId).equals(c.userId)) {
                send(c, 600, s);
            }
        }
    }

    /** Opens the next prediction round of a room (pushes 203 to the room and 500 to everyone); returns its groupId. */
    public synchronized long newPredict(long roomId) {
        JsonObject room = room(roomId);
        List<JsonObject> gs = groups.get(roomId);
        JsonArray items = new JsonArray();
        items.add(obj("value", "红方", "rate", 1.95));
        items.add(obj("value", "蓝方", "rate", 1.95));
        JsonObject t = obj("name", "胜负", "items", items, "stage", room.get("currentStage").getAsInt() + 1, "status", 1);
        for (JsonObject g : gs) {
            if (g.get("stage").getAsInt() < 100) {
                t.add("name", g.get("name"));
                items = new JsonArray();
                for (JsonElement e : g.getAsJsonArray("items")) {
                    items.add(obj("value", e.getAsJsonObject().get("value"), "rate", e.getAsJsonObject().get("initRate")));
                }
                t.add("items", items);
            }
        }
        limits.putIfAbsent(roomId, obj("minBet", 10, "maxBet", 5000, "autoOdds", 1));
        JsonObject g = addGroup(room, t);
        pushRoom(roomId, 203, g);
        broadcast(500, obj("roomId", roomId, "avatar", room.get("avatar"), "nickName", room.get("nickname")));
        return g.get("groupId").getAsLong();
    }

    /** Settles a prediction round: the item with winValue wins, bets are paid out (pushes 200/202 to the room, 501 to everyone). */
    public synchronized void settlePredict(long groupId, String winValue) {
        JsonObject g = null;
        for (List<JsonObject> gs : groups.values()) {
            for (JsonObject x : gs) {
                if (x.get("groupId").getAsLong() == groupId) {
                    g = x;
                }
            }
        }
        if (g == null) {
            throw new IllegalArgumentException("no group " + groupId);
        }
        long roomId = g.get("roomId").getAsLong();
        JsonObject room = room(roomId);
        g.addProperty("status", 4);
        String winItem = null;
        JsonArray ratios = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            boolean win = it.get("value").getAsString().equals(winValue);
            it.addProperty("isWin", win ? 1 : 0);
            if (win) {
                winItem = it.get("itemId").getAsString();
            }
            ratios.add(obj("itemId", it.get("itemId"), "rate", it.get("rate"), "isWin", it.get("isWin"), "itemStatus", 0, "groupId", groupId));
        }
        Bet best = null;
        for (Bet b : bets) {
            if (b.groupId != groupId || !"0".equals(b.record.get("settleStatus").getAsString())) {
                continue;
            }
            boolean win = b.itemId.equals(winItem);
            double payout = win ? r2(b.stake * b.rate) : 0;
            coin(b.user, payout, 0, "BET_SETTLE_FINISH", win ? "预言获胜" : "预言未中", b.record.get("orderNo").getAsString(),
                    room.get("nickname").getAsString(), payout);
            b.record.addProperty("profitCoin", r2(payout - b.stake));
            b.record.addProperty("settleStatus", "1");
            b.record.addProperty("settleTime", now("yyyy-MM-dd HH:mm:ss"));
            if (win && (best == null || b.stake * b.rate > best.stake * best.rate)) {
                best = b;
            }
        }
        JsonArray states = new JsonArray();
        states.add(obj("groupId", groupId, "status", 4));
        pushRoom(roomId, 200, states);
        pushRoom(roomId, 202, ratios);
        if (best != null) {
            broadcast(501, obj("nickname", best.user.nickname, "avatar", best.user.avatar, "roomId", roomId, "stage", g.get("stage"),
                    "coinCount", r2(best.stake * best.rate)));
        }
    }

    /** The payment platform reports a recharge order paid: the user gets its coins. */
    public synchronized boolean markPaid(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null || o.paid) {
            return false;
        }
        o.paid = true;
        o.user.paid = true;
        boolean ali = "ALIPAY".equals(o.platform);
        coin(o.user, o.coins, 0, ali ? "BUY_ALIPAY_ORDER" : "BUY_WECHAT_ORDER", "购买金币", orderNo, ali ? "支付宝支付" : "微信支付", o.coins);
        if (o.bonus > 0) {
            coin(o.user, o.bonus, 0, "RECHARGE_GIFT", "充值赠送", orderNo, "优惠活动", o.bonus);
        }
        msg(o.user, false, ali ? "ALIPAY_RECHARGE_SUC" : "WECHAT_RECHARGE_SUC", "充值成功", "您已成功购买" + o.coins + "金币，支付" + o.price + "元");
        return true;
    }

    /** The number of the latest recharge order (for a test that settles it with markPaid). */
    public synchronized String lastOrderNo() {
        String last = null;
        for (String no : orders.keySet()) {
            last = no;
        }
        return last;
    }

    /** The last SMS code sent to a phone (what the phone would show). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Publishes a new latest app version for checkUpdate. */
    public synchronized void setLatestVersion(String newVersion) {
        data.getAsJsonObject("version").addProperty("newVersion", newVersion);
    }

    // ---------------------------------------------------------------- HTTP

    @Override
    public MockResponse dispatch(RecordedRequest req) {
        HttpUrl url = req.getRequestUrl();
        String path = url.encodedPath();
        while (path.startsWith("/%20")) { // a path declared with a leading space, should a client keep it
            path = path.substring(4);
        }
        if (path.startsWith("/ws/liveRoom/")) {
            return new MockResponse().withWebSocketUpgrade(new Client(url.queryParameter("userId")));
        }
        synchronized (this) {
            if (path.startsWith("/files/")) {
                byte[] b = files.get(path);
                return b == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setHeader("Content-Type", fileTypes.get(path)).setBody(new Buffer().write(b));
            }
            JsonObject o = new JsonObject();
            try {
                token = req.getHeader("authorization");
                U me = token == null ? null : tokens.get(token);
                Object d = api(path, params(req, url), me, req);
                o.addProperty("code", SUCCESS);
                o.addProperty("msg", "成功");
                o.add("data", d instanceof String ? new JsonPrimitive((String) d) : (JsonElement) d);
            } catch (Err e) {
                o.addProperty("code", e.code);
                o.addProperty("msg", e.getMessage());
            } catch (Exception e) {
                o.addProperty("code", FAILED);
                o.addProperty("msg", "请求参数错误");
            }
            return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(o.toString());
        }
    }

    private JsonObject params(RecordedRequest req, HttpUrl url) {
        JsonObject p = new JsonObject();
        for (String n : url.queryParameterNames()) {
            p.addProperty(n, url.queryParameter(n));
        }
        String type = String.valueOf(req.getHeader("Content-Type"));
        if (req.getBodySize() > 0 && !type.startsWith("multipart/")) {
            JsonObject b = JsonParser.parseString(req.getBody().readUtf8()).getAsJsonObject();
            for (String k : b.keySet()) {
                p.add(k, b.get(k));
            }
        }
        return p;
    }

    private Object api(String path, JsonObject p, U me, RecordedRequest req) throws IOException {
        String arg = path.substring(path.lastIndexOf('/') + 1);
        String key = arg.matches("\\d+") ? path.substring(0, path.lastIndexOf('/')) : path;
        switch (key) {
            // ---- users
            case "/api/users/sendSms": {
                String phone = need(p, "phone", "手机号不能为空");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("SMS code for " + phone + ": " + code);
                return "验证码已发送";
            }
            case "/api/users/loginRegister":
                return login(p);
            case "/api/users/getUserProfile":
                return userJson(need(me));
            case "/api/users/todayKeepUse":
                need(me).keepUseDays.add(now("yyyy-MM-dd"));
                return "打卡成功";
            case "/api/users/updateProfile":
                return updateProfile(need(me), p);
            case "/api/users/validOldPhone": {
                U u = need(me);
                if (u.phone == null || !u.phone.equals(str(p, "oldPhone"))) {
                    throw new Err(FAILED, "原手机号不正确");
                }
                checkSms(u.phone, str(p, "smsCode"));
                u.oldPhoneChecked = true;
                return "验证成功";
            }
            case "/api/users/retrivePwd": {
                String phone = need(p, "phone", "手机号不能为空");
                U u = userByPhone(phone);
                if (u == null) {
                    throw new Err(FAILED, "该手机号未注册");
                }
                String pwd = need(p, "password", "密码不能为空");
                checkSms(phone, str(p, "smsCode"));
                u.pwd = pwd;
                return "密码设置成功";
            }
            case "/api/users/getTencentKey":
                return data.get("tencentKey");
            case "/api/bet/getGameList": {
                JsonArray a = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("games")) {
                    JsonObject g = e.getAsJsonObject();
                    if (p.has("gameId") && g.get("id").getAsLong() != (long) num(p, "gameId", 0)) {
                        continue;
                    }
                    a.add(obj("id", g.get("id"), "name", g.get("name"), "icon", g.get("icon"), "select", false));
                }
                return a;
            }
            case "/api/users/PlatformUnbind":
                platform(need(me), str(p, "platformName"), null);
                return "解绑成功";
            case "/api/users/PlatformBind": {
                U u = need(me);
                String openId = need(p, "openId", "授权失败");
                U other = userByPlatform(str(p, "platformName"), openId);
                if (other != null && other != u) {
                    throw new Err(FAILED, "该账号已绑定其他用户");
                }
                platform(u, str(p, "platformName"), openId);
                return "绑定成功";
            }
            case "/api/users/logout":
                need(me);
                tokens.remove(token);
                return "退出成功";
            case "/api/operateManage/getFloatManage": {
                JsonArray a = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("floatAds")) {
                    if (e.getAsJsonObject().get("available").getAsInt() == 1) {
                        a.add(e);
                    }
                }
                return a;
            }
            case "/api/users/uploadImage":
                need(me);
                return upload(req);
            case "/api/msg/getMsgCenterRead": {
                U u = need(me);
                return obj("SYSTEM", u.unreadSys, "TRADE", u.unreadTrade);
            }
            case "/api/wiki/getWiki": {
                JsonObject faq = data.getAsJsonObject("faq"), w = new JsonObject();
                for (String title : faq.keySet()) {
                    JsonArray a = new JsonArray();
                    for (JsonElement e : faq.getAsJsonArray(title)) {
                        JsonObject q = e.getAsJsonObject().deepCopy();
                        q.addProperty("titleLevel1", title);
                        a.add(q);
                    }
                    w.add(title, a);
                }
                return w;
            }
            case "/api/msg/getSysMsg": {
                U u = need(me);
                u.unreadSys = 0;
                return page(u.sysMsgs, p);
            }
            case "/api/msg/getTransMsg": {
                U u = need(me);
                u.unreadTrade = 0;
                return page(u.tradeMsgs, p);
            }
            case "/api/users/registerImChat": {
                String device = String.valueOf(str(p, "deviceId"));
                if (!guests.containsKey(device)) {
                    guests.put(device, obj("accid", "guest" + (guests.size() + 1), "token", UUID.randomUUID().toString().replace("-", "")));
                }
                return guests.get(device);
            }
            case "/api/users/alipayAuthInfo": {
                return obj("authInfo", "apiname=com.alipay.account.auth&app_id=" + data.get("alipayAppId").getAsString()
                        + "&method=alipay.open.auth.sdk.code.get&scope=kuaijie&target_id=" + need(me).id);
            }
            case "/api/bet/getBetOrder": {
                U u = need(me);
                boolean settled = num(p, "settleStatus", 0) != 0;
                JsonArray ids = p.has("gameIds") && p.get("gameIds").isJsonArray() ? p.getAsJsonArray("gameIds") : new JsonArray();
                List<JsonObject> list = new ArrayList<>();
                for (int i = bets.size() - 1; i >= 0; i--) {
                    Bet b = bets.get(i);
                    boolean open = "0".equals(b.record.get("settleStatus").getAsString());
                    if (b.user == u && open != settled && (ids.size() == 0 || ids.contains(new JsonPrimitive(b.gameId)))) {
                        list.add(b.record);
                    }
                }
                return page(list, p);
            }
            case "/api/operateManage/getBanner": {
                JsonArray a = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("banners")) {
                    if (e.getAsJsonObject().get("type").getAsInt() == (int) num(p, "type", 0)) {
                        a.add(e);
                    }
                }
                return a;
            }
            case "/api/version/checkUpdate": {
                JsonObject v = data.getAsJsonObject("version");
                String current = String.valueOf(str(p, "currentVersion"));
                if (!v.get("platform").getAsString().equalsIgnoreCase(str(p, "platform")) || compareVersion(v.get("newVersion").getAsString(), current) <= 0) {
                    return null;
                }
                JsonObject r = v.deepCopy();
                r.addProperty("id", 1);
                r.addProperty("oldVersion", current);
                return r;
            }
            case "/api/users/getCustomerServiceQQ":
                return obj("qq", data.get("customerServiceQQ"));
            case "/api/users/getRecommendGameList": {
                JsonArray a = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("games")) {
                    JsonObject g = e.getAsJsonObject();
                    if (g.get("recommend").getAsInt() == 1) {
                        a.add(obj("id", g.get("id"), "name", g.get("name")));
                    }
                }
                return a;
            }
            // ---- live rooms
            case "/api/betGroup/getBetGroup": {
                JsonArray a = new JsonArray();
                for (JsonObject g : groups.getOrDefault((long) num(p, "roomId", 0), new ArrayList<>())) {
                    a.add(g);
                }
                return a;
            }
            case "/api/betGroup/getBetLimit": {
                JsonObject[] gi = item(str(p, "itemId"));
                JsonObject lim = limits.get(gi[0].get("roomId").getAsLong());
                return obj("rate", gi[1].get("rate"), "groupId", gi[0].get("groupId"), "itemId", gi[1].get("itemId"), "minBet", lim.get("minBet"),
                        "maxBet", lim.get("maxBet"), "seriesId", gi[0].get("seriesId"), "groupStatus", gi[0].get("status"));
            }
            case "/api/liveRoom/getLiveRoom":
                return page(search(str(p, "content")), p);
            case "/api/liveRoom/getRoom":
                return room(Long.parseLong(arg));
            case "/api/liveRoom/getRoomList": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject r : rooms.values()) {
                    long gameId = r.get("gameId").getAsLong();
                    if (r.get("liveStatus").getAsInt() != 1
                            || p.has("isPredictRoom") && r.get("isPredictRoom").getAsInt() != (int) num(p, "isPredictRoom", 0)
                            || p.has("gameId") && (num(p, "gameId", 0) == 0 ? recommended(gameId) : gameId != (long) num(p, "gameId", 0))) {
                        continue;
                    }
                    list.add(r);
                }
                return page(list, p);
            }
            case "/api/liveRoom/like":
                return String.valueOf(like(room(Long.parseLong(arg))));
            case "/api/liveRoom/liveRoomDoGift":
                return gift(need(me), p);
            case "/api/liveRoom/liveRoomSearch": {
                JsonArray a = new JsonArray();
                String c = String.valueOf(str(p, "content")).toLowerCase();
                for (JsonObject r : search(str(p, "content"))) {
                    for (String k : new String[]{"nickname", "roomTitle", "gameName"}) {
                        JsonPrimitive v = new JsonPrimitive(r.get(k).getAsString());
                        if (v.getAsString().toLowerCase().contains(c) && !a.contains(v) && a.size() < 10) {
                            a.add(v);
                        }
                    }
                }
                return a;
            }
            case "/api/liveRoom/getBetHistoryStatistic":
                return statistic(Long.parseLong(arg));
            case "/api/bet/doBet":
                return bet(need(me), p);
            // ---- coins
            case "/api/coin/validGive": {
                U u = need(me);
                if (!p.has("giveCoin")) {
                    if (u.phone == null) {
                        throw new Err(FAILED, "请先绑定手机号");
                    }
                    if (u.available < 100) {
                        throw new Err(GIVE_REFUSED, "已解锁金币不足100，暂不能赠送");
                    }
                    return "可以赠送";
                }
                recipient(u, p);
                return "验证通过";
            }
            case "/api/coin/startGive":
                return startGive(need(me), p);
            case "/api/coin/acceptGive": {
                U u = need(me);
                Give g = give(p, "ZJ_ORDER_START");
                if (g.to != u) {
                    throw new Err(FAILED, "赠送订单不存在");
                }
                g.status = "ZJ_ORDER_ACCEPT";
                msg(g.from, false, "GIVE_ACCEPT", "赠送通知", g.to.phone + "已同意接受您赠送的" + g.coin + "金币");
                msg(u, false, "GIVEN_CONFIRM", "获赠通知", "您已同意接受" + g.from.phone + "赠送的" + g.coin + "金币");
                return g.orderNo;
            }
            case "/api/coin/confirmGive": {
                U u = need(me);
                Give g = give(p, "ZJ_ORDER_ACCEPT");
                if (g.from != u) {
                    throw new Err(FAILED, "赠送订单不存在");
                }
                g.status = "ZJ_ORDER_FINISH";
                u.frozen = r2(u.frozen - g.coin);
                g.record.addProperty("currentStatus", g.status);
                coin(g.to, g.coin, 0, "GIVEN_COIN", "获赠金币", g.orderNo, "来自 " + u.phone, g.coin).addProperty("currentStatus", g.status);
                msg(u, false, "GIVE_SUC", "赠送通知", "您赠送给" + g.to.phone + "的" + g.coin + "金币");
                msg(g.to, false, "GIVEN_SUC", "获赠通知", g.from.phone + "赠送的" + g.coin + "金币");
                return g.orderNo;
            }
            case "/api/coin/cancelGive": {
                U u = need(me);
                Give g = give(p, null);
                if (g.to != u && g.from != u || "ZJ_ORDER_FINISH".equals(g.status) || "ZJ_ORDER_CANCEL".equals(g.status)) {
                    throw new Err(FAILED, "该赠送已结束");
                }
                g.status = "ZJ_ORDER_CANCEL";
                g.from.frozen = r2(g.from.frozen - g.coin);
                g.from.available = r2(g.from.available + g.coin);
                g.record.addProperty("currentStatus", g.status);
                msg(g.from, false, "GIVE_CANCEL", "赠送通知", "您赠送给" + g.to.phone + "的" + g.coin + "金币已取消，金币已退回");
                msg(g.to, false, "GIVEN_CANCEL", "获赠通知", g.from.phone + "赠送的" + g.coin + "金币");
                return g.orderNo;
            }
            case "/api/coin/getCoinHistory":
                return page(need(me).coins, p);
            case "/api/userCoin/getPayList": {
                return obj("rechargeSets", data.getAsJsonObject("pay").get("rechargeSets"), "activity", activity(me));
            }
            case "/api/userCoin/recharge":
                return recharge(need(me), p);
            case "/api/coin/getGivenData":
            case "/api/coin/getGiveData": {
                U u = need(me);
                boolean received = key.endsWith("getGivenData");
                List<JsonObject> list = new ArrayList<>();
                for (int i = gives.size() - 1; i >= 0; i--) {
                    Give g = gives.get(i);
                    if ((received ? g.to : g.from) == u && ("ZJ_ORDER_START".equals(g.status) || "ZJ_ORDER_ACCEPT".equals(g.status))) {
                        list.add(sendRecord(g, received));
                    }
                }
                return page(list, p);
            }
            case "/api/coin/getGiveRead": {
                U u = need(me);
                int give = 0, given = 0;
                for (Give g : gives) {
                    give |= g.from == u && "ZJ_ORDER_ACCEPT".equals(g.status) ? 1 : 0;
                    given |= g.to == u && "ZJ_ORDER_START".equals(g.status) ? 1 : 0;
                }
                return obj("GIVE", give, "GIVEN", given);
            }
            // ---- shop
            case "/api/goods/getGoodsList": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : goods) {
                    JsonObject g = e.getAsJsonObject();
                    if (g.get("goodsStatus").getAsInt() == 0) {
                        g.addProperty("afterDiscountPrice", unitPrice(g).toPlainString());
                        list.add(g);
                    }
                }
                return page(list, p);
            }
            case "/api/goods/buyGoods":
                return buyGoods(need(me), p);
            case "/api/goods/getExchangeRecord":
                return page(need(me).exchanges, p);
            default:
                throw new Err(NOT_FOUND, "接口不存在");
        }
    }

    // ---------------------------------------------------------------- users

    private JsonObject login(JsonObject p) {
        String phone = str(p, "phone");
        U u;
        if (phone == null || phone.isEmpty()) {
            String openId = need(p, "openId", "手机号不能为空");
            u = userByPlatform(str(p, "platform"), openId);
            if (u == null) {
                u = newUser(null, null);
                platform(u, str(p, "platform"), openId);
            }
        } else if (p.has("smsCode")) {
            checkSms(phone, str(p, "smsCode"));
            u = userByPhone(phone);
            if (u == null) {
                u = newUser(phone, str(p, "mobileArea"));
            }
        } else {
            String pwd = need(p, "password", "密码不能为空");
            u = userByPhone(phone);
            if (u == null) {
                u = newUser(phone, str(p, "mobileArea"));
                u.pwd = pwd;
            } else if (u.pwd == null) {
                throw new Err(FAILED, "该账号未设置密码，请使用验证码登录");
            } else if (!u.pwd.equalsIgnoreCase(pwd)) {
                throw new Err(FAILED, "账号或密码错误");
            }
        }
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u);
        JsonObject info = userJson(u);
        info.add("tokenBean", obj("token", t, "imToken", u.imToken, "userId", u.id, "opsType", "LOGIN"));
        return info;
    }

    private U newUser(String phone, String area) {
        U u = new U();
        u.id = 10001 + users.size();
        u.phone = phone;
        u.mobileArea = phone == null ? null : area == null ? "86" : area;
        u.nickname = "熊猫" + (phone == null ? String.valueOf(u.id) : phone.substring(Math.max(0, phone.length() - 4)));
        u.imToken = UUID.randomUUID().toString().replace("-", "");
        u.createTime = now("yyyy-MM-dd HH:mm:ss");
        users.add(u);
        double gift = data.get("newUserCoin").getAsDouble();
        coin(u, gift, 0, "REGISTER_GIFT", "注册赠送", orderNo("RG"), "优惠活动", gift);
        msg(u, false, "REGISTER_GIFT", "注册奖励", "恭喜您注册成功，获得" + (int) gift + "金币");
        msg(u, true, "SYSTEM", "欢迎加入", "欢迎来到熊猫直播，观看直播、参与预言，赢取金币兑换好礼！");
        return u;
    }

    private JsonObject userJson(U u) {
        return obj("id", String.valueOf(u.id), "userAcctId", u.id, "pandaCode", String.format("PD%06d", u.id), "phone", u.phone,
                "mobileArea", u.mobileArea, "nickname", u.nickname, "avatar", u.avatar, "introduction", u.introduction, "birthday", u.birthday,
                "email", u.email, "sex", u.sex, "wechat", u.wechat, "qq", u.qq, "alipay", u.alipay, "password", u.pwd == null ? 0 : 1,
                "registered", 1, "speakEnabled", u.speakEnabled, "availableCoin", r2(u.available), "frozenCoin", r2(u.frozen),
                "unavailableCoin", 0, "totalCoin", r2(u.available + u.frozen), "createTime", u.createTime);
    }

    private String updateProfile(U u, JsonObject p) {
        if (p.has("phone")) {
            String phone = need(p, "phone", "手机号不能为空");
            if (u.phone != null && !u.oldPhoneChecked) {
                throw new Err(FAILED, "请先验证原手机号");
            }
            U other = userByPhone(phone);
            if (other != null && other != u) {
                throw new Err(FAILED, "该手机号已被绑定");
            }
            checkSms(phone, str(p, "smsCode"));
            u.phone = phone;
            u.mobileArea = p.has("mobileArea") ? str(p, "mobileArea") : "86";
            u.oldPhoneChecked = false;
        }
        if (p.has("nickname")) {
            u.nickname = need(p, "nickname", "昵称不能为空");
        }
        if (p.has("avatar")) {
            u.avatar = str(p, "avatar");
        }
        if (p.has("introduction")) {
            u.introduction = str(p, "introduction");
        }
        if (p.has("birthday")) {
            u.birthday = str(p, "birthday");
        }
        if (p.has("email")) {
            u.email = str(p, "email");
        }
        if (p.has("sex")) {
            u.sex = (int) num(p, "sex", 0);
        }
        return "修改成功";
    }

    private String upload(RecordedRequest req) throws IOException {
        MediaType type = MediaType.parse(String.valueOf(req.getHeader("Content-Type")));
        if (type == null || type.parameter("boundary") == null) {
            throw new Err(FAILED, "请选择图片");
        }
        MultipartReader reader = new MultipartReader(req.getBody(), type.parameter("boundary"));
        for (MultipartReader.Part part = reader.nextPart(); part != null; part = reader.nextPart()) {
            String disposition = String.valueOf(part.headers().get("Content-Disposition"));
            if (disposition.contains("name=\"uploadImg\"")) {
                int dot = disposition.lastIndexOf('.');
                String ext = dot > 0 && disposition.endsWith("\"") ? disposition.substring(dot, disposition.length() - 1) : ".jpg";
                String path = "/files/img" + (++seq) + ext;
                files.put(path, part.body().readByteArray());
                String partType = part.headers().get("Content-Type");
                fileTypes.put(path, partType == null || partType.endsWith("*") ? "image/jpeg" : partType);
                return base + path.substring(1);
            }
        }
        throw new Err(FAILED, "请选择图片");
    }

    private U need(U me) {
        if (me == null) {
            throw new Err(TOKEN_EXPIRED, "登录已过期，请重新登录");
        }
        return me;
    }

    private U userByPhone(String phone) {
        for (U u : users) {
            if (phone != null && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    private U userByPlatform(String platform, String openId) {
        for (U u : users) {
            String id = "WECHAT".equals(platform) ? u.wechat : "QQ".equals(platform) ? u.qq : u.alipay;
            if (openId.equals(id)) {
                return u;
            }
        }
        return null;
    }

    private void platform(U u, String platform, String openId) {
        if ("WECHAT".equals(platform)) {
            u.wechat = openId;
        } else if ("QQ".equals(platform)) {
            u.qq = openId;
        } else if ("ALIPAY".equals(platform)) {
            u.alipay = openId;
        } else {
            throw new Err(FAILED, "不支持的平台");
        }
    }

    private void checkSms(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            throw new Err(FAILED, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    // ---------------------------------------------------------------- coins

    /** Moves a user's coins, refusing to overdraw the available ones, and keeps the movement as a CoinRecord. */
    private JsonObject coin(U u, double available, double frozen, String tradeType, String name, String orderNo, String detail, double shown) {
        if (u.available + available < -0.000001) {
            throw new Err(BALANCE_SHORT, "余额不足");
        }
        JsonObject c = obj("id", String.valueOf(++seq), "userId", String.valueOf(u.id), "orderNo", orderNo, "coinType", "0", "tradeType", tradeType,
                "showTradeName", name, "currentStatus", "SUCCESS", "amount", r2(shown), "totalCoinFrom", String.valueOf(r2(u.available + u.frozen)),
                "availableCoinFrom", String.valueOf(r2(u.available)), "frozenFrom", String.valueOf(r2(u.frozen)), "unavailableCoinFrom", "0",
                "unavailableCoinTo", "0", "showAmount", String.valueOf(r2(shown)), "monthTime", now("yyyy年MM月"),
                "secondsTime", now("MM-dd HH:mm:ss"), "detailContent", detail);
        u.available = r2(u.available + available);
        u.frozen = r2(u.frozen + frozen);
        c.addProperty("totalCoinTo", String.valueOf(r2(u.available + u.frozen)));
        c.addProperty("availableCoinTo", String.valueOf(r2(u.available)));
        c.addProperty("frozenTo", String.valueOf(r2(u.frozen)));
        u.coins.add(0, c);
        return c;
    }

    private U recipient(U u, JsonObject p) {
        int coin = (int) num(p, "giveCoin", 0);
        if (u.phone == null) {
            throw new Err(FAILED, "请先绑定手机号");
        }
        if (coin < 100) {
            throw new Err(FAILED, "最少赠送100金币");
        }
        if (u.available < coin) {
            throw new Err(BALANCE_SHORT, "已解锁金币余额不足");
        }
        U to = userByPhone(str(p, "givenPhone"));
        if (to == null) {
            throw new Err(FAILED, "获赠用户不存在");
        }
        if (to == u) {
            throw new Err(FAILED, "不能赠送给自己");
        }
        return to;
    }

    private String startGive(U u, JsonObject p) {
        U to = recipient(u, p);
        checkSms(u.phone, str(p, "smsCode"));
        Give g = new Give();
        g.id = gives.size() + 1;
        g.coin = (int) num(p, "giveCoin", 0);
        g.orderNo = orderNo("ZJ");
        g.from = u;
        g.to = to;
        g.record = coin(u, -g.coin, g.coin, "GIVE_COIN", "赠送金币", g.orderNo, "赠送给 " + to.phone, -g.coin);
        g.record.addProperty("currentStatus", g.status);
        gives.add(g);
        msg(u, false, "GIVE_START", "赠送通知", "您向" + to.phone + "发起了" + g.coin + "金币的赠送");
        msg(to, false, "GIVEN_ACCEPT", "获赠通知", u.phone + "向您赠送" + g.coin + "金币");
        return g.orderNo;
    }

    private Give give(JsonObject p, String status) {
        for (Give g : gives) {
            if (g.orderNo.equals(str(p, "orderNo"))) {
                if (status != null && !status.equals(g.status)) {
                    throw new Err(FAILED, "该赠送状态已变化，请刷新");
                }
                return g;
            }
        }
        throw new Err(FAILED, "赠送订单不存在");
    }

    private JsonObject sendRecord(Give g, boolean received) {
        return obj("id", g.id, "coin", g.coin, "fromUser", g.from.id, "toUser", g.to.id, "currentStatus", g.status, "fromPhone", g.from.phone,
                "toPhone", g.to.phone, "giveName", g.from.nickname, "givenName1", g.to.nickname, "orderNo", g.orderNo,
                "minutesTime", new SimpleDateFormat("MM-dd HH:mm").format(g.time), "monthTime", new SimpleDateFormat("yyyy年MM月").format(g.time),
                "tradeType", received ? "GIVEN_COIN" : "GIVE_COIN");
    }

    private JsonElement activity(U u) {
        JsonObject a = data.getAsJsonObject("pay").getAsJsonObject("activity");
        return a == null || u != null && u.paid && a.get("isFirstCharge").getAsInt() == 1 ? null : a;
    }

    private JsonObject recharge(U u, JsonObject p) {
        String platform = str(p, "platformName");
        int coins = (int) num(p, "coinCount", 0);
        if (coins <= 0) {
            throw new Err(FAILED, "请先选择充值金额");
        }
        if (!"ALIPAY".equals(platform) && !"WECHAT".equals(platform)) {
            throw new Err(FAILED, "不支持的支付方式");
        }
        Order o = new Order();
        o.orderNo = orderNo("RC");
        o.user = u;
        o.platform = platform;
        o.coins = coins;
        o.price = coins;
        for (JsonElement e : data.getAsJsonObject("pay").getAsJsonArray("rechargeSets")) {
            if (e.getAsJsonObject().get("bambooNum").getAsInt() == coins) {
                o.price = e.getAsJsonObject().get("bambooPrice").getAsDouble();
            }
        }
        JsonElement act = activity(u);
        if (act != null && act.getAsJsonObject().get("id").getAsString().equals(str(p, "activityId"))) {
            JsonObject a = act.getAsJsonObject();
            double tier = a.get(coins < 50 ? "wushiCoin" : coins < 200 ? "lianbaiCoin" : coins < 1000 ? "yiqianCoin" : coins < 5000 ? "wuqianCoin" : "wuqianPlusCoin").getAsDouble();
            if (a.get("activityType").getAsInt() == 1) {
                o.price = r2(o.price * tier);
            } else if (a.get("activityType").getAsInt() == 2) {
                o.bonus = tier;
            }
        }
        orders.put(o.orderNo, o);
        if ("WECHAT".equals(platform)) {
            JsonObject key = data.getAsJsonObject("tencentKey");
            String appId = key.get("wechatAppId").getAsString(), partner = key.get("wechatMerchant").getAsString();
            String nonce = md5(o.orderNo + random.nextLong()).substring(0, 16), stamp = String.valueOf(System.currentTimeMillis() / 1000);
            String sign = md5("appid=" + appId + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partner + "&prepayid=wx" + o.orderNo
                    + "&timestamp=" + stamp).toUpperCase();
            return obj("orderNo", o.orderNo, "appId", appId, "partnerid", partner, "prepayid", "wx" + o.orderNo, "noncestr", nonce,
                    "timestamp", stamp, "sign", sign);
        }
        JsonObject biz = obj("out_trade_no", o.orderNo, "total_amount", String.valueOf(o.price), "subject", coins + "金币", "product_code", "QUICK_MSECURITY_PAY");
        String s = "app_id=" + data.get("alipayAppId").getAsString() + "&biz_content=" + encode(biz.toString())
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + encode(now("yyyy-MM-dd HH:mm:ss")) + "&version=1.0";
        return obj("orderNo", o.orderNo, "orderString", s + "&sign=" + md5(s));
    }

    // ---------------------------------------------------------------- rooms and predictions

    private void putRoom(JsonObject r) {
        long id = r.get("roomId").getAsLong();
        r.addProperty("id", id);
        for (JsonElement e : data.getAsJsonArray("games")) {
            if (e.getAsJsonObject().get("id").getAsLong() == r.get("gameId").getAsLong()) {
                r.add("gameName", e.getAsJsonObject().get("name"));
                r.add("gameIcon", e.getAsJsonObject().get("icon"));
            }
        }
        if (!r.has("imChatRoomId")) {
            r.addProperty("imChatRoomId", "chat" + id);
        }
        JsonObject series = r.getAsJsonObject("seriesData");
        if (series != null && series.has("startInSeconds")) {
            long start = System.currentTimeMillis() + series.remove("startInSeconds").getAsLong() * 1000;
            series.addProperty("startTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(start)));
        }
        rooms.put(id, r);
        groups.put(id, new ArrayList<>());
        r.addProperty("isPredictRoom", 0);
        r.addProperty("currentStage", series != null ? 1 : 0);
        JsonElement predict = r.remove("predict");
        if (predict != null) {
            limits.put(id, predict.getAsJsonObject());
            for (JsonElement g : predict.getAsJsonObject().getAsJsonArray("groups")) {
                addGroup(r, g.getAsJsonObject());
            }
        }
    }

    /** Makes a BetGroup of a template {name, stage, status, win, items:[{value, rate}]} and adds it to the room. */
    private JsonObject addGroup(JsonObject room, JsonObject t) {
        long roomId = room.get("roomId").getAsLong();
        List<JsonObject> gs = groups.get(roomId);
        long gid = roomId * 1000 + gs.size() + 1;
        JsonArray items = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("items")) {
            JsonObject s = e.getAsJsonObject();
            items.add(obj("id", items.size() + 1, "itemId", gid + "-" + (items.size() + 1), "value", s.get("value"), "rate", s.get("rate"),
                    "initRate", s.get("rate"), "itemStatus", 0, "isWin", s.get("value").equals(t.get("win")) ? 1 : 0, "betCoinCount", 0, "groupId", gid));
        }
        JsonObject g = obj("id", gid, "groupId", gid, "name", t.get("name"), "level", 1, "status", t.get("status"),
                "autoOdds", limits.get(roomId).get("autoOdds"), "seriesId", room.has("seriesId") ? room.get("seriesId") : 0, "stage", t.get("stage"),
                "roomId", roomId, "items", items);
        gs.add(g);
        room.addProperty("isPredictRoom", 1);
        if (g.get("stage").getAsInt() < 100 && g.get("stage").getAsInt() > room.get("currentStage").getAsInt()) {
            room.addProperty("currentStage", g.get("stage").getAsInt());
        }
        return g;
    }

    private JsonObject room(long roomId) {
        JsonObject r = rooms.get(roomId);
        if (r == null) {
            throw new Err(FAILED, "直播间不存在");
        }
        return r;
    }

    private boolean recommended(long gameId) {
        for (JsonElement e : data.getAsJsonArray("games")) {
            if (e.getAsJsonObject().get("id").getAsLong() == gameId && e.getAsJsonObject().get("recommend").getAsInt() == 1) {
                return true;
            }
        }
        return false;
    }

    private List<JsonObject> search(String content) {
        String c = String.valueOf(content).trim().toLowerCase();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : rooms.values()) {
            String text = (r.get("nickname").getAsString() + "\n" + r.get("roomTitle").getAsString() + "\n" + r.get("gameName").getAsString()).toLowerCase();
            if (r.get("liveStatus").getAsInt() == 1 && !c.isEmpty() && (text.contains(c) || r.get("roomId").getAsString().equals(c))) {
                list.add(r);
            }
        }
        return list;
    }

    private int like(JsonObject room) {
        int likes = room.get("likeCount").getAsInt() + 1;
        room.addProperty("likeCount", likes);
        pushRoom(room.get("roomId").getAsLong(), 301, obj("likeCount", likes, "roomId", room.get("roomId")));
        return likes;
    }

    private String gift(U u, JsonObject p) {
        JsonObject room = room((long) num(p, "roomId", 0)), gift = null;
        for (JsonElement e : data.getAsJsonArray("gifts")) {
            if (e.getAsJsonObject().get("giftId").getAsInt() == (int) num(p, "giftId", 0)) {
                gift = e.getAsJsonObject();
            }
        }
        if (gift == null) {
            throw new Err(FAILED, "礼物不存在");
        }
        long roomId = room.get("roomId").getAsLong();
        double price = gift.get("price").getAsDouble();
        int status = (int) num(p, "consecutiveStatus", 1);
        if (gift.get("giftId").getAsInt() == 8) {
            String content = need(p, "content", "公告内容不能为空");
            coin(u, -price, 0, "LIVE_GIFT", "发布公告", orderNo("GF"), room.get("nickname").getAsString() + "的直播间", -price);
            pushRoom(roomId, 310, obj("content", u.nickname + "：" + content));
            return "公告发布成功";
        }
        if (status != 2) {
            coin(u, -price, 0, "LIVE_GIFT", "赠送" + gift.get("giftName").getAsString(), orderNo("GF"), room.get("nickname").getAsString() + "的直播间", -price);
        }
        pushRoom(roomId, 309, obj("userId", String.valueOf(u.id), "giftId", gift.get("giftId"), "consecutiveStatus", status,
                "num", (int) num(p, "consecutiveCount", 1), "nickname", u.nickname, "avatar", u.avatar, "giftName", gift.get("giftName"),
                "giftIcon", base + "files/gift" + gift.get("giftId").getAsInt() + ".png"));
        return "赠送成功";
    }

    private JsonObject[] item(String itemId) {
        for (List<JsonObject> gs : groups.values()) {
            for (JsonObject g : gs) {
                for (JsonElement e : g.getAsJsonArray("items")) {
                    if (e.getAsJsonObject().get("itemId").getAsString().equals(itemId)) {
                        return new JsonObject[]{g, e.getAsJsonObject()};
                    }
                }
            }
        }
        throw new Err(FAILED, "预言项不存在");
    }

    private JsonObject bet(U u, JsonObject p) {
        JsonObject[] gi = item(str(p, "itemId"));
        JsonObject g = gi[0], it = gi[1], room = room(g.get("roomId").getAsLong()), lim = limits.get(room.get("roomId").getAsLong());
        int stake = (int) num(p, "stake", 0);
        double rate = it.get("rate").getAsDouble();
        JsonObject r = obj("ac", str(p, "ac"), "itemId", it.get("itemId"), "liveMode", room.get("liveMode"), "stage", g.get("stage"),
                "stake", stake, "rate", String.valueOf(rate), "status", 0);
        if (g.get("status").getAsInt() != 1) {
            r.addProperty("message", "本局预言已停止");
        } else if (stake < lim.get("minBet").getAsInt() || stake > lim.get("maxBet").getAsInt()) {
            r.addProperty("message", "单次预言金额为" + lim.get("minBet").getAsInt() + "-" + lim.get("maxBet").getAsInt() + "金币");
        } else if (Math.abs(num(p, "rate", rate) - rate) > 0.000001 && num(p, "ac", 0) != 1) {
            r.addProperty("message", "倍率已变化，请确认后重试");
        } else {
            String no = orderNo("BT");
            coin(u, -stake, 0, "BET_FROZEN", "预言冻结", no, room.get("nickname").getAsString(), -stake);
            it.addProperty("betCoinCount", it.get("betCoinCount").getAsDouble() + stake);
            JsonObject b = obj("id", bets.size() + 1, "userId", u.id, "orderNo", no, "stage", g.get("stage"), "betTeam", it.get("value"),
                    "betType", g.get("name"), "betOdds", String.valueOf(rate), "betName", g.get("name"), "betCoin", stake, "profitCoin", 0,
                    "settleStatus", "0", "betTime", now("yyyy-MM-dd HH:mm:ss"), "betShowTime", now("MM-dd HH:mm"),
                    "seriesName", room.get("seriesName"), "gameName", room.get("gameName"), "gameIcon", room.get("gameIcon"),
                    "homeTeam", room.get("homeTeam"), "awayTeam", room.get("awayTeam"), "liveMode", room.get("liveMode"),
                    "anchorName", room.get("nickname"), "anchorAvatar", room.get("avatar"));
            Bet bet = new Bet();
            bet.user = u;
            bet.record = b;
            bet.itemId = it.get("itemId").getAsString();
            bet.groupId = g.get("groupId").getAsLong();
            bet.gameId = room.get("gameId").getAsLong();
            bet.stake = stake;
            bet.rate = rate;
            bets.add(bet);
            pushRoom(room.get("roomId").getAsLong(), 204, obj("itemId", it.get("itemId"), "betCoinCount", it.get("betCoinCount")));
            r.addProperty("status", 1);
            r.addProperty("message", "预言成功");
            r.addProperty("orderId", no);
        }
        return r;
    }

    /** Win statistics of the room's settled rounds, per round name and item. */
    private JsonArray statistic(long roomId) {
        room(roomId);
        Map<String, List<JsonObject>> byName = new LinkedHashMap<>();
        for (JsonObject g : groups.get(roomId)) {
            if (g.get("status").getAsInt() == 4) {
                byName.computeIfAbsent(g.get("name").getAsString(), k -> new ArrayList<>()).add(g);
            }
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : byName.entrySet()) {
            List<JsonObject> settled = e.getValue();
            settled.sort((a, b) -> a.get("stage").getAsInt() - b.get("stage").getAsInt());
            JsonArray info = new JsonArray();
            for (JsonElement v : settled.get(0).getAsJsonArray("items")) {
                String value = v.getAsJsonObject().get("value").getAsString();
                JsonArray stages = new JsonArray(), history = new JsonArray();
                int wins = 0, streak = 0, maxStreak = 0;
                for (JsonObject g : settled) {
                    boolean won = false;
                    for (JsonElement x : g.getAsJsonArray("items")) {
                        won |= x.getAsJsonObject().get("value").getAsString().equals(value) && x.getAsJsonObject().get("isWin").getAsInt() == 1;
                    }
                    wins += won ? 1 : 0;
                    streak = won ? streak + 1 : 0;
                    maxStreak = Math.max(maxStreak, streak);
                    stages.add(obj("stage", g.get("stage").getAsString(), "isWin", won ? "1" : "2"));
                    history.add(won ? "1" : "2");
                }
                info.add(obj("value", value, "totalCount", settled.size(), "winCount", wins, "winRate", r2(wins * 100.0 / settled.size()),
                        "maxWinningStreak", maxStreak, "stageInfo", stages, "historyRecordArray", history,
                        "historyRecord", history.toString().replaceAll("[\\[\\]\"]", "")));
            }
            result.add(obj("groupName", e.getKey(), "itemInfo", info));
        }
        return result;
    }

    // ---------------------------------------------------------------- shop

    private BigDecimal unitPrice(JsonObject g) {
        return new BigDecimal(g.get("price").getAsString()).multiply(new BigDecimal(g.get("discountRate").getAsString())).setScale(2, RoundingMode.HALF_UP);
    }

    private JsonObject buyGoods(U u, JsonObject p) {
        JsonObject g = null;
        for (JsonElement e : goods) {
            if (e.getAsJsonObject().get("id").getAsString().equals(str(p, "goodsId")) && e.getAsJsonObject().get("goodsStatus").getAsInt() == 0) {
                g = e.getAsJsonObject();
            }
        }
        if (g == null) {
            throw new Err(FAILED, "商品不存在或已下架");
        }
        long n = (long) num(p, "goodsNum", 0), min = g.get("onceMinBuyNum").getAsLong(), max = g.get("onceMaxBuyNum").getAsLong();
        if (n <= 0 || min > 0 && n < min || max > 0 && n > max) {
            throw new Err(FAILED, "兑换数量需在" + Math.max(min, 1) + "-" + max + "之间");
        }
        if (n > g.get("stock").getAsLong()) {
            throw new Err(FAILED, "库存不足");
        }
        BigDecimal unit = unitPrice(g), total = unit.multiply(BigDecimal.valueOf(n));
        String no = orderNo("DH"), name = g.get("name").getAsString(), qq = data.get("customerServiceQQ").getAsString();
        coin(u, -total.doubleValue(), 0, "BUY_GOODS", "兑换商品", no, name + " x" + n, -total.doubleValue());
        g.addProperty("stock", g.get("stock").getAsLong() - n);
        u.exchanges.add(0, obj("id", String.valueOf(++seq), "exchangeTime", now("yyyy-MM-dd HH:mm:ss"), "userId", String.valueOf(u.id),
                "pandaCode", String.format("PD%06d", u.id), "nickname", u.nickname, "phone", u.phone, "qq", qq, "goodsId", g.get("id"),
                "goodsName", name, "quantity", n, "unitPrice", unit.toPlainString(), "totalPrice", total.toPlainString(), "exchangeStatus", 1, "orderNo", no));
        msg(u, true, "BUY_GOODS", "兑换成功", "您已成功兑换" + name + " x" + n + "，消耗" + total.toPlainString() + "金币，订单号" + no + "，请联系客服QQ" + qq + "领取");
        return obj("msg", "兑换成功", "orderNo", no);
    }

    // ---------------------------------------------------------------- websocket

    private class Client extends WebSocketListener {
        final String userId;
        WebSocket ws;
        long roomId;

        Client(String userId) {
            this.userId = userId;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            ws = webSocket;
            clients.add(this);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            synchronized (StubServer.this) {
                try {
                    receive(this, text);
                } catch (RuntimeException e) {
                    webSocket.send(obj("code", 0, "msg", "消息格式错误").toString());
                }
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            clients.remove(this);
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            clients.remove(this);
        }
    }

    private void receive(Client c, String text) {
        JsonObject m = JsonParser.parseString(text).getAsJsonObject();
        JsonObject d = m.has("data") && m.get("data").isJsonObject() ? m.getAsJsonObject("data") : new JsonObject();
        int type = m.get("type").getAsInt();
        if (type == 300) {
            long id = d.has("roomId") ? d.get("roomId").getAsLong() : 0;
            JsonObject room = rooms.get(id);
            if (id != 0 && room == null) {
                c.ws.send(obj("type", 400, "code", 0, "msg", "直播间不存在").toString());
                return;
            }
            c.roomId = id;
            send(c, 400, obj("roomId", id));
            if (room != null) {
                room.addProperty("maxHeat", room.get("maxHeat").getAsInt() + 1);
                pushRoom(id, 300, obj("likeCount", room.get("likeCount"), "maxHeat", room.get("maxHeat")));
            }
        } else if (type == 200 && rooms.containsKey(c.roomId)) {
            like(rooms.get(c.roomId));
        }
    }

    private void send(Client c, int type, JsonElement data) {
        c.ws.send(obj("type", type, "data", data, "code", 1, "msg", "success").toString());
    }

    private void pushRoom(long roomId, int type, JsonElement data) {
        for (Client c : clients) {
            if (c.roomId == roomId) {
                send(c, type, data);
            }
        }
    }

    private void broadcast(int type, JsonElement data) {
        for (Client c : clients) {
            send(c, type, data);
        }
    }

    // ---------------------------------------------------------------- helpers

    private void msg(U u, boolean system, String category, String title, String content) {
        JsonObject m = obj("id", String.valueOf(++seq), "title", title, "content", content, "createTime", now("yyyy-MM-dd HH:mm"),
                "msgCategory", category, "msgType", system ? "SYSTEM" : "TRADE");
        if (system) {
            u.sysMsgs.add(0, m);
            u.unreadSys++;
        } else {
            u.tradeMsgs.add(0, m);
            u.unreadTrade++;
        }
    }

    private JsonObject page(List<JsonObject> all, JsonObject p) {
        int current = Math.max(1, (int) num(p, "current", 1)), size = Math.max(1, (int) num(p, "size", 20));
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
            records.add(all.get(i));
        }
        return obj("current", current, "size", size, "total", all.size(), "pages", (all.size() + size - 1) / size, "records", records);
    }

    /** A JSON object of key/value pairs (values: JsonElement, Number, Boolean, String or null). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static String str(JsonObject p, String k) {
        JsonElement e = p.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String need(JsonObject p, String k, String error) {
        String s = str(p, k);
        if (s == null || s.trim().isEmpty()) {
            throw new Err(FAILED, error);
        }
        return s.trim();
    }

    private static double num(JsonObject p, String k, double def) {
        String s = str(p, k);
        return s == null || s.isEmpty() ? def : Double.parseDouble(s);
    }

    private static double r2(double d) {
        return Math.round(d * 100) / 100.0;
    }

    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? x[i].replaceAll("\\D", "").isEmpty() ? 0 : Integer.parseInt(x[i].replaceAll("\\D", "")) : 0,
                    i < y.length ? y[i].replaceAll("\\D", "").isEmpty() ? 0 : Integer.parseInt(y[i].replaceAll("\\D", "")) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private String orderNo(String prefix) {
        return prefix + now("yyyyMMddHHmmss") + String.format("%04d", ++seq % 10000);
    }

    private static String now(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
