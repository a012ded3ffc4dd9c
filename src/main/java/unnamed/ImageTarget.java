/*
 * Image load target that is also a Glide lifecycle listener. It is told when a load starts,
 * succeeds with a resource, fails or is cleared, holds its request, and accepts or removes size
 * callbacks.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.transition.Transition;

public interface ImageTarget<R> extends LifecycleListener {
   void addSizeCallback(SizeCallback callback);

   void onResourceReady(R resource, Transition<? super R> transition);

   void setRequest(Request2 request);

   void removeSizeCallback(SizeCallback callback);

   void onLoadFailed(Drawable errorDrawable);

   void onLoadStarted(Drawable placeholder);

   Request2 getRequest();

   void onLoadCleared(Drawable placeholder);
}
