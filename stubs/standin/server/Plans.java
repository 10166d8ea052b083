// Stand-in for the app's server (not available): live plans - create / edit (live and training),
// list, describe, delete, the stream state machine (streamOperator: 1 start/resume -> 2 live,
// 2 pause -> 4 paused, 4 end -> 3 ended, 5 cancel -> 5 cancelled, 6 check), the home page,
// live-end figures, cover picture checks, share info and posters.
package standin.server;

import standin.server.Db.Anchor;
import standin.server.Db.CmdAct;
import standin.server.Db.GroupAct;
import standin.server.Db.Plan;
import standin.server.Db.QAccount;
import standin.server.Db.Visitor;
import standin.server.Json.ApiError;
import standin.server.Json.Req;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class Plans {
    private static final String L = "api/v1/saas/qshare/live/anchor/";
    private static final String RTMP = "rtmp://127.0.0.1:1935/live/";

    private final Db db;

    Plans(Db db) {
        this.db = db;
    }

    void routes(AppServer s) {
        s.route(L + "createLive", false, r -> create(r, 1));
        s.route("api/v1/saas/qshare/live/training/create", false, r -> create(r, 2));
        s.route(L + "editLive", false, r -> edit(r, false));
        s.route("api/v1/saas/qshare/live/training/edit", false, r -> edit(r, true));
        s.route(L + "listLive", false, this::list);
        s.route(L + "deleteLive", false, r -> {
            Plan p = db.plan(r, true);
            if (p.status != 3 && p.status != 5 && p.status != 6) {
                throw new ApiError("PLAN_STATE_ERROR", "only an ended or cancelled plan can be deleted");
            }
            p.deleted = true;
            return true;
        });
        s.route(L + "describeLive", false, r -> Json.obj("live", live(db.plan(r, false), r.caller)));
        s.route("api/v1/saas/qshare/anchor/app/getAnchorMainPage", false, this::mainPage);
        s.route("/api/v1/saas/qshare/live/anchor/getAnchorShareLiveInfo", false, r -> {
            Plan p = db.plan(r, false);
            return Json.obj("qid", db.anchor(p.anchorId).defaultQid, "roomId", p.id);
        });
        s.route(L + "streamOperator", false, this::operate);
        s.route(L + "liveFinishData", false, r -> finishData(db.plan(r, false)));
        // data: whether the live still has activities running (the app ends it only on false)
        s.route(L + "canLiveBeFinished", false, r -> !canFinish(db.plan(r, false)));
        s.route(L + "checkLiveCreateComplete", false, r -> db.plan(r, false).createTime > 0);
        s.route(L + "createLivePictrueCheck", false, this::pictureCheck);
        s.route("/api/v1/saas/qshare/live/anchor/getLiveQInfo", false, r -> {
            Plan p = db.plan(r, false);
            List<JsonObject> all = new ArrayList<>();
            for (long qid : p.qids) {
                QAccount q = db.qaccounts.get(qid);
                all.add(Json.obj("avatarUrl", q.headUrl, "name", q.nickname, "qid", q.qid));
            }
            return Json.obj("list", Json.page(all, r.pageNum(), r.pageSize()), "total", all.size());
        });
        s.route("/api/v1/saas/qshare/live/shareLive", false, this::poster);
    }

    // ---- create / edit -------------------------------------------------------------------

    private Object create(Req r, int mode) {
        long anchorId = r.lng("anchorId", r.caller);
        if (anchorId != r.caller) throw new ApiError("ACCESS_ILLEGAL", "a plan can only be created for yourself");
        Anchor a = db.anchor(r.caller);
        String title = r.need("title");
        String cover = r.need("cover");
        long start = Json.parseTime(r.need("startTime"));
        if (start < 0) throw Json.param("startTime is invalid");
        if (start < Db.now() - 10 * 60 * 1000L) throw new ApiError("START_TIME_INVALID", "the start time has already passed");
        if (start > Db.now() + 11 * 86400000L) throw new ApiError("START_TIME_INVALID", "the start time must be within 10 days");
        List<Long> goods = r.longs("goodsInfos", "spuId");
        if (goods.size() > 100) throw Json.param("at most 100 goods per plan");
        long sub = subAnchor(r, a);
        long pkId = r.lng("pkActivityId", 0);
        Db.Pk pk = pkId > 0 ? db.pks.get(pkId) : null;
        if (pkId > 0 && (pk == null || pk.template || pk.deleted || pk.anchorId != a.id || pk.planId != 0)) {
            throw new ApiError("PK_INVALID", "PK activity " + pkId + " cannot be attached to this plan");
        }
        Plan p = new Plan();
        p.id = 20000 + db.plans.size() + 1;
        p.anchorId = a.id;
        p.subAnchorId = sub;
        p.title = title;
        p.desc = r.str("desc", "");
        p.cover = cover;
        p.cover34 = r.str("cover34", cover);
        p.startTime = start;
        p.mode = mode;
        p.streamMode = r.intv("streamMode", 0);
        p.closeComment = r.intv("closeComment", 0);
        p.closeReplay = r.intv("closeReplay", 0);
        p.closeShare = mode == 2 ? r.intv("closeShare", 0) : 0;
        p.createTime = Db.now();
        p.qids.addAll(audience(r, a.id));
        db.plans.put(p.id, p);
        if (pk != null) {
            pk.planId = p.id;
            p.pkId = pk.id;
        }
        String pending = db.pendingGroupAct.remove(a.id);
        GroupAct g = pending == null ? null : db.groupActs.get(pending);
        if (g != null && g.state == 1 && g.planId == 0) {
            g.planId = p.id;
            p.groupActId = g.activityId;
        }
        List<JsonObject> unavailable = Goods.addToPlan(db, p, goods);
        db.message(a.id, 2, mode == 2 ? "Training plan created" : "Live plan created", "\"" + title + "\" starts at "
            + Json.ts(start) + ".", cover, "{\"planId\":" + p.id + "}");
        return Json.obj("planId", String.valueOf(p.id), "unAvailableGoodsList", unavailable);
    }

    /** The related accounts a plan is pushed to, from qids / qidGroups or allQids minus exclusions. */
    private Set<Long> audience(Req r, long anchorId) {
        Set<Long> out = new HashSet<>();
        List<Long> qids = r.longs("qids", "qid");
        List<Long> groups = r.longs("qidGroups", "levelNum");
        List<Long> exclude = r.longs("excludeQids", "qid");
        List<Long> excludeGroups = r.longs("excludeQidGroups", "levelNum");
        boolean all = r.intv("allQids", 0) == 1;
        for (QAccount q : db.boundAccounts(anchorId)) {
            boolean in = all || qids.contains(q.qid) || groups.contains((long) q.level);
            if (all && (exclude.contains(q.qid) || excludeGroups.contains((long) q.level))) in = false;
            if (in) out.add(q.qid);
        }
        return out;
    }

    private long subAnchor(Req r, Anchor self) {
        String phone = r.str("subAnchorPhone", "").trim();
        if (phone.isEmpty() || "0".equals(phone)) return 0;
        Anchor sub = db.anchorByPhone(phone);
        if (sub == null) throw new ApiError("SUB_ANCHOR_INVALID", "the assistant phone " + phone + " is not a registered anchor");
        if (sub.id == self.id) throw new ApiError("SUB_ANCHOR_INVALID", "you cannot be your own live assistant");
        return sub.id;
    }

    private Object edit(Req r, boolean training) {
        Plan p = db.plan(r, true);
        if (training && p.mode != 2) throw new ApiError("PLAN_STATE_ERROR", "plan " + p.id + " is not a training plan");
        if (!(p.status == 1 || p.living())) throw new ApiError("PLAN_STATE_ERROR", "an ended or cancelled plan cannot be edited");
        if (r.has("closeComment")) p.closeComment = r.intv("closeComment", 0);
        if (r.has("closeReplay")) p.closeReplay = r.intv("closeReplay", 0);
        if (p.mode == 2 && r.has("closeShare")) p.closeShare = r.intv("closeShare", 0);
        if (r.raw("subAnchorPhone") != null) p.subAnchorId = subAnchor(r, db.anchor(p.anchorId));
        List<JsonObject> unavailable = new ArrayList<>();
        if (r.raw("goodsInfos") != null) {
            List<Long> goods = r.longs("goodsInfos", "spuId");
            if (goods.size() > 100) throw Json.param("at most 100 goods per plan");
            p.goods.keySet().retainAll(goods);
            unavailable = Goods.addToPlan(db, p, goods);
        }
        return Json.obj("planId", String.valueOf(p.id), "unAvailableGoodsList", unavailable);
    }

    // ---- reading -------------------------------------------------------------------------

    static String streamId(Plan p) {
        return "s" + p.anchorId + "_" + p.id;
    }

    private static String pushUrl(Plan p) {
        long expiry = p.startTime / 1000 + 86400;
        String secret = Accounts.hex(Accounts.sha1("push-key" + streamId(p) + Long.toHexString(expiry)));
        return RTMP + streamId(p) + "?txSecret=" + secret + "&txTime=" + Long.toHexString(expiry).toUpperCase();
    }

    /** The plan as the app's LiveEntity. */
    JsonObject live(Plan p, long caller) {
        Anchor a = db.anchor(p.anchorId);
        QAccount q = db.qaccounts.get(a.defaultQid);
        Anchor sub = p.subAnchorId == 0 ? null : db.anchors.get(p.subAnchorId);
        return Json.obj("anchorId", p.anchorId, "subAnchorId", sub == null ? null : sub.id,
            "subAnchorPhone", sub == null ? "" : sub.phone, "cover", p.cover, "cover34", p.cover34,
            "endTime", p.endTime == 0 ? "" : String.valueOf(p.endTime), "imChatId", p.imChatId(),
            "cmdImChatId", p.cmdImChatId(), "liveDesc", p.desc, "liveStatus", p.status,
            "pauseTime", p.pauseTime == 0 ? "" : String.valueOf(p.pauseTime), "planId", p.id,
            "qshareNum", String.valueOf(p.qids.size()), "pushUrl", caller == p.anchorId ? pushUrl(p) : "",
            "pullUrl", RTMP + streamId(p), "qid", a.defaultQid, "qxImg", q == null ? "" : q.headUrl,
            "qxName", q == null ? "" : q.nickname, "qxWechat", a.wxId,
            "replayStatus", p.closeReplay == 1 ? -1 : (p.status == 3 ? 1 : 0),
            "startTime", String.valueOf(p.realStart > 0 ? p.realStart : p.startTime), "title", p.title,
            "closeComment", p.closeComment, "closeShare", p.closeShare, "liveMode", p.mode, "pkActivityId", p.pkId,
            "resolution", p.resolution, "livePullUrlExt", "");
    }

    private List<Plan> visible(long caller, int... statuses) {
        List<Plan> out = new ArrayList<>();
        for (Plan p : db.plans.values()) {
            if (p.deleted || (p.anchorId != caller && p.subAnchorId != caller)) continue;
            boolean ok = statuses.length == 0;
            for (int s : statuses) ok |= p.status == s;
            if (ok) out.add(p);
        }
        return out;
    }

    private Object list(Req r) {
        int type = r.intv("type", 0);
        long who = db.acting(r);
        List<Plan> plans = type == 1 ? visible(who, 1, 2, 4) : type == 2 ? visible(who, 3, 5, 6) : visible(who);
        plans.sort(type == 2 ? Comparator.comparingLong((Plan p) -> -p.startTime) : Comparator.comparingLong((Plan p) -> p.startTime));
        List<JsonObject> list = new ArrayList<>();
        for (Plan p : Json.page(plans, r.pageNum(), r.pageSize())) list.add(live(p, r.caller));
        return Json.obj("count", (long) plans.size(), "videoList", list);
    }

    private Object mainPage(Req r) {
        long id = r.lng("anchorId", r.caller);
        if (id != r.caller) throw new ApiError("ACCESS_ILLEGAL", "no access to anchor " + id);
        Anchor a = db.anchor(id);
        List<Plan> plans = visible(id, 1, 2, 4);
        plans.sort(Comparator.comparingLong((Plan p) -> p.startTime));
        List<JsonObject> infos = new ArrayList<>();
        for (Plan p : plans) {
            boolean iAssist = p.subAnchorId == id;
            infos.add(Json.obj("coverUrl", p.cover, "startTime", p.realStart > 0 ? p.realStart : p.startTime, "title", p.title,
                "liveStatus", p.status, "planId", p.id, "imChatId", p.imChatId(), "cmdImChatId", p.cmdImChatId(),
                "pushUrl", iAssist ? "" : pushUrl(p), "pullUrl", RTMP + streamId(p), "isSubAnchor", iAssist ? 1 : 0,
                "subAnchorId", p.subAnchorId, "liveMode", p.mode, "closeShare", p.closeShare));
        }
        return Json.obj("anchorInfo", Accounts.anchorInfo(db, a), "liveInfoList", infos);
    }

    // ---- stream state --------------------------------------------------------------------

    private Object operate(Req r) {
        int op = r.intv("op", 0);
        Plan p = db.plan(r, op != 6);
        long now = Db.now();
        switch (op) {
            case 1:
                if (p.status != 1 && p.status != 4) throw state(p, "started");
                Plan other = db.livingPlan(p.anchorId, p.id);
                if (other != null) throw new ApiError("LIVE_IN_PROGRESS", "you are already live in plan " + other.id);
                int res = r.intv("resolution", 720);
                p.resolution = res == 1080 || res == 360 ? res : 720;
                if (p.realStart == 0) p.realStart = now;
                p.status = 2;
                p.pauseTime = 0;
                break;
            case 2:
                if (p.status != 2) throw state(p, "paused");
                p.status = 4;
                p.pauseTime = now;
                break;
            case 4:
                if (!p.living()) throw state(p, "ended");
                end(p, now);
                break;
            case 5:
                if (p.status != 1) throw state(p, "cancelled");
                p.status = 5;
                db.message(p.anchorId, 2, "Live plan cancelled", "\"" + p.title + "\" was cancelled.", p.cover, "{\"planId\":" + p.id + "}");
                break;
            case 6:
                if (p.status != 1 && !p.living()) throw state(p, "started");
                Plan busy = p.anchorId == r.caller ? db.livingPlan(p.anchorId, p.id) : null;
                if (busy != null) throw new ApiError("LIVE_IN_PROGRESS", "you are already live in plan " + busy.id);
                break;
            default:
                throw Json.param("op must be one of 1, 2, 4, 5, 6");
        }
        return Json.obj("planId", p.id, "liveStatus", p.status, "imChatId", p.imChatId(), "cmdImChatId", p.cmdImChatId(),
            "pushUrl", p.anchorId == r.caller ? pushUrl(p) : "", "startTime", String.valueOf(p.realStart > 0 ? p.realStart : p.startTime),
            "pauseTime", p.pauseTime == 0 ? "" : String.valueOf(p.pauseTime));
    }

    private static ApiError state(Plan p, String what) {
        String[] names = {"", "not started", "live", "ended", "paused", "cancelled", "suspended"};
        return new ApiError("PLAN_STATE_ERROR", "plan " + p.id + " is " + names[Math.min(p.status, 6)] + " and cannot be " + what);
    }

    /** Ends a live: closes its running activities, settles the PK ranking and notes the summary. */
    private void end(Plan p, long now) {
        for (CmdAct c : db.cmdActs.values()) {
            if (c.planId == p.id && c.status == 1) Activities.draw(db, c, now);
        }
        GroupAct g = p.groupActId == null ? null : db.groupActs.get(p.groupActId);
        if (g != null && g.state == 1) g.state = 2;
        p.status = 3;
        p.endTime = now;
        Db.Pk pk = db.pks.get(p.pkId);
        if (pk != null) Activities.settlePk(db, pk, p);
        JsonObject f = finishData(p);
        db.message(p.anchorId, 2, "Live ended", "\"" + p.title + "\" ended: " + f.get("watchCount") + " viewers, "
            + f.get("favourNum") + " likes, " + f.get("commentNum") + " comments.", p.cover, "{\"planId\":" + p.id + "}");
    }

    private JsonObject finishData(Plan p) {
        long likes = 0, shares = 0, visits = 0, fans = 0;
        for (Visitor v : p.visitors.values()) {
            likes += v.likes;
            shares += v.shares;
            visits += v.visits;
            if (v.follows) fans++;
        }
        long comments = p.comments.stream().filter(c -> !c.deleted).count();
        boolean replay = p.closeReplay != 1;
        return Json.obj("commentNum", comments, "favourNum", likes, "maxOnlineNum", (long) p.visitors.size(),
            "newFansNum", fans, "replay", replay ? 1 : -1,
            "replayUrl", replay && p.status == 3 ? "http://127.0.0.1:1935/vod/" + streamId(p) + ".mp4" : "",
            "shareNum", shares, "watchCount", (long) p.visitors.size(), "totalWatchCount", visits,
            "qshareNum", (long) p.qids.size(), "startTime", p.realStart > 0 ? p.realStart : p.startTime, "endTime", p.endTime);
    }

    private boolean canFinish(Plan p) {
        for (CmdAct c : db.cmdActs.values()) {
            if (c.planId == p.id && c.status == 1 && c.lotteryTime > Db.now()) return false;
        }
        GroupAct g = p.groupActId == null ? null : db.groupActs.get(p.groupActId);
        return g == null || g.state != 1;
    }

    // ---- pictures and sharing ------------------------------------------------------------

    private Object pictureCheck(Req r) {
        byte[] bytes;
        if (r.has("url")) {
            String url = r.need("url");
            String prefix = db.base + "cos/";
            bytes = url.startsWith(prefix) ? db.files.get(url.substring(prefix.length())) : null;
            if (bytes == null) return Json.obj("code", 2);
        } else {
            String content = r.need("fileContent");
            int comma = content.indexOf(',');
            if (content.startsWith("data:") && comma > 0) content = content.substring(comma + 1);
            try {
                bytes = Base64.getMimeDecoder().decode(content);
            } catch (IllegalArgumentException e) {
                return Json.obj("code", 2);
            }
        }
        int[] size = Files.imageSize(bytes);
        return Json.obj("code", size != null && size[0] >= 10 && size[1] >= 10 ? 1 : 2);
    }

    private Object poster(Req r) {
        long qid = r.needLong("qid");
        Plan p = db.plan(r.needLong("roomId"), r.caller, false);
        String scene = r.need("scene");
        String page = r.need("page");
        Anchor a = db.anchor(p.anchorId);
        QAccount q = db.qaccounts.get(qid);
        if (q == null || q.anchorId != a.id) throw new ApiError("NOT_FOUND", "account " + qid + " is not related to the plan's anchor");
        JsonObject f = finishData(p);
        String code = Base64.getEncoder().encodeToString(Files.png(240, 240, (page + "?" + scene).hashCode()));
        long start = p.realStart > 0 ? p.realStart : p.startTime;
        return Json.obj("anchorId", a.id, "anchorImg", a.headUrl, "anchorName", a.nickname, "avatar", q.headUrl,
            "cover34Url", p.cover34, "coverUrl", p.cover, "currentTime", Db.now(), "endTime", p.endTime,
            "fromNow", Math.max(0, start - Db.now()), "imChatId", p.imChatId(), "isLiveSubscribe", 0, "liveDesc", p.desc,
            "liveShareQrCode", code, "name", q.nickname, "needHide", 0, "noticeSubCount", 0, "pkId", p.pkId,
            "planId", p.id, "qid", qid, "replayStatus", p.closeReplay == 1 ? -1 : (p.status == 3 ? 1 : 0), "roomId", p.id,
            "startTime", start, "status", p.status, "subscribeCount", f.get("newFansNum"), "thumbsUpCount", f.get("favourNum"),
            "title", p.title, "totalWatchCount", f.get("totalWatchCount"), "watchCount", f.get("watchCount"),
            "wxGroupQrCode", "", "wxId", a.wxId, "wxQrCode", "");
    }
}
