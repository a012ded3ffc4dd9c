package co.solridor.myfirstapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.internal.LocalStore;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ContentServer;
import unnamed.FirebaseHelper;
import unnamed.Prefs;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String PHONE = TestSetup.PHONE;
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        TestSetup.behindTheGates();
        server = TestSetup.server();
        Prefs.putPref("s", "http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent nextScreen() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void press(LoginActivity login, int keyCode) {
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    private static Intent withNumber(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("getMobilewithcode", "+91" + PHONE).putExtra("getMobileNo", PHONE);
    }

    @Test
    public void anInvalidNumberShowsTheErrorWithoutARequest() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.phoneInput.setText("98765");
        press(login, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(login.phoneButton.isFocused());
        press(login, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("Please enter valid phone number to continue.", login.errorText.getText().toString());
        assertNull(login.volleyRequester.requestQueue);
        press(login, KeyEvent.KEYCODE_BACK);
        assertTrue(login.isFinishing());
    }

    /**
     * The pattern that the click matches a number against is hidden (blank), so no number passes it here; the number
     * check goes out as the click sends it after that check.
     */
    private static void submit(LoginActivity login, String number) {
        login.volleyRequester.fetchJsonArrayWithCaptcha(login.prefix + number + FirebaseHelper.buildToken(),
                new PhoneSubmitCallback(new PhoneSubmitClickListener(new PhoneFocusListener(login)), number, "+91" + number));
    }

    @Test
    public void aKnownNumberOpensTheCodeScreenAndAnUnknownOneShowsAnError() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        submit(login, "9000000001");
        TestSetup.waitFor(() -> login.errorText.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, login.errorText.getVisibility());
        submit(login, PHONE);
        TestSetup.waitFor(login::isFinishing);
        Intent next = nextScreen();
        assertEquals(LOTPVActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("+91" + PHONE, next.getStringExtra("getMobilewithcode"));
        assertEquals(PHONE, next.getStringExtra("getMobileNo"));
    }

    @Test
    public void aVerifyLinkThatCannotBeReachedStopsTheSpinnerAndShowsAnError() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.phoneProgressBar.setVisibility(View.VISIBLE);
        login.phoneButton.setEnabled(false);
        submit(login, PHONE);
        // the number check is answered; the verify link's host is then out of reach
        login.prefix = "http://127.0.0.1:1/";
        TestSetup.waitFor(() -> login.errorText.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, login.phoneProgressBar.getVisibility());
        assertTrue(login.phoneButton.isEnabled());
        assertFalse(login.isFinishing());
    }

    @Test
    public void theRightCodeSignsInAndOpensTheHomeScreenAWrongOneDoesNot() {
        FirebaseAuth.getInstance().signOut();
        LOTPVActivity screen = Robolectric.buildActivity(LOTPVActivity.class, withNumber(LOTPVActivity.class)).setup().get();
        String code = (String) ((Map<?, ?>) LocalStore.get().read(Arrays.asList("auth", "codes", screen.verificationId))).get("code");
        screen.codeInput.setText(code.equals("000000") ? "000001" : "000000");
        screen.verifyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.errorText.getVisibility());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(nextScreen());
        screen.codeInput.setText(code);
        screen.verifyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("co.solridor.myfirstapp.MainActivity", nextScreen().getComponent().getClassName());
    }

    @Test
    public void theQrScreenShowsACodeAndGoesOnOnceThePhoneApprovesTheSession() {
        DatabaseReference tv = FirebaseDatabase.getInstance().getReference("users").child(PHONE).child("tv");
        tv.setValue(null);
        QRCodeActivity screen = Robolectric.buildActivity(QRCodeActivity.class, withNumber(QRCodeActivity.class)).setup().get();
        assertEquals(500, ((BitmapDrawable) screen.qrImageView.getDrawable()).getBitmap().getWidth());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(nextScreen());
        tv.child("device").setValue(TestSetup.DEVICE_ID);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("co.solridor.myfirstapp.MainActivity", nextScreen().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
    @Test
    public void aClosedQrScreenNoLongerWaitsForThePhone() {
        DatabaseReference tv = FirebaseDatabase.getInstance().getReference("users").child(PHONE).child("tv");
        tv.setValue(null);
        Robolectric.buildActivity(QRCodeActivity.class, withNumber(QRCodeActivity.class)).setup().pause().stop().destroy();
        tv.child("device").setValue(TestSetup.DEVICE_ID);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(nextScreen());
    }

    @Test
    public void theSignInButtonsShowWholeInTheirRows() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        View root = login.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1920, 1080);
        for (View button : new View[]{login.phoneButton, login.qrButton}) {
            assertTrue(button.getTop() >= 0 && button.getBottom() <= ((View) button.getParent()).getHeight());
        }
    }
}
