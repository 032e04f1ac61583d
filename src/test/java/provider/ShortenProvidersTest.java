/*
 * Sends shortening and URL-check requests over HTTPS to a server on port 443, started once for the
 * class. Each case builds its request with callbacks that store their argument in a shared
 * reference, queues it through the app's Requests queue, and polls until a value arrives. The
 * cases cover a new alias, the same alias reused, a t.ly link without alias and a URLhaus lookup
 * of a listed host.
 */
package provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.volley.Request;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.net.BindException;
import java.util.concurrent.atomic.AtomicReference;

import app.network.Requests;
import kotlin.Unit;
import server.StubServer;
import shortener.ShortenError;
import urlhaus.UrlhausRequest;

/** The providers' requests against the stand-in server (stubs/server), reached through the test JVM's hosts file. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ShortenProvidersTest {
    @BeforeClass
    public static void startServer() throws Exception {
        try {
            // The server keystore path is the trust store path with trust.p12 swapped for
            // server.p12, so both files must share a folder.
            StubServer.start(443, System.getProperty("javax.net.ssl.trustStore").replace("trust.p12", "server.p12"));
        } catch (BindException alreadyRunning) {
            // a stand-in server started from the same target/stub-server is already listening
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    /** Runs the request and returns what reached the success (String) or error (ShortenError) callback. */
    private Object shorten(java.util.function.Function<AtomicReference<Object>, Request> make) {
        AtomicReference<Object> result = new AtomicReference<>();
        Requests.queue.getInstance(context).add(make.apply(result));
        // Polls at most 1000 times, 10 ms apart (about ten seconds), idling the main looper so
        // callbacks queued there run; if nothing arrives, null is returned.
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return result.get();
    }

    @Test
    public void shortensThroughFormApiAndTlyAndChecksUrlhaus() {
        // nanoTime gives each run a fresh alias, so the first request does not collide with one
        // taken by an earlier run.
        String alias = "alias" + System.nanoTime();
        Object made = shorten(r -> OgyService.INSTANCE.shorten(s -> { r.set(s); return Unit.INSTANCE; },
                e -> { r.set(e); return Unit.INSTANCE; }, context, "https://example.com/page", alias));
        assertEquals("https://ogy.de/" + alias, made);

        Object taken = shorten(r -> OgyService.INSTANCE.shorten(s -> { r.set(s); return Unit.INSTANCE; },
                e -> { r.set(e); return Unit.INSTANCE; }, context, "https://example.com/other", alias));
        // The cast throws ClassCastException if the reused alias reached the success callback
        // instead of the error one.
        assertEquals(Integer.valueOf(0), ((ShortenError) taken).code);

        Object tly = shorten(r -> TlyVariant.TLY.shorten(s -> { r.set(s); return Unit.INSTANCE; },
                e -> { r.set(e); return Unit.INSTANCE; }, context, "https://example.com/page", ""));
        assertTrue(String.valueOf(tly), String.valueOf(tly).startsWith("https://t.ly/"));

        Object listed = shorten(r -> new UrlhausRequest(context).create("https://" + StubServer.BLACKLISTED_HOST + "/x",
                (message, urlhausLink, virustotalLink) -> r.set(message), () -> r.set("skipped"), e -> r.set(e)));
        assertTrue(String.valueOf(listed), String.valueOf(listed).startsWith("Listed as harmful by URLhaus"));
    }
}
