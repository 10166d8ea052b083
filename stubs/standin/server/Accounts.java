// Stand-in for the app's server (not available): accounts - SMS captchas, phone / WeChat login,
// registration and WeChat binding, anchor profile and settings, related QShare accounts and
// their levels, invite codes, real-name (face) verification records and the message centre.
package standin.server;

import standin.server.Db.Anchor;
import standin.server.Db.Captcha;
import standin.server.Db.Face;
import standin.server.Db.InviteCode;
import standin.server.Db.InviteLog;
import standin.server.Db.Message;
import standin.server.Db.Plan;
import standin.server.Db.QAccount;
import standin.server.Db.Session;
import standin.server.Db.WxUser;
import standin.server.Json.ApiError;
import standin.server.Json.Req;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds only the Db and registers its handlers on an AppServer through routes(); each handler
 * reads a Req and returns a Boolean, a number or a JsonObject, or throws ApiError with a code and
 * message, and all state it changes (captchas, sessions, anchors, accounts, faces, messages) is
 * changed in place inside db.
 */
final class Accounts {
    private static final String A = "api/v1/saas/qshare/anchor/app/";
    /**
     * Five minutes in milliseconds; checkCaptcha compares it with a difference of two Db.now()
     * values, so it relies on Db.now() counting milliseconds too.
     */
    private static final long CAPTCHA_TTL = 5 * 60 * 1000L;
    private static final String MINI_APP_ID = "wx5f2d8c6b1a3e4d70";
    private static final String FACE_APP_ID = "TIDA0001";
    private static final String FACE_TICKET = "face-ticket-7d1c";
    /**
     * Group 1 is greedy and group 2 takes no underscore, so the split falls at the last
     * underscore: "wxauth_o_a_b_n1" gives openId "o_a_b" and nonce "n1".
     */
    private static final Pattern WX_CODE = Pattern.compile("wxauth_(.+)_([^_]+)");
    /**
     * Each row is ext code, display name and numeric id as text; the id is turned into a Long when
     * a row is returned.
     */
    private static final String[][] PROVIDERS = {{"SP1001", "South Region Service Provider", "1001"},
        {"SP1002", "East Region Service Provider", "1002"}};
    /**
     * Shared by captcha codes, session and register tokens and faceIds, and visible to the rest of
     * the package.
     */
    static final SecureRandom RANDOM = new SecureRandom();

    private final Db db;

    Accounts(Db db) {
        this.db = db;
    }

