package device;

/*
 * Device: a stand-in for a phone, to try the app by hand or from a script without an emulator. It boots the
 * app under Robolectric (SDK 35, native graphics, a 360x640dp xhdpi screen), starts the launcher activity of
 * the merged manifest (MAIN/LAUNCHER via the PackageManager; Robolectric creates the manifest's Application),
 * then reads one command per line from stdin (X = an id name like fab, or a visible text / hint /
 * description: exact, then case-insensitive contains; "quote it" if it has spaces; N = the N-th match):
 *   dump                      the visible views of the current screen and of its dialogs / sheets / popups
 *   tap X [N] | longtap X [N] click the nearest clickable view (a list row through its AdapterView)
 *   type X [TEXT]             set (no TEXT: clear) an EditText;  key X enter|done|go|search|send|next: IME action
 *   swipe X left|right        swipe the RecyclerView row holding X through its ItemTouchHelper
 *   menu [X] | drawer [X]     options/toolbar menu item, NavigationView item, by id name or title
 *                             (no X: list them; "menu home" = the up arrow)
 *   back                      close the top dialog/popup, else the activity's back handling
 *   share TEXT | selecttext TEXT   another app hands the app TEXT (text/plain): ACTION_SEND with EXTRA_TEXT, or
 *                             ACTION_PROCESS_TEXT with EXTRA_PROCESS_TEXT, started in the app's activity that accepts it
 *   shot FILE.png             screenshot of the current window, its dialogs drawn on top
 *   wait [MS]                 give background work time (default 500 ms) while the main looper runs
 *   where | help | quit
 * Each command is echoed as "> command" and ends with "ok" or "error: ...". Before that come the things a
 * phone would show: "started: / finished: / resumed: <activity>" (the app's own activities, kept on a back
 * stack), "intent: ..." for other apps (browser, share sheet, e-mail), "clipboard: ...", "toast: ...".
 * Nothing app-specific is in here. Start from the project folder (stubs/device is a test source root):
 *   mvn -B -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=device.Device
 * -Ddevice.activity=<class> starts another activity; -Ddevice.log=true copies Logcat to stderr.
 */

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.os.*;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.widget.*;
import java.io.*;
import java.lang.reflect.*;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.*;
import java.util.regex.*;
import org.junit.Test;
import org.junit.runner.*;
import org.junit.runner.notification.Failure;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device {
    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null)
            System.setProperty("robolectric.usePreinstrumentedJars", "false"); // as surefire's argLine
        Result r = JUnitCore.runClasses(Device.class); // the @Test below is the whole session
        for (Failure f : r.getFailures()) out("error: session failed: " + f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /** A mistake in a command: reported by its message alone. */
    static final class Oops extends RuntimeException { Oops(String m) { super(m); } }

    final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>(); // peek() = current
    Application app;
    String pkg, lastClip;
    int toasts;

    static void out(Object s) { System.out.println(s); System.out.flush(); }
    Activity top() { return stack.peek().get(); }

    @Test public void session() throws Exception {
        if (Boolean.getBoolean("device.log")) ShadowLog.stream = System.err;
        app = RuntimeEnvironment.getApplication();
        pkg = app.getPackageName();
        launch(launchIntent());
        settle(300);
        events();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if ((line = line.trim()).isEmpty() || line.startsWith("#")) continue;
            out("> " + line);
            if (line.equals("quit") || line.equals("exit")) break;
            String err = null;
            try { command(line); } catch (Throwable t) { err = describe(t); }
            try { settle(150); events(); } catch (Throwable t) { if (err == null) err = describe(t); }
            out(err == null ? "ok" : "error: " + err);
            if (stack.isEmpty()) { out("closed: no activity left"); break; }
        }
    }

    void command(String line) throws Exception {
        String cmd = line.split("\\s+", 2)[0], arg = line.substring(cmd.length()).trim();
        switch (cmd) {
            case "dump": for (View r : roots()) { out("[" + label(r) + "]"); dump(r, "  "); } break;
            case "tap": case "longtap": tap(pick(arg), cmd.equals("longtap")); break;
            case "type": type(arg); break;
            case "key": key(arg); break;
            case "swipe": swipe(arg); break;
            case "menu": menu(unquote(arg)); break;
            case "drawer": drawer(unquote(arg)); break;
            case "back": back(); break;
            case "share": handOver(Intent.ACTION_SEND, Intent.EXTRA_TEXT, arg); break;
            case "selecttext": handOver(Intent.ACTION_PROCESS_TEXT, Intent.EXTRA_PROCESS_TEXT, arg); break;
            case "shot": shot(arg); break;
            case "wait": settle(arg.isEmpty() ? 500 : Long.parseLong(arg)); break;
            case "where":
                List<String> names = new ArrayList<>(), windows = new ArrayList<>();
                stack.descendingIterator().forEachRemaining(c -> names.add(c.get().getClass().getName()));
                for (View r : roots()) windows.add(label(r));
                out("current: " + top().getClass().getName() + "\nstack: " + String.join(" > ", names)
                    + "\nwindows: " + String.join(", ", windows));
                break;
            case "help":
                out("commands: dump | tap X [N] | longtap X [N] | type X [TEXT] | key X enter|done|go|search|send|next\n"
                    + "  swipe X left|right | menu [X] | drawer [X] | back | shot FILE.png | wait [MS] | where | quit\n"
                    + "  share TEXT | selecttext TEXT: another app hands the app TEXT\n"
                    + "  X = id name or visible text/hint/description (exact, then contains); \"quote X\" with spaces");
                break;
            default: throw new Oops("unknown command " + cmd + " (try help)");
        }
    }

    // ------------------------------------------------------------ activities, other apps, clipboard, toasts

    Intent launchIntent() {
        String forced = System.getProperty("device.activity");
        if (forced != null) return new Intent(Intent.ACTION_MAIN).setClassName(pkg, forced);
        Intent i = app.getPackageManager().getLaunchIntentForPackage(pkg);
        if (i != null && i.getComponent() != null) return i;
        Intent q = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<android.content.pm.ResolveInfo> found = app.getPackageManager().queryIntentActivities(q, 0);
        if (found.isEmpty()) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest of " + pkg);
        return q.setClassName(pkg, found.get(0).activityInfo.name);
    }

    void launch(Intent i) throws Exception {
        Class<? extends Activity> cls = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> prev = stack.peek(), next;
        if (prev != null) prev.pause();
        try { next = Robolectric.buildActivity(cls, i).setup(); }
        catch (Throwable t) { if (prev != null) prev.resume(); throw t; }
        if (prev != null) {
            prev.stop();
            // Of the launch flags, only FLAG_ACTIVITY_CLEAR_TASK is honoured. Android also acts on
            // flags such as FLAG_ACTIVITY_CLEAR_TOP and on launch modes like singleTop; here a new
            // instance is always pushed.
            boolean clearTask = (i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
            while (!stack.isEmpty() && (clearTask || top().isFinishing())) {
                out("finished: " + top().getClass().getName());
                stack.pop().destroy();
            }
            shadowOf(next.get()).setIsTaskRoot(stack.isEmpty()); // so that back finishes it
        }
        stack.push(next);
        out("started: " + cls.getName());
    }

    /** Another app hands text over: its intent resolved against the app's manifest, as on a phone, then started. */
    void handOver(String action, String extra, String text) throws Exception {
        if (text.isEmpty()) throw new Oops("usage: share TEXT | selecttext TEXT");
        Intent i = new Intent(action).setType("text/plain").putExtra(extra, unquote(text)).setPackage(pkg);
        android.content.pm.ResolveInfo r = app.getPackageManager().resolveActivity(i, 0);
        if (r == null) throw new Oops("no activity of " + pkg + " accepts " + action + " with text/plain");
        launch(i.setClassName(pkg, r.activityInfo.name));
    }

    void finishTop() {
        ActivityController<? extends Activity> done = stack.pop().pause();
        out("finished: " + done.get().getClass().getName());
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> prev = stack.peek().restart(); // onRestart + onStart
            try { // its result, if it was started for one (startActivityForResult, ActivityResultLauncher)
                ShadowActivity d = shadowOf(done.get());
                shadowOf(prev.get()).receiveResult(done.getIntent(), d.getResultCode(), d.getResultIntent());
            } catch (RuntimeException notStartedForResult) { }
            prev.resume();
            out("resumed: " + prev.get().getClass().getName());
        }
        done.stop().destroy();
    }

    /** What a phone would show after a command: new screens, other apps' intents, clipboard and toasts. */
    void events() throws Exception {
        for (int n = 0; n < 50 && !stack.isEmpty(); n++) {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && i.getComponent() != null && pkg.equals(i.getComponent().getPackageName())) launch(i);
            else if (i != null) out("intent: " + describe(i));
            else if (top().isFinishing()) finishTop();
            else break;
            settle(100);
        }
        String c = clip();
        if (!Objects.equals(c, lastClip)) out("clipboard: " + (lastClip = c));
        if (ShadowToast.shownToastCount() != toasts) {
            toasts = ShadowToast.shownToastCount();
            out("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    String clip() {
        ClipData cd = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        if (cd == null || cd.getItemCount() == 0) return null;
        ClipData.Item it = cd.getItemAt(0);
        String mime = cd.getDescription().getMimeTypeCount() > 0 ? cd.getDescription().getMimeType(0) : "?";
        if (it.getText() != null) return it.getText().toString();
        if (it.getUri() != null) return mime.startsWith("text/") ? it.getUri().toString() : "<" + mime + "> " + it.getUri();
        return "<" + mime + ">";
    }

    @SuppressWarnings("deprecation")
    static String describe(Intent i) {
        String chooser = "";
        if (Intent.ACTION_CHOOSER.equals(i.getAction()) && i.getParcelableExtra(Intent.EXTRA_INTENT) != null) {
            CharSequence title = i.getCharSequenceExtra(Intent.EXTRA_TITLE);
            chooser = " (chooser" + (title == null ? "" : " \"" + title + "\"") + ")";
            i = i.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        return "action=" + i.getAction() + " data=" + i.getData() + " type=" + i.getType()
            + (i.getComponent() == null ? "" : " component=" + i.getComponent().flattenToShortString())
            + (i.getCategories() == null ? "" : " categories=" + i.getCategories())
            + " extras=" + describe(i.getExtras()) + chooser;
    }

    @SuppressWarnings("deprecation")
    static String describe(Bundle b) {
        List<String> parts = new ArrayList<>();
        if (b != null) for (String k : new TreeSet<>(b.keySet())) {
            Object v = b.get(k);
            parts.add(k + "=" + (v instanceof Intent ? "Intent{" + describe((Intent) v) + "}"
                : v instanceof Bundle ? describe((Bundle) v)
                : v != null && v.getClass().isArray() ? Arrays.deepToString(new Object[] {v}).replaceAll("^\\[|]$", "")
                : String.valueOf(v)));
        }
        return "{" + String.join(", ", parts) + "}";
    }

    /** The root cause, with the first stack frame outside the frameworks (the full trace goes to stderr). */
    static String describe(Throwable t) {
        while (!(t instanceof Oops) && t.getCause() != null && t.getCause() != t) t = t.getCause();
        if (t instanceof Oops) return t.getMessage();
        t.printStackTrace();
        for (StackTraceElement e : t.getStackTrace())
            if (!e.getClassName().matches("(java|jdk|sun|android|androidx|com\\.android|org\\.robolectric|kotlin|device)\\..+"))
                return t + " (at " + e + ")"; // the app's own frame
        return t.toString();
    }

    /** Runs the main looper (its clock moves on too) while background threads get real time to work. */
    void settle(long ms) throws Exception {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            frame();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        frame();
    }

    /** Draws the windows that asked for it, as a phone's next frame would (a drawer slides on in computeScroll). */
    void frame() throws Exception {
        if (stack.isEmpty()) return;
        for (View r : roots())
            if (r.isDirty() && r.getWidth() > 0 && r.getHeight() > 0)
                r.draw(new Canvas(Bitmap.createBitmap(r.getWidth(), r.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    // ------------------------------------------------------------ windows and views

    /** The windows of the current activity, oldest first: its decor view, then dialogs, sheets, popups. */
    @SuppressWarnings("unchecked")
    List<View> roots() throws Exception {
        Class<?> g = Class.forName("android.view.WindowManagerGlobal"); // every window added, as on a phone
        Field f = g.getDeclaredField("mViews");
        f.setAccessible(true);
        Activity cur = top();
        List<View> res = new ArrayList<>(List.of(cur.getWindow().getDecorView()));
        for (View r : new ArrayList<>((List<View>) f.get(g.getMethod("getInstance").invoke(null)))) {
            if (res.contains(r) || !r.isAttachedToWindow() || r.getVisibility() != View.VISIBLE) continue;
            Activity owner = null;
            for (Context c = r.getContext(); c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext())
                if (c instanceof Activity) { owner = (Activity) c; break; }
            if (owner != null && owner != cur || stack.stream().anyMatch(a -> a.get().getWindow().peekDecorView() == r))
                continue; // a window of an activity further down the stack
            res.add(r);
        }
        return res;
    }

    /** The Dialog whose window this root view is, else null (activity, popup, toast). */
    static Dialog dialogOf(View root) {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.getWindow() != null && d.getWindow().peekDecorView() == root) return d;
        return null;
    }

    String label(View root) {
        if (root == top().getWindow().peekDecorView()) return "activity " + top().getClass().getName();
        if (dialogOf(root) != null) return "dialog " + name(dialogOf(root).getClass());
        return (root.getClass().getName().contains("Popup") ? "popup " : "window ") + name(root.getClass());
    }

    static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
            try { Field f = c.getDeclaredField(name); f.setAccessible(true); return f.get(o); }
            catch (NoSuchFieldException up) { }
        throw new NoSuchFieldException(name);
    }

    /** A method by name: from an interface if possible (lambdas), else declared by the class or a superclass. */
    static Method method(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) for (Method m : i.getMethods()) if (m.getName().equals(name)) return m;
            for (Method m : c.getDeclaredMethods()) if (m.getName().equals(name)) { m.setAccessible(true); return m; }
        }
        return null;
    }

    static String name(Class<?> c) { return c.getName().substring(c.getName().lastIndexOf('.') + 1); }
    static String str(CharSequence s) { return s == null ? "" : s.toString(); }
    static String text(View v) { return v instanceof TextView ? str(((TextView) v).getText()) : ""; }
    static String hint(View v) { return v instanceof TextView ? str(((TextView) v).getHint()) : ""; }
    static String quote(String s) {
        return "\"" + (s.length() > 100 ? s.substring(0, 97) + "..." : s).replace("\n", "\\n") + "\"";
    }
    static String unquote(String s) { return s.matches("\".*\"") ? s.substring(1, s.length() - 1) : s; }

    String idName(int id) {
        if (id == View.NO_ID || (id >>> 24) == 0) return "-"; // none, or View.generateViewId()
        try { return app.getResources().getResourceEntryName(id); } catch (Exception e) { return "-"; }
    }

    void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder(indent).append(idName(v.getId())).append(' ').append(name(v.getClass()));
        if (!text(v).isEmpty()) sb.append(" text=").append(quote(text(v)));
        if (!hint(v).isEmpty()) sb.append(" hint=").append(quote(hint(v)));
        if (v.getContentDescription() != null) sb.append(" desc=").append(quote(str(v.getContentDescription())));
        out(sb.append(v instanceof Checkable && ((Checkable) v).isChecked() ? " [checked]" : "")
              .append(v.isEnabled() ? "" : " [disabled]").append(v.isSelected() ? " [selected]" : ""));
        for (View c : children(v)) dump(c, indent + "  ");
    }

    static List<View> collect(View v, List<View> into, boolean hiddenToo) {
        if (!hiddenToo && v.getVisibility() != View.VISIBLE) return into;
        into.add(v);
        for (View c : children(v)) collect(c, into, hiddenToo);
        return into;
    }

    static List<View> children(View v) {
        List<View> res = new ArrayList<>();
        ViewGroup g = v instanceof ViewGroup ? (ViewGroup) v : null;
        for (int i = 0; g != null && i < g.getChildCount(); i++) res.add(g.getChildAt(i));
        return res;
    }

    /** Visible views matching x, newest window first: id name/text/hint/description exact, else contains. */
    List<View> find(String x) throws Exception {
        List<View> all = new ArrayList<>(), exact = new ArrayList<>(), near = new ArrayList<>();
        List<View> rs = roots();
        Collections.reverse(rs);
        for (View r : rs) collect(r, all, false);
        String lx = x.toLowerCase(Locale.ROOT);
        for (View v : all) {
            List<String> s = List.of(text(v), hint(v), str(v.getContentDescription()));
            if (x.equals(idName(v.getId())) || s.contains(x)) exact.add(v);
            else if (s.stream().anyMatch(t -> t.toLowerCase(Locale.ROOT).contains(lx))) near.add(v);
        }
        return exact.isEmpty() ? near : exact;
    }

    /** "X", "X N" (the N-th match, unless "X N" itself matches) or "\"X with spaces\" [N]". */
    View pick(String arg) throws Exception {
        Matcher q = Pattern.compile("\"(.*)\"(?:\\s+(\\d+))?").matcher(arg);
        Matcher k = Pattern.compile("(.*\\S)\\s+(\\d+)").matcher(arg);
        String x = q.matches() ? q.group(1) : arg, n = q.matches() ? q.group(2) : null;
        if (!q.matches() && k.matches() && find(arg).isEmpty()) { x = k.group(1); n = k.group(2); }
        if (x.isEmpty()) throw new Oops("which view? give an id name or a text");
        List<View> hits = find(x);
        int i = n == null ? 1 : Integer.parseInt(n);
        if (hits.isEmpty()) throw new Oops("no visible view matches " + quote(x));
        if (i < 1 || i > hits.size()) throw new Oops(hits.size() + " view(s) match " + quote(x) + ", not " + i);
        return hits.get(i - 1);
    }

    /** Splits "X WORD" into {X, word}. */
    static String[] lastWord(String arg, String usage) {
        int sp = arg.lastIndexOf(' ');
        if (sp < 0) throw new Oops("usage: " + usage);
        return new String[] {arg.substring(0, sp).trim(), arg.substring(sp + 1).toLowerCase(Locale.ROOT)};
    }

    /** Clicks the nearest clickable view from v up (a list row through its AdapterView). */
    void tap(View v, boolean longTap) {
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            boolean can = longTap ? c.isLongClickable() : c.isClickable();
            if (!can && c.getParent() instanceof AdapterView) { // ListView, Spinner, popup menu, AlertDialog list
                AdapterView<?> av = (AdapterView<?>) c.getParent();
                int pos = av.getPositionForView(c);
                if (!longTap) av.performItemClick(c, pos, av.getItemIdAtPosition(pos));
                else if (av.getOnItemLongClickListener() != null)
                    av.getOnItemLongClickListener().onItemLongClick(av, c, pos, av.getItemIdAtPosition(pos));
                return;
            }
            if (!can) continue;
            if (!c.isEnabled()) throw new Oops(idName(c.getId()) + " " + name(c.getClass()) + " is disabled");
            // performClick sends no touch events, so OnTouchListeners and pressed states never see
            // this tap. A disabled view is an error here, where a phone would just ignore the
            // touch.
            if (longTap) c.performLongClick(); else c.performClick();
            return;
        }
        if (longTap) throw new Oops("nothing long-clickable there");
        int[] xy = new int[2]; // nothing clickable: a real touch at the view's centre
        v.getLocationInWindow(xy);
        float x = xy[0] + v.getWidth() / 2f, y = xy[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        out("(not clickable: touched it)");
    }

    /** v itself if it is a text field, else the first EditText inside (a TextInputLayout, a search bar...). */
    TextView textField(View v) {
        for (View c : collect(v, new ArrayList<>(), false)) if (c instanceof EditText) return (TextView) c;
        if (v instanceof TextView && v.isEnabled()) return (TextView) v;
        throw new Oops(idName(v.getId()) + " " + name(v.getClass()) + " is no enabled text field");
    }

    void type(String arg) throws Exception {
        Matcher m = Pattern.compile("(\"[^\"]*\"|\\S+) ?(.*)").matcher(arg);
        if (!m.matches()) throw new Oops("usage: type X [TEXT]");
        TextView tv = textField(pick(m.group(1)));
        tv.requestFocus();
        // The text arrives in one setText call, with no key events or composing text as a keyboard
        // would send. A TextWatcher sees a single change.
        tv.setText(m.group(2));
        if (tv instanceof EditText) ((EditText) tv).setSelection(tv.length());
    }

    void key(String arg) throws Exception {
        String[] xk = lastWord(arg, "key X enter|done|go|search|send|next");
        TextView tv = textField(pick(xk[0]));
        int declared = tv.getImeOptions() & EditorInfo.IME_MASK_ACTION; // enter = the action the field asks for
        int action = List.of("go", "search", "send", "next", "done").indexOf(xk[1]) + EditorInfo.IME_ACTION_GO;
        if (xk[1].equals("enter")) action = declared > EditorInfo.IME_ACTION_NONE ? declared : EditorInfo.IME_ACTION_DONE;
        else if (action < EditorInfo.IME_ACTION_GO) throw new Oops("unknown key " + xk[1]);
        tv.onEditorAction(action);
    }

    /** Swipes as ItemTouchHelper does when a fling ends: its Callback's onSwiped(holder, direction), clearView. */
    void swipe(String arg) throws Exception {
        String[] xd = lastWord(arg, "swipe X left|right");
        if (!xd[1].matches("left|right")) throw new Oops("swipe direction: left or right");
        View item = pick(xd[0]);
        while (item.getParent() instanceof View && !named(item.getParent(), ".RecyclerView")) item = (View) item.getParent();
        if (!(item.getParent() instanceof View)) throw new Oops("not inside a RecyclerView: " + xd[0]);
        ViewGroup rv = (ViewGroup) item.getParent();
        Object helper = null;
        for (int i = 0, n = (int) method(rv, "getItemDecorationCount").invoke(rv); i < n; i++) {
            Object d = method(rv, "getItemDecorationAt").invoke(rv, i);
            if (named(d, ".ItemTouchHelper")) helper = d;
        }
        if (helper == null) throw new Oops("the RecyclerView " + idName(rv.getId()) + " has no ItemTouchHelper");
        Object cb = field(helper, "mCallback"), vh = method(rv, "getChildViewHolder").invoke(rv, item);
        int swipeFlags = ((int) method(cb, "getMovementFlags").invoke(cb, rv, vh) >> 8) & 0xff;
        boolean left = xd[1].equals("left"), rtl = rv.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int abs = left ? 4 : 8, rel = left != rtl ? 16 : 32; // ItemTouchHelper.LEFT, RIGHT, START, END
        int dir = (swipeFlags & abs) != 0 ? abs : (swipeFlags & rel) != 0 ? rel : 0;
        if (dir == 0) throw new Oops("the ItemTouchHelper does not allow a " + xd[1] + " swipe here");
        // Unlike a real fling, onSwiped is called directly. There is no drag, no onChildDraw, no
        // swipe threshold check and no recover animation.
        method(cb, "onSwiped").invoke(cb, vh, dir);
        method(cb, "clearView").invoke(cb, rv, vh);
    }

    /** Is o's class, or a superclass, named *suffix (androidx classes without compiling against them)? */
    static boolean named(Object o, String suffix) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) if (c.getName().endsWith(suffix)) return true;
        return false;
    }

    // ------------------------------------------------------------ menus, drawer, back, screenshot

    static Menu menuOf(View v) {
        try { Object m = v.getClass().getMethod("getMenu").invoke(v); return m instanceof Menu ? (Menu) m : null; }
        catch (Exception e) { return null; }
    }

    /** The item with id name or title x (exact, then contains, case-insensitive), submenus too. */
    MenuItem item(Menu m, String x) {
        MenuItem it = scan(m, x.toLowerCase(Locale.ROOT), false);
        return it != null ? it : scan(m, x.toLowerCase(Locale.ROOT), true);
    }

    MenuItem scan(Menu m, String x, boolean contains) {
        for (int i = 0; i < m.size(); i++) {
            MenuItem it = m.getItem(i), sub;
            String t = str(it.getTitle()).toLowerCase(Locale.ROOT);
            if (x.equalsIgnoreCase(idName(it.getItemId())) || (contains ? t.contains(x) : t.equals(x))) return it;
            if (it.hasSubMenu() && (sub = scan(it.getSubMenu(), x, contains)) != null) return sub;
        }
        return null;
    }

    void list(Menu m, List<String> into) {
        for (int i = 0; i < m.size(); i++) {
            MenuItem it = m.getItem(i);
            String s = idName(it.getItemId()) + " " + quote(str(it.getTitle())) + (it.isVisible() ? "" : " [hidden]")
                + (it.isEnabled() ? "" : " [disabled]") + (it.isChecked() ? " [checked]" : "");
            if (!into.contains(s)) into.add(s);
            if (it.hasSubMenu()) list(it.getSubMenu(), into);
        }
    }

    static MenuItem usable(MenuItem it) {
        if (!it.isVisible() || !it.isEnabled()) throw new Oops(quote(str(it.getTitle())) + " is hidden or disabled");
        return it;
    }

    void menu(String x) throws Exception {
        Activity a = top();
        List<String> names = new ArrayList<>();
        for (View v : collect(a.getWindow().getDecorView(), new ArrayList<>(), false)) { // a toolbar's live menu first
            Menu m = v.getClass().getName().contains("Toolbar") ? menuOf(v) : null;
            MenuItem it = m == null || x.isEmpty() ? null : item(m, x);
            if (it != null) { m.performIdentifierAction(usable(it).getItemId(), 0); return; }
            if (m != null) list(m, names);
        }
        // else the activity's options menu, built afresh as its window would build it
        Class<?> builder = Class.forName("com.android.internal.view.menu.MenuBuilder");
        Menu m = (Menu) builder.getConstructor(Context.class).newInstance(a);
        a.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, m);
        a.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, m);
        // The up arrow is sent as an android.R.id.home options item. A listener set with
        // setNavigationOnClickListener on a Toolbar that is not the action bar is never called,
        // although a real tap would call it.
        MenuItem it = x.matches("home|up") ? m.add(0, android.R.id.home, 0, "Navigate up") : x.isEmpty() ? null : item(m, x);
        if (it != null) { a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, usable(it)); return; }
        list(m, names);
        if (!x.isEmpty()) throw new Oops("no menu item " + quote(x) + "; items: " + names);
        out("menu: " + (names.isEmpty() ? "(empty)" : String.join(", ", names)));
    }

    void drawer(String x) throws Exception {
        List<String> names = new ArrayList<>();
        List<View> rs = roots();
        Collections.reverse(rs);
        for (View r : rs) for (View v : collect(r, new ArrayList<>(), true)) { // a closed drawer is INVISIBLE
            Menu m = v.getClass().getName().matches(".*(Toolbar|ActionMenu).*") ? null : menuOf(v); // those: menu X
            MenuItem it = m == null || x.isEmpty() ? null : item(m, x);
            if (it == null) { if (m != null) list(m, names); continue; }
            Object listener = null; // NavigationView: its OnNavigationItemSelectedListener, as a tap on the row
            try { listener = field(v, "listener"); } catch (NoSuchFieldException none) { }
            Method select = listener == null ? null : method(listener, "onNavigationItemSelected");
            // The listener's return value is dropped. NavigationView marks a tapped row checked
            // when its listener returns true, but here the row is not marked.
            if (select != null) select.invoke(listener, usable(it));
            else m.performIdentifierAction(usable(it).getItemId(), 0);
            return;
        }
        if (!x.isEmpty()) throw new Oops("no navigation item " + quote(x) + "; items: " + names);
        out("drawer: " + (names.isEmpty() ? "(no navigation menu)" : String.join(", ", names)));
    }

    void back() throws Exception {
        List<View> rs = roots();
        View root = rs.get(rs.size() - 1);
        if (dialogOf(root) != null) { dialogOf(root).onBackPressed(); return; } // ComponentDialog: its dispatcher
        if (rs.size() > 1) { // a popup window closes on BACK
            long t = SystemClock.uptimeMillis();
            root.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
            root.dispatchKeyEvent(new KeyEvent(t, t + 20, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
            if (root.isAttachedToWindow()) ((PopupWindow) field(root, "this$0")).dismiss(); // PopupDecorView's owner
            return;
        }
        Activity a = top();
        Object dispatcher = null; // androidx ComponentActivity: its OnBackPressedDispatcher
        try { dispatcher = a.getClass().getMethod("getOnBackPressedDispatcher").invoke(a); }
        catch (NoSuchMethodException plainActivity) { }
        boolean appHandles = dispatcher != null && (boolean) method(dispatcher, "hasEnabledCallbacks").invoke(dispatcher)
            || !a.getClass().getMethod("onBackPressed").getDeclaringClass().getName().matches("(android|androidx)\\..+");
        if (stack.size() == 1 && !appHandles) { // Android 12+ keeps a root activity on back: the app just goes home
            out("home: back on the first screen only hides the app (Android 12+); it stays");
            return;
        }
        if (dispatcher != null) method(dispatcher, "onBackPressed").invoke(dispatcher); else a.onBackPressed();
    }

    void shot(String file) throws Exception {
        if (file.isEmpty()) throw new Oops("usage: shot FILE.png");
        List<View> rs = roots();
        int w = rs.get(0).getWidth(), h = rs.get(0).getHeight();
        if (w == 0 || h == 0) throw new Oops("the window is not laid out yet");
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        for (View r : rs) {
            r.jumpDrawablesToCurrentState(); // else animated states (CheckBox, ripples) are drawn half-way
            canvas.save();
            if (r != rs.get(0) && r.getLayoutParams() instanceof WindowManager.LayoutParams) { // place it as the WM would
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) r.getLayoutParams();
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0)
                    canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
                Rect at = new Rect(), screen = new Rect(0, 0, w, h);
                // Windows are placed by gravity and x/y against the whole screen alone. Status
                // bar, navigation bar and window margins, which a phone's window manager applies,
                // are left out.
                Gravity.apply(lp.gravity, r.getWidth(), r.getHeight(), screen, lp.x, lp.y, at, r.getLayoutDirection());
                canvas.translate(at.left, at.top);
            }
            r.draw(canvas);
            canvas.restore();
        }
        File f = new File(file).getAbsoluteFile();
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, o); }
        out("shot: " + f + " " + w + "x" + h);
    }
}
