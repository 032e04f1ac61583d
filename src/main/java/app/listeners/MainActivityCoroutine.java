package app.listeners;

import android.content.Intent;

import de.lemke.oneurl.ui.MainActivity;
import de.lemke.oneurl.ui.URLActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import model.URL;

/**
 * Coroutine block started in MainActivity's lifecycleScope when a row of the link list is tapped:
 * opens URLActivity for that link, whose short URL travels as the extra "shortURL".
 */
public final class MainActivityCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * The receiving screen reads the link under this key, so both sides must use the same string.
     */
    public static final String EXTRA_SHORT_URL = "shortURL";

    private final MainActivity mainActivity;
    private final URL url;

    /** [completion] and [kind] are kept from the caller's shape; kind 2 is the only one: open the link. */
    public MainActivityCoroutine(MainActivity mainActivity, URL url, Continuation<?> completion, int kind) {
        this.mainActivity = mainActivity;
        this.url = url;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Intent intent = new Intent(mainActivity, URLActivity.class);
        // Only the short URL string travels in the intent, so it is the key by which the opened
        // screen identifies the link.
        intent.putExtra(EXTRA_SHORT_URL, url.getShortURL());
        mainActivity.startActivity(intent);
        // The body never suspends, so it returns Unit directly instead of COROUTINE_SUSPENDED.
        return Unit.INSTANCE;
    }
}
