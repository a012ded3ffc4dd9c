package co.solridor.myfirstapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import co.solridor.myfirstapp.utils.TestAppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import server.ContentServer;

/**
 * The start (README): runs the app from its launcher as a new device would, passing no gate, and does the host's
 * part only. It starts the local content server (stubs/server) on port {@code content.port} (default 8080), points
 * the setting {@code settings.url} at it unless given, sets the native stand-in's config and version but no gate
 * value (TestAppConfig.installConfig), gives the device an id, launches the launcher activity, follows each activity
 * that a screen starts, and hands the keys and texts of {@code start.input} (comma-separated: D-pad keys such as DOWN,
 * UP, LEFT, RIGHT, CENTER, ENTER, BACK, or {@code text:<words>} for the focused field) to the current screen one by
 * one. It prints each screen's class and visible texts (the focused one marked ">") and saves a PNG of each screen
 * under target/screens/. Run by {@code mvn -q test -Dtest=StartRunner}; it is no test, so {@code mvn test} skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class StartRunner {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File screens = new File("target/screens");
    private int shots;

    @Test
    public void start() throws Exception {
        ContentServer server = new ContentServer(Integer.getInteger("content.port", 8080), Paths.get("stubs/content"));
        if (System.getProperty("settings.url") == null) {
            System.setProperty("settings.url", "http://127.0.0.1:" + server.port() + "/settings");
        }
        screens.mkdirs();
        TestAppConfig.installConfig();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "start-device"); // a device has an id
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false); // a TV has no touch screen
        try {
            String input = System.getProperty("start.input", "");
            Deque<String> inputs = new ArrayDeque<>();
            for (String item : input.split(",")) {
                if (!item.trim().isEmpty()) {
                    inputs.add(item.trim());
                }
            }
            Activity current = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            while (current != null) {
                settle();
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null) {
                    current = launch(next);
                } else if (!inputs.isEmpty() && !current.isFinishing()) {
                    String item = inputs.poll();
                    System.out.println("-- input " + item);
                    press(current, item);
                    settle();
                    if (shadowOf(app).peekNextStartedActivity() == null) {
                        show(current);
                    }
                } else {
                    current = null;
                }
            }
        } finally {
            server.stop();
        }
    }

    private Activity launch(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        Class<?> type;
        try {
            type = Class.forName(name);
        } catch (ClassNotFoundException e) {
            System.out.println("== " + name + ": not in the build yet, the start stops here");
            return null;
        }
        Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
        settle();
        show(activity);
        return activity;
    }

    /** Runs the main thread's work until nothing has come for a second (network answers arrive meanwhile). */
    private static void settle() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long quietSince = System.currentTimeMillis();
        long end = quietSince + Long.getLong("start.wait", 10000);
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 1000) {
            if (!looper.isIdle()) {
                quietSince = System.currentTimeMillis();
            }
            looper.idle();
            Thread.sleep(50);
        }
    }

    private void show(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        List<String> texts = new ArrayList<>();
        collect(decor, texts);
        for (String text : texts) {
            System.out.println("   " + text);
        }
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File file = new File(screens, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   [" + file + "]");
        }
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && ((TextView) view).getHint() != null) {
                text = "(" + ((TextView) view).getHint() + ")";
            }
            if (text.length() > 0) {
                texts.add((view.isFocused() ? "> " : "") + text.toString().replace("\n", " / "));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** A key goes to the screen first; one that it leaves moves the focus, as the system does. */
    private static void press(Activity activity, String item) {
        View focused = activity.getWindow().getDecorView().findFocus();
        if (item.startsWith("text:")) {
            View field = focused instanceof EditText ? focused : find(activity.getWindow().getDecorView());
            if (field != null) {
                ((EditText) field).setText(item.substring(5));
            }
            return;
        }
        String name = item.toUpperCase();
        if (Arrays.asList("UP", "DOWN", "LEFT", "RIGHT", "CENTER").contains(name)) {
            name = "DPAD_" + name;
        }
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + name);
        boolean handled = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        handled |= activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        int direction = code == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : code == KeyEvent.KEYCODE_DPAD_DOWN
                ? View.FOCUS_DOWN : code == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT
                : code == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
        if (!handled && direction != 0) {
            View next = focused != null ? focused.focusSearch(direction) : null;
            if (next != null) {
                next.requestFocus(direction);
            } else if (focused == null) {
                activity.getWindow().getDecorView().restoreDefaultFocus();
            }
        }
    }

    private static View find(View view) {
        if (view instanceof EditText && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
