package unnamed;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Static helpers that the screens share: request URLs built from hidden segments and the request
 * token, the user records and the device check, list inflation, focus animations and poster loading.
 * Record keys are stored encrypted and read through FirebaseHelper.decrypt.
 */
public final class DatabaseHelper {

    private DatabaseHelper() {
    }

    public static StringBuilder newBuilder(String start) {
        StringBuilder builder = new StringBuilder();
        builder.append(start);
        return builder;
    }

    /** Appends the plain text of an encrypted segment; a blank segment appends nothing. */
    public static void appendDecrypted(FirebaseHelper helper, String segment, StringBuilder builder) {
        builder.append(FirebaseHelper.decrypt(segment));
    }

    /** The builder's text with the segment appended, without a request token. */
    public static String buildPath(FirebaseHelper helper, String segment, StringBuilder builder) {
        appendDecrypted(helper, segment, builder);
        return builder.toString();
    }

    /** The builder's text with a fresh request token appended. */
    public static String buildSignedUrl(FirebaseHelper helper, StringBuilder builder) {
        builder.append(FirebaseHelper.buildToken());
        return builder.toString();
    }

    public static String join(String first, String separator, String last) {
        return first + separator + last;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static void ensure(Object value) {
        Objects.requireNonNull(value);
    }

    /** The user record node root/key, as in getReference("users", phone). */
    public static DatabaseReference getReference(String root, String key) {
        return FirebaseDatabase.getInstance().getReference(root).child(key);
    }

    public static DatabaseReference getReference(String root, String key, String node) {
        return getReference(root, key).child(node);
    }

    public static boolean hasKey(FirebaseHelper helper, String key, DataSnapshot snapshot) {
        return snapshot.hasChild(FirebaseHelper.decrypt(key));
    }

    public static <T> T getValueAs(FirebaseHelper helper, String key, DataSnapshot snapshot, Class<T> type) {
        return snapshot.child(FirebaseHelper.decrypt(key)).getValue(type);
    }

    /** Writes the value under the record's child named by the encrypted key. */
    public static Task<Void> updateChild(FirebaseHelper helper, String key, DatabaseReference record, String value) {
        return record.child(FirebaseHelper.decrypt(key)).setValue(value);
    }

    /** True when the device id equals the plain text of the expected value. */
    public static boolean verifyDevice(FirebaseHelper helper, String expected, String deviceId) {
        return deviceId.equals(FirebaseHelper.decrypt(expected));
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static <T> SparseArray<T> newSparseArray() {
        return new SparseArray<>();
    }

    /** Drops the holder's entry under the position it was bound to before, so a rebound holder stands only under its new one. */
    public static void forgetHolder(SparseArray<?> holders, Object holder) {
        for (int i = 0; i < holders.size(); i++) {
            if (holders.valueAt(i) == holder) {
                holders.removeAt(i);
                return;
            }
        }
    }

    /** Shows the shimmer placeholder and returns the empty list that the loaded items will fill. */
    public static <T> ArrayList<T> createList(ShimmerFrameLayout shimmer, int visibility) {
        shimmer.setVisibility(visibility);
        return new ArrayList<>();
    }

    /** Scales the focused item up after scrolling its list to it. */
    public static ViewPropertyAnimatorCompat scrollAndScale(RecyclerView list, int position, View view,
                                                            float scaleX, float scaleY) {
        list.smoothScrollToPosition(position);
        return ViewCompat.animate(view).scaleX(scaleX).scaleY(scaleY);
    }

    /** Sets the item's selected state and scales the view. */
    public static ViewPropertyAnimatorCompat scaleView(View item, boolean selected, View view,
                                                       float scaleX, float scaleY) {
        item.setSelected(selected);
        return ViewCompat.animate(view).scaleX(scaleX).scaleY(scaleY);
    }

    /** Runs the animation over the duration, lifting the view to the given elevation. */
    public static void runAnimation(ViewPropertyAnimatorCompat animation, long duration, float translationZ) {
        animation.setDuration(duration);
        animation.translationZ(translationZ);
        animation.start();
    }

    public static void loadPoster(Movie movie, RequestManager requests, ImageView view) {
        requests.load(movie.getLogo()).into(view);
    }

    public static void loadPoster(SeriesMetadata series, RequestManager requests, ImageView view) {
        requests.load(series.getLogo()).into(view);
    }
}