    /**
     * The handlers registered with true never read r.caller; those registered with false either
     * read the caller directly, through self(r), or through db.acting(r), except
     * checkQStoreAuditPassed, which works only on the phone in the body.
     */
    void routes(AppServer s) {
        s.route(A + "getPhoneCaptcha", true, this::captcha);
        s.route(A + "login", true, this::login);
        s.route(A + "register", true, this::register);
        s.route("/api/v1/saas/qshare/anchor/app/bindWechat", true, this::bindWechat);
        // phone(r) throws on a malformed number instead of answering false; a known phone gives
        // true only once a WeChat openId is stored on the anchor.
        s.route("/api/v1/saas/qshare/anchor/app/checkPhoneBindWechat", true,
            r -> { Anchor a = db.anchorByPhone(phone(r)); return a != null && !a.wxOpenId.isEmpty(); });
        s.route(A + "checkAnchorRegistPhone", true, r -> db.anchorByPhone(phone(r)) != null);
        s.route(A + "getWxUserInfoByCode", true, r -> {
            // consume is false, so looking up the profile does not spend the code and it can still
            // be used for login or bindWechat; a code that was already spent is still refused
            // here.
            WxUser w = wxUser(r.need("wxAuthCode"), false);
            return Json.obj("avatarUrl", w.avatarUrl, "nickName", w.nickName, "wxOpenId", w.openId, "gender", w.gender);
        });
        s.route("providers-service/api/v1/saas/provider/findProvidersByExtCode", true, r -> {
            String code = r.need("extCode");
            for (String[] p : PROVIDERS) {
                // The ext code is matched without regard to case, so "sp1001" finds the first row.
                if (p[0].equalsIgnoreCase(code)) return Json.obj("name", p[1], "providersId", Long.parseLong(p[2]));
            }
            throw new ApiError("PROVIDER_NOT_FOUND", "no service provider has the code " + code);
        });
        s.route(A + "checkAnchorPhone", false, this::checkAnchorPhone);
        s.route("/api/v1/saas/qshare/anchor/app/updateNickname", false, r -> {
            String n = r.need("nickname");
            // length() counts UTF-16 units, so a character outside the basic plane counts as two
            // toward the limit of 20.
            if (n.length() > 20) throw Json.param("nickname is longer than 20 characters");
            self(r).nickname = n;
            return true;
        });
        s.route("/api/v1/saas/qshare/anchor/app/updateHead", false, r -> {
            self(r).headUrl = r.need("headUrl");
            return true;
        });
        s.route("/api/v1/saas/qshare/anchor/app/updateBackground", false, r -> {
            self(r).backgroundUrl = r.need("backgroundUrl");
            return true;
        });
        // Resolves the anchor through db.acting(r), as accounts and levels do, rather than through
        // self(r), so the anchorId check of self(r) does not run here.
        s.route(A + "getAnchorInfo", false, r -> anchorInfo(db, db.anchor(db.acting(r))));
        s.route(A + "getQshareJumpInfo", false, r -> jumpInfo(self(r), true));
        s.route(A + "getInviteCodeList", false, this::inviteCodes);
        s.route(A + "getInviteCodeLogList", false, this::inviteLogs);
        s.route(A + "getQshareListByAnchor", false, this::accounts);
        s.route(A + "getAnchorLevelList", false, this::levels);
        s.route(A + "liftQshareBind", false, this::unbind);
        s.route(A + "getHistoryDataSwitchInfo", false, r -> self(r).historySwitch);
        s.route(A + "updateHistoryDataSwitch", false, r -> {
            // The default of -1 makes a missing isOpen fail the 0-or-1 check instead of turning
            // the switch off.
            int open = r.intv("isOpen", -1);
            if (open != 0 && open != 1) throw Json.param("isOpen must be 0 or 1");
            self(r).historySwitch = open == 1;
            return open == 1;
        });
        s.route(A + "checkQStoreAuditPassed", false, r -> {
            // The phone goes through need() and not phone(), so it is not format-checked; an
            // unknown phone gives false rather than an error.
            Anchor a = db.anchorByPhone(r.need("phone"));
            return a != null && a.storeId > 0;
        });
        s.route(A + "faceIdSign", false, this::faceSign);
        s.route(A + "getFaceId", false, this::faceId);
        s.route(A + "updateIdentifyId", false, this::updateIdentify);
        s.route("api/v1/saas/qshare/lottery/pkActivity/protectState", false, r -> {
            Anchor a = self(r);
            // Without a status field this is a read of the current state; with one, the value is
            // checked, stored, then echoed back.
            if (r.has("status")) {
                int st = r.intv("status", 0);
                if (st != 0 && st != 1) throw Json.param("status must be 0 or 1");
                a.protectStatus = st;
            }
            return Json.obj("anchorId", a.id, "status", a.protectStatus);
        });
        String m = "api/v1/saas/qshare/subscribe/qshare/";
        s.route(m + "getMsgList", false, this::messages);
        s.route(m + "markReadMsg", false, this::markRead);
        s.route(m + "markAllReadMsg", false, r -> {
            // Returns true even when the caller has no messages at all.
            for (Message x : db.messages) if (x.anchorId == r.caller) x.read = 1;
            return true;
        });
        s.route(m + "unreadMsgCount", false,
            r -> db.messages.stream().filter(x -> x.anchorId == r.caller && x.read == 0).count());
    }

    // ---- captcha, login, register, binding ----------------------------------------------

    private static String phone(Req r) {
        String p = r.need("phone");
        // Accepts exactly 11 digits starting with 1, for example "13800138000"; anything else is a
        // parameter error.
        if (!p.matches("1\\d{10}")) throw Json.param("phone number is invalid");
        return p;
    }

    private Object captcha(Req r) {
        Captcha c = new Captcha();
        // %06d keeps leading zeros, so a draw of 4821 becomes "004821"; the put below replaces any
        // earlier code for the phone, so only the latest code and its fresh issue time count.
        c.code = String.format("%06d", RANDOM.nextInt(1000000));
        c.issued = Db.now();
        db.captchas.put(phone(r), c);
        if (db.smsOut != null) db.smsOut.println("SMS to " + phone(r) + ": verification code " + c.code);
        return true;
    }

