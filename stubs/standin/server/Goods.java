// Stand-in for the app's server (not available): goods - the shop's goods an anchor may choose,
// the goods of a plan, adding goods to a plan (sold-out or foreign goods come back as
// unavailable), and shelf operations during a live (status 0 not on shelf, 1 on shelf with a
// serial number, 2 pinned to the top).
package standin.server;

import standin.server.Db.Plan;
import standin.server.Db.PlanGoods;
import standin.server.Json.ApiError;
import standin.server.Json.Req;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Goods {
    private static final String L = "api/v1/saas/qshare/live/anchor/";

    private final Db db;

    Goods(Db db) {
        this.db = db;
    }

    void routes(AppServer s) {
        s.route(L + "listGoods", false, this::shop);
        s.route(L + "listPlanGoods", false, r -> planGoods(db, db.plan(r, false)));
        s.route(L + "planGoodsOperator", false, this::operate);
        s.route(L + "addLiveGoods", false, r -> {
            Plan p = db.plan(r, false);
            if (p.status != 1 && !p.living()) throw new ApiError("PLAN_STATE_ERROR", "goods can only be added before or during the live");
            List<Long> ids = r.longs("goodsInfos", "spuId");
            if (ids.isEmpty()) throw Json.param("goodsInfos is empty");
            if (p.goods.size() + ids.stream().filter(id -> !p.goods.containsKey(id)).distinct().count() > 100) {
                throw Json.param("at most 100 goods per plan");
            }
            List<JsonObject> unavailable = addToPlan(db, p, ids);
            JsonObject out = planGoods(db, p);
            out.add("unAvailableGoodsList", Json.el(unavailable));
            return out;
        });
    }

    private Object shop(Req r) {
        long anchorId = db.acting(r);
        List<Db.Goods> all = new ArrayList<>();
        for (Db.Goods g : db.goods.values()) if (g.anchorId == anchorId) all.add(g);
        List<JsonObject> list = new ArrayList<>();
        for (Db.Goods g : Json.page(all, r.pageNum(), r.pageSize())) {
            list.add(Json.obj("price", g.price, "primaryImage", g.image, "saasId", Db.SAAS_ID, "spuId", g.spuId,
                "storeId", g.storeId, "title", g.title, "isMutiSku", g.multiSku, "spuQuantity", g.stock));
        }
        return Json.obj("goodsList", list);
    }

    /** One goods item of a plan (the app's Goods; also read as LiveGoodsEntity). */
    static JsonObject item(Db.Goods g, PlanGoods pg) {
        return Json.obj("price", g.price, "primaryImage", g.image, "recordDuration", 0L, "recordStatus", 0,
            "recordUrl", "", "saasId", Long.parseLong(Db.SAAS_ID), "seqNo", pg == null ? 0 : pg.seqNo,
            "spuId", g.spuId, "status", pg == null ? 0 : pg.status, "storeId", g.storeId, "storeName", g.storeName,
            "title", g.title, "isMutiSku", g.multiSku, "spuQuantity", g.stock);
    }

    /** Adds the shop's available goods to a plan (not on shelf); returns the ones that could not be added. */
    static List<JsonObject> addToPlan(Db db, Plan p, List<Long> spuIds) {
        List<JsonObject> unavailable = new ArrayList<>();
        for (long id : spuIds) {
            Db.Goods g = db.goods.get(id);
            if (g == null || g.anchorId != p.anchorId || g.stock <= 0) {
                unavailable.add(g != null ? item(g, null) : Json.obj("spuId", id, "title", "", "status", 0));
            } else if (!p.goods.containsKey(id)) {
                PlanGoods pg = new PlanGoods();
                pg.spuId = id;
                p.goods.put(id, pg);
            }
        }
        return unavailable;
    }

    static JsonObject planGoods(Db db, Plan p) {
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> soldOut = new ArrayList<>();
        for (PlanGoods pg : p.goods.values()) {
            Db.Goods g = db.goods.get(pg.spuId);
            (g.stock > 0 ? list : soldOut).add(item(g, pg));
        }
        return Json.obj("goodsList", list, "unAvailableGoodsList", soldOut);
    }

    private Object operate(Req r) {
        Plan p = db.plan(r, false);
        if (p.status != 1 && !p.living()) throw new ApiError("PLAN_STATE_ERROR", "the goods of an ended plan cannot be changed");
        int type = r.intv("type", 0);
        JsonObject goods = r.raw("goods") != null && r.raw("goods").isJsonObject() ? r.raw("goods").getAsJsonObject() : null;
        long spuId = goods != null && goods.has("spuId") && !goods.get("spuId").isJsonNull() ? goods.get("spuId").getAsLong() : 0;
        PlanGoods pg = p.goods.get(spuId);
        if (type != 1 && pg == null) throw new ApiError("NOT_FOUND", "goods " + spuId + " is not in plan " + p.id);
        int maxSeq = 0;
        for (PlanGoods x : p.goods.values()) maxSeq = Math.max(maxSeq, x.seqNo);
        switch (type) {
            case 1: // everything on shelf
                for (PlanGoods x : p.goods.values()) {
                    if (x.status == 0 && db.goods.get(x.spuId).stock > 0) {
                        x.status = 1;
                        x.seqNo = ++maxSeq;
                    }
                }
                break;
            case 2: // on shelf
                if (pg.status != 0) throw new ApiError("GOODS_STATE_ERROR", "goods " + spuId + " is already on shelf");
                if (db.goods.get(spuId).stock <= 0) throw new ApiError("GOODS_SOLD_OUT", "goods " + spuId + " is sold out");
                pg.status = 1;
                pg.seqNo = ++maxSeq;
                break;
            case 3: // off shelf
                if (pg.status == 0) throw new ApiError("GOODS_STATE_ERROR", "goods " + spuId + " is not on shelf");
                pg.status = 0;
                pg.seqNo = 0;
                break;
            case 4: // pin to the top; only one pinned at a time
                if (pg.status == 0) throw new ApiError("GOODS_STATE_ERROR", "put goods " + spuId + " on shelf first");
                for (PlanGoods x : p.goods.values()) if (x.status == 2) x.status = 1;
                pg.status = 2;
                break;
            case 5: // cancel the pin
                if (pg.status != 2) throw new ApiError("GOODS_STATE_ERROR", "goods " + spuId + " is not pinned");
                pg.status = 1;
                break;
            default:
                throw Json.param("type must be one of 1 to 5");
        }
        return planGoods(db, p);
    }
}
