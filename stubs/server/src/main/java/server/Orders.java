// Backend stand-in for the order service (xinwei-payment). Payment itself is a billing service
// that is not rebuilt: orders are created, listed, cancelled and deleted, but none is ever paid.
package server;

import static server.Http.Wrapper.*;
import static server.Http.on;

import server.Http.Raw;

import java.nio.charset.StandardCharsets;
import java.util.*;

final class Orders extends Store {
    static final long PAY_MINUTES = 30;

    static void routes() {
        on("POST", "/xinwei-payment/shop/create", MIX, r -> {
            Map<String, Object> u = r.user(), p = r.jo();
            Object subs = p.getOrDefault("subOrder", p.getOrDefault("subOrderList", p.get("subOrders")));
            List<Map<String, Object>> items = new ArrayList<>();
            if (subs instanceof List<?> l) for (Object o : l) items.add(map(o));
            if (items.isEmpty()) throw fail("500", "订单没有商品");
            for (Map<String, Object> it : items) {
                Map<String, Object> wait = waiting(s(u, "ssoId"), s(it, "shopId"));
                if (wait != null) throw fail("500", "该商品已有待支付订单");
            }
            return create(s(u, "ssoId"), s(p, "subject", s(p, "title", s(items.get(0), "subject"))), items);
        });
        on("POST", "/xinwei-payment/order/page/app", MIX, r -> {
            String me = r.uid(), status = r.j("status");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : mine(me)) if (status == null || status.equals(s(o, "status"))) out.add(view(o));
            return page(out, r.i("pageNo", i(r.jo(), "pageNo")), i(r.jo(), "pageSize") > 0 ? i(r.jo(), "pageSize") : 15);
        });
        on("GET", "/xinwei-payment/order/getOrderDetailOnApp/{}", MIX, r -> view(order(r)));
        on("DELETE", "/xinwei-payment/order/cancelOrder/{}", MIX, r -> {
            Map<String, Object> o = order(r);
            if (i(o, "status") != 0) throw fail("500", "只有待支付订单可以取消");
            o.put("status", -10);
            o.put("updateTime", now());
            return ok(true, "订单已取消");
        });
        on("DELETE", "/xinwei-payment/order/deleteByMerchantOrderId/{}", MIX, r -> {
            Map<String, Object> o = order(r);
            if (i(o, "status") == 0) throw fail("500", "待支付订单不能删除，请先取消");
            o.put("deleted", true);
            return ok(true, "订单已删除");
        });
        on("GET", "/xinwei-payment/trade/queryPay/{}", MIX, r -> {
            Map<String, Object> o = order(r);
            return m("merchantOrderId", s(o, "merchantOrderId"), "orderStatus", s(o, "status"));
        });
        on("GET", "/xinwei-payment/shop/queryWaitPayOrderByClassId/{}", MIX, r -> {
            Map<String, Object> o = waiting(r.uid(), r.p(0));
            return m("isExist", o != null, "shopOrderId", o == null ? null : s(o, "shopOrderId"));
        });
        // the H5 cashier the app opens: payment is not rebuilt here
        on("GET", "/mobile/**", RAW, r -> new Raw(200, "text/html;charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<title>收银台</title></head><body><h3>收银台</h3><p>支付服务未接入，订单保持待支付状态。</p></body></html>").getBytes(StandardCharsets.UTF_8)));
    }

    static List<Map<String, Object>> mine(String sso) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : where("orders", "ssoId", sso)) {
            if (i(o, "status") == 0 && time(s(o, "expireTime")) < System.currentTimeMillis()) o.put("status", 20);
            if (!b(o, "deleted")) out.add(o);
        }
        Collections.reverse(out);
        return out;
    }

    static Map<String, Object> order(Http.Req r) {
        for (Map<String, Object> o : mine(r.uid())) if (r.p(0).equals(s(o, "merchantOrderId")) || r.p(0).equals(s(o, "shopOrderId"))) return o;
        throw fail("500", "订单不存在");
    }

    /** The user's unpaid order for a course, live class or courseware, if any. */
    static Map<String, Object> waiting(String sso, String shopId) {
        for (Map<String, Object> o : mine(sso))
            if (i(o, "status") == 0) for (Map<String, Object> it : L(o, "items")) if (Objects.equals(s(it, "shopId"), shopId)) return o;
        return null;
    }

    static Map<String, Object> create(String sso, String subject, List<Map<String, Object>> items) {
        long amount = 0;
        for (Map<String, Object> it : items) amount += i(it, "amount");
        String merchant = id("M"), shop = id("S");
        insert("orders", m("id", merchant, "merchantOrderId", merchant, "shopOrderId", shop, "payOrderId", id("P"), "ssoId", sso,
                "subject", subject, "body", subject, "amount", amount, "status", 0, "items", items, "createTime", now(),
                "expireTime", fmt(System.currentTimeMillis() + PAY_MINUTES * 60_000)));
        Main.log("order " + merchant + " created for " + sso + ": " + amount + " cents, unpaid");
        return m("amount", String.valueOf(amount), "leaveMinutes", String.valueOf(PAY_MINUTES), "merchantOrderId", merchant,
                "payOrderId", s(find("orders", "id", merchant), "payOrderId"), "shopOrderId", shop);
    }

    /** An order as MyOrderModel (amounts in cents). */
    static Map<String, Object> view(Map<String, Object> o) {
        List<Object> subs = new ArrayList<>();
        for (Map<String, Object> it : L(o, "items")) {
            Map<String, Object> cl = find("classes", "id", s(it, "shopId"));
            subs.add(m("id", s(o, "id") + "-" + subs.size(), "merchantOrderId", s(o, "merchantOrderId"), "shopOrderId", s(o, "shopOrderId"),
                    "shopId", s(it, "shopId"), "shopType", i(it, "shopType"), "shopPic", s(it, "shopPic"), "subject", s(it, "subject"),
                    "body", s(it, "body"), "amount", String.valueOf(i(it, "amount")), "status", i(o, "status"), "ssoId", s(o, "ssoId"),
                    "courseId", cl == null ? s(it, "shopId") : s(cl, "courseId"), "cancelCourse", false, "createTime", s(o, "createTime"),
                    "deleted", false, "refundAmount", "0", "refundStatus", 0, "refundTimes", 0));
        }
        return m("id", s(o, "id"), "merchantOrderId", s(o, "merchantOrderId"), "subject", s(o, "subject"), "body", s(o, "body"),
                "amount", String.valueOf(i(o, "amount")), "status", i(o, "status"), "expireTime", s(o, "expireTime"), "createTime", s(o, "createTime"),
                "updateTime", s(o, "updateTime", s(o, "createTime")), "creator", s(o, "ssoId"), "deleted", false, "appName", "学习平台",
                "refundAmount", "0", "refundStatus", 0, "refundTimes", 0, "shopBizOrderList", subs, "shopBizOrderResqVoList", subs);
    }
}
