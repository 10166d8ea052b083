// Stand-in for the app's server (not available): the in-memory "database" - the records every
// handler reads and writes for the life of the process, the lookups and access checks they share,
// and the deterministic seed each new anchor account gets (a shop's goods, related QShare
// accounts, invite codes, coupons and group activities).
package standin.server;

import standin.server.Json.ApiError;
import standin.server.Json.Req;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Db {
    static final String SAAS_ID = "70000001";
    static final String BUCKET = "material-1250000000";
    static final String REGION = "ap-guangzhou";
    static final String MINI_PROGRAM = "gh_0acefe44d1ad";

    final String base;
    /** Where issued SMS codes are echoed (main sets stdout); null keeps them silent. */
    volatile java.io.PrintStream smsOut;
    private long seq = 1000;

    Db(String base) {
        this.base = base;
    }

    long nextId() {
        return ++seq;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    // ---- records -------------------------------------------------------------------------

    static final class Anchor {
        long id;
        String phone, nickname = "", headUrl = "", backgroundUrl = "", wxOpenId = "", wxUnionId = "", wxId = "";
        int sex = 1;
        boolean verified, historySwitch;
        int protectStatus;
        String realName = "", identifyId = "", inviteCode = "";
        long storeId, createTime, defaultQid;
        String storeName = "";
    }

    static final class Session {
        String token, registerToken = "";
        long anchorId;
        boolean active;
    }

    static final class Captcha {
        String code;
        long issued;
    }

    static final class WxUser {
        String openId, unionId, nickName, avatarUrl = "";
        int gender = 1;
    }

    static final class QAccount {
        long qid, anchorId;
        String nickname, headUrl, sign, phone, extend = "";
        int level, status = 1;
        boolean isDefault;
        long createTime, updateTime;
    }

    static final class Goods {
        long spuId, anchorId, storeId, price;
        String title, image, storeName;
        int stock;
        boolean multiSku;
    }

    static final class PlanGoods {
        long spuId;
        int status, seqNo;
    }

    static final class Visitor {
        String userId, nickName, avatarUrl = "";
        long viaQid;
        int visits, likes, shares, comments;
        boolean follows;
    }

    static final class Comment {
        String accountId, nickName, avatarUrl, text;
        long time;
        boolean deleted;
    }

    static final class Mute {
        String accountId, nickName, avatarUrl, comment;
        long until;
    }

    static final class Widget {
        long widgetId, planId, anchorId;
        int pos;
        String title, content;
    }

    static final class Plan {
        long id, anchorId, subAnchorId, pkId, createTime;
        String title, desc, cover, cover34, groupActId;
        long startTime, pauseTime, realStart, endTime;
        int status = 1, mode = 1, closeComment, closeReplay, closeShare, streamMode, resolution = 720;
        boolean deleted;
        final Set<Long> qids = new LinkedHashSet<>();
        final Map<Long, PlanGoods> goods = new LinkedHashMap<>();
        final Map<Long, Widget> widgets = new LinkedHashMap<>();
        final List<Comment> comments = new ArrayList<>();
        final Map<String, Mute> muted = new LinkedHashMap<>();
        final Map<String, Visitor> visitors = new LinkedHashMap<>();

        String imChatId() {
            return "live_" + id;
        }

        String cmdImChatId() {
            return "live_cmd_" + id;
        }

        boolean living() {
            return status == 2 || status == 4;
        }
    }

    static final class Coupon {
        String templateId, name;
        long anchorId, createTime, discount, threshold, useStart, useEnd;
        int couponType, status, total, stock;
    }

    static final class GroupAct {
        String activityId, name, leaderCouponInfo, memberCouponInfo;
        long anchorId, createTime, planId;
        int type, groupCondition, groupLimit, createLimit, joinLimit;
        int state; // 0 free, 1 distributed, 2 terminated
        final List<Group> groups = new ArrayList<>();
    }

    /** A group opened by an audience member (the first member) in a group activity. */
    static final class Group {
        String leaderNick;
        long time;
        final List<String> members = new ArrayList<>();
    }

    static final class PkRule {
        int min, max;
        String name, desc;
    }

    static final class Pk {
        long id, anchorId, planId;
        boolean template, deleted;
        String name, desc;
        final List<Integer> categories = new ArrayList<>();
        final Map<Integer, List<PkRule>> prizes = new HashMap<>();
    }

    static final class CmdAct {
        String activityId, prize, user, way, command;
        long anchorId, planId, startTime, lotteryTime;
        int num, status = 1; // 1 running, 2 drawn, 3 cancelled
        final List<Visitor> winners = new ArrayList<>();
    }

    static final class Record {
        String recordId, prizeName, phone, activityId;
        long anchorId, planId, rewardUid, sendTime;
        int activityType, rewardTarget, sendNum, acquireNum, status;
    }

    static final class Message {
        long id, anchorId, time;
        String title, text, picUrl = "", extra = "";
        int type, read;
    }

    static final class InviteCode {
        String code;
        long anchorId, createTime, updateTime;
        int totalNum, useType = 1, status = 1;
    }

    static final class InviteLog {
        String code;
        long qid, time;
        int status = 1, useType = 1;
    }

    static final class Face {
        String sign, nonce, faceId = "", userName = "", idNumber = "";
        long issued;
    }

    final Map<Long, Anchor> anchors = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Captcha> captchas = new HashMap<>();
    final Map<String, WxUser> wxUsers = new HashMap<>();
    final Set<String> usedWxCodes = new HashSet<>();
    final Map<Long, QAccount> qaccounts = new LinkedHashMap<>();
    final Map<Long, Goods> goods = new LinkedHashMap<>();
    final Map<Long, Plan> plans = new LinkedHashMap<>();
    final Map<String, Coupon> coupons = new LinkedHashMap<>();
    final Map<String, GroupAct> groupActs = new LinkedHashMap<>();
    final Map<Long, String> pendingGroupAct = new HashMap<>();
    final Map<Long, Pk> pks = new LinkedHashMap<>();
    final Map<String, CmdAct> cmdActs = new LinkedHashMap<>();
    final Map<String, Record> records = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    final Map<String, InviteCode> inviteCodes = new LinkedHashMap<>();
    final List<InviteLog> inviteLogs = new ArrayList<>();
    final Map<Long, List<Face>> faces = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Long> cosTokens = new HashMap<>();

    // ---- lookups and access checks shared by the handlers --------------------------------

    Anchor anchor(long id) {
        Anchor a = anchors.get(id);
        if (a == null) throw new ApiError("USER_NOT_EXIST", "anchor " + id + " does not exist");
        return a;
    }

    Anchor anchorByPhone(String phone) {
        for (Anchor a : anchors.values()) if (a.phone.equals(phone)) return a;
        return null;
    }

    Anchor anchorByOpenId(String openId) {
        for (Anchor a : anchors.values()) if (!a.wxOpenId.isEmpty() && a.wxOpenId.equals(openId)) return a;
        return null;
    }

    /**
     * The anchor a request acts for: the body's anchorId when given (the caller itself, or the
     * main anchor of a plan the caller assists), else the caller.
     */
    long acting(Req r) {
        long id = r.lng("anchorId", 0);
        if (id == 0 || id == r.caller) return r.caller;
        for (Plan p : plans.values()) if (p.anchorId == id && p.subAnchorId == r.caller && !p.deleted) return id;
        throw new ApiError("ACCESS_ILLEGAL", "no access to the data of anchor " + id);
    }

    Plan plan(long id, long caller, boolean ownerOnly) {
        Plan p = plans.get(id);
        if (p == null || p.deleted) throw new ApiError("PLAN_NOT_FOUND", "live plan " + id + " does not exist");
        if (p.anchorId != caller && (ownerOnly || p.subAnchorId != caller)) {
            throw new ApiError("ACCESS_ILLEGAL", "no access to live plan " + id);
        }
        return p;
    }

    Plan plan(Req r, boolean ownerOnly) {
        return plan(r.needLong("planId"), r.caller, ownerOnly);
    }

    Plan planByGroup(String groupId, long caller) {
        String g = groupId == null ? "" : groupId.trim();
        for (Plan p : plans.values()) {
            if (g.equals(p.imChatId()) || g.equals(p.cmdImChatId())) return plan(p.id, caller, false);
        }
        throw new ApiError("GROUP_NOT_FOUND", "chat group " + g + " does not exist");
    }

    /** The plan an anchor is live in (status 2/4) as main anchor, other than except. */
    Plan livingPlan(long anchorId, long except) {
        for (Plan p : plans.values()) if (p.anchorId == anchorId && p.id != except && p.living() && !p.deleted) return p;
        return null;
    }

    List<QAccount> accountsOf(long anchorId) {
        List<QAccount> out = new ArrayList<>();
        for (QAccount q : qaccounts.values()) if (q.anchorId == anchorId) out.add(q);
        return out;
    }

    List<QAccount> boundAccounts(long anchorId) {
        List<QAccount> out = new ArrayList<>();
        for (QAccount q : accountsOf(anchorId)) if (q.status == 1) out.add(q);
        return out;
    }

    void message(long anchorId, int type, String title, String text, String picUrl, String extra) {
        Message m = new Message();
        m.id = nextId();
        m.anchorId = anchorId;
        m.time = now();
        m.type = type;
        m.title = title;
        m.text = text;
        m.picUrl = picUrl == null ? "" : picUrl;
        m.extra = extra == null ? "" : extra;
        messages.add(m);
    }

    static String mask(String phone) {
        return phone == null || phone.length() < 11 ? (phone == null ? "" : phone) : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** URL under which GET {base}cos/{bucket}/{key} serves a stored file. */
    String fileUrl(String key) {
        return base + "cos/" + BUCKET + "/" + key;
    }

    String seedImage(String key, int seed) {
        files.put(BUCKET + "/" + key, Files.png(96, 96, seed));
        return fileUrl(key);
    }

    // ---- accounts and their seed ---------------------------------------------------------

    private static final String[] GOODS = {"Hydrating face cream 50ml", "Cold-pressed camellia oil 1L",
        "Bamboo fibre towel set", "Green tea gift box", "Wireless earbuds", "Hand-made walnut cookies"};
    private static final long[] PRICES = {12900, 8800, 3990, 15800, 19900, 2590};
    private static final String[] QNAMES = {"Lemon Shop", "Morning Dew", "Hill Farm", "Blue Whale", "Tea House", "Star Bazaar"};
    private static final String[] COUPONS = {"10 off 99", "30 off 199", "5 off any order", "50 off 399"};
    private static final String[] GROUPS = {"Warm-up: 3 friends", "Warm-up: 5 friends", "Open group: 2 people", "Open group: 4 people"};

    /** A new anchor account with its shop, related QShare accounts, invite codes, coupons and group activities. */
    Anchor createAnchor(String phone, String nickname, WxUser wx, String wxId, int sex) {
        Anchor a = new Anchor();
        a.id = 100000 + anchors.size() + 1;
        a.phone = phone;
        a.nickname = nickname == null ? "" : nickname;
        a.sex = sex <= 0 ? 1 : sex;
        a.wxId = wxId == null ? "" : wxId;
        if (wx != null) {
            a.wxOpenId = wx.openId;
            a.wxUnionId = wx.unionId;
            a.headUrl = wx.avatarUrl;
        }
        a.createTime = now();
        a.storeId = 9000000 + a.id;
        a.storeName = (a.nickname.isEmpty() ? "Anchor " + a.id : a.nickname) + "'s shop";
        anchors.put(a.id, a);
        int s = (int) (a.id % 1000);
        for (int i = 0; i < GOODS.length; i++) {
            Goods g = new Goods();
            g.spuId = a.id * 100 + i + 1;
            g.anchorId = a.id;
            g.storeId = a.storeId;
            g.storeName = a.storeName;
            g.title = GOODS[i];
            g.price = PRICES[i];
            g.stock = i == GOODS.length - 1 ? 0 : 20 * (i + 1); // the last one is sold out
            g.multiSku = i % 3 == 1;
            g.image = seedImage("seed/goods/" + g.spuId + ".png", s * 7 + i);
            goods.put(g.spuId, g);
        }
        for (int i = 0; i < QNAMES.length; i++) {
            QAccount q = new QAccount();
            q.qid = a.id * 100 + 50 + i;
            q.anchorId = a.id;
            q.isDefault = i == 0;
            q.nickname = i == 0 ? a.storeName : QNAMES[i];
            q.sign = "Shares good things every day";
            q.phone = String.format("139%08d", (a.id * 10 + i) % 100000000);
            q.level = 1 + i % 3;
            q.headUrl = seedImage("seed/qshare/" + q.qid + ".png", s * 11 + i);
            q.createTime = a.createTime - (QNAMES.length - i) * 86400000L;
            q.updateTime = q.createTime;
            qaccounts.put(q.qid, q);
            if (i == 0) a.defaultQid = q.qid;
        }
        for (int i = 0; i < 2; i++) {
            InviteCode c = new InviteCode();
            c.code = Long.toString(a.id * 7 + i * 131, 36).toUpperCase() + (char) ('A' + i);
            c.anchorId = a.id;
            c.totalNum = 10;
            c.createTime = a.createTime - 7 * 86400000L;
            c.updateTime = c.createTime;
            inviteCodes.put(c.code, c);
        }
        String first = inviteCodes.values().stream().filter(c -> c.anchorId == a.id).findFirst().get().code;
        for (QAccount q : accountsOf(a.id)) {
            if (q.isDefault) continue;
            InviteLog l = new InviteLog();
            l.code = first;
            l.qid = q.qid;
            l.time = q.createTime;
            inviteLogs.add(l);
        }
        for (int i = 0; i < COUPONS.length; i++) {
            Coupon c = new Coupon();
            c.templateId = "CT" + a.id + (i + 1);
            c.anchorId = a.id;
            c.name = COUPONS[i];
            c.couponType = 1;
            c.status = i == 3 ? 7 : 6; // the last one has expired
            c.total = 100 * (i + 1);
            c.stock = c.total;
            long[] rule = {1000, 3000, 500, 5000};
            long[] min = {9900, 19900, 0, 39900};
            c.discount = rule[i];
            c.threshold = min[i];
            c.createTime = a.createTime;
            c.useStart = a.createTime;
            c.useEnd = a.createTime + 30L * 86400000L;
            coupons.put(c.templateId, c);
        }
        for (int i = 0; i < GROUPS.length; i++) {
            GroupAct g = new GroupAct();
            g.activityId = "GA" + a.id + (i + 1);
            g.anchorId = a.id;
            g.name = GROUPS[i];
            g.type = i < 2 ? 1 : 2;
            g.groupCondition = new int[]{3, 5, 2, 4}[i];
            g.groupLimit = 10 * (i + 1);
            g.createLimit = 1;
            g.joinLimit = 1;
            g.leaderCouponInfo = COUPONS[i % 3];
            g.memberCouponInfo = COUPONS[(i + 2) % 3];
            g.createTime = a.createTime;
            groupActs.put(g.activityId, g);
        }
        message(a.id, 1, "Welcome", "Your anchor account " + a.id + " is ready. Your shop has "
            + GOODS.length + " goods and " + QNAMES.length + " related accounts.", "", "");
        return a;
    }
}
