/*
 * Exercises RequestManager against a local HttpServer. Each test queues requests for the /init URL
 * and waits until callbacks, which append to one static events list, have arrived. Reply sets the
 * status, one extra response header and whether to answer 304. It also records each request's
 * If-None-Match value, so tests can count the requests that reached the server and see which tag
 * each carried. While waiting, the Robolectric main looper is idled so callbacks posted to it can
 * run.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.init.config.InitResponseHandler;
import app.util.AdUtil;

import com.ad3839.adunion.listener.HykbAdInitListener;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    /**
     * Static so the static nested recorders can add to it; cleared at the start of every test.
     */
    static List<String> events = new ArrayList<>();
    HttpServer server;
    Reply reply = new Reply();
    /**
     * One shared singleton; setUp calls start on it before each test.
     */
    RequestManager manager = RequestManager.SingletonHolder.INSTANCE;
    String url;

    /** Answers with status/body/extra header; 304 when If-None-Match matches the ETag. */
    static class Reply implements HttpHandler {
        volatile int status = 200;
        /**
         * The default is a harmless pair, so the split in handle always yields a name and a value.
         */
        volatile String header = "X-None: 1";
        final List<String> seenTags = new ArrayList<>();

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            String tag = exchange.getRequestHeaders().getFirst("If-None-Match");
            synchronized (seenTags) {
                // Locked because the server's handler thread writes the list while the test thread
                // reads it later. A missing header is stored as the string "null".
                seenTags.add(String.valueOf(tag));
            }
            String[] pair = header.split(": ");
            exchange.getResponseHeaders().add(pair[0], pair[1]);
            // Matches only when the configured header is an ETag and the request sent that same
            // quoted value. Example: header ETag: "v1" with If-None-Match "v1" gives a 304 with no
            // body.
            if (tag != null && header.equals("ETag: " + tag)) {
                exchange.sendResponseHeaders(304, -1);
            } else {
                // The body names the status, e.g. "body200", so tests can tell which response
                // reached onSuccess.
                byte[] body = ("body" + status).getBytes("UTF-8");
                exchange.sendResponseHeaders(status, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
            }
            exchange.close();
        }
    }

    static class Recorder extends ResponseCallback<String> {
        @Override
        public void onSuccess(String obj) {
            events.add("ok:" + obj);
        }
    }

    static class InitRecorder implements HykbAdInitListener {
        @Override
        public void onSucceed() {
            events.add("succeed");
        }

        @Override
        public void onFailed(String message) {
            events.add("failed:" + message);
        }
    }

    @Before
    public void setUp() throws IOException {
        events.clear();
        // Port 0 lets the system choose a free port, which is read back to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", reply);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/init";
        AdUtil.appContext = RuntimeEnvironment.getApplication();
        manager.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    void await(int count) throws InterruptedException {
        // Up to 200 rounds of 25 ms, about five seconds, then returns even if fewer events came;
        // the assertion then shows what did arrive.
        for (int i = 0; i < 200 && events.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void bodyReachesOnSuccess() throws Exception {
        manager.addRequest(url, new Recorder());
        await(1);
        assertEquals(Arrays.asList("ok:body200"), events);
    }

    @Test
    public void errorStatusReachesInitListener() throws Exception {
        reply.status = 500;
        manager.addRequest(url, new InitResponseHandler(new InitRecorder()));
        await(1);
        // The expected message pairs the status code with the full URL, as delivered through the
        // init listener's onFailed.
        assertEquals(Arrays.asList("failed:Unexpected response code 500 for " + url), events);
    }

    @Test
    public void freshEntryIsServedFromCache() throws Exception {
        reply.header = "Cache-Control: max-age=60";
        manager.addRequest(url, new Recorder());
        await(1);
        manager.addRequest(url, new Recorder());
        await(2);
        assertEquals(Arrays.asList("ok:body200", "ok:body200"), events);
        // A single recorded tag means the second request never reached the server, because
        // max-age=60 kept the first response fresh.
        assertEquals(1, reply.seenTags.size());
    }

    @Test
    public void staleEntryIsRevalidatedWithItsETag() throws Exception {
        reply.header = "ETag: \"v1\"";
        manager.addRequest(url, new Recorder());
        await(1);
        // A new 201 response would read "body201", so a second "body200" shows the 304 made the
        // cached body be reused.
        reply.status = 201;
        manager.addRequest(url, new Recorder());
        await(2);
        assertEquals(Arrays.asList("ok:body200", "ok:body200"), events);
        // The first request carried no tag; the second sent the ETag stored from the first
        // response.
        assertEquals(Arrays.asList("null", "\"v1\""), reply.seenTags);
    }
}
