package unnamed;

import co.solridor.myfirstapp.MainActivity;
import co.solridor.myfirstapp.utils.AppConfig;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the signed-in account's record (users/{phone}) in MainActivity's account panel: its status, the day
 * its plan ends (the expiry is in epoch seconds) and the account's phone number.
 */
public final class UserCallback implements ValueEventListener {
    public final MainActivity activity;

    public UserCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        FirebaseHelper helper = activity.helper;
        if (DatabaseHelper.hasKey(helper, AppConfig.fbStatus, snapshot)) {
            activity.statusLabel.setText("Status: " + DatabaseHelper.getValueAs(helper, AppConfig.fbStatus, snapshot, String.class));
        }
        if (DatabaseHelper.hasKey(helper, AppConfig.fbExpiry, snapshot)) {
            String expiry = DatabaseHelper.getValueAs(helper, AppConfig.fbExpiry, snapshot, String.class);
            try {
                Date end = new Date(Long.parseLong(expiry) * 1000L);
                activity.expiryLabel.setText("Valid till: " + new SimpleDateFormat("dd MMM yyyy", Locale.US).format(end));
            } catch (NumberFormatException e) {
                activity.expiryLabel.setText("Valid till: " + expiry);
            }
        }
        activity.footerLabel.setText("Account: " + Prefs.getInstance(activity).getLogPhone());
    }

    @Override
    public final void onCancelled(DatabaseError error) {
    }
}
