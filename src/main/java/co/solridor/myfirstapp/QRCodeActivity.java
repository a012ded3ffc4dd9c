/*
 * Shows a QR code holding an encrypted comma-separated string. The string contains the mobile
 * number, a generated session id, the device's ANDROID_ID and an expiry ten minutes ahead in epoch
 * seconds. onCreate gathers these values, draws the first code and schedules two self-reposting
 * tasks on one Handler: TokenRefreshTask every refreshDelay milliseconds and QrRefreshTask every
 * ten minutes, which redraws the code with a new expiry. onDestroy removes all pending callbacks
 * from that Handler, so neither task runs after the activity is destroyed.
 */
package co.solridor.myfirstapp;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.widget.ImageView;

import co.solridor.myfirstapp.utils.AppConfig;

import com.android.volley.DefaultRetryPolicy;
import com.google.firebase.auth.FirebaseAuth;

import com.google.firebase.FirebaseApp;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import unnamed.BaseActivity;
import unnamed.FirebaseHelper;
import unnamed.IdGenerator;
import unnamed.WindowInsetsHelper;

public class QRCodeActivity extends BaseActivity {
    public ImageView qrImageView;
    public FirebaseHelper qrEncoder;
    public FirebaseAuth firebaseAuth;
    public String mobileNo, sessionId, deviceId, expiryTime;

    /**
     * Created during activity construction on the main thread, so it binds to the main looper and
     * the posted tasks run on the UI thread.
     */
    public final Handler refreshHandler = new Handler();
    public final int refreshDelay = 10_000;
    public static final int INITIAL_OFFSET = 0;


    public final void generateQrCode() {
        try {
            // With the clock at 1,700,000,000 seconds and offset 0, the expiry is 1,700,000,600.
            long epochSeconds = (System.currentTimeMillis() / 1000L) + INITIAL_OFFSET + (10 * 60);
            expiryTime = String.valueOf(epochSeconds);
            String payload = mobileNo + "," + sessionId + "," + deviceId + "," + expiryTime;

            FirebaseHelper encrypted = qrEncoder.encrypt(AppConfig.baseKey, payload);
            Bitmap qrCode = createQrBitmap(String.valueOf(encrypted));
            qrImageView.setImageBitmap(qrCode);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    public final Bitmap createQrBitmap(String contents) throws WriterException {

        BitMatrix result;
        try {
            // An IllegalArgumentException from encode makes this return null, and setImageBitmap
            // then shows no image.
            result = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, 500, 500);
        } catch (IllegalArgumentException e) {
            return null;
        }

        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // Set modules become black and unset ones the qrcodebg colour, filled row by row
                // into the width-by-height array.
                pixels[offset + x] = result.get(x, y) ? getResources().getColor(R.color.black) : getResources().getColor(R.color.qrcodebg);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        bitmap.setPixels(pixels, 0, 500, 0, 0, width, height);
        return bitmap;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qrcode_main);
        WindowInsetsHelper.applyInsets(getWindow().getDecorView().findViewById(android.R.id.content));

        FirebaseApp.initializeApp(this);
        firebaseAuth = FirebaseAuth.getInstance();
        qrEncoder = new FirebaseHelper(this);

        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(300000, 1, 1f);
        qrImageView = findViewById(R.id.qr_image);
        String mobile = getIntent().getStringExtra("getMobilewithcode");
        mobileNo = getIntent().getStringExtra("getMobileNo");
        // Generated once per onCreate, so it stays the same across QR refreshes, which change only
        // the expiry.
        sessionId = IdGenerator.generate();

        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        generateQrCode();

        // The first token refresh runs after ten seconds and the first QR redraw after ten
        // minutes, when the expiry in the first code is reached.
        refreshHandler.postDelayed(tokenRefresher, refreshDelay);
        refreshHandler.postDelayed(qrRefresher, 10 * 60 * 1000L);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        refreshHandler.removeCallbacksAndMessages(null);
    }


    public final TokenRefreshTask tokenRefresher = new TokenRefreshTask(this);
    public final QrRefreshTask qrRefresher = new QrRefreshTask(this);

}
