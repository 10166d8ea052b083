// Stand-in for the app's server (not available): records and figures - prize / coupon records of
// the anchor's plans and their batch redemption, plans with rewards, and the live statistics
// (summary, per-plan list, per-plan detail optionally per related account, accounts of a plan),
// all computed from the stored plans and their audience.
package standin.server;

import standin.server.Db.Plan;
import standin.server.Db.QAccount;
import standin.server.Db.Record;
import standin.server.Db.Visitor;
import standin.server.Json.ApiError;
import standin.server.Json.Req;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Records {
    private static final String STAT = "saas-stat-portal/api/v1/saas/qshare/stat/live/anchor/";

    private final Db db;

    Records(Db db) {
        this.db = db;
    }

    void routes(AppServer s) {
        s.route("api/v1/saas/qshare/lottery/prize/a/queryPlanRecords", false, this::records);
        s.route("api/v1/saas/qshare/lottery/command/a/batchRedeem", false, r -> {
            long anchorId = db.acting(r);
            List<String> ids = r.strs("recordIdList");
            if (ids.isEmpty()) throw Json.param("recordIdList is empty");
            int n = 0;
            for (String id : ids) {
                Record x = db.records.get(id);
                if (x != null && x.anchorId == anchorId && x.status == 3) {
                    x.status = 4;
                    n++;
                }
            }
            return Json.obj("updateCount", n);
        });
        s.route("api/v1/saas/qshare/lottery/prize/a/queryRewardPlans", false, this::rewardPlans);
        s.route(STAT + "collectStat", false, r -> {
            long likes = 0, pv = 0;
            List<Plan> plans = ended(r);
            for (Plan p : plans) {
                for (Visitor v : p.visitors.values()) {
                    likes += v.likes;
                    pv += v.visits;
                }
            }
            return Json.obj("liveCount", String.valueOf(plans.size()), "totalFavourCount", String.valueOf(likes),
                "totalWatchCountPV", String.valueOf(pv));
        });
        s.route(STAT + "livePlanStatList", false, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Plan p : Json.page(ended(r), r.pageNum(), r.pageSize())) {
                long[] f = figures(p, 0);
                list.add(Json.obj("anchorId", String.valueOf(p.anchorId), "pkId", p.pkId == 0 ? "" : String.valueOf(p.pkId),
                    "cover", p.cover, "cover34", p.cover34, "favourNum", String.valueOf(f[2]), "liveDesc", p.desc,
                    "title", p.title, "liveFinishTime", Json.ts(p.endTime), "liveStartTime", Json.ts(p.realStart),
                    "maxWatchNum", String.valueOf(f[1]), "planId", String.valueOf(p.id), "watchNumPV", String.valueOf(f[0])));
            }
            return Json.obj("livePlanList", list);
        });
        s.route(STAT + "livePlanDetail", false, this::planDetail);
        s.route(STAT + "livePlanQShareList", false, r -> {
            Plan p = db.plan(r, false);
            List<JsonObject> all = new ArrayList<>();
            for (long qid : p.qids) {
                QAccount q = db.qaccounts.get(qid);
                all.add(Json.obj("nickname", q.nickname, "qid", String.valueOf(qid), "headUrl", q.headUrl, "coverImg", p.cover));
            }
            return Json.obj("qshareList", Json.page(all, r.pageNum(), r.pageSize()), "total", (long) all.size());
        });
    }

    // ---- prize records -------------------------------------------------------------------

    private static JsonObject record(Record x) {
        return Json.obj("acquireNum", x.acquireNum, "phone", x.phone, "planId", x.planId, "prizeName", x.prizeName,
            "recordId", x.recordId, "rewardTarget", x.rewardTarget, "rewardUid", x.rewardUid, "sendNum", x.sendNum,
            "sendTime", x.sendTime, "status", x.status);
    }

    private Object records(Req r) {
        Activities.drawDue(db);
        long anchorId = db.acting(r);
        long planId = r.lng("planId", 0);
        boolean allPlans = r.bool("queryAllPlans", false);
        if (planId > 0) db.plan(planId, r.caller, false);
        int type = r.intv("activityType", 0);
        String activityId = r.str("activityId", "");
        String search = r.has("uid") ? r.str("uid") : r.str("queryContent", "");
        search = search.trim().toLowerCase(Locale.ROOT);
        List<Record> all = new ArrayList<>();
        for (Record x : db.records.values()) {
            if (x.anchorId != anchorId || (planId > 0 && !allPlans && x.planId != planId)) continue;
            if (type > 0 && x.activityType != type) continue;
            if (!activityId.isEmpty() && !activityId.equals(x.activityId)) continue;
            if (!search.isEmpty() && !String.valueOf(x.rewardUid).contains(search) && !x.phone.contains(search)
                && !x.prizeName.toLowerCase(Locale.ROOT).contains(search)) continue;
            all.add(x);
        }
        all.sort(Comparator.comparing((Record x) -> x.planId != planId).thenComparingLong(x -> -x.sendTime));
        List<Record> page = r.has("offset") || r.has("limit")
            ? Json.slice(all, r.intv("offset", 0), r.intv("limit", 20)) : Json.page(all, r.pageNum(), r.pageSize());
        List<JsonObject> list = new ArrayList<>();
        for (Record x : page) list.add(record(x));
        return Json.obj("rewardDetailDTOList", list, "total", all.size());
    }

    private Object rewardPlans(Req r) {
        Activities.drawDue(db);
        long anchorId = db.acting(r);
        String title = r.str("planTitle", "").trim().toLowerCase(Locale.ROOT);
        int type = r.intv("activityType", 0);
        int year = r.intv("year", 0), month = r.intv("month", 0);
        Map<Long, Map<Integer, Integer>> byPlan = new LinkedHashMap<>();
        for (Record x : db.records.values()) {
            if (x.anchorId != anchorId || (type > 0 && x.activityType != type)) continue;
            byPlan.computeIfAbsent(x.planId, k -> new LinkedHashMap<>()).merge(x.activityType, 1, Integer::sum);
        }
        List<Plan> plans = new ArrayList<>();
        for (long id : byPlan.keySet()) {
            Plan p = db.plans.get(id);
            if (p == null || (!title.isEmpty() && !p.title.toLowerCase(Locale.ROOT).contains(title))) continue;
            LocalDate d = Instant.ofEpochMilli(start(p)).atZone(ZoneId.systemDefault()).toLocalDate();
            if ((year > 0 && d.getYear() != year) || (month > 0 && d.getMonthValue() != month)) continue;
            plans.add(p);
        }
        plans.sort(Comparator.comparingLong(p -> -start(p)));
        List<JsonObject> list = new ArrayList<>();
        for (Plan p : Json.page(plans, r.pageNum(), r.pageSize())) {
            List<JsonObject> acts = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : byPlan.get(p.id).entrySet()) {
                acts.add(Json.obj("num", e.getValue(), "activityType", e.getKey()));
            }
            list.add(Json.obj("planId", p.id, "planTitle", p.title, "planStartTime", start(p), "activityRecordList", acts));
        }
        return Json.obj("recordList", list, "total", plans.size());
    }

    // ---- statistics ----------------------------------------------------------------------

    private static long start(Plan p) {
        return p.realStart > 0 ? p.realStart : p.startTime;
    }

    /** The anchor's ended plans started within [startDate, endDate] (dates inclusive), newest first. */
    private List<Plan> ended(Req r) {
        long anchorId = db.acting(r);
        long from = bound(r, "startDate", false), to = bound(r, "endDate", true);
        List<Plan> out = new ArrayList<>();
        for (Plan p : db.plans.values()) {
            if (p.anchorId == anchorId && p.status == 3 && p.realStart >= from && p.realStart <= to) out.add(p);
        }
        out.sort(Comparator.comparingLong(p -> -p.realStart));
        return out;
    }

    private static long bound(Req r, String key, boolean end) {
        String s = r.str(key, "").trim();
        if (s.isEmpty()) return end ? Long.MAX_VALUE : 0;
        long t = Json.parseTime(s);
        if (t < 0) throw Json.param(key + " is not a date");
        if (!end) return t;
        ZoneId z = ZoneId.systemDefault();
        LocalDate d = Instant.ofEpochMilli(t).atZone(z).toLocalDate();
        if (s.length() == 7) return d.plusMonths(1).atStartOfDay(z).toInstant().toEpochMilli() - 1;
        if (s.length() == 10) return d.plusDays(1).atStartOfDay(z).toInstant().toEpochMilli() - 1;
        return t;
    }

    /** {visits, visitors, likes, likers, comments, commenters, shares, sharers, follows} of a plan, optionally of one account's audience. */
    private static long[] figures(Plan p, long qid) {
        long[] f = new long[9];
        for (Visitor v : p.visitors.values()) {
            if (qid != 0 && v.viaQid != qid) continue;
            f[0] += v.visits;
            f[1]++;
            f[2] += v.likes;
            f[3] += v.likes > 0 ? 1 : 0;
            f[4] += v.comments;
            f[5] += v.comments > 0 ? 1 : 0;
            f[6] += v.shares;
            f[7] += v.shares > 0 ? 1 : 0;
            f[8] += v.follows ? 1 : 0;
        }
        return f;
    }

    private Object planDetail(Req r) {
        Plan p = db.plan(r, false);
        long qid = r.lng("qid", 0);
        if (qid != 0 && !p.qids.contains(qid)) throw new ApiError("NOT_FOUND", "account " + qid + " was not pushed this plan");
        long[] f = figures(p, qid);
        long length = p.realStart == 0 ? 0 : (p.endTime > 0 ? p.endTime : Db.now()) - p.realStart;
        String s = "0"; // no goods-click or watch-duration events exist to count
        return Json.obj("anchorId", String.valueOf(p.anchorId), "clickGoodsNumPV", s, "clickGoodsNumUV", s,
            "commentNumPV", String.valueOf(f[4]), "commentNumUV", String.valueOf(f[5]), "cover", p.cover, "cover34", p.cover34,
            "favourCountPV", String.valueOf(f[2]), "favourNumUV", String.valueOf(f[3]), "title", p.title, "liveDesc", p.desc,
            "liveFinishTime", p.endTime == 0 ? "" : Json.ts(p.endTime), "maxWatchNum", String.valueOf(f[1]),
            "newFansNum", String.valueOf(f[8]), "perWatchTime", s,
            "planId", String.valueOf(p.id), "shareCountPV", String.valueOf(f[6]), "shareNumUV", String.valueOf(f[7]),
            "watchNumPV", String.valueOf(f[0]), "watchNumUV", String.valueOf(f[1]), "liveTime", length,
            "liveStartTime", p.realStart == 0 ? "" : Json.ts(p.realStart), "liveMode", p.mode);
    }
}
