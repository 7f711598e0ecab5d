/*
 * Checks the encrypted transport. DateEncryption.encode hides the values, and decode gives back
 * the same map even with '&', '=', spaces and non-ASCII text. decode turns text that is not its
 * output into the network_err string. Through an OkHttp client holding only EncryptionInterceptor,
 * the test shows three things. Logged requests carry a formData field and no plain values. A reply
 * from the mock server arrives decoded. Against a local HttpServer, the form goes out as one
 * URL-encoded formData field, and a plain JSON reply passes through unchanged.
 */
package my.gov.norlenix.spaymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.net.EncryptionInterceptor;

import com.google.gson.Gson;
import com.sp.android_common.net.HttpLogger;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import my.gov.norlenix.spaymerchant.utils.encode.DateEncryption;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class TransportTest extends AppTestBase {

    /**
     * Shared by all calls; it has the interceptor but no cookie jar.
     */
    static final OkHttpClient CLIENT = new OkHttpClient.Builder().addInterceptor(new EncryptionInterceptor()).build();

    static String post(String url, FormBody body) throws Exception {
        // Synchronous call; the whole reply body is read as a string after the interceptor has
        // run.
        return CLIENT.newCall(new Request.Builder().url(url).post(body).build()).execute().body().string();
    }

    @Test
    public void encodeDecodeRoundTripAndFailure() {
        Context app = RuntimeEnvironment.getApplication();
        Map<String, String> map = Map.of("loginName", "demo_merchant", "note", "a&b=c d \u00e9");
        String text = DateEncryption.encode(map);
        assertFalse(text.contains("demo_merchant"));
        assertEquals(map, new Gson().fromJson(DateEncryption.decode(app, text), Map.class));
        // Plain JSON is not encode's output, so decode returns the network_err text instead of the
        // JSON.
        assertEquals(app.getString(R.string.network_err), DateEncryption.decode(app, "{\"resStatus\":\"0\"}"));
    }

    @Test
    public void interceptorSendsOneFormDataFieldAndDecodesAnswers() throws Exception {
        login();
        // The logs come from the login() above; the password and shop name must not appear in any
        // logged line.
        assertTrue(ShadowLog.getLogsForTag(HttpLogger.TAG).stream().anyMatch(log -> log.msg.startsWith("formData=")));
        assertTrue(ShadowLog.getLogsForTag(HttpLogger.TAG).stream()
                .noneMatch(log -> log.msg.contains("merchant01") || log.msg.contains("Sample Mart")));

        String answer = post(server.baseUrl() + "SystemAction.login.do", new FormBody.Builder()
                .add("loginName", "demo_merchant").add("password", "merchant01").build());
        // The answer is passed as the message so a failure shows what came back.
        assertTrue(answer, answer.contains("\"resStatus\":\"0\"") && answer.contains("Sample Mart"));

        // A one-element array so the server's handler lambda can store the raw body.
        String[] sent = new String[1];
        String plain = "{\"resStatus\":\"0\",\"resMsg\":\"plain\"}";
        // Port 0 lets the system pick a free port, read back through getAddress().
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            sent[0] = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] bytes = plain.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        http.start();
        try {
            String body = post("http://127.0.0.1:" + http.getAddress().getPort() + "/x.do",
                    new FormBody.Builder().add("page", "1").add("note", "a&b=c d").build());
            // The plain reply arrives unchanged, though DateEncryption.decode would turn the same
            // text into the network_err message.
            assertEquals(plain, body);
        } finally {
            http.stop(0);
        }
        // No '&' means the two fields were merged into one, with the '&' inside "note" escaped.
        assertTrue(sent[0], sent[0].startsWith("formData=") && !sent[0].contains("&"));
        // substring(9) skips "formData=", which is 9 characters, then URL-decodes the value before
        // DateEncryption decodes it.
        String json = DateEncryption.decode(RuntimeEnvironment.getApplication(), URLDecoder.decode(sent[0].substring(9), "UTF-8"));
        assertEquals(Map.of("page", "1", "note", "a&b=c d"), new Gson().fromJson(json, Map.class));
    }
}
