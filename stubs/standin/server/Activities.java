// Stand-in for the app's server (not available): live activities - command-word draws (winners
// drawn from the plan's audience at draw time), group activities distributed to plans, coupons
// issued in a live, and PK rank templates / activities with rankings computed from the audience
// each related account brought in.
package standin.server;

import standin.server.Db.Anchor;
import standin.server.Db.CmdAct;
import standin.server.Db.Comment;
import standin.server.Db.Coupon;
import standin.server.Db.GroupAct;
import standin.server.Db.Pk;
import standin.server.Db.PkRule;
import standin.server.Db.Plan;
import standin.server.Db.QAccount;
import standin.server.Db.Record;
import standin.server.Db.Visitor;
import standin.server.Json.ApiError;
import standin.server.Json.Req;

import com.tencent.imsdk.v2.ChatService;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Serves the draw, group-activity, coupon and PK endpoints over the shared Db, and tells the
 * plan's live room of each change through announce. Command-word draws are settled lazily by
 * drawDue, which the draw handlers here call before they read or change a draw. It draws every
 * running draw whose lotteryTime has passed, taking winners from the matching comments or the
 * sharers, with a shuffle seeded by the activity id so a given pool always yields the same
 * winners. Group activities go from state 0 (not distributed) to 1 (running, either bound to a
 * plan or pending for the anchor's next plan) to 2 (ended). PK templates and activities share one
 * id space in db.pks. Rankings are recomputed on every request from the audience each related
 * account brought in, and settlePk turns each prized ranking into a record.
 */
final class Activities {
    private static final String LOT = "api/v1/saas/qshare/lottery/";
    private static final String[] PRIZE_KEYS = {"", "popularityPrize", "newFollowerPrize", "interactionPrize"};
    private static final String[] RANK_KEYS = {"", "popularityRanking", "newFollowerRanking", "interactionRanking"};

    private final Db db;

    Activities(Db db) {
        this.db = db;
    }

    void routes(AppServer s) {
        s.route(LOT + "common/anchor/queryInProgressActivities", false, this::inProgress);
        s.route(LOT + "command/a/startCommandActivity", false, this::startCommand);
        s.route(LOT + "command/a/cancelCommandActivity", false, r -> {
            CmdAct c = command(r);
            drawDue(db);
            if (c.status != 1) throw new ApiError("ACTIVITY_STATE_ERROR", "the draw has already " + (c.status == 2 ? "been drawn" : "been cancelled"));
            c.status = 3;
            announce(db.plans.get(c.planId), "COMMAND_ACTIVITY_EVENT", event("CANCEL", command(c)));
            return true;
        });
        s.route(LOT + "command/a/queryWinLotteryUsers", false, r -> {
            CmdAct c = command(r);
            drawDue(db);
            List<JsonObject> list = new ArrayList<>();
            for (Visitor v : c.winners) list.add(Json.obj("headUrl", v.avatarUrl, "nickname", v.nickName));
            return Json.obj("winLotteryUserList", list);
        });
        String g = LOT + "group/anchor/";
        s.route(g + "getGroupActivityList", false, this::groupList);
        s.route(g + "distributeGroupActivity", false, this::distribute);
        s.route(g + "queryGroupActivityStats", false, this::groupStats);
        s.route(g + "queryLatestGroupList", false, r -> {
            GroupAct a = groupOfPlan(r);
            List<JsonObject> list = new ArrayList<>();
            for (int i = a.groups.size() - 1; i >= 0 && list.size() < 20; i--) {
                Db.Group x = a.groups.get(i);
                list.add(Json.obj("groupCondition", x.members.size(), "groupTime", x.time, "leaderNickName", x.leaderNick));
            }
            return Json.obj("groupInfoList", list);
        });
        s.route(g + "terminateGroupActivity", false, r -> {
            GroupAct a = groupOfPlan(r);
            if (a.state != 1) throw new ApiError("ACTIVITY_STATE_ERROR", "the group activity has already ended");
            a.state = 2;
            announce(db.plans.get(a.planId), "COMMAND_ACTIVITY_EVENT", event("TERMINATE_GROUP_ACTIVITY", Json.obj("activityId", a.activityId)));
            return group(a);
        });
        s.route("api/v1/saas/qshare/coupon/c/template/query4Anchor", false, this::coupons);
        s.route(LOT + "coupon/app/startCouponActivity", false, this::sendCoupon);
        s.route(LOT + "pkTemplate/create", false, r -> Json.obj("pkTemplateId", savePk(r, new Pk(), true).id));
        s.route(LOT + "pkTemplate/update", false, r -> {
            savePk(r, ownPk(r, r.needLong("pkTemplateId"), true), true);
            return true;
        });
        s.route(LOT + "pkTemplate/delete", false, r -> {
            ownPk(r, r.needLong("pkTemplateId"), true).deleted = true;
            return true;
        });
        s.route(LOT + "pkTemplate/validPkTemplateList", false, r -> {
            long anchorId = db.acting(r);
            List<JsonObject> all = new ArrayList<>();
            for (Pk p : db.pks.values()) if (p.template && !p.deleted && p.anchorId == anchorId) all.add(0, pkJson(p));
            return Json.obj("list", Json.page(all, r.pageNum(), r.pageSize()), "total", (long) all.size());
        });
        s.route(LOT + "pkActivity/detailByPkId", false, this::pkDetail);
        s.route(LOT + "pkActivity/create", false, r -> Json.obj("pkId", savePk(r, new Pk(), false).id));
        s.route(LOT + "pkActivity/realTimeCreate", false, r -> {
            Plan p = db.plan(r, false);
            if (!p.living()) throw new ApiError("PLAN_STATE_ERROR", "a PK can only be started during the live");
            if (p.pkId != 0) throw new ApiError("PK_EXISTS", "plan " + p.id + " already has a PK activity");
            Pk pk = new Pk();
            pk.anchorId = p.anchorId;
            savePk(r, pk, false);
            pk.planId = p.id;
            p.pkId = pk.id;
            announce(p, "REAL_TIME_CREATE_PK", Json.obj("op", 1, "pkId", pk.id));
            return Json.obj("pkId", pk.id);
        });
        s.route(LOT + "pkActivity/realTimeTop100ForAnchor", false, r -> {
            Pk pk = ownPk(r, r.needLong("pkId"), false);
            JsonObject o = new JsonObject();
            for (int c = 1; c <= 3; c++) {
                o.add(RANK_KEYS[c], pk.categories.contains(c) ? Json.el(Json.slice(ranking(db, pk, c, false), 0, 100)) : null);
            }
            return o;
        });
        s.route(LOT + "pkActivity/finalRankingForAnchor", false, r -> {
            Pk pk = ownPk(r, r.needLong("pkId"), false);
            int c = r.intv("rankCategory", 0);
            if (!pk.categories.contains(c)) throw Json.param("rankCategory " + c + " is not part of this PK");
            Plan p = db.plans.get(pk.planId);
            if (p == null || p.status != 3) throw new ApiError("PK_NOT_FINISHED", "the PK has not finished yet");
            List<JsonObject> all = ranking(db, pk, c, true);
            return Json.obj("rankCategory", c, "rankingList", Json.page(all, r.pageNum(), r.pageSize()), "total", (long) all.size());
        });
    }

    /**
     * Tells the plan's live room of an event, as the real server does through the chat service; it
     * reaches the room when the app runs in this process (the chat stand-in's groups live there).
     */
    static void announce(Plan p, String tipsType, JsonObject message) {
        ChatService.sendGroupSystemMessage(p.imChatId(), Json.obj("tipsType", tipsType, "tipsMessage", message.toString()).toString());
    }

    private static JsonObject event(String type, JsonObject info) {
        return Json.obj("eventType", type, "eventInfo", info);
    }

    // ---- command-word draws --------------------------------------------------------------

    private static JsonObject command(CmdAct c) {
        return Json.obj("anchorId", c.anchorId, "activityId", c.activityId, "command", c.command, "lotteryTime", c.lotteryTime,
            "num", c.num, "planId", c.planId, "prize", c.prize, "user", c.user, "way", c.way, "status", c.status);
    }

    private CmdAct command(Req r) {
        CmdAct c = db.cmdActs.get(r.need("activityId"));
        if (c == null) throw new ApiError("NOT_FOUND", "no such draw: " + r.need("activityId"));
        db.plan(c.planId, r.caller, false);
        if (r.has("planId") && r.lng("planId", 0) != c.planId) throw new ApiError("NOT_FOUND", "the draw is not in plan " + r.str("planId"));
        return c;
    }

    private Object startCommand(Req r) {
        Plan p = db.plan(r, false);
        if (!p.living()) throw new ApiError("PLAN_STATE_ERROR", "a draw can only be started during the live");
        drawDue(db);
        for (CmdAct c : db.cmdActs.values()) {
            if (c.planId == p.id && c.status == 1) throw new ApiError("ACTIVITY_IN_PROGRESS", "another draw is still running");
        }
        int duration = r.intv("duration", 0);
        int num = r.intv("num", 0);
        String way = r.need("way");
        String user = r.need("user");
        if (duration <= 0) throw Json.param("duration must be positive");
        if (num < 1 || num > 500) throw Json.param("num must be between 1 and 500");
        if (!way.equals("INPUT_COMMAND") && !way.equals("SHARE_ROOM")) throw Json.param("way must be INPUT_COMMAND or SHARE_ROOM");
        if (!user.equals("VISITOR") && !user.equals("SUBSCRIBER")) throw Json.param("user must be VISITOR or SUBSCRIBER");
        CmdAct c = new CmdAct();
        c.activityId = "CMD" + db.nextId();
        c.anchorId = p.anchorId;
        c.planId = p.id;
        c.prize = r.need("prize");
        c.num = num;
        c.user = user;
        c.way = way;
        c.command = way.equals("INPUT_COMMAND") ? r.need("command") : r.str("command", "");
        c.startTime = Db.now();
        c.lotteryTime = c.startTime + duration * 1000L;
        db.cmdActs.put(c.activityId, c);
        announce(p, "COMMAND_ACTIVITY_EVENT", event("START", command(c)));
        return command(c);
    }

    /** Draws every running draw whose time has come. */
    static void drawDue(Db db) {
        long now = Db.now();
        for (CmdAct c : db.cmdActs.values()) if (c.status == 1 && c.lotteryTime <= now) draw(db, c, now);
    }

    /** Picks the winners among the eligible audience and records their prizes. */
    static void draw(Db db, CmdAct c, long now) {
        Plan p = db.plans.get(c.planId);
        Map<String, Visitor> pool = new LinkedHashMap<>();
        if (c.way.equals("INPUT_COMMAND")) {
            for (Comment m : p.comments) {
                if (!m.deleted && m.time >= c.startTime && m.time <= Math.min(now, c.lotteryTime) && m.text.equals(c.command.trim())) {
                    pool.put(m.accountId, p.visitors.get(m.accountId));
                }
            }
        } else {
            for (Visitor v : p.visitors.values()) if (v.shares > 0) pool.put(v.userId, v);
            for (long qid : p.qids) { // the related accounts the live is pushed to share the room
                QAccount q = db.qaccounts.get(qid);
                Visitor v = new Visitor();
                v.userId = String.valueOf(qid);
                v.nickName = q.nickname;
                v.avatarUrl = q.headUrl;
                v.viaQid = qid;
                v.follows = true;
                pool.putIfAbsent(v.userId, v);
            }
        }
        List<Visitor> eligible = new ArrayList<>();
        for (Visitor v : pool.values()) if (v != null && (c.user.equals("VISITOR") || v.follows)) eligible.add(v);
        eligible.sort(Comparator.comparing(v -> v.userId));
        Collections.shuffle(eligible, new Random(c.activityId.hashCode()));
        for (Visitor v : eligible.subList(0, Math.min(c.num, eligible.size()))) {
            c.winners.add(v);
            QAccount q = db.qaccounts.get(parse(v.userId));
            addRecord(db, c.anchorId, p.id, c.activityId, 101, c.prize, 1, parse(v.userId), q == null ? "" : q.phone, 1, 1, 3);
        }
        c.status = 2;
        c.lotteryTime = Math.min(c.lotteryTime, now);
        announce(p, "COMMAND_ACTIVITY_EVENT", event("RESULT", command(c)));
    }

    private static long parse(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return Math.abs((long) id.hashCode());
        }
    }

    static void addRecord(Db db, long anchorId, long planId, String activityId, int type, String prize, int target,
                          long uid, String phone, int sendNum, int acquireNum, int status) {
        Record x = new Record();
        x.recordId = "R" + db.nextId();
        x.anchorId = anchorId;
        x.planId = planId;
        x.activityId = activityId;
        x.activityType = type;
        x.prizeName = prize;
        x.rewardTarget = target;
        x.rewardUid = uid;
        x.phone = Db.mask(phone);
        x.sendNum = sendNum;
        x.acquireNum = acquireNum;
        x.status = status;
        x.sendTime = Db.now();
        db.records.put(x.recordId, x);
    }

    private Object inProgress(Req r) {
        Plan p = db.plan(r, false);
        drawDue(db);
        CmdAct current = null;
        for (CmdAct c : db.cmdActs.values()) {
            if (c.planId == p.id && (c.status == 1 || (c.status == 2 && c.lotteryTime + 60000L > Db.now()))) current = c;
        }
        GroupAct g = p.groupActId == null ? null : db.groupActs.get(p.groupActId);
        return Json.obj("commandActivity", current == null ? null : command(current),
            "groupActivity", g != null && g.state == 1 ? group(g) : null);
    }

    // ---- group activities ----------------------------------------------------------------

    static JsonObject group(GroupAct g) {
        return Json.obj("activityId", g.activityId, "activityName", g.name, "createLimit", g.createLimit,
            "createTime", g.createTime, "groupCondition", g.groupCondition, "groupLimit", g.groupLimit,
            "joinLimit", g.joinLimit, "leaderCouponInfo", g.leaderCouponInfo, "memberCouponInfo", g.memberCouponInfo);
    }

    private Object groupList(Req r) {
        long anchorId = db.acting(r);
        int type = r.intv("activityType", 0);
        String id = r.str("activityId", "").trim();
        String name = r.str("activityName", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> all = new ArrayList<>();
        for (GroupAct g : db.groupActs.values()) {
            if (g.anchorId != anchorId || g.state != 0) continue; // only activities not yet distributed
            if (type > 0 && g.type != type) continue;
            if (!id.isEmpty() && !g.activityId.equalsIgnoreCase(id)) continue;
            if (!name.isEmpty() && !g.name.toLowerCase(Locale.ROOT).contains(name)) continue;
            all.add(group(g));
        }
        int offset = Math.max(0, r.intv("offset", 0));
        int limit = r.intv("limit", 20);
        return Json.obj("activityInfoList", Json.slice(all, offset, limit), "offset", offset, "limit", limit, "totalCount", all.size());
    }

    private Object distribute(Req r) {
        long anchorId = db.acting(r);
        GroupAct g = db.groupActs.get(r.need("activityId"));
        if (g == null || g.anchorId != anchorId) throw new ApiError("NOT_FOUND", "no such group activity: " + r.need("activityId"));
        if (g.state != 0) throw new ApiError("ACTIVITY_UNAVAILABLE", "the group activity was already distributed or has ended");
        long planId = r.lng("planId", 0);
        if (planId == 0) { // the plan is still being created: the activity goes with the anchor's next new plan
            GroupAct old = db.groupActs.get(db.pendingGroupAct.put(anchorId, g.activityId));
            if (old != null && old.planId == 0) old.state = 0;
        } else {
            Plan p = db.plan(planId, r.caller, false);
            if (p.status != 1 && !p.living()) throw new ApiError("PLAN_STATE_ERROR", "plan " + p.id + " has ended");
            GroupAct cur = p.groupActId == null ? null : db.groupActs.get(p.groupActId);
            if (cur != null && cur.state == 1) throw new ApiError("ACTIVITY_IN_PROGRESS", "another group activity is running in this plan");
            g.planId = p.id;
            p.groupActId = g.activityId;
            announce(p, "COMMAND_ACTIVITY_EVENT", event("DISTRIBUTE_GROUP_ACTIVITY", Json.obj("activityId", g.activityId)));
        }
        g.state = 1;
        return true;
    }

    private GroupAct groupOfPlan(Req r) {
        Plan p = db.plan(r, false);
        GroupAct g = db.groupActs.get(r.need("activityId"));
        if (g == null || g.planId != p.id) throw new ApiError("NOT_FOUND", "the group activity is not in plan " + p.id);
        return g;
    }

    private Object groupStats(Req r) {
        GroupAct g = groupOfPlan(r);
        int success = 0, people = 0;
        for (Db.Group x : g.groups) {
            people += x.members.size();
            if (x.members.size() >= g.groupCondition) success++;
        }
        int remain = Math.max(0, g.groupLimit - success);
        return Json.obj("leaderPrizeStock", remain * g.createLimit, "memberPrizeStock", remain * (g.groupCondition - 1) * g.joinLimit,
            "participationUserNum", people, "remainGroupNum", remain, "successGroupNum", success);
    }

    /** An audience member opens a group (leader null) or joins the group a leader opened. */
    static boolean joinGroup(Db db, Plan p, Visitor v, String leader) {
        GroupAct g = p.groupActId == null ? null : db.groupActs.get(p.groupActId);
        if (g == null || g.state != 1) return false;
        for (Db.Group x : g.groups) if (x.members.contains(v.userId)) return false;
        if (leader == null || leader.isEmpty()) {
            if (g.groups.size() >= g.groupLimit) return false;
            Db.Group x = new Db.Group();
            x.leaderNick = v.nickName;
            x.members.add(v.userId);
            x.time = Db.now();
            g.groups.add(x);
            return true;
        }
        for (Db.Group x : g.groups) {
            if (x.members.get(0).equals(leader) && x.members.size() < g.groupCondition) {
                x.members.add(v.userId);
                return true;
            }
        }
        return false;
    }

    // ---- coupons -------------------------------------------------------------------------

    private JsonObject coupon(Coupon c, Anchor a) {
        List<Object> none = new ArrayList<>();
        JsonObject store = Json.obj("cityCode", "", "districtCode", "", "provinceCode", "", "storeIds", none);
        return Json.obj("acquireExpire", Json.obj("acquireExpireEnd", c.useEnd, "acquireExpireStart", c.useStart, "publishTime", c.createTime),
            "couponType", c.couponType, "createTime", c.createTime,
            "inventory", Json.obj("inventoryItems", Collections.singletonList(Json.obj("stock", (long) c.stock, "Long", (long) c.stock,
                "stockId", c.templateId + "-1", "total", (long) c.total)), "stock", (long) c.stock, "total", c.total),
            "name", c.name, "nameEnglish", "", "objectInfo", Json.obj("String", none), "operateList", none,
            "promotion", Json.obj("condition", Json.obj("type", c.threshold > 0 ? 1 : 0, "value", c.threshold),
                "discount", Json.obj("maxValue", c.discount, "value", c.discount)),
            "receiveLimit", Json.obj("dailyLimitCount", c.total, "personDailyLimitCount", 1, "personLimitCount", 1),
            "receiveStatus", 0,
            "rule", Json.obj("adaptProductType", 0, "adaptStoreType", 1, "excludeProduct", Json.obj("productIds", none),
                "excludeStore", store, "includeProduct", Json.obj("productIds", none),
                "includeStore", Json.obj("cityCode", "", "districtCode", "", "provinceCode", "", "storeIds", Collections.singletonList(a.storeId))),
            "ruleId", Math.abs((long) c.templateId.hashCode()), "sendChannel", Arrays.asList(103, 104), "sourceType", 1,
            "status", c.status,
            "style", Json.obj("backgroundColor", "#F7452B", "logoUrl", a.headUrl, "merchantName", a.storeName, "notice", "",
                "remark", "", "sceneList", none, "styleType", 1),
            "templateId", c.templateId, "updateTime", c.createTime,
            "useExpire", Json.obj("useExpireEnd", c.useEnd, "useExpireStart", c.useStart, "useExpireType", 1), "version", 1L);
    }

    private Object coupons(Req r) {
        Anchor a = db.anchor(db.acting(r));
        List<Long> statuses = r.longs("statusList", "status");
        String key = r.str("keyword", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> all = new ArrayList<>();
        for (Coupon c : db.coupons.values()) {
            if (c.anchorId != a.id || (!statuses.isEmpty() && !statuses.contains((long) c.status))) continue;
            if (!key.isEmpty() && !c.name.toLowerCase(Locale.ROOT).contains(key) && !c.templateId.toLowerCase(Locale.ROOT).equals(key)) continue;
            all.add(coupon(c, a));
        }
        return Json.obj("pageNum", r.pageNum(), "pageSize", r.pageSize(), "templateInfoList", Json.page(all, r.pageNum(), r.pageSize()),
            "total", all.size());
    }

    private Object sendCoupon(Req r) {
        Plan p = db.plan(r, false);
        if (!p.living()) throw new ApiError("PLAN_STATE_ERROR", "coupons can only be issued during the live");
        int n = r.intv("couponSellNum", 0);
        if (n < 1) throw Json.param("couponSellNum must be at least 1");
        Coupon c = db.coupons.get(r.need("templateId"));
        if (c == null || c.anchorId != p.anchorId) throw new ApiError("NOT_FOUND", "no such coupon: " + r.need("templateId"));
        if (c.status != 6 || c.useEnd < Db.now()) throw new ApiError("COUPON_UNAVAILABLE", "the coupon \"" + c.name + "\" cannot be issued");
        int type = r.intv("couponType", 103);
        if (type != 103 && type != 104) throw Json.param("couponType must be 103 or 104");
        long qid = r.lng("qid", 0);
        QAccount q = db.qaccounts.get(qid);
        if (type == 104 && (q == null || q.anchorId != p.anchorId)) throw Json.param("qid does not name a related account");
        if (c.stock < n) throw new ApiError("COUPON_STOCK_NOT_ENOUGH", "only " + c.stock + " coupons are left");
        c.stock -= n;
        addRecord(db, p.anchorId, p.id, c.templateId, type, c.name, type == 104 ? 1 : 2, type == 104 ? qid : 0,
            type == 104 ? q.phone : "", n, 0, 4);
        return true;
    }

    // ---- PK rank -------------------------------------------------------------------------

    private Pk ownPk(Req r, long id, boolean template) {
        Pk p = db.pks.get(id);
        if (p == null || p.deleted || p.template != template) throw new ApiError("NOT_FOUND", "no such PK " + (template ? "template" : "activity") + ": " + id);
        Plan plan = db.plans.get(p.planId);
        if (p.anchorId != r.caller && (plan == null || plan.subAnchorId != r.caller)) throw new ApiError("ACCESS_ILLEGAL", "no access to PK " + id);
        return p;
    }

    /** Fills a PK template / activity from the app's JSON (activityName, rankCategory, *Prize rules). */
    private Pk savePk(Req r, Pk p, boolean template) {
        String name = r.need("activityName");
        List<Integer> cats = new ArrayList<>();
        for (Long c : r.longs("rankCategory", "rankCategory")) {
            if (c < 1 || c > 3) throw Json.param("rankCategory values must be 1, 2 or 3");
            if (!cats.contains(c.intValue())) cats.add(c.intValue());
        }
        if (cats.isEmpty()) throw Json.param("rankCategory is empty");
        Map<Integer, List<PkRule>> prizes = new LinkedHashMap<>();
        for (int c = 1; c <= 3; c++) {
            List<PkRule> rules = new ArrayList<>();
            for (JsonElement e : r.list(PRIZE_KEYS[c])) {
                if (!e.isJsonObject()) throw Json.param(PRIZE_KEYS[c] + " must hold objects");
                Req x = new Req(e.getAsJsonObject(), r.caller, r.token);
                PkRule rule = new PkRule();
                rule.min = x.intv("minRanking", 0);
                rule.max = x.intv("maxRanking", 0);
                rule.name = x.need("prizeName");
                rule.desc = x.str("prizeDesc", "");
                if (rule.min < 1 || rule.max < rule.min || rule.max > 100) throw Json.param("ranking ranges must lie within 1..100");
                rules.add(rule);
            }
            if (cats.contains(c) && rules.isEmpty()) throw Json.param(PRIZE_KEYS[c] + " needs at least one rule");
            prizes.put(c, rules);
        }
        if (p.id == 0) {
            p.id = db.nextId();
            p.anchorId = p.anchorId == 0 ? r.caller : p.anchorId;
            p.template = template;
            db.pks.put(p.id, p);
        }
        p.name = name;
        p.desc = r.str("activityDesc", "");
        p.categories.clear();
        p.categories.addAll(cats);
        p.prizes.clear();
        p.prizes.putAll(prizes);
        return p;
    }

    private JsonObject pkJson(Pk p) {
        JsonObject o = Json.obj("activityDesc", p.desc, "activityName", p.name, "anchorId", p.anchorId, "rankCategory", p.categories);
        o.addProperty(p.template ? "pkTemplateId" : "pkId", p.id);
        for (int c = 1; c <= 3; c++) {
            List<JsonObject> rules = new ArrayList<>();
            for (PkRule x : p.prizes.getOrDefault(c, new ArrayList<>())) {
                rules.add(Json.obj("maxRanking", x.max, "minRanking", x.min, "prizeDesc", x.desc, "prizeName", x.name));
            }
            o.add(PRIZE_KEYS[c], Json.el(rules));
        }
        return o;
    }

    /** detailByPkId: the plan's PK activity, or a PK activity / template by id (templates and activities share one id space). */
    private Object pkDetail(Req r) {
        long id = r.lng("pkId", 0);
        long planId = r.lng("planId", 0);
        if (id == 0 && planId > 0) id = db.plan(planId, r.caller, false).pkId;
        Pk p = db.pks.get(id);
        if (p == null || p.deleted) throw new ApiError("NOT_FOUND", "no PK activity " + id);
        Pk own = ownPk(r, id, p.template);
        JsonObject o = pkJson(own);
        o.remove("pkTemplateId");
        o.addProperty("pkId", own.id);
        return o;
    }

    /** Ranking of the plan's related accounts in one category, from the audience each brought in. */
    static List<JsonObject> ranking(Db db, Pk pk, int category, boolean withPrize) {
        Plan plan = db.plans.get(pk.planId);
        List<long[]> rows = new ArrayList<>(); // {qid, score, minor}
        if (plan != null) {
            for (long qid : plan.qids) {
                long score = 0, minor = 0;
                for (Visitor v : plan.visitors.values()) {
                    if (v.viaQid != qid) continue;
                    if (category == 1) {
                        score++;
                        minor += v.visits;
                    } else if (category == 2) {
                        score += v.follows ? 1 : 0;
                        minor++;
                    } else {
                        score += v.comments + v.likes + v.shares;
                        minor += v.comments;
                    }
                }
                rows.add(new long[]{qid, score, minor});
            }
        }
        rows.sort(Comparator.comparingLong((long[] x) -> -x[1]).thenComparingLong(x -> -x[2]).thenComparingLong(x -> x[0]));
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            long[] x = rows.get(i);
            QAccount q = db.qaccounts.get(x[0]);
            String prize = prizeFor(pk, category, i + 1, x[1]);
            String code = prize.isEmpty() ? "" : "RD" + Accounts.hex(Accounts.sha1(pk.id + ":" + category + ":" + x[0])).substring(0, 8).toUpperCase(Locale.ROOT);
            JsonObject o = Json.obj("headUrl", q.headUrl, "minorRankScore", (double) x[2], "nickName", q.nickname, "qid", x[0],
                "rankCategory", category, "rankScore", x[1], "ranking", i + 1, "redeemCode", code);
            if (withPrize) {
                o.addProperty("prizeName", prize);
                o.addProperty("hide", 0);
            }
            out.add(o);
        }
        return out;
    }

    private static String prizeFor(Pk pk, int category, int ranking, long score) {
        if (score <= 0) return "";
        for (PkRule x : pk.prizes.getOrDefault(category, new ArrayList<>())) if (ranking >= x.min && ranking <= x.max) return x.name;
        return "";
    }

    /** At the end of the live, each prized ranking becomes a prize record waiting to be awarded. */
    static void settlePk(Db db, Pk pk, Plan plan) {
        for (int c : pk.categories) {
            for (JsonObject o : ranking(db, pk, c, true)) {
                String prize = o.get("prizeName").getAsString();
                if (prize.isEmpty()) continue;
                QAccount q = db.qaccounts.get(o.get("qid").getAsLong());
                addRecord(db, plan.anchorId, plan.id, "PK" + pk.id, 102, prize, 1, q.qid, q.phone, 1, 1, 3);
            }
        }
    }
}
