/*
 * Dynamic-proxy handler that acts only on calls named onImageAvailable. It takes the Bitmap from
 * the second argument and sets it as the player view's default artwork. Every call, that one
 * included, returns null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.media3.ui.PlayerView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class PlayerImageHandler implements InvocationHandler {
    public final PlayerView playerView;

    public PlayerImageHandler(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        // Matching is by name only, so every method with this name must carry a Bitmap at index 1,
        // or the cast throws.
        if (method.getName().equals("onImageAvailable")) {
            Bitmap bitmap = (Bitmap) args[1];
            // post queues the change on the view's message queue, so it runs on the UI thread even
            // when the proxy is invoked from another thread.
            this.playerView.post(() -> this.playerView.setDefaultArtwork(new BitmapDrawable(this.playerView.getResources(), bitmap)));
        }
        return null;
    }
}
