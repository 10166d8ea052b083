// Stand-in for the app's server (not available): the live room - IM user signatures, the room's
// comments (deleting them, muting and unmuting their authors), on-screen text widgets, and the
// audience records (visits, comments, likes, shares, follows) that the figures, draws and PK
// rankings are computed from.
package standin.server;

import standin.server.Db.Comment;
import standin.server.Db.Mute;
import standin.server.Db.Plan;
import standin.server.Db.Visitor;
import standin.server.Db.Widget;
import standin.server.Json.ApiError;
import standin.server.Json.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

final class Room {
    private static final String IM = "api/v1/saas/qshare/live/im/";
    private static final String L = "api/v1/saas/qshare/live/anchor/";
    private static final String SDK_APP_ID = "1400000001";

    private final Db db;

    Room(Db db) {
        this.db = db;
    }

    void routes(AppServer s) {
        s.route(IM + "getUserSig", false, r -> {
            String user = r.need("userId");
            long expire = Db.now() / 1000 + 180 * 86400L;
            String sig = Base64.getUrlEncoder().withoutPadding().encodeToString(
                (expire + ":" + Accounts.hex(Accounts.sha1("im-key:" + SDK_APP_ID + ":" + user + ":" + expire))).getBytes(StandardCharsets.UTF_8));
            return Json.obj("sdkAppId", SDK_APP_ID, "userSig", sig);
        });
        s.route(IM + "getComments", false, r -> {
            Plan p = db.planByGroup(r.need("groupId"), r.caller);
            List<JsonObject> out = new ArrayList<>();
            for (Comment c : p.comments) if (!c.deleted) out.add(comment(r.need("groupId"), c.accountId, c.nickName, c.avatarUrl, c.text));
            return Json.slice(out, Math.max(0, out.size() - 100), 100);
        });
        s.route(IM + "getGroupMutePerson", false, r -> {
            String group = r.need("groupId");
            Plan p = db.planByGroup(group, r.caller);
            List<JsonObject> out = new ArrayList<>();
            for (Mute m : p.muted.values()) {
                if (m.until > Db.now()) out.add(comment(group, m.accountId, m.nickName, m.avatarUrl, m.comment));
            }
            return out;
        });
        s.route(IM + "delComment", false, this::deleteComment);
        s.route(IM + "mutePerson", false, this::mute);
        s.route(IM + "unmutePerson", false, r -> {
            Plan p = db.planByGroup(r.need("groupId"), r.caller);
            Mute m = p.muted.remove(r.need("accountId"));
            if (m == null || m.until <= Db.now()) throw new ApiError("NOT_FOUND", "user " + r.need("accountId") + " is not muted");
            return true;
        });
        s.route(L + "queryWidget", false, this::widgets);
        s.route(L + "createWidget", false, this::createWidget);
        s.route(L + "updateWidget", false, r -> {
            Plan p = db.plan(r, false);
            Widget w = p.widgets.get(r.needLong("widgetId"));
            if (w == null) throw new ApiError("NOT_FOUND", "widget " + r.needLong("widgetId") + " is not in plan " + p.id);
            w.title = r.str("title", w.title);
            w.content = r.need("content");
            w.pos = r.intv("pos", w.pos);
            return true;
        });
        s.route(L + "deleteWidget", false, r -> {
            Plan p = db.plan(r, false);
            List<Long> ids = r.longs("widgetIds", "widgetId");
            if (ids.isEmpty()) throw Json.param("widgetIds is empty");
            if (!p.widgets.keySet().removeAll(ids)) throw new ApiError("NOT_FOUND", "no such widget in plan " + p.id);
            return true;
        });
    }

    /** A comment in the app's LiveRoomCommentEntity form (element keys in both spellings the app reads). */
    private static JsonObject comment(String group, String accountId, String nick, String avatar, String text) {
        JsonObject content = Json.obj("Desc", "", "Ext", "", "Sound", "", "Data", "", "Text", text);
        JsonObject element = Json.obj("MsgType", "TIMTextElem", "MsgContent", content, "msgType", "TIMTextElem", "msgContent", content);
        JsonArray elements = new JsonArray();
        elements.add(element);
        return Json.obj("qshareGroupId", group, "qsharePrivateMsg", false,
            "personProfile", Json.obj("accountId", accountId, "groupId", group, "avatarUrl", avatar, "nickName", nick),
            "msgElementList", elements);
    }

    /** Author and text of a comment as the app echoes it back (its JSON), or the text itself. */
    private static String[] parseComment(String message) {
        try {
            JsonElement e = Json.GSON.fromJson(message, JsonElement.class);
            if (e == null || !e.isJsonObject()) return new String[]{null, message};
            JsonObject o = e.getAsJsonObject();
            String account = null, text = null;
            if (o.has("personProfile") && o.get("personProfile").isJsonObject() && o.getAsJsonObject("personProfile").has("accountId")) {
                account = o.getAsJsonObject("personProfile").get("accountId").getAsString();
            }
            if (o.has("msgElementList") && o.get("msgElementList").isJsonArray()) {
                for (JsonElement x : o.getAsJsonArray("msgElementList")) {
                    JsonObject el = x.getAsJsonObject();
                    JsonElement c = el.has("MsgContent") ? el.get("MsgContent") : el.get("msgContent");
                    if (c != null && c.isJsonObject() && c.getAsJsonObject().has("Text")) text = c.getAsJsonObject().get("Text").getAsString();
                }
            }
            return new String[]{account, text};
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            return new String[]{null, message};
        }
    }

