package hu.garvolio.mobiljegy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import app.core.Backend;
import app.core.CameraSource;
import app.core.LocationClient;
import app.core.StubBackend;

import hu.garvolio.mobiljegy.stubs.BackendState;

/**
 * The start (README): the app under Robolectric against the stubs/ back end, following a steps
 * file: {@code mvn -B test -Dtest=Start -Dsteps=start/example.steps}. One step a line:
 * {@code tap <id name>} (or {@code tap <text>}: the row of a list that shows it),
 * {@code type <id name> <text>} (or {@code type <text shown> <text>}: a field by its hint),
 * {@code back}, {@code scan <code>} (shown to the camera stand-in), {@code wait <seconds>} (the
 * app's clock runs on), {@code place <latitude> <longitude>} (where the location stand-in puts
 * the user), {@code page <id name>} (a pager, or a paged list, turns to its next page)
 * {@code open <link>} (a link the app's manifest takes opens its activity, as a browser hands
 * it to Android; any other is loaded as a browser would) and {@code call <path> <JSON>} (another
 * device, a client of the stand-in with its own session, posts the JSON to the path); blank lines and lines starting with # are
 * skipped. {@code $to}, {@code $pin} and {@code $link} stand for those of the last e-mail the
 * back end sent. After each step it prints the texts the screen shows, with the toasts and
 * snackbars shown during the step, and saves the screen as target/start/NN.png. Activities the app
 * starts are opened in turn; a link it opens outside itself is loaded as a browser would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Rule
    public final StubBackend backend = new StubBackend();

    private final LinkedList<ActivityController<? extends Activity>> screens = new LinkedList<>();
    private final Application app = ApplicationProvider.getApplicationContext();
    private int toasts;
    private final Set<View> snackbars = Collections.newSetFromMap(new WeakHashMap<>());
    private final StringBuilder notes = new StringBuilder();

    /** What the start opens: the launcher activity. */
    static Intent first(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    @Test
    public void start() throws Exception {
        play(Files.readAllLines(Paths.get(System.getProperty("steps", "start/example.steps"))));
    }

    /** Runs the steps from the first screen on; returns the texts shown after each (the first: before any). */
    public List<String> play(List<String> steps) throws Exception {
        List<String> shown = new ArrayList<>();
        // The user of the start allows what the app asks for (the camera, the location).
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        open(first(app));
        shown.add(show("start", 0));
        for (String line : steps) {
            String step = line.trim();
            if (step.isEmpty() || step.startsWith("#")) continue;
            for (Map.Entry<String, String> mail : BackendState.lastMail().entrySet()) step = step.replace("$" + mail.getKey(), mail.getValue());
            String[] words = step.split("\\s+", 3);
            String rest = step.substring(words[0].length()).trim();
            switch (words[0]) {
                case "tap": tap(view(rest, true), rest); break;
                case "type":
                    String field = rest;
                    while (find(field, false) == null && field.contains(" ")) field = field.substring(0, field.lastIndexOf(' '));
                    ((TextView) view(field, false)).setText(rest.substring(field.length()).trim());
                    break;
                case "back": back(); break;
                case "scan": CameraSource.show(words[1]); break;
                case "wait": shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(words[1]) * 1000))); break;
                case "page": page(view(rest, false)); break;
                case "open": open(Uri.parse(rest)); break;
                case "place": LocationClient.setPosition(Double.parseDouble(words[1]), Double.parseDouble(words[2])); break;
                case "call": System.out.println(call(words[1], words.length > 2 ? words[2] : "{}")); break;
                default: throw new IllegalArgumentException("Unknown step: " + step);
            }
            settle();
            shown.add(show(step, shown.size()));
        }
        return shown;
    }

    /** A call of another device: POSTs the JSON to the stand-in's path under that device's session and returns the answer. */
    private static String call(String path, String json) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(System.getProperty(Backend.URL_PROPERTY) + path)).header(Backend.SESSION_HEADER, "OTHER-DEVICE")
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json)).build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
    }

    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        boolean clearTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        for (ActivityController<? extends Activity> screen : screens) {
            if (clearTask) screen.get().finish();
            else if (clearTop && screen.get().getClass() == type && !screen.get().isFinishing()) {
                screens.subList(screens.indexOf(screen) + 1, screens.size()).forEach(above -> above.get().finish());
                screen.newIntent(intent);
                return;
            }
        }
        if (!screens.isEmpty() && !screens.getLast().get().isFinishing()) screens.getLast().pause().stop();
        screens.add(Robolectric.buildActivity(type, intent).setup());
    }

    /** A link, as a browser hands it to Android: to the app's activity that takes it, else loaded as the browser would. */
    private void open(Uri link) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ResolveInfo taker = app.getPackageManager().resolveActivity(intent, 0);
        if (taker != null) open(intent.setClassName(app, taker.activityInfo.name));
        else browse(intent);
    }

    /** An intent for outside the app (a chooser's: the one it wraps) is printed; the browser loads a web link and shows the answer. */
    private void browse(Intent intent) {
        String link = intent.getDataString();
        notes.append("  (opens outside the app: ").append(intent.getAction()).append(' ').append(link)
                .append(intent.getType() == null ? "" : " " + intent.getType()).append(")\n");
        if (link == null || !link.startsWith("http")) return;
        try {
            HttpURLConnection page = (HttpURLConnection) new URL(link).openConnection();
            int status = page.getResponseCode();
            try (InputStream body = status < 400 ? page.getInputStream() : page.getErrorStream()) {
                notes.append("  (the browser shows: ").append(status).append(' ')
                        .append(body == null ? "" : new String(body.readAllBytes(), StandardCharsets.UTF_8)).append(")\n");
            }
        } catch (IOException e) {
            notes.append("  (the browser cannot load it: ").append(e).append(")\n");
        }
    }

    /** The back key, as a finger presses it: an open dialog takes it first, else the top activity. */
    private void back() {
        List<View> roots = roots();
        View top = roots.get(roots.size() - 1);
        if (top == screens.getLast().get().getWindow().getDecorView()) {
            screens.getLast().get().onBackPressed();
            return;
        }
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** A tap, as a finger's: none on a disabled view or one under an open dialog; a row of an adapter's list (a dialog's list) is tapped through its list. */
    private void tap(View view, String name) {
        List<View> roots = roots();
        if (!view.isEnabled() || view.getRootView() != roots.get(roots.size() - 1)) {
            notes.append("  (not tapped: ").append(name).append(view.isEnabled() ? " is under an open dialog)\n" : " is disabled)\n");
        } else if (!(view.getParent() instanceof AdapterView)) view.performClick();
        else {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        }
    }

    /** Turns a pager, or a paged list, to its next page, as a swipe does. */
    private static void page(View pager) {
        if (pager instanceof ViewPager) ((ViewPager) pager).setCurrentItem(((ViewPager) pager).getCurrentItem() + 1);
        else if (pager instanceof ViewPager2) ((ViewPager2) pager).setCurrentItem(((ViewPager2) pager).getCurrentItem() + 1);
        else pager.scrollBy(pager.getWidth(), 0);
    }

    /**
     * Runs the main looper until it has been quiet for half a second with no call of the app's
     * in flight (OkHttp names its thread after the call's URL), 30 s at most, opening and closing
     * activities as the app asks.
     */
    private void settle() throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long quiet = System.currentTimeMillis();
        long advanced = 0;
        for (long end = quiet + 30_000; System.currentTimeMillis() - quiet < 500 && System.currentTimeMillis() < end; Thread.sleep(10)) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) open(next);
            else if (next != null) browse(Intent.ACTION_CHOOSER.equals(next.getAction()) ? next.getParcelableExtra(Intent.EXTRA_INTENT) : next);
            for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
                if (!screen.get().isFinishing()) continue;
                boolean top = screen == screens.getLast();
                screens.remove(screen);
                (top ? screen.pause().stop() : screen).destroy();
                if (top && !screens.isEmpty()) screens.getLast().restart().resume();
            }
            // The app's clock runs on to what it has planned within 3 s (a poll, a delayed step), 5 s a step at most.
            long wait = looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
            boolean soon = looper.isIdle() && !looper.getNextScheduledTaskTime().isZero() && wait <= 3000 && advanced + wait <= 5000;
            boolean calling = Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread.getName().startsWith("OkHttp http"));
            boolean busy = next != null || !looper.isIdle() || soon || calling;
            for (View root : roots()) {
                View bar = root.findViewById(com.google.android.material.R.id.snackbar_text);
                if (bar != null && snackbars.add(bar)) notes.append("  (snackbar) ").append(((TextView) bar).getText()).append('\n');
            }
            if (soon) {
                looper.idleFor(Duration.ofMillis(Math.max(wait, 0)));
                advanced += Math.max(wait, 0);
            } else {
                looper.idle();
            }
            // Quiet counts from when the looper has run what it had (a slow run is no quiet time).
            if (busy) quiet = System.currentTimeMillis();
        }
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"));
        Window top = screens.isEmpty() ? null : screens.getLast().get().getWindow();
        // The top activity's window first and its dialogs over it; not the windows of the activities under it.
        roots.removeIf(root -> !root.isShown() || top != null && ((WindowManager.LayoutParams) root.getLayoutParams()).token != top.getAttributes().token);
        if (top != null && roots.remove(top.getDecorView())) roots.add(0, top.getDecorView());
        return roots;
    }

    private View view(String name, boolean tap) {
        View view = find(name, tap);
        if (view == null) throw new IllegalArgumentException("No view " + name + " on the screen");
        return view;
    }

    /** The view shown with this id name, else that shows this text (for a tap, the clickable view or list row around it). */
    private View find(String name, boolean tap) {
        String pkg = name.startsWith("android:") ? "android" : app.getPackageName();
        int id = app.getResources().getIdentifier(name.substring(name.indexOf(':') + 1), "id", pkg);
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = id != 0 ? roots.get(i).findViewById(id) : showing(roots.get(i), name);
            // A text without an id (a list's row): the clickable view around it.
            while (tap && id == 0 && view != null && !view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
            if (view != null && view.isShown()) return view;
        }
        return null;
    }

    private static View showing(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(String.valueOf(shown((TextView) view)))) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = showing(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Prints the step and the texts shown, saves the screen's PNG, and returns the texts. */
    private String show(String step, int number) throws Exception {
        StringBuilder texts = new StringBuilder();
        List<View> roots = roots();
        for (View root : roots) texts(root, texts);
        if (shadowOf(app).getShownToasts().size() > toasts) {
            toasts = shadowOf(app).getShownToasts().size();
            texts.append("  (toast) ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        texts.append(notes);
        notes.setLength(0);
        System.out.println("== " + number + ". " + step + (screens.isEmpty() ? " (no screen)" : " -> " + screens.getLast().get().getClass().getSimpleName()) + "\n" + texts);
        if (roots.isEmpty()) return texts.toString();
        View main = roots.get(0);
        Bitmap picture = Bitmap.createBitmap(Math.max(main.getWidth(), 1), Math.max(main.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            canvas.save();
            if (root != main) canvas.translate((main.getWidth() - root.getWidth()) / 2f, (main.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/start", String.format("%02d.png", number));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return texts.toString();
    }

    private void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = shown(text);
            String name = "-";
            try {
                if (view.getId() != View.NO_ID) name = view.getResources().getResourceEntryName(view.getId());
            } catch (android.content.res.Resources.NotFoundException e) {
                // An id made at run time.
            }
            if (shown != null && shown.length() > 0) out.append("  [").append(name).append("] ").append(shown).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The text as the screen shows it: its hint while empty, in capitals or dots where the view changes it. */
    private static CharSequence shown(TextView text) {
        return text.getText().length() == 0 ? text.getHint() : text.getTransformationMethod() == null
                ? text.getText() : text.getTransformationMethod().getTransformation(text.getText(), text);
    }
}
