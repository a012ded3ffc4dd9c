package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class VolleyRequesterTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/blocked", 403, "<div class=\"g-recaptcha\" data-sitekey=\"6Lc-key\"></div>");
        serve("/busy", 503, "<html>busy</html>");
        serve("/list", 200, "[{\"status\":true}]");
        serve("/page", 200, "<html>not a list</html>");
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void serve(String path, int status, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    /** Runs the request and the main looper until the callback has an answer. */
    private Object[] fetch(String path) throws InterruptedException {
        Object[] answer = new Object[2];
        new VolleyRequester(RuntimeEnvironment.getApplication()).fetchJsonArrayWithCaptcha(base + path, new VolleyRequester.JsonArrayCallback() {
            @Override
            public void onError(String message) {
                answer[0] = "error";
                answer[1] = message;
            }

            @Override
            public void onSuccess(JSONArray array) {
                answer[0] = "success";
                answer[1] = array;
            }
        });
        for (int i = 0; i < 1000 && answer[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answer;
    }

    @Test
    public void turnsA403Or503IntoTheCaptchaMessageWithTheSiteKeyAndUrl() throws Exception {
        Object[] blocked = fetch("/blocked");
        assertEquals("error", blocked[0]);
        assertEquals("captcha:6Lc-key:" + base + "/blocked", blocked[1]);
        assertEquals("captcha::" + base + "/busy", fetch("/busy")[1]);
    }

    @Test
    public void passesAnswersOnAndOtherErrorsWithTheirMessage() throws Exception {
        Object[] list = fetch("/list");
        assertEquals("success", list[0]);
        assertTrue(((JSONArray) list[1]).getJSONObject(0).getBoolean("status"));
        Object[] page = fetch("/page");
        assertEquals("error", page[0]);
        assertNotNull(page[1]);
        assertTrue((String) page[1], ((String) page[1]).contains("JSONException"));
    }
}
