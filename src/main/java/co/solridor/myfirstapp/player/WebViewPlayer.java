package co.solridor.myfirstapp.player;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import co.solridor.myfirstapp.R;
import unnamed.FirebaseHelper;
import unnamed.BaseActivity;
import unnamed.Movie;

public class WebViewPlayer extends BaseActivity {

    public WebView webView;
    public String url;
    public String headers;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.reader);
        Movie movies;

        movies = (Movie) this.getIntent().getSerializableExtra("movies");

        String fn = movies.getName();
        String chN = movies.getSource();
        String cat = movies.getSource();
        headers = movies.getHeaders();
        url = movies.getWv_url();
        url = headers;

        webView = findViewById(R.id.web_view);
        webView.requestFocus();
        webView.setVisibility(View.VISIBLE);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setBackgroundColor(getColor(R.color.player_background));
        Map<String, String> extraHeaders = new HashMap<>();
        Object hs = FirebaseHelper.hexDigits;
        extraHeaders.put("referer", FirebaseHelper.decrypt(""));

        // Stop local links and redirects from opening in browser instead of WebView
        webView.setWebViewClient(new PageFinishedClient());
        webView.loadUrl(url,extraHeaders);

    }

    public final class PageFinishedClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            long downTime = SystemClock.uptimeMillis();
            int l = view.getLeft();
            float pressX = (float) (view.getWidth() / 2 + l);
            int tp = view.getTop();
            float pressY = (float) (view.getHeight() / 2 + tp);
            int event = MotionEvent.ACTION_DOWN;
            int additionalMetaState = 0;

            // Taps the middle of the page several times once it has loaded
            MotionEvent motionEvent = MotionEvent.obtain(downTime, downTime + 100, event, pressX, pressY, additionalMetaState);
            motionEvent.setSource(InputDevice.SOURCE_CLASS_POINTER);
            MotionEvent touchUpEvent = MotionEvent.obtain(downTime, downTime + 102, event + 1, pressX, pressY, additionalMetaState);
            touchUpEvent.setSource(InputDevice.SOURCE_CLASS_POINTER);
            view.dispatchTouchEvent(motionEvent);
            view.dispatchTouchEvent(touchUpEvent);
            view.dispatchTouchEvent(motionEvent);
            view.dispatchTouchEvent(touchUpEvent);
            view.dispatchTouchEvent(motionEvent);
            view.dispatchTouchEvent(touchUpEvent);
            view.dispatchTouchEvent(motionEvent);
            view.dispatchTouchEvent(touchUpEvent);
            view.dispatchTouchEvent(motionEvent);
            view.dispatchTouchEvent(touchUpEvent);
            view.dispatchTouchEvent(motionEvent);
            view.dispatchTouchEvent(touchUpEvent);

            Toast.makeText(WebViewPlayer.this, "On Page Finished" + webView.getUrl(), Toast.LENGTH_SHORT).show();
        }
    }
}