    private void checkCaptcha(String phone, String code, boolean consume) {
        // Checks run as empty, never requested, expired, then wrong; an expired entry is left in
        // the map, so asking for a new code is the only way forward.
        if (code == null || code.trim().isEmpty()) throw Json.param("phoneCaptcha is empty");
        Captcha c = db.captchas.get(phone);
        if (c == null) throw new ApiError("CAPTCHA_ERROR", "please request a verification code first");
        if (Db.now() - c.issued > CAPTCHA_TTL) throw new ApiError("CAPTCHA_EXPIRED", "the verification code has expired");
        if (!c.code.equals(code.trim())) throw new ApiError("CAPTCHA_ERROR", "the verification code is wrong");
        // Callers check with consume false first and again with true only after their own checks
        // pass, so a request that fails later leaves the code usable for a retry.
        if (consume) db.captchas.remove(phone);
    }

    /** The WeChat user behind a code "wxauth_<openid>_<nonce>" from the WeChat stand-in. */
    private WxUser wxUser(String code, boolean consume) {
        // The code is trimmed both for matching and for the used-code set, so " wxauth_x_1 " and
        // "wxauth_x_1" count as the same code.
        Matcher m = WX_CODE.matcher(code.trim());
        if (!m.matches()) throw new ApiError("WX_AUTH_FAIL", "invalid WeChat authorization code");
        if (db.usedWxCodes.contains(code.trim())) throw new ApiError("WX_AUTH_FAIL", "the WeChat authorization code was already used");
        if (consume) db.usedWxCodes.add(code.trim());
        String openId = m.group(1);
        WxUser w = db.wxUsers.get(openId);
        // An unknown openId gets a WeChat user on first sight, built only from the openId, so the
        // same openId always yields the same unionId and seeded avatar.
        if (w == null) {
            w = new WxUser();
            w.openId = openId;
            // A SHA-1 hex string has 40 characters, so taking 27 is always in range and the
            // unionId is 28 characters long.
            w.unionId = "u" + hex(sha1(openId)).substring(0, 27);
            w.nickName = "WeChat " + (openId.length() > 12 ? openId.substring(0, 12) : openId);
            w.avatarUrl = db.seedImage("seed/wx/" + hex(sha1(openId)).substring(0, 16) + ".png", openId.hashCode());
            db.wxUsers.put(openId, w);
        }
        return w;
    }

    /**
     * Sessions are keyed by token; an inactive one stands for a phone login still waiting for
     * WeChat binding, and bindWechat looks for it by its registerToken.
     */
    private Session session(long anchorId, boolean active) {
        Session s = new Session();
        s.token = token();
        s.anchorId = anchorId;
        s.active = active;
        db.sessions.put(s.token, s);
        return s;
    }

    static String token() {
        // 16 random bytes become 32 lowercase hex characters.
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        return hex(b);
    }

    private JsonObject loginModel(Anchor a, Session s) {
        return Json.obj("realVerify", a.verified, "qshareJumpInfo", jumpInfo(a, false), "saasId", Db.SAAS_ID,
            "token", s.token, "anchorId", String.valueOf(a.id), "wxOpenId", a.wxOpenId,
            "avatarUrl", a.headUrl, "nickName", a.nickname, "wxUnionId", a.wxUnionId, "registerToken", s.registerToken);
    }

    private Object login(Req r) {
        // The WeChat path is taken only when no phone is sent; a body with both goes the phone and
        // captcha way.
        if (r.has("wxAuthCode") && !r.has("phone")) {
            // The code is spent before the anchor lookup, so an unregistered WeChat user cannot
            // retry with the same code, but the WxUser stored by wxUser lets register find this
            // openId afterwards.
            WxUser w = wxUser(r.need("wxAuthCode"), true);
            Anchor a = db.anchorByOpenId(w.openId);
            if (a != null) return loginModel(a, session(a.id, true));
            throw new ApiError("USER_UNREGISTER", "this WeChat account is not registered as an anchor",
                Json.obj("realVerify", false, "saasId", Db.SAAS_ID, "token", "", "anchorId", "0",
                    "wxOpenId", w.openId, "avatarUrl", w.avatarUrl, "nickName", w.nickName, "wxUnionId", w.unionId,
                    "registerToken", ""));
        }
        String phone = phone(r);
        // Checked without spending, so when WechatNotBind is thrown below the same captcha is
        // still valid for the following bindWechat call.
        checkCaptcha(phone, r.str("phoneCaptcha"), false);
        Anchor a = db.anchorByPhone(phone);
        if (a == null) throw new ApiError("USER_UNREGISTER", "this phone number is not registered as an anchor");
        if (a.wxOpenId.isEmpty()) {
            // The inactive session's token and its new registerToken travel in the error data;
            // bindWechat later makes this same session active, so that token becomes the login
            // token.
            Session s = session(a.id, false);
            s.registerToken = token();
            throw new ApiError("WechatNotBind", "please bind a WeChat account first", loginModel(a, s));
        }
        // Only a complete login reaches this line, so only it spends the captcha.
        checkCaptcha(phone, r.str("phoneCaptcha"), true);
        return loginModel(a, session(a.id, true));
    }

