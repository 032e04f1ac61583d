/*
 * Lazily builds one shared Volley queue on the first request and returns that same queue on every
 * later call. The method is synchronized, so concurrent first calls cannot build two queues.
 */
package app.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The app's one Volley RequestQueue: {@code Requests.queue.getInstance(context).add(request)}.
 * Built from its parts, since Volley.newRequestQueue links org.apache.http.
 */
public final class Requests {
    public static final Requests queue = new Requests();

    private RequestQueue requestQueue;

    private Requests() {
    }

    public synchronized RequestQueue getInstance(Context context) {
        if (requestQueue == null) {
            // Only the application context is kept, so the queue never holds the caller's
            // activity. Its cache directory stores Volley's disk cache.
            Context app = context.getApplicationContext();
            requestQueue = new RequestQueue(new DiskBasedCache(new File(app.getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }
}