    private Object deleteComment(Req r) {
        Plan p = db.planByGroup(r.need("groupId"), r.caller);
        String[] c = parseComment(r.need("message"));
        if (c[1] == null) throw Json.param("message does not hold a comment");
        for (int i = p.comments.size() - 1; i >= 0; i--) {
            Comment x = p.comments.get(i);
            if (!x.deleted && x.text.equals(c[1]) && (c[0] == null || c[0].equals(x.accountId))) {
                x.deleted = true;
                return true;
            }
        }
        throw new ApiError("NOT_FOUND", "the comment was not found");
    }

    private Object mute(Req r) {
        String group = r.need("groupId");
        Plan p = db.planByGroup(group, r.caller);
        String account = r.need("accountId");
        long seconds = r.needLong("muteSeconds");
        if (seconds <= 0) throw Json.param("muteSeconds must be positive");
        if (account.equals(String.valueOf(p.anchorId)) || account.equals(String.valueOf(p.subAnchorId))) {
            throw new ApiError("FAIL", "the anchor and the assistant cannot be muted");
        }
        Mute m = new Mute();
        m.accountId = account;
        Visitor v = p.visitors.get(account);
        m.nickName = v != null ? v.nickName : account;
        m.avatarUrl = v != null ? v.avatarUrl : "";
        String[] c = parseComment(r.str("muteComment", ""));
        m.comment = c[1] == null ? "" : c[1];
        m.until = Db.now() + seconds * 1000L;
        p.muted.put(account, m);
        return true;
    }

    private JsonObject widget(Widget w) {
        return Json.obj("anchorId", w.anchorId, "saasId", Long.parseLong(Db.SAAS_ID), "planId", w.planId,
            "widgetId", w.widgetId, "pos", w.pos, "title", w.title, "content", w.content);
    }

    private Object widgets(Req r) {
        List<Long> ids = r.longs("planIds", "planId");
        if (ids.isEmpty() && r.has("planId")) ids.add(r.needLong("planId"));
        if (ids.isEmpty()) throw Json.param("planIds is empty");
        List<JsonObject> all = new ArrayList<>();
        for (long id : ids) for (Widget w : db.plan(id, r.caller, false).widgets.values()) all.add(widget(w));
        return Json.obj("widgets", Json.page(all, r.pageNum(), r.pageSize()));
    }

    private Object createWidget(Req r) {
        Plan p = db.plan(r, false);
        if (p.status != 1 && !p.living()) throw new ApiError("PLAN_STATE_ERROR", "widgets can only be set before or during the live");
        if (!p.widgets.isEmpty()) throw new ApiError("WIDGET_LIMIT", "a live can show one widget; edit or delete the current one");
        Widget w = new Widget();
        w.widgetId = db.nextId();
        w.planId = p.id;
        w.anchorId = p.anchorId;
        w.pos = r.intv("pos", 0);
        w.title = r.str("title", "");
        w.content = r.need("content");
        p.widgets.put(w.widgetId, w);
        return String.valueOf(w.widgetId);
    }

    /** Records an audience action in a live plan; false when the plan is not live or it is refused. */
    boolean audience(long planId, String userId, String nickName, long viaQid, String action, String text) {
        Plan p = db.plans.get(planId);
        if (p == null || p.deleted || !p.living() || userId == null || userId.trim().isEmpty()) return false;
        Visitor v = p.visitors.get(userId);
        if (v == null) {
            v = new Visitor();
            v.userId = userId;
            v.nickName = userId;
        }
        if (nickName != null && !nickName.trim().isEmpty()) v.nickName = nickName.trim();
        Db.QAccount q = db.qaccounts.get(viaQid);
        if (q != null && q.anchorId == p.anchorId) v.viaQid = viaQid;
        switch (action) {
            case "enter":
                v.visits++;
                break;
            case "comment":
                Mute m = p.muted.get(userId);
                if (p.closeComment == 1 || (m != null && m.until > Db.now()) || text == null || text.trim().isEmpty()) return false;
                Comment c = new Comment();
                c.accountId = userId;
                c.nickName = v.nickName;
                c.avatarUrl = v.avatarUrl;
                c.text = text.trim();
                c.time = Db.now();
                p.comments.add(c);
                v.comments++;
                break;
            case "like":
                v.likes++;
                break;
            case "share":
                v.shares++;
                break;
            case "follow":
                if (v.follows) return false;
                v.follows = true;
                break;
            case "group":
                if (!Activities.joinGroup(db, p, v, text)) return false;
                break;
            default:
                return false;
        }
        if (v.visits == 0) v.visits = 1;
        p.visitors.put(userId, v);
        return true;
    }
}