    private Object register(Req r) {
        String phone = phone(r);
        String openId = r.need("wxOpenId");
        String wxId = r.need("wxId");
        WxUser w = db.wxUsers.get(openId);
        // The WeChat user must already be stored, which happens when wxUser sees its code in login
        // or getWxUserInfoByCode.
        if (w == null) throw new ApiError("WX_NOT_AUTHORIZED", "WeChat authorization not found, please log in with WeChat again");
        if (db.anchorByOpenId(openId) != null) throw new ApiError("WX_ALREADY_REGISTERED", "this WeChat account is already registered");
        checkCaptcha(phone, r.str("phoneCaptcha"), false);
        Anchor a = db.anchorByPhone(phone);
        // A phone with an anchor but no WeChat is taken over below, while a phone already tied to
        // WeChat is refused before the captcha is spent.
        if (a != null && !a.wxOpenId.isEmpty()) {
            throw new ApiError("PHONE_ALREADY_REGISTERED", "this phone number is already registered with another WeChat account");
        }
        checkCaptcha(phone, r.str("phoneCaptcha"), true);
        String nick = r.has("nickName") ? r.need("nickName") : w.nickName;
        if (r.has("avatarUrl")) w.avatarUrl = r.need("avatarUrl");
        // A new anchor is created from the WeChat data; for an existing one, head and nickname are
        // filled only where still empty.
        if (a == null) {
            a = db.createAnchor(phone, nick, w, wxId, r.intv("gender", w.gender));
        } else {
            a.wxOpenId = w.openId;
            a.wxUnionId = w.unionId;
            a.wxId = wxId;
            if (a.headUrl.isEmpty()) a.headUrl = w.avatarUrl;
            if (a.nickname.isEmpty()) a.nickname = nick;
        }
        // Overwritten on every registration, with "" when the body has no inviteCode.
        a.inviteCode = r.str("inviteCode", "");
        Session s = session(a.id, true);
        return Json.obj("qshareJumpInfo", jumpInfo(a, false), "bindQshare", !db.boundAccounts(a.id).isEmpty(),
            "saasId", Db.SAAS_ID, "token", s.token, "anchorId", String.valueOf(a.id));
    }

    private Object bindWechat(Req r) {
        String phone = phone(r);
        String regToken = r.need("registerToken");
        Session pending = null;
        // Only inactive sessions qualify, and when several carry the same registerToken the last
        // one seen in iteration wins.
        for (Session s : db.sessions.values()) if (!s.active && regToken.equals(s.registerToken)) pending = s;
        Anchor a = pending == null ? null : db.anchors.get(pending.anchorId);
        // The token must also belong to the anchor with this phone, so a register token cannot
        // bind WeChat to another phone's account.
        if (a == null || !a.phone.equals(phone)) throw new ApiError("REGISTER_TOKEN_INVALID", "the binding request has expired, please log in again");
        checkCaptcha(phone, r.str("phoneCaptcha"), false);
        // The WeChat code is spent before the conflict check below, while the captcha is spent
        // only after it, so a WX_ALREADY_BOUND failure needs a new WeChat code but not a new
        // captcha.
        WxUser w = wxUser(r.need("wxAuthCode"), true);
        Anchor other = db.anchorByOpenId(w.openId);
        // Binding the WeChat account that is already on this anchor is allowed.
        if (other != null && other != a) throw new ApiError("WX_ALREADY_BOUND", "this WeChat account is bound to another anchor");
        checkCaptcha(phone, r.str("phoneCaptcha"), true);
        a.wxOpenId = w.openId;
        a.wxUnionId = w.unionId;
        if (a.headUrl.isEmpty()) a.headUrl = w.avatarUrl;
        if (a.nickname.isEmpty()) a.nickname = w.nickName;
        // Activating the pending session and clearing its registerToken means the same
        // registerToken cannot start a second binding.
        pending.active = true;
        pending.registerToken = "";
        return Json.obj("appId", r.str("appId", ""), "avatarUrl", a.headUrl, "gender", a.sex, "nickName", a.nickname,
            "phone", a.phone, "saasId", Db.SAAS_ID, "uid", String.valueOf(a.id), "wxId", a.wxId,
            "wxOpenId", a.wxOpenId, "wxUnionId", a.wxUnionId);
    }

