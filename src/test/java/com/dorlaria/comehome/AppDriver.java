package com.dorlaria.comehome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dorlaria.comehome.server.BackendServer;
import com.lzy.okgo.OkGo;

import java.lang.reflect.Field;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app under Robolectric as a user would: runs the main looper while the backend
 * stand-in answers, follows the screens the app starts, finds and clicks views in every window
 * (activities, dialogs, popups) and prints them.
 */
public final class AppDriver {

    private static final List<ActivityController<?>> started = new ArrayList<>();

    private AppDriver() {
    }

    /** Creates, starts and resumes the activity, as the system would. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Destroys what the last test started, so no screen of it reacts to the next test's events. */
    public static void cleanup() {
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        started.clear();
    }

    /** Ends the newest screen the test started (one that finished itself), as the system would. */
    public static void cleanupLast() {
        ActivityController<?> controller = started.remove(started.size() - 1);
        try {
            controller.pause().stop().destroy();
        } catch (RuntimeException ignored) {
            // already gone
        }
    }

    /** Brings a started screen back to the front: it pauses and resumes, and its answers arrive. */
    public static void resume(Activity activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                controller.pause().resume();
            }
        }
        settle(500);
    }

    /** Hands a started screen a new intent, as the system does when an address brings it back. */
    public static void newIntent(Activity activity, Intent intent) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                controller.newIntent(intent);
            }
        }
        settle(500);
    }

    /** Posts a form to the backend stand-in and returns the answer's body. */
    public static String post(String path, String... keyValues) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.append(form.length() == 0 ? "" : "&").append(keyValues[i]).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], StandardCharsets.UTF_8));
        }
        try {
            HttpRequest request = HttpRequest.newBuilder(URI.create(server().baseUrl() + path))
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .POST(HttpRequest.BodyPublishers.ofString(form.toString())).build();
            return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a user on the backend stand-in; returns its token. */
    public static String registerUser(String mobile, String password) {
        post("userapi/sms/send", "mobile", mobile, "event", "register");
        post("userapi/login/register", "mobile", mobile, "password", password, "repassword", password,
                "code", server().smsCode(mobile, "register"), "invitecode", "");
        return server().tokenOf(mobile);
    }

    /** The backend stand-in; its address is set before MyUrl is first loaded. */
    public static BackendServer server() {
        return BackendServer.shared();
    }

    /** Runs the main looper for the given app time, letting network answers arrive. */
    public static void settle(long millis) {
        long step = 50;
        for (long t = 0; t < millis; t += step) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            awaitNetwork();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (in real time, at most 5 s) until no request of the app is under way. */
    private static void awaitNetwork() {
        okhttp3.Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        try {
            Thread.sleep(2);
            for (int i = 0; i < 500 && dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0; i++) {
                Thread.sleep(10);
            }
            // the answer is posted to the main looper just after the call ends
            Thread.sleep(2);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts the activities that the app asked for, in order, and returns the last one. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity current) {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null || !app.getPackageName().equals(next.getComponent().getPackageName())) {
                continue;
            }
            try {
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                current = start(cls, next);
                settle(500);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return current;
    }

    /** Every window's root view, oldest first. */
    @SuppressWarnings("unchecked")
    public static List<View> roots() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> roots = new ArrayList<>((List<View>) views.get(instance));
            // a screen that finished itself is gone for the user, though the test has not destroyed it
            for (ActivityController<?> controller : started) {
                if (controller.get().isFinishing()) {
                    roots.remove(controller.get().getWindow().getDecorView());
                }
            }
            return roots;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The topmost shown view with this id name, in any window. */
    public static View find(String idName) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = findShown(roots.get(i), id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The first shown view with this id: a hidden tab may hold the same ids. */
    private static View findShown(View v, int id) {
        if (!v.isShown()) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findShown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view with this id name and lets the app react. */
    public static void click(String idName) {
        View v = find(idName);
        if (v == null) {
            throw new AssertionError("no view @id/" + idName + " on screen:\n" + screen());
        }
        v.performClick();
        settle(500);
    }

    /**
     * Taps the topmost shown text: a row of a list (as a finger would), else the text's nearest
     * clickable view.
     */
    public static void clickText(String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = findText(roots.get(i), text);
            if (v == null) {
                continue;
            }
            for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
                if (c.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) c.getParent();
                    int position = list.getPositionForView(c);
                    list.performItemClick(c, position, list.getItemIdAtPosition(position));
                    settle(500);
                    return;
                }
                if (c.isClickable()) {
                    c.performClick();
                    settle(500);
                    return;
                }
            }
        }
        throw new AssertionError("no text \"" + text + "\" on screen:\n" + screen());
    }

    private static View findText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into the view with this id name. */
    public static void type(String idName, String text) {
        ((TextView) find(idName)).setText(text);
    }

    /** All windows as an indented view tree with ids and texts, then the last toast. */
    public static String screen() {
        StringBuilder sb = new StringBuilder();
        for (View root : roots()) {
            if (root.isShown()) {
                sb.append("window ").append(root.getContext().getClass().getSimpleName()).append('\n');
                dump(root, "  ", sb);
            }
        }
        if (ShadowToast.getLatestToast() != null) {
            sb.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return sb.toString();
    }

    private static void dump(View v, String indent, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        sb.append(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" @").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException e) {
                sb.append(" #").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            sb.append(" text=\"").append(t.getText()).append('"');
            if (t.getHint() != null) {
                sb.append(" hint=\"").append(t.getHint()).append('"');
            }
        }
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ", sb);
            }
        }
    }
}
