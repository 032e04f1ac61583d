package device;

import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.RuntimeEnvironment;

import java.time.ZonedDateTime;

import app.di.OneUrlApp;
import app.listeners.MainActivityCoroutine;
import de.lemke.oneurl.data.database.AppDatabase;
import de.lemke.oneurl.ui.URLActivity;
import flow.Repository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import model.URL;
import provider.ShortUrlProvider;

/**
 * The device stand-in, started on a saved link's screen (URLActivity) as a tap on its row in the list would
 * open it: -Dtrial.shortURL=https://t.ly/x [-Dtrial.provider=t.ly] is stored first, then the session runs.
 */
public class UrlTrial extends Device {
    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null)
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result r = JUnitCore.runClasses(UrlTrial.class);
        r.getFailures().forEach(f -> out("error: session failed: " + f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Override
    Intent launchIntent() {
        String shortURL = System.getProperty("trial.shortURL", "https://da.gd/example");
        OneUrlApp app = (OneUrlApp) RuntimeEnvironment.getApplication();
        Repository repository = new Repository(((AppDatabase) app.singletonComponent.providerB.get()).dao());
        URL url = new URL(shortURL, "https://example.com/page", new ShortUrlProvider(System.getProperty("trial.provider", "da.gd")),
                Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888), false, "Example", "An example page", ZonedDateTime.now());
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> repository.insert(url, continuation));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return new Intent(app, URLActivity.class).putExtra(MainActivityCoroutine.EXTRA_SHORT_URL, shortURL);
    }
}
