/*
 * Multi-purpose holder whose behaviour is set by an int kind and one untyped delegate object; each
 * interface method casts the delegate to the type it needs. The constructors pick the delegate:
 * the no-argument form makes a one-count latch as kind 14, the int form builds a fresh delegate
 * per kind, and the others wrap an object passed in. A method called on a holder whose delegate
 * has a different type fails with ClassCastException, so callers must pair each method with the
 * matching constructor. Static and instance helpers also build network-cache file names and write
 * downloaded streams into a cache directory.
 */
package unnamed;

import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.zxing.BarcodeFormat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

import org.json.JSONObject;

public final class TypedHolder implements LongCounter, EventSink, SplitStrategy, OnSuccessListener, ErrorCallback, OnCanceledListener, BarcodeWriter, LanguageProvider, PayloadWriter, NetworkResultListener {
    /**
     * Records which delegate was chosen; toString and handleFailure branch on it, while the other
     * methods rely only on the delegate's runtime type.
     */
    public int kind;
    /**
     * Single collaborator shared by every method; its runtime type must match the cast in whatever
     * method is called.
     */
    public Object delegate;

    /**
     * Kind 14 latch with count one; onSuccess, onCanceled and handleFailure each count it down, so
     * a waiting thread wakes on any outcome.
     */
    public TypedHolder() {
        this.kind = 14;
        this.delegate = new CountDownLatch(1);
    }