    private Object checkAnchorPhone(Req r) {
        Anchor a = db.anchorByPhone(phone(r));
        if (a == null) throw new ApiError("ANCHOR_NOT_EXIST", "this phone number does not belong to a registered anchor");
        // Comparing with r.caller stops an anchor from naming their own phone.
        if (a.id == r.caller) throw new ApiError("SELF_NOT_ALLOWED", "you cannot be your own live assistant");
        return true;
    }

    // ---- profile -------------------------------------------------------------------------

    /** The caller's own account; a different anchorId in the body is refused. */
    private Anchor self(Req r) {
        // An anchorId of 0 or none means the caller; any other id must be the caller's own, and
        // the answer always comes from db.anchor(r.caller).
        long id = r.lng("anchorId", 0);
        if (id != 0 && id != r.caller) throw new ApiError("ACCESS_ILLEGAL", "no access to anchor " + id);
        return db.anchor(r.caller);
    }

    static JsonObject anchorInfo(Db db, Anchor a) {
        // Only plans with status 3 count as shows, but likes and watches add up visitors of every
        // plan of the anchor: one status-3 plan with likes 2 and 3 plus a status-1 plan with likes
        // 4 gives 1 show and 9 likes.
        long likes = 0, watches = 0;
        int shows = 0;
        for (Plan p : db.plans.values()) {
            if (p.anchorId != a.id) continue;
            if (p.status == 3) shows++;
            for (Db.Visitor v : p.visitors.values()) {
                likes += v.likes;
                watches += v.visits;
            }
        }
        List<QAccount> bound = db.boundAccounts(a.id);
        // birthday, detailAddress and personSign are always empty strings, and vshareCount is the
        // number of bound accounts.
        return Json.obj("anchorId", a.id, "anchorVerified", a.verified, "birthday", "", "detailAddress", "",
            "hasQshare", !bound.isEmpty(), "headUrl", a.headUrl, "liveLikeCount", likes, "liveShowCount", shows,
            "liveWatchCount", watches, "vshareCount", (long) bound.size(), "nickname", a.nickname,
            "backgroundUrl", a.backgroundUrl, "personSign", "", "phone", a.phone, "sex", a.sex, "wechat", a.wxId);
    }

    /** Mini-program data for binding a related account to this anchor (bindlist form adds share fields). */
    private JsonObject jumpInfo(Anchor a, boolean share) {
        String code = "";
        // Takes the first code with status 1 in the map's iteration order; with none, jumpParams
        // ends in "code=", for example "anchorId=7&code=".
        for (InviteCode c : db.inviteCodes.values()) {
            if (c.anchorId == a.id && c.status == 1) {
                code = c.code;
                break;
            }
        }
        JsonObject o = Json.obj("jumpAppId", MINI_APP_ID, "jumpPage", "pages/relation/bind/index",
            "jumpParams", "anchorId=" + a.id + "&code=" + code, "jumpUsername", Db.MINI_PROGRAM,
            "qid", a.defaultQid, "wxMiniProgramType", 0);
        if (share) {
            // The share picture is the background, or the head image when no background is set.
            o.addProperty("sharePic", a.backgroundUrl.isEmpty() ? a.headUrl : a.backgroundUrl);
            o.addProperty("shareTitle", "Bind your account with " + a.nickname);
        }
        return o;
    }

    // ---- related accounts ----------------------------------------------------------------

    private JsonObject account(QAccount q) {
        return Json.obj("anchorId", q.anchorId, "createTime", Json.ts(q.createTime), "extend", q.extend,
            "isDefault", q.isDefault, "phone", q.phone, "qid", q.qid, "qshareHeadUrl", q.headUrl,
            "qshareNickname", q.nickname, "qshareSign", q.sign, "status", q.status,
            "updateTime", Json.ts(q.updateTime), "level", q.level);
    }

