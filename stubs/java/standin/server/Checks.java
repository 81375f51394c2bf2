// Stand-in for the backend's check services behind some routes of the table (Routes): the recheck
// tasks made from finished check tasks, and the statistics of the home screen and the KPI screen,
// counted from the kept check tasks, check logs (the check records, with their answers) and apply
// forms of the signed-in user's tenant, and a task's witness files by its check items.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Checks {

    private Checks() {
    }

    /**
     * generateRecheck: each finished task of checkPlanIds gets a recheck task (isRecheck and isComplex 1,
     * as the app reads a recheck task, waiting, numbered after the task's own number (pplanNo) with
     * -1, -2 ..., planned on recheckDate, with the task's items and scenes, no result yet) and
     * is marked as having one (recheckStatus 1), which takes it off the list to generate from.
     */
    static StandInServer.Res recheck(StandInServer s, StandInServer.Req req) {
        Store st = s.store;
        JsonObject body = req.body != null && req.body.isJsonObject() ? req.body.getAsJsonObject() : new JsonObject();
        List<String> ids = Store.values(body, "checkPlanIds[]");
        String date = Store.str(body.get("recheckDate"));
        JsonArray made = new JsonArray();
        for (String id : ids) {
            JsonObject plan = st.get("checkPlan", id);
            if (plan == null || "1".equals(Store.str(plan.get("recheckStatus")))) {
                continue;
            }
            JsonObject task = plan.deepCopy();
            for (String f : new String[]{"checkPlanId", "isReport", "reformStatus", "verifyStatus", "checkResult", "createUser", "createTime"}) {
                task.remove(f);
            }
            String no = Store.str(plan.get("planNo"));
            task.addProperty("planNo", no + "-" + (st.find("checkPlan", Collections.singletonMap("pplanNo", no), Collections.emptyMap()).size() + 1));
            task.addProperty("pplanNo", no);
            task.addProperty("isRecheck", "1");
            task.addProperty("isComplex", "1");
            task.addProperty("planStatus", "1");
            if (date.length() >= 10) {
                task.addProperty("preCheckDate", date.substring(0, 10));
            }
            Routes.stamp(req, task, true);
            task = st.put("checkPlan", task);
            String newId = Store.str(task.get("checkPlanId"));
            for (String coll : new String[]{"checkPlanDetail", "checkScene"}) {
                for (JsonObject item : st.find(coll, Collections.singletonMap("checkPlanId", id), Collections.emptyMap())) {
                    item.remove(st.key(coll));
                    item.addProperty("checkPlanId", newId);
                    st.put(coll, item);
                }
            }
            plan.addProperty("recheckStatus", "1");
            plan.addProperty("recheckDate", date);
            Routes.stamp(req, plan, false);
            st.put("checkPlan", plan);
            made.add(task);
        }
        if (made.size() == 0) {
            return StandInServer.fail(400, "没有可生成复检的任务");
        }
        return StandInServer.ok(made);
    }

    /** One record counted: who, when (yyyy-MM-dd ...), and its figures. */
    private static final class Rec {
        String userId;
        String date;
        double qty = 1;      // check: one record; market: the form's devices
        double second;       // check: 1 when it passed at once; market: contract amount
        double third;        // check: 1 when an answer failed; market: amount paid back
    }

    /** The check records (check logs with their tasks) of the tenant: the task's checker, the date the check was made. */
    private static List<Rec> checkRecords(Store st, String tenantId) {
        List<Rec> out = new ArrayList<>();
        for (JsonObject log : st.find("checkLog", Collections.emptyMap(), Collections.emptyMap())) {
            JsonObject plan = st.get("checkPlan", Store.str(log.get("checkPlanId")));
            if (plan == null || !tenantId.equals(Store.str(plan.get("tenantId")))) {
                continue;
            }
            Rec r = new Rec();
            r.userId = Store.str(plan.get("checkBy"));
            r.date = checkedOn(log, plan);
            boolean failed = !st.find("checkLogDetail", strict("checkLogId", Store.str(log.get("checkLogId")), "result", "2"), Collections.emptyMap()).isEmpty();
            r.second = failed ? 0 : 1;
            r.third = failed ? 1 : 0;
            out.add(r);
        }
        return out;
    }

    /** The apply forms of the tenant: who made them, when, their devices and amounts. */
    private static List<Rec> formRecords(Store st, String tenantId) {
        List<Rec> out = new ArrayList<>();
        for (JsonObject doc : st.find("checkDoc", Collections.singletonMap("tenantId", tenantId), Collections.emptyMap())) {
            Rec r = new Rec();
            r.userId = Store.str(doc.get("createUser"));
            r.date = madeOn(doc);
            r.qty = Store.values(doc, "checkDocAccept[].deviceId").size();
            r.second = Routes.dbl(Store.str(doc.get("contractAmount")));
            r.third = Routes.dbl(Store.str(doc.get("chargeAmount")));
            out.add(r);
        }
        return out;
    }

    /** The date a task was checked: its check log's check date or creation, else the task's planned date. */
    private static String checkedOn(JsonObject log, JsonObject plan) {
        return log == null ? Store.str(plan.get("preCheckDate"))
                : first(Store.str(log.get("checkDate")), Store.str(log.get("createTime")), Store.str(plan.get("preCheckDate")));
    }

    /** The date a form was made: its creation, else its ordered check date. */
    private static String madeOn(JsonObject doc) {
        return first(Store.str(doc.get("createTime")), Store.str(doc.get("orderCheckDate")));
    }

    private static List<Rec> records(Store st, JsonObject user, String kind) {
        String tenantId = Store.str(user.get("tenantId"));
        return "market".equals(kind) ? formRecords(st, tenantId) : checkRecords(st, tenantId);
    }

    /** The value of indicator type (1, 2, 3) over the records: check counts and rates (%), market sums. */
    private static double indicator(List<Rec> recs, String kind, String type) {
        double qty = 0;
        double second = 0;
        double third = 0;
        for (Rec r : recs) {
            qty += r.qty;
            second += r.second;
            third += r.third;
        }
        if ("2".equals(type)) {
            return "market".equals(kind) || recs.isEmpty() ? second : second * 100 / recs.size();
        }
        if ("3".equals(type)) {
            return "market".equals(kind) || recs.isEmpty() ? third : third * 100 / recs.size();
        }
        return qty;
    }

    /**
     * indexRanking: the tenant's people (dimensionType 1) or departments (2) ranked by the
     * indicator of their records on the day (dateType 1) or in the month (2) of dateValue.
     */
    static StandInServer.Res rank(StandInServer s, StandInServer.Req req, String kind) {
        Store st = s.store;
        String at = req.params.getOrDefault("dateValue", "");
        boolean byDept = "2".equals(req.params.get("dimensionType"));
        Map<String, String> names = new LinkedHashMap<>();
        Map<String, String> groupOf = new LinkedHashMap<>();
        for (JsonObject u : st.find("user", Collections.singletonMap("tenantId", Store.str(req.user.get("tenantId"))), Collections.emptyMap())) {
            String key = byDept ? Store.str(u.get("deptid")) : Store.str(u.get("id"));
            JsonObject dept = byDept ? st.get("dept", key) : null;
            names.putIfAbsent(key, byDept ? (dept == null ? key : Store.str(dept.get("deptName"))) : Store.str(u.get("name")));
            groupOf.put(Store.str(u.get("id")), key);
        }
        Map<String, List<Rec>> groups = new LinkedHashMap<>();
        names.keySet().forEach(k -> groups.put(k, new ArrayList<>()));
        for (Rec r : records(st, req.user, kind)) {
            String key = groupOf.get(r.userId);
            if (key != null && !at.isEmpty() && r.date.startsWith(at)) {
                groups.get(key).add(r);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        String type = req.params.getOrDefault("indicatorsType", "1");
        groups.forEach((k, recs) -> {
            JsonObject row = new JsonObject();
            row.addProperty("dimension", names.get(k));
            row.addProperty("indicators", Math.round(indicator(recs, kind, type) * 10) / 10.0);
            rows.add(row);
        });
        rows.sort(Comparator.comparingDouble((JsonObject o) -> o.get("indicators").getAsDouble()).reversed());
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("index", i + 1);
        }
        return StandInServer.ok(Routes.page(rows, req, row -> row));
    }

    /** trendChart: the tenant's records (check: count; market: devices) on each day of this month (dateType 1) or in each month of this year (2). */
    static StandInServer.Res trend(StandInServer s, StandInServer.Req req, String kind) {
        Calendar now = Calendar.getInstance();
        boolean byDay = !"2".equals(req.params.get("dateType"));
        int points = byDay ? now.getActualMaximum(Calendar.DAY_OF_MONTH) : 12;
        String prefix = new SimpleDateFormat(byDay ? "yyyy-MM-" : "yyyy-").format(now.getTime());
        double[] y = new double[points];
        for (Rec r : records(s.store, req.user, kind)) {
            if (r.date.startsWith(prefix) && r.date.length() >= prefix.length() + 2) {
                int x = (int) Routes.dbl(r.date.substring(prefix.length(), prefix.length() + 2));
                if (x >= 1 && x <= points) {
                    y[x - 1] += r.qty;
                }
            }
        }
        JsonArray out = new JsonArray();
        for (int x = 1; x <= points; x++) {
            JsonObject p = new JsonObject();
            p.addProperty("xaxis", x);
            p.addProperty("yaxis", y[x - 1]);
            out.add(p);
        }
        return StandInServer.ok(out);
    }

    /**
     * The home statistics of type (the identity's achieveType): check, the signed-in user's tasks;
     * admin, all tasks of the tenant. Of them: the tasks by state (the pie) and, of the finished
     * ones, their number (检验数), those with a failed answer (缺陷数), the share with their report
     * made (及时率) or passed at once (%), this month's check records and the commission: the
     * tenant's charge for a check (chargeRule checkAmount) per finished task, by the month it was
     * checked (commission). market and admin add the money of the forms (money).
     */
    static StandInServer.Res figures(StandInServer s, StandInServer.Req req) {
        Store st = s.store;
        String type = req.vars.getOrDefault("type", "check");
        String me = Store.str(req.user.get("id"));
        String tenantId = Store.str(req.user.get("tenantId"));
        List<JsonObject> plans = st.find("checkPlan", "admin".equals(type) ? strict("tenantId", tenantId)
                : strict("tenantId", tenantId, "checkBy", me), Collections.emptyMap());
        int waitCheck = 0;
        int checking = 0;
        int waitRechecked = 0;
        int checked = 0;
        int defects = 0;
        int reported = 0;
        double checkAmount = 0;
        for (JsonObject rule : st.find("chargeRule", Collections.singletonMap("tenantId", tenantId), Collections.emptyMap())) {
            checkAmount = Routes.dbl(Store.str(rule.get("checkAmount")));
        }
        Map<String, Double> byMonth = new LinkedHashMap<>();
        for (JsonObject p : plans) {
            String status = Store.str(p.get("planStatus"));
            waitCheck += status.equals("1") ? 1 : 0;
            checking += status.equals("2") || status.equals("5") ? 1 : 0;
            waitRechecked += status.equals("4") ? 1 : 0;
            if (status.equals("3") || status.equals("6")) {
                checked++;
                reported += "1".equals(Store.str(p.get("isReport"))) ? 1 : 0;
                defects += st.find("checkLogDetail", strict("checkLogId", Store.str(p.get("checkPlanId")), "result", "2"), Collections.emptyMap()).isEmpty() ? 0 : 1;
                byMonth.merge(month(checkedOn(st.get("checkLog", Store.str(p.get("checkPlanId"))), p)), checkAmount, Double::sum);
            }
        }
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        int currMonth = 0;
        for (Rec r : checkRecords(st, tenantId)) {
            currMonth += me.equals(r.userId) && r.date.startsWith(month) ? 1 : 0;
        }
        JsonObject out = new JsonObject();
        out.addProperty("waitCheck", waitCheck);
        out.addProperty("checking", checking);
        out.addProperty("checked", checked);
        out.addProperty("waitRechecked", waitRechecked);
        out.addProperty("reportRepairNum", checked);
        out.addProperty("reportDefectNum", defects);
        out.addProperty("reportOnTimeRate", checked == 0 ? 0 : reported * 100.0 / checked);
        out.addProperty("reportPassRate", checked == 0 ? 0 : (checked - defects) * 100.0 / checked);
        out.addProperty("currMonthCheck", currMonth);
        commission(out, byMonth);
        if (!"check".equals(type)) {
            money(st, out, tenantId, "market".equals(type) ? me : null);
        }
        return StandInServer.ok(out);
    }

    /**
     * The money of the tenant's forms (market: those the user made): 合同金额 their contractAmount,
     * 开票金额 the issued invoice applications (invoiceApplyStatus 3), 收费金额 the payments charged to
     * them (chargeAmount) and what is still due. The market's own: 检验数 the finished tasks of its
     * forms, 提成金额 the tenant's market commission per device (marketCommissionUnivalent), by the
     * month the form was made (commission).
     */
    private static void money(Store st, JsonObject out, String tenantId, String maker) {
        List<JsonObject> forms = st.find("checkDoc", maker == null ? strict("tenantId", tenantId)
                : strict("tenantId", tenantId, "createUser", maker), Collections.emptyMap());
        double contract = 0;
        double bill = 0;
        double charge = 0;
        JsonObject tenant = st.get("tenant", tenantId);
        double univalent = tenant == null ? 0 : Routes.dbl(Store.str(tenant.get("marketCommissionUnivalent")));
        Map<String, Double> byMonth = new LinkedHashMap<>();
        int checked = 0;
        for (JsonObject doc : forms) {
            String id = Store.str(doc.get("checkDocId"));
            contract += Routes.dbl(Store.str(doc.get("contractAmount")));
            charge += Routes.dbl(Store.str(doc.get("chargeAmount")));
            for (JsonObject invoice : st.find("invoiceApply", strict("checkDocId", id, "invoiceApplyStatus", "3"), Collections.emptyMap())) {
                bill += Routes.dbl(Store.str(invoice.get("billAmount")));
            }
            byMonth.merge(month(madeOn(doc)), Store.values(doc, "checkDocAccept[].deviceId").size() * univalent, Double::sum);
            checked += st.find("checkPlan", strict("checkDocId", id, "planStatus", "3|6"), Collections.emptyMap()).size();
        }
        out.addProperty("contractAmount", contract);
        out.addProperty("billAmount", bill);
        out.addProperty("chargeAmount", charge);
        out.addProperty("notChargeAmount", contract - charge);
        if (maker != null) {
            out.addProperty("reportRepairNum", checked);
            commission(out, byMonth);
        }
    }

    /**
     * 提成金额 (commissionAmount) the commission of all months, and 提成趋势 (commissionAmountList) that
     * of each month of the last year, the oldest first, each month as yyyy-MM (yearMonth).
     */
    private static void commission(JsonObject out, Map<String, Double> byMonth) {
        out.addProperty("commissionAmount", byMonth.values().stream().mapToDouble(Double::doubleValue).sum());
        JsonArray list = new JsonArray();
        Calendar at = Calendar.getInstance();
        at.set(Calendar.DAY_OF_MONTH, 1);
        at.add(Calendar.MONTH, -11);
        for (int i = 0; i < 12; i++, at.add(Calendar.MONTH, 1)) {
            String month = new SimpleDateFormat("yyyy-MM").format(at.getTime());
            JsonObject m = new JsonObject();
            m.addProperty("yearMonth", month);
            m.addProperty("commissionAmount", byMonth.getOrDefault(month, 0.0));
            list.add(m);
        }
        out.add("commissionAmountList", list);
    }

    /** The month (yyyy-MM) of a date yyyy-MM-dd ...; empty when it has none. */
    private static String month(String date) {
        return date.length() >= 7 ? date.substring(0, 7) : "";
    }

    /**
     * getFileUrls: the witness files (type 4) of the task checkPlanId, kept under one of its check
     * items (busId its checkPlanDetailId) or under the task itself, grouped under the item's number
     * and name (the task's own under its number), each as the path that the app puts after its
     * image address (LaConfig.getImageUrlSkipAuth): /fileUploadId/fileName.
     */
    static StandInServer.Res witness(StandInServer s, StandInServer.Req req) {
        Store st = s.store;
        String planId = req.params.getOrDefault("checkPlanId", "");
        JsonObject plan = st.get("checkPlan", planId);
        Map<String, String> titles = new LinkedHashMap<>();
        if (plan != null) {
            Map<String, JsonObject> items = new LinkedHashMap<>();
            JsonObject template = st.get("reportTemplate", Store.str(plan.get("reportTemplateId")));
            if (template != null && template.has("checkItemLit")) {
                template.getAsJsonArray("checkItemLit").forEach(i -> items.put(Store.str(i.getAsJsonObject().get("itemId")), i.getAsJsonObject()));
            }
            for (JsonObject d : st.find("checkPlanDetail", strict("checkPlanId", planId), Collections.emptyMap())) {
                JsonObject item = items.get(Store.str(d.get("itemId")));
                titles.put(Store.str(d.get("checkPlanDetailId")), item == null ? Store.str(plan.get("planNo"))
                        : Store.str(item.get("itemNo")) + " " + Store.str(item.get("itemName")));
            }
            titles.put(planId, Store.str(plan.get("planNo")));
        }
        JsonObject groups = new JsonObject();
        for (Map.Entry<String, String> t : titles.entrySet()) {
            for (JsonObject f : st.find("file", strict("busId", t.getKey(), "fileType", "4"), Collections.emptyMap())) {
                if (!groups.has(t.getValue())) {
                    groups.add(t.getValue(), new JsonArray());
                }
                groups.getAsJsonArray(t.getValue()).add("/" + Store.str(f.get("fileUploadId")) + "/" + Store.str(f.get("fileName")));
            }
        }
        return StandInServer.ok(groups);
    }

    private static Map<String, String> strict(String... fieldValues) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < fieldValues.length; i += 2) {
            m.put(fieldValues[i], fieldValues[i + 1]);
        }
        return m;
    }

    private static String first(String... values) {
        for (String v : values) {
            if (!v.isEmpty()) {
                return v;
            }
        }
        return "";
    }
}