    /**
     * Builds a new delegate for the given kind; any value without its own case, including 10 and
     * 14, gets an empty LinkedHashMap.
     */
    public TypedHolder(int i) {
        this.kind = i;
        switch (i) {
            default:
                delegate = new LinkedHashMap();
                break;
            case 4:
                // Asynchronous handler on the main looper
                Handler handler;
                Looper mainLooper = Looper.getMainLooper();
                // From API 28 an asynchronous handler comes from the factory; older versions reach
                // the three-argument Handler constructor by reflection, with true asking for
                // asynchronous messages.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerFactory.createAsync(mainLooper);
                } else {
                    try {
                        handler = (Handler) Handler.class
                                .getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException ignored) {
                        // If the constructor cannot be found or called, the holder falls back to
                        // an ordinary synchronous handler on the main looper.
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // A failure thrown inside the constructor is unwrapped: runtime exceptions
                        // and errors are rethrown as they are, and any checked cause is wrapped in
                        // RuntimeException.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                delegate = handler;
                break;
            case 8:
                delegate = new HashMap();
                break;
            case 16:
                delegate = new BarcodeEncoder(0);
                break;
            case 17:
                delegate = new Bundle();
                break;
            case 18:
                delegate = new JSONObject();
                break;
            case 20:
                delegate = new AtomicLong();
                break;
            case 21:
                // Kind 21 built from an int always counts in minutes; the TimeUnit constructor
                // lets callers choose another unit.
                delegate = new Scheduler(TaskQueueRunner.INSTANCE, TimeUnit.MINUTES);
                break;
            case 22:
                delegate = new LinkedHashSet();
                break;
        }
    }

    /**
     * Wraps a supplied delegate under an explicit kind; nothing checks that the object's type
     * suits that kind.
     */
    public TypedHolder(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public TypedHolder(TimeUnit timeUnit) {
        this(new Scheduler(TaskQueueRunner.INSTANCE, timeUnit));
    }

    public TypedHolder(Scheduler delegate) {
        this.kind = 21;
        this.delegate = delegate;
    }

    /**
     * Kind 10 has no branch of its own, so this holder behaves only through the casts in whichever
     * methods are called.
     */
    public TypedHolder(Object delegate) {
        this.kind = 10;
        this.delegate = delegate;
    }

    public static String buildCacheKey(String url, CacheKeyInfo cacheKeyInfo, boolean temporary) {
        StringBuilder sb = new StringBuilder("lottie_cache_");
        sb.append(url.replaceAll("\\W+", ""));
        String extension = cacheKeyInfo.extension;
        sb.append(temporary ? ".temp".concat(String.valueOf(extension)) : extension);
        return sb.toString();
    }

    /**
     * Needs the AtomicLong delegate of kind 20.
     */
    @Override
    public final void increment() {
        ((AtomicLong) this.delegate).getAndAdd(1L);
    }

    /**
     * Needs a PatternHolder delegate; a fresh matcher over the sequence is wrapped and handed to
     * MatchIterator with the splitter.
     */
    @Override
    public final Iterator iterator(TextSplitter splitter, CharSequence sequence) {
        PatternHolder holder = (PatternHolder) this.delegate;
        MatcherWrapper matcher = new MatcherWrapper(holder.pattern.matcher(sequence));
        return new MatchIterator(splitter, sequence, matcher);
    }

    /**
     * Counting down a latch that is already at zero has no further effect, so a second outcome
     * after the first changes nothing.
     */
    @Override
    public final void onSuccess(Object result) {
        ((CountDownLatch) this.delegate).countDown();
    }

    /**
     * Returns whatever com.onesignal.G0.e yields for the key PREFS_OS_LANGUAGE, with en as its
     * last argument.
     */
    @Override
    public final String getLanguage() {
        return com.onesignal.G0.e(com.onesignal.G0.a, "PREFS_OS_LANGUAGE", "en");
    }

    /**
     * Forwards every part of the network outcome unchanged to the RemoteLogger delegate.
     */
    @Override
    public final void onResult(String url, int status, Throwable error, byte[] body, Map headers) {
        ((RemoteLogger) this.delegate).handleResponse(url, status, error, body, headers);
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public final void sendEvent(EventPayload eventPayload) {
        // Any payload that is not an EventMessage makes this cast throw ClassCastException.
        EventMessage message = (EventMessage) eventPayload;
        ((EventSink) this.delegate).sendEvent(message);
    }

    @Override
    public final void sendMessage(String message) {
        ((EventSink) this.delegate).sendMessage(message);
    }

    /**
     * Needs a Map delegate, such as kind 8 or the default LinkedHashMap, and keys each entry by
     * the first element of its keys array. An entry with an empty keys array is ignored. A later
     * entry with the same first key is dropped, so the first one stored wins.
     */
    public final void addIfAbsent(MergedArrays mergedArrays) {
        long[] keys = mergedArrays.keys;
        if (keys.length <= 0 || ((Map) this.delegate).containsKey(Long.valueOf(keys[0]))) {
            return;
        }
        ((Map) this.delegate).put(Long.valueOf(mergedArrays.keys[0]), mergedArrays);
    }

    /**
     * Needs the Bundle delegate of kind 17; unboxing throws NullPointerException when the
     * timestamp is null.
     */
    @Override
    public final void setTimestamp(Long timestamp) {
        ((Bundle) this.delegate).putLong("timestamp", timestamp.longValue());
    }

    @Override
    public final void setJsonPayload(String payload) {
        ((Bundle) this.delegate).putString("json_payload", payload);
    }

    /**
     * Concatenates each stored entry's four arrays in the map's iteration order, which is
     * insertion order for the default LinkedHashMap and unspecified for kind 8's HashMap. For
     * example, two entries with sizes {1,2} and {3} give sizes {1,2,3}. An empty map yields four
     * empty arrays.
     */
    public final MergedArrays merge() {
        ArrayList sizeList = new ArrayList();
        ArrayList offsetList = new ArrayList();
        ArrayList durationList = new ArrayList();
        ArrayList keyList = new ArrayList();
        for (MergedArrays entry : (Collection<MergedArrays>) ((Map) this.delegate).values()) {
            sizeList.add(entry.sizes);
            offsetList.add(entry.offsets);
            durationList.add(entry.durations);
            keyList.add(entry.keys);
        }
        int[][] sizeArrays = (int[][]) sizeList.toArray(new int[sizeList.size()][]);
        // The size total is summed as a long so that a sum past the int range can be detected
        // rather than wrapping around.
        long total = 0L;
        for (int[] sizeArray : sizeArrays) {
            total += (long) sizeArray.length;
        }
        int totalLength = (int) total;
        // The int cast changes the value only when the total exceeds the int range, so total ==
        // totalLength tells whether the int arrays can be allocated.
        Checks.checkArgument(total, "the total number of elements (%s) in the arrays must fit in an int", total == totalLength);
        int[] sizes = new int[totalLength];
        int position = 0;
        for (int[] sizeArray : sizeArrays) {
            System.arraycopy(sizeArray, 0, sizes, position, sizeArray.length);
            position += sizeArray.length;
        }
        long[] offsets = LongArrays.concat((long[][]) offsetList.toArray(new long[offsetList.size()][]));
        long[] durations = LongArrays.concat((long[][]) durationList.toArray(new long[durationList.size()][]));
        long[] keys = LongArrays.concat((long[][]) keyList.toArray(new long[keyList.size()][]));
        return new MergedArrays(sizes, offsets, durations, keys);
    }

    /**
     * Uses lottie_network_cache under the app's cache directory; an ordinary file with that name
     * is deleted first so the directory can be created in its place.
     */
    public final File getNetworkCacheDir() {
        CacheHost cacheHost = (CacheHost) this.delegate;
        File file = new File(cacheHost.context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Copies the input in 1024-byte chunks into the temporary-named file; FileOutputStream
     * truncates any existing file of that name. The nested finally blocks close the output and
     * then the input even when a read or write throws.
     */
    public final File writeToCache(String url, InputStream inputStream, CacheKeyInfo cacheKeyInfo) throws IOException {
        String fileName = buildCacheKey(url, cacheKeyInfo, true);
        File file = new File(getNetworkCacheDir(), fileName);
        try {
            OutputStream outputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    /**
     * Maps column 0 of each row to column 1. A null cursor or zero rows returns the shared empty
     * map; up to 256 rows use CompactMap, and more use a HashMap sized to the row count with load
     * factor 1.0, so it never has to grow. A repeated key keeps the last row's value, and the
     * cursor is closed on every path after it opens.
     */
    public final Object queryMap() {
        Map values;
        ContentQueryInfo contentQueryInfo = (ContentQueryInfo) this.delegate;
        Cursor query = contentQueryInfo.resolver.query(contentQueryInfo.uri, ContentQueryInfo.projection, null, null, null);
        if (query == null) {
            return Collections.emptyMap();
        }
        try {
            int count = query.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            if (count <= 256) {
                values = new CompactMap(count);
            } else {
                values = new HashMap(count, 1.0f);
            }
            while (query.moveToNext()) {
                values.put(query.getString(0), query.getString(1));
            }
            return values;
        } finally {
            query.close();
        }
    }

    public final void writeTo(StreamWriter streamWriter) {
        try {
            try {
                OutputStream outputStream = (OutputStream) this.delegate;
                int size = streamWriter.size();
                Logger logger = LogConfig.logger;
                // The buffer is capped at 4096 bytes: a reported size of 10000 gets 4096, while
                // 100 gets 100.
                if (size > 4096) {
                    size = 4096;
                }
                BufferedOutput bufferedOutput = new BufferedOutput(outputStream, size);
                streamWriter.write(bufferedOutput);
                // A flush happens only when bytes remain buffered, and the inner finally then
                // always closes the delegate stream.
                if (bufferedOutput.count > 0) {
                    bufferedOutput.flush();
                }
            } finally {
                ((OutputStream) this.delegate).close();
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, escapes unwrapped; sneakyThrow throws it itself, so
            // this throw keyword never receives a value.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 18:
                // Kind 18 shows the wrapped JSON text; every other kind falls back to the default
                // identity string.
                return "ImmutableJSONObject{jsonObject=" + ((JSONObject) this.delegate) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final void handleFailure(Exception exc) {
        // Kind 14 only releases its latch; every other kind reacts only to AuthException by
        // backing off the token refresh held by the ServiceTask delegate's RefreshState.
        switch (this.kind) {
            case 14:
                ((CountDownLatch) this.delegate).countDown();
                return;
            default:
                if (exc instanceof AuthException) {
                    LevelLogger logger = RefreshState.tokenLogger;
                    Object[] args = new Object[0];
                    if (logger.level <= 2) {
                        logger.log("Failure to refresh token; scheduling refresh after failure", args);
                    }
                    RefreshState refreshState = (RefreshState) ((ServiceTask) this.delegate).second;
                    // Doubles the delay up to 960 seconds; any other value falls back to 30
                    int i = (int) refreshState.delaySeconds;
                    // For example, 240 becomes 480, 480 becomes 960, 960 stays at 960, and a value
                    // such as 45 resets to 30.
                    if (i != 30 && i != 60 && i != 120 && i != 240 && i != 480) {
                        if (i == 960) {
                            refreshState.delaySeconds = 960L;
                        } else {
                            refreshState.delaySeconds = 30L;
                        }
                    } else {
                        refreshState.delaySeconds = refreshState.delaySeconds + refreshState.delaySeconds;
                    }
                    // The next refresh time is now plus the delay in milliseconds, and postDelayed
                    // uses that same delay, so the logged time matches when the task is posted to
                    // run.
                    refreshState.nextRefreshMillis = (refreshState.delaySeconds * 1000) + System.currentTimeMillis();
                    LevelLogger refreshLogger = RefreshState.tokenLogger;
                    String message = TextUtil.join("Scheduling refresh for ", refreshState.nextRefreshMillis);
                    Object[] messageArgs = new Object[0];
                    if (refreshLogger.level <= 2) {
                        refreshLogger.log(message, messageArgs);
                    }
                    refreshState.handler.postDelayed(refreshState.refreshTask, refreshState.delaySeconds * 1000);
                    return;
                }
                return;
        }
    }

    @Override
    public final BarcodeResult encodeUpcA(String contents, BarcodeFormat barcodeFormat) {
        // A UPC-A code is an EAN-13 code with a leading zero, so 036000291452 is encoded as EAN-13
        // 0036000291452; any other format throws IllegalArgumentException.
        if (barcodeFormat == BarcodeFormat.UPC_A) {
            return ((BarcodeEncoder) this.delegate).encodeUpcA("0".concat(String.valueOf(contents)), BarcodeFormat.EAN_13);
        }
        throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(barcodeFormat)));
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is,
        // even a checked one.
        throw (T) thrown;
    }
}