    private Object accounts(Req r) {
        long anchorId = db.acting(r);
        String status = r.str("status");
        List<Long> levels = r.longs("levelList", "levelNum");
        // Every filter is optional: status is compared as text with the number, so "1" matches
        // status 1, the nickname match is a substring match ignoring case, and the phone match is
        // a plain substring match.
        String nick = r.str("qshareNickName", "").toLowerCase(Locale.ROOT);
        String phone = r.str("phone", "");
        List<QAccount> out = new ArrayList<>();
        for (QAccount q : db.accountsOf(anchorId)) {
            if (status != null && !status.isEmpty() && !status.equals(String.valueOf(q.status))) continue;
            if (!levels.isEmpty() && !levels.contains((long) q.level)) continue;
            if (!nick.isEmpty() && !q.nickname.toLowerCase(Locale.ROOT).contains(nick)) continue;
            if (!phone.isEmpty() && !q.phone.contains(phone)) continue;
            out.add(q);
        }
        // false sorts before true, so the default account comes first, then the rest from newest
        // to oldest createTime.
        out.sort(Comparator.comparing((QAccount q) -> !q.isDefault).thenComparing(q -> -q.createTime));
        List<JsonObject> list = new ArrayList<>();
        for (QAccount q : Json.page(out, r.pageNum(), r.pageSize())) list.add(account(q));
        // totalCount is the number that passed the filters, not the size of the returned page.
        return Json.obj("list", list, "pageNum", r.pageNum(), "pageSize", r.pageSize(), "totalCount", out.size());
    }

    private Object levels(Req r) {
        List<QAccount> bound = db.boundAccounts(db.acting(r));
        // A TreeMap gives the levels in ascending order: bound levels 2, 1, 2 produce "All levels"
        // 3, then Lv.1 with 1 and Lv.2 with 2.
        Map<Integer, Long> counts = new TreeMap<>();
        for (QAccount q : bound) counts.merge(q.level, 1L, Long::sum);
        List<JsonObject> list = new ArrayList<>();
        // The leading "All levels" row uses -1 as its levelNum.
        list.add(Json.obj("levelInfo", "All levels", "levelNum", -1, "totalCount", (long) bound.size()));
        for (Map.Entry<Integer, Long> e : counts.entrySet()) {
            list.add(Json.obj("levelInfo", "Lv." + e.getKey(), "levelNum", e.getKey(), "totalCount", e.getValue()));
        }
        return Json.obj("levelList", list);
    }

    private Object unbind(Req r) {
        Anchor a = self(r);
        long qid = r.needLong("qid");
        int type = r.intv("type", 0);
        if (type != 0 && type != 1) throw Json.param("type must be 0 or 1");
        QAccount q = db.qaccounts.get(qid);
        // Checks run as not related, default account, in a live plan, then status, so each refusal
        // reports the first rule that fails.
        if (q == null || q.anchorId != a.id) throw new ApiError("NOT_FOUND", "account " + qid + " is not related to you");
        if (q.isDefault) throw new ApiError("FAIL", "your own default account cannot be unbound");
        for (Plan p : db.plans.values()) {
            if (p.anchorId == a.id && p.living() && p.qids.contains(qid)) {
                throw new ApiError("5000", "the account is pushing live plan " + p.id + "; try again after the live ends");
            }
        }
        // Only status 1 or 5 can change; any other status answers false without an error, and type
        // 0 on an account already at 5 succeeds again and sends another message.
        if (q.status != 1 && q.status != 5) return false;
        // type 1 moves the account to 2 and type 0 to 5, matching the unbound and shielded
        // messages below.
        q.status = type == 1 ? 2 : 5;
        q.updateTime = Db.now();
        if (type == 1) db.message(a.id, 1, "Account unbound", q.nickname + " (" + q.qid + ") is no longer related to you.", q.headUrl, "");
        else db.message(a.id, 1, "Account shielded", q.nickname + " (" + q.qid + ") is shielded from your lives.", q.headUrl, "");
        return true;
    }

