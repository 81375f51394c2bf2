package standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The backend stand-in over HTTP, as the app's client talks to it. */
public class StandInServerTest {

    private static final HttpClient HTTP = HttpClient.newHttpClient();
    private static String base;
    private static String token;

    @BeforeClass
    public static void startServer() throws Exception {
        base = StandInServer.start();
        assertEquals(base, System.getProperty("app.server.url"));
        JsonObject login = signIn("inspector", "Check#2024");
        token = login.getAsJsonObject("data").get("accessToken").getAsString();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void signInChecksThePasswordAndTheTokenGuardsTheRest() throws Exception {
        JsonObject ok = signIn("inspector", "Check#2024");
        assertEquals(200, ok.get("code").getAsInt());
        assertTrue(ok.get("success").getAsBoolean());
        JsonObject bean = ok.getAsJsonObject("data");
        assertEquals("100001", bean.get("tenantId").getAsString());
        assertFalse(bean.has("password"));
        assertTrue(bean.getAsJsonArray("rolePermissionList").size() > 0);

        JsonObject wrong = signIn("inspector", "nope");
        assertEquals(400, wrong.get("code").getAsInt());
        assertFalse(wrong.get("success").getAsBoolean());
        assertEquals("用户名或密码不正确", wrong.get("msg").getAsString());

        HttpResponse<String> noToken = send(HttpRequest.newBuilder(URI.create(base + "api/elev-system/user/info")).GET(), false);
        assertEquals(401, noToken.statusCode());
        assertFalse(parse(noToken).get("success").getAsBoolean());
        assertEquals("张检验", get("api/elev-system/user/info").getAsJsonObject("data").get("name").getAsString());
    }

    @Test
    public void aSavedDeviceIsReadBackByItsSpeciesListAndDetail() throws Exception {
        JsonObject device = new JsonObject();
        device.addProperty("deviceCode", "SITE-TEST-1");
        device.addProperty("useCompany", "测试使用单位");
        JsonObject saved = post("api/elev-basic/deviceSites/save", device.toString()).getAsJsonObject("data");
        String id = saved.get("deviceId").getAsString();
        assertEquals(2, saved.get("deviceSpecies").getAsInt());

        JsonObject page = get("api/elev-basic/deviceSites/list?current=1&size=10&deviceCode=SITE-TEST-1").getAsJsonObject("data");
        assertEquals(1, page.get("total").getAsInt());
        assertEquals(id, page.getAsJsonArray("records").get(0).getAsJsonObject().get("deviceId").getAsString());
        assertEquals(0, get("api/elev-basic/device/list?deviceCode=SITE-TEST-1").getAsJsonObject("data").get("total").getAsInt());

        JsonObject detail = get("api/elev-basic/deviceSites/detail?deviceSitesId=" + id).getAsJsonObject("data");
        assertEquals("测试使用单位", detail.get("useCompany").getAsString());
    }

    @Test
    public void startingACheckMovesTheTaskAndGivesItACheckLog() throws Exception {
        JsonArray waiting = get("api/elev-check/checkPlan/firstCheck/list/waitCheck?current=1&size=20&deviceSpecies=9")
                .getAsJsonObject("data").getAsJsonArray("records");
        String planId = waiting.get(0).getAsJsonObject().get("checkPlanId").getAsString();

        post("api/elev-check/checkPlan/" + planId + "/startCheck", "{}");

        JsonArray checking = get("api/elev-check/checkPlan/firstCheck/list/checking?deviceSpecies=9")
                .getAsJsonObject("data").getAsJsonArray("records");
        assertEquals(planId, checking.get(0).getAsJsonObject().get("checkPlanId").getAsString());
        JsonObject task = get("api/elev-check/checkPlan/" + planId + "/detail").getAsJsonObject("data");
        assertEquals("2", task.getAsJsonObject("checkPlan").get("planStatus").getAsString());
        assertEquals(planId, task.getAsJsonObject("checkLog").get("checkPlanId").getAsString());
        assertNotNull(task.getAsJsonObject("device").get("deviceCode"));
        assertEquals(2, task.getAsJsonArray("checkPlanDetailList").size());
    }

    private static JsonObject signIn(String account, String password) throws Exception {
        String form = "account=" + account + "&password=" + java.net.URLEncoder.encode(password, "UTF-8") + "&grantType=password";
        return parse(send(HttpRequest.newBuilder(URI.create(base + "api/elev-auth/token"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)), false));
    }

    private static JsonObject get(String path) throws Exception {
        return parse(send(HttpRequest.newBuilder(URI.create(base + path)).GET(), true));
    }

    private static JsonObject post(String path, String json) throws Exception {
        return parse(send(HttpRequest.newBuilder(URI.create(base + path))
                .header("Content-Type", "application/json; charset=UTF-8")
                .POST(HttpRequest.BodyPublishers.ofString(json)), true));
    }

    private static HttpResponse<String> send(HttpRequest.Builder b, boolean withToken) throws Exception {
        if (withToken) {
            b.header("blade-auth", "bearer " + token);
        }
        return HTTP.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static JsonObject parse(HttpResponse<String> r) {
        JsonElement e = new JsonParser().parse(r.body());
        return e.getAsJsonObject();
    }
}
