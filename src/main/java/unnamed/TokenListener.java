package unnamed;

import android.content.Intent;

import co.solridor.myfirstapp.QRCodeActivity;
import co.solridor.myfirstapp.utils.AppConfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * The answer to each QR pairing poll (TokenRefreshTask): once the sign-in is done, reads the account's TV record
 * users/{mobile}/tv. The phone that scans the QR approves the session by binding the device id that the QR carries
 * there (the key the single-device check reads); when the record holds this device, the polls stop and the home
 * screen opens.
 */
public final class TokenListener implements OnCompleteListener<AuthResult> {
    public final QRCodeActivity activity;

    public TokenListener(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        if (!task.isSuccessful()) {
            return;
        }
        DatabaseHelper.getReference("users", activity.mobileNo, "tv").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public final void onDataChange(DataSnapshot dataSnapshot) {
                String deviceIdKey = AppConfig.fbTdid;
                if (DatabaseHelper.hasKey(activity.qrEncoder, deviceIdKey, dataSnapshot)
                        && activity.deviceId.equals(DatabaseHelper.getValueAs(activity.qrEncoder, deviceIdKey, dataSnapshot, String.class))) {
                    activity.refreshHandler.removeCallbacksAndMessages(null);
                    Intent intent = new Intent().setClassName(activity, "co.solridor.myfirstapp.MainActivity");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }

            @Override
            public final void onCancelled(DatabaseError databaseError) {
            }
        });
    }
}