    private Object inviteCodes(Req r) {
        Anchor a = self(r);
        List<InviteCode> codes = new ArrayList<>();
        for (InviteCode c : db.inviteCodes.values()) if (c.anchorId == a.id) codes.add(c);
        List<JsonObject> list = new ArrayList<>();
        // Paging is done before usage is counted, so only the codes on this page scan the invite
        // logs.
        for (InviteCode c : Json.page(codes, r.pageNum(), r.pageSize())) {
            InviteLog last = null;
            int used = 0;
            for (InviteLog l : db.inviteLogs) {
                if (!l.code.equals(c.code)) continue;
                used++;
                if (last == null || l.time > last.time) last = l;
            }
            // enableNum never drops below 0 (5 allowed and 7 used gives 0), and updateTime is the
            // latest use or, when unused, the code's own updateTime.
            list.add(Json.obj("anchorId", a.id, "code", c.code, "createTime", Json.ts(c.createTime),
                "enableNum", Math.max(0, c.totalNum - used), "inviteUserVO", inviteUser(last == null ? 0 : last.qid),
                "status", c.status, "totalNum", c.totalNum, "updateTime", Json.ts(last == null ? c.updateTime : last.time),
                "useType", c.useType));
        }
        return Json.obj("pageList", Json.obj("list", list, "pageNum", r.pageNum(), "pageSize", r.pageSize(),
            "totalCount", codes.size()), "qshareJumpInfo", jumpInfo(a, true));
    }

    private JsonObject inviteUser(long qid) {
        QAccount q = db.qaccounts.get(qid);
        // A qid with no stored account, including the 0 passed when a code was never used, gives
        // blank fields and qid 0.
        return q == null ? Json.obj("headUrl", "", "nickname", "", "qid", 0L)
            : Json.obj("headUrl", q.headUrl, "nickname", q.nickname, "qid", q.qid);
    }

    private Object inviteLogs(Req r) {
        Anchor a = self(r);
        String code = r.str("code", "");
        if (!code.isEmpty()) {
            // A code filter must name a code owned by the caller, otherwise the whole request is
            // refused.
            InviteCode c = db.inviteCodes.get(code);
            if (c == null || c.anchorId != a.id) throw new ApiError("NOT_FOUND", "invite code " + code + " is not yours");
        }
        List<InviteLog> logs = new ArrayList<>();
        for (InviteLog l : db.inviteLogs) {
            InviteCode c = db.inviteCodes.get(l.code);
            // Logs whose code is no longer in db.inviteCodes are left out, because their owner
            // cannot be found.
            if (c != null && c.anchorId == a.id && (code.isEmpty() || code.equals(l.code))) logs.add(l);
        }
        logs.sort(Comparator.comparingLong((InviteLog l) -> -l.time));
        List<JsonObject> list = new ArrayList<>();
        for (InviteLog l : Json.page(logs, r.pageNum(), r.pageSize())) {
            // createTime and updateTime both show the single time recorded on the log.
            list.add(Json.obj("code", l.code, "createTime", Json.ts(l.time), "inviteUserVO", inviteUser(l.qid),
                "status", l.status, "updateTime", Json.ts(l.time), "useType", l.useType));
        }
        return Json.obj("list", list, "pageNum", r.pageNum(), "pageSize", r.pageSize(), "totalCount", logs.size());
    }

    // ---- real-name verification ----------------------------------------------------------

    private Object faceSign(Req r) {
        String nonce = r.need("nonce");
        String userId = r.need("userId");
        // The userId must be the caller's id as a decimal string.
        if (!userId.equals(String.valueOf(r.caller))) throw new ApiError("ACCESS_ILLEGAL", "userId is not the logged-in anchor");
        String[] parts = {FACE_APP_ID, userId, nonce, "1.0.0", FACE_TICKET};
        // The five strings are sorted in natural String order and joined without separators before
        // hashing, so the sign depends on the set of values and not on the order they are listed
        // in.
        Arrays.sort(parts);
        Face f = new Face();
        f.sign = hex(sha1(String.join("", parts))).toUpperCase(Locale.ROOT);
        f.nonce = nonce;
        f.issued = Db.now();
        // Each call adds a new Face, so several signs can be pending for one anchor at the same
        // time.
        db.faces.computeIfAbsent(r.caller, k -> new ArrayList<>()).add(f);
        return Json.obj("sign", f.sign, "appId", FACE_APP_ID);
    }

