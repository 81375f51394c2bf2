// Stand-in for the backend's document maker: renders the file that the app asks for (original
// record, report, notice, memo, correction sheet ...) from the kept business records behind its
// busId (check task, check log with its answers, report, correction) as a plain one-page PDF of
// text lines. The backend's real layouts can't be had; the content is what the records hold.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Docs {

    /** File types the app asks for (CheckUtil / CommGybUtil bus types) and their titles. */
    private static final Map<String, String> TITLES = new LinkedHashMap<>();

    static {
        TITLES.put("2", "原始记录");
        TITLES.put("3", "检验报告");
        TITLES.put("9", "告知书");
        TITLES.put("12", "签章报告");
        TITLES.put("20", "报告修正单");
        TITLES.put("31", "报告");
        TITLES.put("32", "意见通知书");
        TITLES.put("43", "备忘录");
        TITLES.put("63", "中止单");
    }

    private Docs() {
    }

    /** The document of type for the business ids (comma list) as a PDF; null when no record is behind them. */
    static byte[] make(Store st, String busIds, String type) {
        List<String> lines = new ArrayList<>();
        for (String id : busIds.split(",")) {
            lines.addAll(lines(st, id.trim(), type));
        }
        if (lines.isEmpty()) {
            return null;
        }
        return pdf(TITLES.getOrDefault(type, "文件"), lines);
    }

    /** The text of one business record: its task, log, answers, report and correction. */
    private static List<String> lines(Store st, String id, String type) {
        JsonObject correct = "20".equals(type) ? st.get("reportCorrect", id) : null;
        JsonObject report = correct != null ? st.get("checkReport", Store.str(correct.get("reportId")))
                : "3".equals(type) || "12".equals(type) || "31".equals(type) ? st.get("checkReport", id) : null;
        JsonObject log = report != null ? st.get("checkLog", Store.str(report.get("checkLogId"))) : st.get("checkLog", id);
        JsonObject plan = st.get("checkPlan", report != null ? Store.str(report.get("checkPlanId"))
                : log != null ? Store.str(log.get("checkPlanId")) : id);
        if (report == null && correct == null) {
            // a log known only from its report (the report keeps the log's id)
            report = first(st, "checkReport", "checkLogId", log != null ? Store.str(log.get("checkLogId")) : id);
            if (plan == null && report != null) {
                plan = st.get("checkPlan", Store.str(report.get("checkPlanId")));
            }
        }
        if (log == null && plan != null) {
            log = st.get("checkLog", Store.str(plan.get("checkPlanId")));
        }
        if (plan == null && report == null && correct == null) {
            return Collections.emptyList();
        }
        JsonObject any = plan != null ? plan : report;
        JsonObject device = st.get("device", Store.str(any.get("deviceId")));
        List<String> out = new ArrayList<>();
        add(out, "检验编号", plan, "planNo");
        add(out, "报告编号", report, "reportNo");
        add(out, "使用单位", any, "propertyCompanyName", "useCompany");
        add(out, "设备代码", device != null ? device : any, "deviceCode");
        add(out, "设备地址", device, "chineseAddress");
        add(out, "检验人员", plan, "checkByName");
        add(out, "检验日期", log, "checkDate");
        add(out, "工具箱", log, "toolNumId");
        add(out, "温度", log, "temperature");
        add(out, "电压", log, "voltage");
        add(out, "湿度", log, "humidity");
        add(out, "整改期限", log, "rectifyEndDate");
        add(out, "报告状态", report, "reportStatus");
        if (log != null) {
            out.addAll(answers(st, log, plan));
        }
        if (correct != null) {
            JsonObject kind = first(st, "dict", "code", "correct_type", "dictKey", Store.str(correct.get("correctType")));
            add(out, "修正类型", kind, "dictValue");
            add(out, "修正原因", correct, "correctCause");
            add(out, "修正说明", correct, "correctContent");
            String contents = Store.str(correct.get("contentJsonObj"));
            if (contents.startsWith("[")) {
                for (JsonElement c : new com.google.gson.JsonParser().parse(contents).getAsJsonArray()) {
                    JsonObject o = c.getAsJsonObject();
                    out.add("修正内容: " + Store.str(o.get("item")) + " " + Store.str(o.get("before")) + " -> " + Store.str(o.get("after")));
                }
            }
        }
        return out;
    }

    /** Each answered item of the log: its number and name from the template, the result, the reason and the reform result. */
    private static List<String> answers(Store st, JsonObject log, JsonObject plan) {
        Map<String, JsonObject> items = new LinkedHashMap<>();
        JsonObject template = st.get("reportTemplate", Store.str(log.get("reportTemplateId")));
        if (template != null && template.has("checkItemLit")) {
            template.getAsJsonArray("checkItemLit").forEach(i -> items.put(Store.str(i.getAsJsonObject().get("itemId")), i.getAsJsonObject()));
        }
        List<String> out = new ArrayList<>();
        for (JsonObject d : st.find("checkLogDetail", Collections.singletonMap("checkLogId", Store.str(log.get("checkLogId"))), Collections.emptyMap())) {
            JsonObject planDetail = st.get("checkPlanDetail", Store.str(d.get("checkPlanDetailId")));
            JsonObject item = planDetail == null ? null : items.get(Store.str(planDetail.get("itemId")));
            StringBuilder b = new StringBuilder(item == null ? "检验项目" : Store.str(item.get("itemNo")) + " " + Store.str(item.get("itemName")));
            b.append(": ").append(result(Store.str(d.get("result"))));
            if (!Store.str(d.get("ngReason")).isEmpty()) {
                b.append(" (").append(Store.str(d.get("ngReason"))).append(')');
            }
            Map<String, String> same = new LinkedHashMap<>();
            same.put("checkLogId", Store.str(d.get("checkLogId")));
            same.put("checkPlanDetailId", Store.str(d.get("checkPlanDetailId")));
            for (JsonObject backUp : st.find("checkLogDetailBackUp", same, Collections.emptyMap())) {
                String reform = Store.str(backUp.get("reformResult"));
                if (!reform.isEmpty() && !"0".equals(reform)) {
                    b.append(", 整改后: ").append(result(reform));
                }
            }
            out.add(b.toString());
        }
        return out;
    }

    private static String result(String code) {
        return "1".equals(code) ? "符合" : "2".equals(code) ? "不符合" : "3".equals(code) ? "无此项" : "未检验";
    }

    /** The first record of coll holding the field values (pairs of field, value); null when a value is blank. */
    private static JsonObject first(Store st, String coll, String... fieldValues) {
        Map<String, String> filter = new LinkedHashMap<>();
        for (int i = 0; i < fieldValues.length; i += 2) {
            if (fieldValues[i + 1].isEmpty()) {
                return null;
            }
            filter.put(fieldValues[i], fieldValues[i + 1]);
        }
        List<JsonObject> found = st.find(coll, filter, Collections.emptyMap());
        return found.isEmpty() ? null : found.get(0);
    }

    private static void add(List<String> out, String label, JsonObject rec, String... fields) {
        for (String f : fields) {
            String v = rec == null ? "" : Store.str(rec.get(f));
            if (!v.isEmpty()) {
                out.add(label + ": " + v);
                return;
            }
        }
    }

    /** A one-page A4 PDF with the title and the lines, in the standard Chinese font STSong-Light (not embedded). */
    static byte[] pdf(String title, List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 18 Tf 50 790 Td <").append(hex(title)).append("> Tj ET\n");
        int y = 750;
        for (String line : lines) {
            text.append("BT /F1 11 Tf 50 ").append(y).append(" Td <").append(hex(line)).append("> Tj ET\n");
            y -= 18;
        }
        byte[] content = text.toString().getBytes(StandardCharsets.ISO_8859_1);
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + content.length + " >>\nstream\n" + new String(content, StandardCharsets.ISO_8859_1) + "endstream",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [6 0 R] >>",
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light"
                        + " /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 7 0 R >>",
                "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880]"
                        + " /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>",
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder x = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        offsets.forEach(o -> x.append(String.format("%010d 00000 n \n", o)));
        x.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, x.toString());
        return out.toByteArray();
    }

    /** UCS-2 big-endian hex of a text (the UniGB-UCS2-H encoding). */
    private static String hex(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            b.append(String.format("%04X", (int) c));
        }
        return b.toString();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
