/*
 * Plays an animation by decoding its frames one at a time with Glide. loadNextFrame advances the
 * GifDecoder and requests the next bitmap into a FrameTarget, and the target posts message 1 on a
 * main-looper Handler at the frame's due time. onFrameAvailable then shows the frame, tells the
 * FrameReadyListeners, releases the replaced frame through message 2 and starts the next load.
 * loadingNext allows only one load at a time, and a frame that arrives while not started waits in
 * pendingFrame.
 */
package unnamed;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;

public final class FrameLoader {

    public final GifDecoder frameSequence;

    public final Handler handler;
    public final BitmapPool bitmapPool;

    /**
     * Frames are shown and loads begin only while this is true.
     */
    public boolean started;

    /**
     * True from the start of a load until its frame reaches onFrameAvailable, which stops
     * loadNextFrame from queueing a second request.
     */
    public boolean loadingNext;
    /**
     * Bitmap given with the transformation; it sets frameWidth, frameHeight and frameByteCount,
     * and it goes back to the bitmap pool when the first decoded frame is shown.
     */
    public Bitmap firstFrame;
    public FrameTarget currentFrame;

    public int frameWidth;
    public int frameHeight;
    public Transformation<Bitmap> frameTransformation;

    public int frameByteCount;

    /**
     * When set, each arriving frame is released instead of shown, and no further load starts.
     */
    public boolean cleared;

    public interface FrameReadyListener {
        void onFrameReady();
    }

    public FrameLoader(Glide glide, GifDecoder frameSequence, int w, int h, Transformation<Bitmap> transformation, Bitmap firstFrame) {
        this.bitmapPool = glide.getBitmapPool();

        ContextWrapper context = new ContextWrapper(glide.getContext());
        RequestManager requestManager = Glide.with(context.getBaseContext());
        RequestManager bitmapRequestManager = Glide.with(context.getBaseContext());
        RequestBuilder<Bitmap> requestBuilder =
                bitmapRequestManager.asBitmap()
                        .apply(((RequestOptions) ((RequestOptions) new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .useAnimationPool(true))
                                .skipMemoryCache(true))
                                .override(w, h));

        this.requestManager = requestManager;
        // The handler runs on the main looper, so frame display and release happen on the main
        // thread whichever thread Glide finishes on.
        this.handler = new Handler(Looper.getMainLooper(), new FrameMessageCallback());
        // requestBuilder must be set before setFrameTransformation runs, because that method
        // extends the current builder with the transformation.
        this.requestBuilder = requestBuilder;
        this.frameSequence = frameSequence;

        setFrameTransformation(transformation, firstFrame);
    }

    /**
     * Set a frame transformation
     */
    public final void setFrameTransformation(Transformation<Bitmap> frameTransformation, Bitmap firstFrame) {
        Preconditions.checkNotNull(frameTransformation, "Argument must not be null");
        this.frameTransformation = frameTransformation;
        Preconditions.checkNotNull(firstFrame, "Argument must not be null");
        this.firstFrame = firstFrame;
        // The transform is added on top of the current builder, keeping the cache, pool and size
        // options set in the constructor.
        this.requestBuilder = this.requestBuilder.apply(new RequestOptions().transform(frameTransformation));
        this.frameByteCount = Util.getBitmapByteSize(firstFrame);
        this.frameWidth = firstFrame.getWidth();
        this.frameHeight = firstFrame.getHeight();
    }

    public final void onFrameAvailable(FrameTarget target) {
        loadingNext = false;

        // Message 2 releases a target through the request manager
        if (cleared) {
            handler.obtainMessage(2, target).sendToTarget();
            return;
        }

        // When not started, the frame is parked, and loadNextFrame hands it back here before any
        // new load once loading is allowed.
        if (!started) {
            pendingFrame = target;
            return;
        }

        // A null resource means the target was cleared before display; the frame is skipped, but
        // loading continues.
        if (target.resource != null) {
            if (firstFrame != null) {
                bitmapPool.put(firstFrame);
                firstFrame = null;
            }

            FrameTarget previous = currentFrame;
            currentFrame = target;

            // Walking from the end means that a listener removing its own entry inside
            // onFrameReady does not cause another listener to be skipped.
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                FrameReadyListener cb = callbacks.get(i);
                cb.onFrameReady();
            }

            // The replaced frame is released only after every listener has moved to the new one,
            // and through the handler, so the clear runs after this call returns.
            if (previous != null) {
                handler.obtainMessage(2, previous).sendToTarget();
            }
        }

        this.loadNextFrame();
    }

    public final void loadNextFrame() {
        if (!started || loadingNext) {
            return;
        }

        // A parked frame is shown before any new load, and showing it starts the next load itself.
        if (pendingFrame != null) {
            FrameTarget temp = pendingFrame;
            pendingFrame = null;
            onFrameAvailable(temp);
            return;
        }

        loadingNext = true;

        // Get the delay before displaying the next frame and then advance
        int delay = frameSequence.getNextDelay();
        // getNextDelay is read before advance, so the wait is that of the frame now showing; for
        // example, a 100 ms delay read at uptime 5000 schedules the next frame for 5100.
        long targetTime = SystemClock.uptimeMillis() + delay;
        frameSequence.advance();

        pendingTarget = new FrameTarget(handler, frameSequence.getCurrentFrameIndex(), targetTime);

        RequestBuilder<Bitmap> glideRequest = requestBuilder;

        // Use a random signature to avoid any caching
        ObjectKey signature = new ObjectKey(Math.random());
        // Every request loads the same decoder object, so the random signature is what stops Glide
        // from treating a request as the previous frame.
        RequestBuilder<Bitmap> loadRequest = glideRequest.apply((RequestOptions) new RequestOptions().signature(signature)).load(frameSequence);
        loadRequest.into(pendingTarget);
    }

    public final class FrameMessageCallback implements Handler.Callback {

        @Override
        public final boolean handleMessage(Message msg) {
            // 1: frame ready to show, 2: release a target
            if (msg.what == 1) {
                onFrameAvailable((FrameTarget) msg.obj);
                return true;
            } else if (msg.what == 2) {
                FrameTarget obj = (FrameTarget) msg.obj;
                requestManager.clear(obj);
            }

            return false;
        }
    }

    public static final class FrameTarget extends CustomTarget<Bitmap> {

        public final int frameIndex;
        public final Handler targetHandler;
        public final long targetTime;
        public Bitmap resource;

        public FrameTarget(Handler handler, int index, long targetTime) {
            this.targetHandler = handler;
            this.frameIndex = index;
            this.targetTime = targetTime;
        }

        @Override
        public final void onResourceReady(Bitmap loadedResource, Transition<? super Bitmap> transition) {
            this.resource = (Bitmap) loadedResource;
            Message msg = targetHandler.obtainMessage(1, this);
            // targetTime uses the uptimeMillis clock, which sendMessageAtTime expects, so a frame
            // decoded early still waits until its due time.
            targetHandler.sendMessageAtTime(msg, targetTime);
        }

        @Override
        public final void onLoadCleared(Drawable placeholder) {
            // Dropping the bitmap here makes onFrameAvailable skip display for this target.
            this.resource = null;
        }
    }

    public final RequestManager requestManager;
    public RequestBuilder<Bitmap> requestBuilder;
    public final ArrayList<FrameReadyListener> callbacks = new ArrayList<>();

    public FrameTarget pendingTarget;

    public FrameTarget pendingFrame;
}