    private Object faceId(Req r) {
        String sign = r.need("sign");
        String name = r.need("userName");
        // Upper-casing first lets a trailing lowercase x pass validId.
        String id = r.need("userIdentifyId").toUpperCase(Locale.ROOT);
        if (!String.valueOf(r.caller).equals(r.need("userId"))) throw new ApiError("ACCESS_ILLEGAL", "userId is not the logged-in anchor");
        Face f = null;
        // Only signs that have not yet produced a faceId qualify, so each sign yields at most one
        // faceId; when several match, the last one wins.
        for (Face x : db.faces.getOrDefault(r.caller, new ArrayList<>())) if (x.sign.equals(sign) && x.faceId.isEmpty()) f = x;
        // A sign lasts ten minutes from faceSign; an invalid ID number found after this check
        // leaves the sign unused for a retry.
        if (f == null || Db.now() - f.issued > 10 * 60 * 1000L) throw new ApiError("SIGN_INVALID", "the signature is invalid or has expired");
        if (!validId(id)) throw new ApiError("ID_NUMBER_INVALID", "the ID card number is invalid");
        f.userName = name;
        f.idNumber = id;
        // The faceId is "face" plus 24 hex characters of a fresh token.
        f.faceId = "face" + token().substring(0, 24);
        return Json.obj("faceId", f.faceId);
    }

    /** 18-character resident ID with its ISO 7064 check character, or the old 15-digit form. */
    static boolean validId(String id) {
        // The 15-digit form is accepted on its digits alone, with no check character.
        if (id.matches("\\d{15}")) return true;
        if (!id.matches("\\d{17}[0-9X]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        // Each of the first 17 digits is multiplied by its weight; a weighted sum of 167 gives 167
        // % 11 = 2, so the 18th character must be 'X'.
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    private Object updateIdentify(Req r) {
        Anchor a = self(r);
        String id = r.need("identifyId").toUpperCase(Locale.ROOT);
        Face f = null;
        // Needs a Face that already got a faceId for the same upper-cased number; the age of that
        // Face is not checked here, and every call adds another message.
        for (Face x : db.faces.getOrDefault(a.id, new ArrayList<>())) if (!x.faceId.isEmpty() && x.idNumber.equals(id)) f = x;
        if (f == null) throw new ApiError("FACE_NOT_VERIFIED", "no face verification was done for this ID card number");
        a.verified = true;
        a.identifyId = id;
        a.realName = f.userName;
        db.message(a.id, 1, "Verification passed", "Your real-name verification has passed; you can start lives now.", "", "");
        return true;
    }

    // ---- messages ------------------------------------------------------------------------

    private Object messages(Req r) {
        List<Message> mine = new ArrayList<>();
        // Inserting at index 0 reverses the order of db.messages while keeping only the caller's
        // messages.
        for (Message m : db.messages) if (m.anchorId == r.caller) mine.add(0, m);
        // An explicit offset or limit wins over paging; otherwise page 3 of size 10 gives offset
        // 20 and limit 10.
        int offset = r.has("offset") ? r.intv("offset", 0) : (r.pageNum() - 1) * r.pageSize();
        int limit = r.has("limit") ? r.intv("limit", 20) : r.pageSize();
        List<JsonObject> list = new ArrayList<>();
        for (Message m : Json.slice(mine, offset, limit)) {
            list.add(Json.obj("id", m.id, "title", m.title, "content", Json.obj("text", m.text, "jumpUrl", "",
                "picUrl", m.picUrl, "extra", m.extra), "type", m.type, "read", m.read, "time", m.time));
        }
        return Json.obj("list", list, "offset", offset, "limit", limit, "totalCount", mine.size());
    }

    private Object markRead(Req r) {
        List<Long> ids = new ArrayList<>();
        // Ids are gathered from any of the five keys and merged, so a client may use whichever
        // name it likes.
        for (String k : new String[]{"id", "msgId", "ids", "msgIds", "idList"}) ids.addAll(r.longs(k, "id"));
        if (ids.isEmpty()) throw Json.param("msgId is empty");
        int n = 0;
        for (Message m : db.messages) {
            if (m.anchorId == r.caller && ids.contains(m.id)) {
                m.read = 1;
                n++;
            }
        }
        // The call fails only when none of the ids matched; a partial match marks what it found
        // and succeeds.
        if (n == 0) throw new ApiError("NOT_FOUND", "no such message");
        return true;
    }

    // ---- digests -------------------------------------------------------------------------

    static byte[] sha1(String s) {
        try {
            // Every Java platform must provide SHA-1, so the catch below turns an impossible
            // checked exception into an unchecked one.
            return MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        // %02x on a byte prints it as its unsigned value, so each byte gives two characters (-1
        // becomes "ff") and a SHA-1 digest gives 40.
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
