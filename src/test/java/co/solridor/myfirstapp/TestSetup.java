package co.solridor.myfirstapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;

import co.solridor.myfirstapp.utils.TestAppConfig;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.internal.LocalStore;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.robolectric.RuntimeEnvironment;

import server.ContentServer;
import unnamed.Movie;
import unnamed.Prefs;

/**
 * The shared test setup: begins behind the gates by its own calls. The local content server answers from a copy of
 * stubs/content with a test's own files put in; the native stand-in answers the test values (TestAppConfig), the
 * device value among them; a user is signed in to the Firebase stand-in with an expiry a month away and this device
 * bound to the account; the VPN probe finds no VPN.
 */
public final class TestSetup {

    public static final String PHONE = "9876543210";
    public static final String DEVICE_ID = "test-device";

    /** Starts the local content server with name/content pairs of data files and points settings.url at it. */
    public static ContentServer server(String... files) throws IOException {
        Path dir = Files.createTempDirectory("content");
        Path content = Paths.get("stubs/content");
        try (Stream<Path> all = Files.walk(content)) {
            for (Path from : (Iterable<Path>) all::iterator) {
                Path to = dir.resolve(content.relativize(from).toString());
                if (Files.isDirectory(from)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        for (int i = 0; i < files.length; i += 2) {
            Files.createDirectories(dir.resolve(files[i]).getParent());
            Files.write(dir.resolve(files[i]), files[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        ContentServer server = new ContentServer(0, dir);
        System.setProperty("settings.url", "http://127.0.0.1:" + server.port() + "/settings");
        return server;
    }

    /** Points the content address ("s") at a server that has stopped, so each request of a screen fails. */
    public static ContentServer unreachableContent() throws IOException {
        ContentServer server = server();
        Prefs.putPref("s", "http://127.0.0.1:" + server.port() + "/");
        server.stop();
        return server;
    }

    /** The names of a list's movies, in order. */
    public static List<String> names(List<Movie> movies) {
        List<String> names = new ArrayList<>();
        for (Movie movie : movies) {
            names.add(movie.getName());
        }
        return names;
    }

    /** Runs the main thread's work until done holds (network answers arrive meanwhile), for five seconds at most. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void behindTheGates() {
        TestAppConfig.install();
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        ShadowFirebaseHelper.vpnConnected = false;
        Prefs.instance = null;
        Prefs.getInstance(app);
        String expiry = String.valueOf(System.currentTimeMillis() / 1000 + 30L * 24 * 3600);
        Prefs.putPref("log_ph", PHONE);
        Prefs.setAccountExpiry(expiry);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("MobileNo", PHONE).apply();
        Map<String, Object> user = new HashMap<>();
        user.put("uid", "test-user");
        user.put("phoneNumber", "+91" + PHONE);
        LocalStore.get().write(Arrays.asList("auth", "user"), user);
        DatabaseReference record = FirebaseDatabase.getInstance().getReference("users").child(PHONE);
        record.child("expiry").setValue(expiry);
        record.child("status").setValue("active");
        record.child("tv").child("device").setValue(DEVICE_ID);
    }
}
