/*
 * Implements many single-method callback interfaces in one class, so one instance can stand in for
 * whichever callback a caller needs. The target object and integer kind set in the constructor are
 * the only state. Each interface method casts target to the type that method expects and, where it
 * switches, uses kind to pick a branch. Kind numbers only have meaning within a method: kind 0
 * does different work in accept, updateState, get and getResult. The branches cover in-app message
 * display and campaign fetching, a gzipped JSON upload over HttpURLConnection, player listener
 * events, a Firestore cookie lookup, single-value emitter delivery and several media3 hooks.
 */
package unnamed;

import android.view.View;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.DocumentSnapshot;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.ui.AspectRatioFrameLayout;

import co.solridor.myfirstapp.LiveTvDetails;
import co.solridor.myfirstapp.UpdateActivity;
import co.solridor.myfirstapp.player.SeriesPlayerActivity;
import co.solridor.myfirstapp.player.SliderPlayerActivity;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Shared callback object; {@code kind} selects which behavior each method runs.
 */
public final class Dispatcher implements ValueConsumer, SampleSeeker.TimeConverter, LockGuard.Section,
        androidx.media3.exoplayer.h.a, androidx.media3.exoplayer.rtsp.b.a, TrackChooser.Info.Factory,
        ListenerGroup.Event, ValueWatch.Listener, ActivityResultCallback, AspectRatioFrameLayout.AspectRatioListener, OnSuccessListener,
        Resolver.Creator, ErrorCallback, ComponentMaker, TaskContinuation, Transformer, Predicate, Factory, DrmSessionManagerProvider
{
    /**
     * Selects the branch that each switching method runs. Default branches catch every kind that
     * is not listed, so an unexpected kind takes the default path instead of failing.
     */
    public final int kind;
    /**
     * The object that each branch casts and acts on. Its required type depends on the method and
     * the kind, and a mismatch fails at the cast with a ClassCastException.
     */
    public final Object target;

    /**
     * Both fields are final, so an instance keeps a single behavior for its whole life.
     */
    public Dispatcher(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAspectRatioUpdated(float targetAspectRatio, float naturalAspectRatio, boolean aspectRatioMismatch)
    {
        SliderPlayerActivity activity = (SliderPlayerActivity) this.target;
        // The listener is cleared first so this measurement runs only once; later aspect updates
        // from the frame no longer reach the activity.
        activity.aspectFrame.setAspectRatioListener(null);
        // The initial and current aspect both start from the same measured value.
        activity.initialAspect = activity.currentAspect = activity.measureAspect();
        activity.aspectMeasured = true;
    }

    @Override
    public void accept(Object value)
    {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 shows a triggered in-app message, kind 1 stores a fetched campaign response in
        // the cache, and every other kind updates the test-device flags from a response.
        switch (kind)
        {
            case 0:
            {
                InAppMessenger messenger = (InAppMessenger) target;
                TriggeredMessage triggered = (TriggeredMessage) value;
                FirebaseInAppMessagingDisplay display = messenger.display;
                // With no display registered, the triggered message is dropped without any
                // callback.
                if (display != null) {
                    DisplayMessage message = triggered.message;
                    CallbacksFactory factory = messenger.callbacksFactory;
                    // A new callbacks object is built for each message from the factory's shared
                    // collaborators plus this message and its triggering event.
                    display.displayMessage(message, new DisplayCallbacks(factory.impressions, factory.clock, factory.campaigns, factory.limiterClient, factory.limitConfig, factory.metrics, factory.collectionHelper, message, triggered.triggeringEvent));
                }
                return;
            }
            case 1:
            {
                CampaignCache cache = (CampaignCache) target;
                // Overwrites any earlier cached response; the two are not merged.
                cache.cachedResponse = (CampaignResponse) value;
                return;
            }
            default:
            {
                TestDeviceHelper helper = (TestDeviceHelper) target;
                CampaignResponse response = (CampaignResponse) value;
                // Once the device is marked as a test device, this branch changes nothing more,
                // and nothing here clears the flag.
                if (!helper.isTestDevice) {
                    // Fresh-install mode ends after a few fetches.
                    if (helper.isFreshInstall) {
                        ++helper.fetchCount;
                        // Example: with the count at 4, the fifth fetch raises it to 5, which ends
                        // fresh-install mode and writes false to prefs.
                        if (helper.fetchCount >= 5) {
                            helper.isFreshInstall = false;
                            helper.prefs.putBoolean("fresh_install", false);
                        }
                    }

                    Iterator iterator = response.getMessages().iterator();

                    // Scans for the first test campaign. Reaching the end returns with no change,
                    // while the first match marks the device and stops the scan.
                    do {
                        if (!iterator.hasNext()) {
                            return;
                        }
                    } while (!((Campaign) iterator.next()).isTestCampaign());

                    helper.isTestDevice = true;
                    helper.prefs.putBoolean("test_device", true);
                }
                return;
            }
        }
    }

    @Override
    public Object apply(Object input)
    {
        try {
            int kind = this.kind;
            Object target = this.target;
            // Kind 15 posts a batch request and maps the reply to a response. Kind 24 builds the
            // campaign pipeline for a trigger event. Other kinds store a rate limit and then run a
            // follow-up.
            switch (kind)
            {
            case 15:
            {
                TransportBackend backend = (TransportBackend) target;
                TransportBackend.Request request = (TransportBackend.Request) input;
                backend.getClass();
                URL url = request.url;
                if (Log.isLoggable("TRuntime." + "CctTransportBackend", 4)) {
                    String.format("Making request to: %s", url);
                }

                HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                // The connect timeout is fixed at 30 seconds, while the read timeout comes from
                // the backend.
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(backend.readTimeoutMillis);
                connection.setDoOutput(true);
                // Redirects are not followed here. A 301, 302 or 307 comes back as a response that
                // carries the Location URL.
                connection.setInstanceFollowRedirects(false);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("User-Agent", "datatransport/3.1.6 android/");
                // The body is always written through GZIPOutputStream, so this header must stay in
                // step with it.
                connection.setRequestProperty("Content-Encoding", "gzip");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept-Encoding", "gzip");
                String apiKey = request.apiKey;
                // The API key header is sent only when the request carries one.
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                }

                // Writes the gzipped JSON body; connection failures map to 500, encoding or I/O failures to 400.
                try {
                    OutputStream outputStream = connection.getOutputStream();

                    try {
                        // Streams close innermost first, so the gzip stream writes its trailer
                        // before the raw stream closes. Any close failure is attached as
                        // suppressed to the original error.
                        OutputStream zipped = new GZIPOutputStream(outputStream);

                        try {
                            SpecHolder holder = backend.encoderHolder;
                            BatchRequest body = request.body;
                            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(zipped));
                            EncoderSpec spec = holder.delegate;
                            JsonWriterContext context = new JsonWriterContext(writer, spec.objectEncoders, spec.valueEncoders, spec.fallbackEncoder, spec.ignoreNulls);
                            context.add(body);
                            // finish and flush push the buffered JSON into the gzip stream before
                            // that stream is closed.
                            context.finish();
                            context.jsonWriter.flush();
                        } catch (Throwable writeError) {
                            try {
                                zipped.close();
                            } catch (Throwable closeError) {
                                writeError.addSuppressed(closeError);
                            }

                            throw writeError;
                        }

                        zipped.close();
                    } catch (Throwable streamError) {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (Throwable closeError) {
                                streamError.addSuppressed(closeError);
                            }
                        }

                        throw streamError;
                    }

                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (ConnectException | UnknownHostException connectError) {
                    TRuntimeLog.of("CctTransportBackend");
                    return new TransportBackend.Response(500, (URL) null, 0L);
                } catch (EncodingException | IOException ioError) {
                    TRuntimeLog.of("CctTransportBackend");
                    return new TransportBackend.Response(400, (URL) null, 0L);
                }

                int responseCode = connection.getResponseCode();
                Integer code = responseCode;
                if (Log.isLoggable("TRuntime." + "CctTransportBackend", 4)) {
                    String.format("Status Code: %d", code);
                }

                TRuntimeLog.logFormatted(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
                TRuntimeLog.logFormatted(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
                // Example: a 307 returns a response with that code and the Location URL, and a 503
                // returns code 503 with no URL and a zero wait. Only a 200 reads a body.
                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                    if (responseCode != 200) {
                        return new TransportBackend.Response(responseCode, (URL) null, 0L);
                    }

                    InputStream inputStream = connection.getInputStream();

                    TransportBackend.Response response;
                    try {
                        InputStream decoded;
                        // The reply is decompressed only when the server marks it as gzip;
                        // otherwise the raw stream is parsed.
                        if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                            decoded = new GZIPInputStream(inputStream);
                        } else {
                            decoded = inputStream;
                        }

                        try {
                            BufferedReader reader = new BufferedReader(new InputStreamReader(decoded));
                            // The wait time parsed from the reply body is carried in the returned
                            // response.
                            long waitMillis = LogResponse.parse(reader).waitMillis;
                            response = new TransportBackend.Response(responseCode, (URL) null, waitMillis);
                        } catch (Throwable readError) {
                            if (decoded != null) {
                                try {
                                    decoded.close();
                                } catch (Throwable closeError) {
                                    readError.addSuppressed(closeError);
                                }
                            }

                            throw readError;
                        }

                        if (decoded != null) {
                            decoded.close();
                        }
                    } catch (Throwable inputError) {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Throwable closeError) {
                                inputError.addSuppressed(closeError);
                            }
                        }

                        throw inputError;
                    }

                    if (inputStream != null) {
                        inputStream.close();
                    }

                    return response;
                } else {
                    String location = connection.getHeaderField("Location");
                    return new TransportBackend.Response(responseCode, new URL(location), 0L);
                }
            }
                case 24:
                {
                    ServiceBundle bundle = (ServiceBundle) target;
                    String event = (String) input;
                    CampaignCache cache = bundle.campaignCache;
                    cache.getClass();
                    // Cached campaigns are tried first from memory. If that yields nothing,
                    // storage is read.
                    CacheCall cacheCall = new CacheCall(cache, 1);
                    MaybeStream cached = new MaybeFromCall<>(cacheCall);
                    MaybeFromCall stored = cache.storage.read(CampaignResponse.parser());
                    // Kind 1 accept stores each response read from storage as the cached one, so a
                    // storage hit fills the memory cache.
                    Dispatcher storeHook = new Dispatcher(cache, 1);
                    FunctionUtil.EmptyConsumer emptyConsumer = FunctionUtil.EMPTY_CONSUMER;
                    MaybeStream fromStore = cached.orElse(new MaybePeek<>(stored, storeHook, emptyConsumer));
                    DispatchCallback filterCallback = new DispatchCallback(cache, 12);
                    MaybeFilter filtered = new MaybeFilter<>(fromStore, filterCallback);
                    TaggedDelegate cacheError = new TaggedDelegate(cache, 0);
                    MaybePeek withErrorHook = new MaybePeek<>(filtered, emptyConsumer, cacheError);
                    FlagLambda flagLambda = new FlagLambda(1);
                    MaybePeek withFlag = new MaybePeek<>(withErrorHook, flagLambda, emptyConsumer);
                    StepLambda stepTwo = new StepLambda(2);
                    MaybePeek campaignSource = new MaybePeek<>(withFlag, emptyConsumer, stepTwo);
                    EmptyMaybe empty = EmptyMaybe.INSTANCE;
                    Checks.requireNonNull(empty, "next is null");
                    FunctionUtil.ConstantFunction resumeEmpty = new FunctionUtil.ConstantFunction<>(empty);
                    // The resume function always returns the empty source, so this chain ends
                    // empty instead of carrying an error onward.
                    MaybeStream campaigns = new MaybeResume<>(campaignSource, resumeEmpty);
                    TaggedDelegate fetchHook = new TaggedDelegate(bundle, 3);
                    TaggedCallback taggedCallback = new TaggedCallback(bundle, 26);
                    EventAction eventAction = new EventAction(bundle, event, 0);
                    CodedLambda codedHandler = new CodedLambda(22);
                    // Bundles the handlers that run on each campaign response for this event.
                    EventHandler combinedHandler = new EventHandler(bundle, event, taggedCallback, eventAction, codedHandler);
                    MaybeStream allImpressions = bundle.impressionStore.getAll();
                    StepLambda stepThree = new StepLambda(3);
                    MaybeStream impressions = new MaybePeek<>(allImpressions, emptyConsumer, stepThree);
                    ImpressionList defaults = ImpressionList.getDefault();
                    Checks.requireNonNull(defaults, "item is null");
                    MaybeStream withDefault = impressions.orElse(MaybeStream.just(defaults));
                    // A second default source is the resume value, so both an empty store and a
                    // failing read yield the default impression list.
                    MaybeStream fallback = MaybeStream.just(ImpressionList.getDefault());
                    FunctionUtil.ConstantFunction resumeDefault = new FunctionUtil.ConstantFunction<>(fallback);
                    MaybeResume impressionStream = new MaybeResume<>(withDefault, resumeDefault);
                    Installations installations = bundle.installations;
                    TaskCompletionSource idTask = installations.getId();
                    // The installation id task and the token task are each wrapped as single-value
                    // sources, then zipped into one value by combiner 23.
                    Dispatcher idSource = new Dispatcher(idTask, 25);
                    SingleFromEmitter idSingle = new SingleFromEmitter<>(idSource);
                    TaskCompletionSource tokenTask = installations.fetchToken();
                    Dispatcher tokenSource = new Dispatcher(tokenTask, 25);
                    SingleFromEmitter tokenSingle = new SingleFromEmitter<>(tokenSource);
                    CodedLambda pairCombiner = new CodedLambda(23);
                    FunctionUtil.ArrayFunction zipper = new FunctionUtil.ArrayFunction<>(pairCombiner);
                    SingleSource[] sources = {idSingle, tokenSingle};
                    SingleZip zipped = new SingleZip<>(zipper, sources);
                    ArrayMap scheduler = bundle.schedulers.io;
                    Checks.requireNonNull(scheduler, "scheduler is null");
                    // The zipped id and token work runs on the io scheduler before the fetch uses
                    // it.
                    SingleOnScheduler onScheduler = new SingleOnScheduler<>(zipped, scheduler);
                    CallbackAdapter fetchCampaigns = new CallbackAdapter(19, bundle, onScheduler);
                    TestDeviceHelper testDevice = bundle.testDeviceHelper;
                    FlowableStream flow;
                    // During fresh install only an ON_FOREGROUND event fetches directly; otherwise
                    // only a test device does. Every other case prefers cached campaigns and
                    // fetches only when the cache yields nothing. Example: a fresh install firing
                    // ON_FOREGROUND fetches, while a fresh install with another event takes the
                    // cache path.
                    if (testDevice.isFreshInstall ? event.equals("ON_FOREGROUND") : testDevice.isTestDevice) {
                        MaybeFlatMap fetched = new MaybeFlatMap<>(impressionStream, fetchCampaigns);
                        MaybeFlatMap handled = new MaybeFlatMap<>(fetched, combinedHandler);
                        // A source that supports fusion converts directly; any other source is
                        // wrapped.
                        flow = (Object) handled instanceof FlowableFusion
                                ? ((FlowableFusion) (Object) handled).toFlowable()
                                : new MaybeToFlowable<>(handled);
                    } else {
                        MaybeFlatMap fetched = new MaybeFlatMap<>(impressionStream, fetchCampaigns);
                        // fetchHook runs on each fetched response before it reaches the handler.
                        MaybeStream preferCached = campaigns.orElse(new MaybePeek<>(fetched, fetchHook, emptyConsumer));
                        MaybeFlatMap handled = new MaybeFlatMap<>(preferCached, combinedHandler);
                        flow = (Object) handled instanceof FlowableFusion
                                ? ((FlowableFusion) (Object) handled).toFlowable()
                                : new MaybeToFlowable<>(handled);
                    }
                    return flow;
                }
                default:
                {
                    LimiterClient client = (LimiterClient) target;
                    RateLimit limit = (RateLimit) input;
                    LimitStorage storage = client.storage;
                    storage.getClass();
                    StoreAction action = new StoreAction(1, storage, limit);
                    // The rate limit is stored first, and the follow-up for the same client and
                    // limit is chained after that store.
                    return new ActionCompletable(action).andThen(new LimitFollowUp(15, client, limit));
                }
            }
        } catch (Throwable undeclared) {
            // Checked exceptions from the I/O above escape through rethrow$ unwrapped, even though
            // apply declares none.
            throw rethrow$(undeclared);
        }
    }

    @Override
    public void invoke(Object listener)
    {
        int kind = this.kind;
        Object target = this.target;
        // Delivers one event to a listener: kind 1 sends the player info, kind 3 a cue group, and
        // any other kind the cue list held in target.
        switch (kind)
        {
            case 1:
            {
                PlayerInfo info = (PlayerInfo) target;
                EventBus.Listener playerListener = (EventBus.Listener) listener;
                int unused = androidx.media3.exoplayer.d.p0;
                playerListener.onStateInfo(info);
                return;
            }
            case 3:
            {
                CueSet cues = (CueSet) target;
                ((EventBus.Listener) listener).onCueGroup(cues);
                return;
            }
            default:
            {
                List cueList = (List) target;
                ((EventBus.Listener) listener).onCueList(cueList);
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object result)
    {
        int kind = this.kind;
        Object target = this.target;
        // Kind 14 checks a Firestore cookie document, kind 23 turns a token into call metadata,
        // and other kinds complete a single-value emitter.
        switch (kind)
        {
            case 14:
            {
                SliderPlayerActivity.CookieCallback listenerWrapper = (SliderPlayerActivity.CookieCallback) target;
                DocumentSnapshot contentItem = (DocumentSnapshot) result;
                CookieManager cookieManager = SliderPlayerActivity.cookieManager;

                final long defaultTime = -1L;
                final long linkTime = 300L; // 5 minutes

                // A missing document, or a cookie with no usable expiry, falls through to
                // onCookieMissing.
                if (contentItem.exists()) {
                    String contentId = contentItem.getString("content");
                    String extraData = contentItem.getString("extn");
                    String cookie = contentItem.getString("cookie");

                    // Expiry is read from the raw cookie first, then from its URL-decoded form.
                    long expires = defaultTime;
                    parse: {
                        if (cookie != null) {
                            Pattern pattern = SliderPlayerActivity.expiryPattern;
                            Matcher matcher = pattern.matcher(cookie);
                            // Group 1 of the shared expiry pattern must parse as a long. On a
                            // parse failure, the decoded form is tried next.
                            if (matcher.find()) {
                                try {
                                    expires = Long.parseLong(matcher.group(1));
                                    break parse;
                                } catch (NumberFormatException ignored) {}
                            }
                            try {
                                // A decoding or parsing error leaves expires at -1, which fails
                                // the check below.
                                String decoded = URLDecoder.decode(cookie, StandardCharsets.UTF_8.name());
                                Matcher decodedMatcher = pattern.matcher(decoded);
                                if (decodedMatcher.find()) {
                                    expires = Long.parseLong(decodedMatcher.group(1));
                                }
                            } catch (Exception ignored) {}
                        }
                    }

                    // Expiry is compared in seconds, so the millisecond clock is divided by 1000.
                    long currentTime = System.currentTimeMillis() / 1000L;
                    // Example: with the time at 1000, an expiry of 1400 leaves 400 seconds, which
                    // is more than 300, so the cookie is used. An expiry of 1250 leaves 250, so
                    // the code falls back.
                    if (expires > 0 && (expires - currentTime) > linkTime) {
                        listenerWrapper.onCookieReady(contentId, cookie, extraData);
                        return; // early return on success
                    } else {
                        new Exception("Cookie expired or expiring soon");
                    }
                } else {
                    new Exception("ID not found");
                }

                listenerWrapper.onCookieMissing();  // Call only in fallback
                return;
            }
            case 23:
            {
                CompositeCredentialsBase.MetadataListener listener = (CompositeCredentialsBase.MetadataListener) target;
                String token = (String) result;

                Metadata.Key authorizationKey = AuthKeys.AUTHORIZATION;

                FirestoreLog.debug("FirestoreCallCredentials", "Successfully fetched token.");
                Metadata metadata = new Metadata();
                // A null token still reports success, with empty metadata and no Authorization
                // header.
                if (token != null) {
                    metadata.put(authorizationKey, "Bearer " + token);
                }
                listener.onSuccess(metadata);
                return;
            }
            default:
            {
                // The emitter's slot holds either a cancellable or the disposed marker.
                SingleFromEmitter.Emitter emitter = (SingleFromEmitter.Emitter) (EmitterHandle) target;
                Object current = emitter.get();
                DisposeState disposed = DisposeState.DISPOSED;
                if (current != disposed) {
                    // The atomic swap lets only one caller deliver. A call after disposal sees the
                    // marker and emits nothing.
                    Cancellable previous = (Cancellable) emitter.getAndSet(disposed);
                    if (previous != disposed) {
                        ResultObserver downstream = emitter.downstream;
                        try {
                            // A null result is sent downstream as an error instead of a value.
                            if (result == null) {
                                downstream.signalError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                            } else {
                                downstream.signalValue(result);
                            }
                        } finally {
                            // The previous cancellable is cancelled after delivery, even if the
                            // downstream call throws.
                            if (previous != null) {
                                previous.cancel();
                            }
                        }
                    }
                }
                // release runs on every path, including when the emitter was already disposed.
                emitter.release();
                return;
            }
        }
    }

    @Override
    public void updateState(Object left, Object right)
    {
        int kind = this.kind;
        Object target = this.target;
        switch (kind)
        {
            case 0:
            {
                StateCallback callback = (StateCallback) target;
                Boolean changed = (Boolean) left;
                boolean requireReady = (Boolean) right;
                androidx.media3.exoplayer.d player = ((PlayerStateCallback) callback).player;
                // Nothing happens while g0 is set.
                if (!player.g0) {
                    PlaybackSnapshot playback;
                    // When right is true, the update applies only in state 3; otherwise it applies
                    // in any state.
                    if (requireReady) {
                        playback = player.m0;
                        if (playback.state != 3) {
                            return;
                        }
                    } else {
                        playback = player.m0;
                    }

                    boolean playWhenReady = playback.playWhenReady;
                    // Passes the snapshot's suppression reason and playWhenReady to I0.
                    player.I0(playback.suppressionReason, playWhenReady);
                }
                return;
            }
            case 2:
            {
                androidx.media3.exoplayer.d player = (androidx.media3.exoplayer.d) target;
                Integer boxed = (Integer) left;
                int value = (Integer) right;
                int unused = androidx.media3.exoplayer.d.p0;
                player.L0();
                // After L0 runs, the value is sent to the internal handler as message 40 and then
                // to listeners as event 21.
                player.l.A.obtainMessage(40, value, 0).sendToTarget();
                IntEvent event = new IntEvent(value, 1);
                player.m.sendEvent(21, event);
                return;
            }
            default:
            {
                DatabaseHelper.ensure(target);
                StateValue first = (StateValue) left;
                StateValue second = (StateValue) right;
                throw null;
            }
        }
    }

    @Override
    public void onActivityResult(Object result)
    {
        UpdateActivity activity = (UpdateActivity) this.target;
        ActivityResult outcome = (ActivityResult) result;
        int requestCode = UpdateActivity.DEFAULT_VALUE;
        // The install-permission check exists only from API 26, so nothing is done here on older
        // releases.
        if (Build.VERSION.SDK_INT >= 26) {
            // With permission granted, the prompt is hidden before the install starts. Without it,
            // only a toast is shown and the prompt stays visible.
            if (activity.getPackageManager().canRequestPackageInstalls()) {
                activity.permissionPrompt.setVisibility(View.GONE);
                activity.installApk();
            } else {
                Toast.makeText(activity, "Install permission not granted", Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.getClass();
        }
    }

    @Override
    public Handle getSink(Input input)
    {
        int kind = this.kind;
        Object target = this.target;
        // Every kind returns the series activity's content loader.
        switch (kind)
        {
            default:
                return ((SeriesPlayerActivity) target).contentLoader;
        }
    }

    /** media3's DRM provider of the live screen (kinds 0 and 1): the manager DashDefaultCallback built. */
    @Override
    public DrmSessionManager get(MediaItem item)
    {
        int kind = this.kind;
        Object target = this.target;
        switch (kind)
        {
            case 0:
                return ((LiveTvDetails) target).contentLoader;
            default:
                // Other kinds reach the same field through the loader's activity.
                return ((LiveTvDetails.SourceLoader) target).activity.contentLoader;
        }
    }

    @Override
    public Object getResult(ComponentScope scope)
    {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 returns the stored target unchanged as the component. Other kinds delegate to the
        // registrar's method a with the scope.
        switch (kind)
        {
            case 0:
                return target;
            default:
                return FirebaseInAppMessagingDisplayRegistrar.a((FirebaseInAppMessagingDisplayRegistrar) target, scope);
        }
    }

    @Override
    public long scaleTime(long timeUs)
    {
        StreamInfo info = (StreamInfo) this.target;
        // Converts microseconds to a sample index clamped to the last sample. Example: 500000 us
        // at 44100 Hz gives 22050, and with 10000 samples, 2000000 us gives 88200, which clamps to
        // 9999. The multiply runs before the divide, so very large times can overflow a long.
        return MathUtil.constrain(timeUs * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L);
    }

    @Override
    public Object createRequest(Task task)
    {
        com.google.firebase.firestore.Query query = (com.google.firebase.firestore.Query) this.target;
        // Builds a new query from the original's a_4 and b and pairs it with the task's view data.
        // Task.getResult throws if the task did not succeed.
        return new ContentList(new com.google.firebase.firestore.Query(query.a_4, query.b), (ViewData) task.getResult(), query.b);
    }

    @Override
    public Object create()
    {
        int kind = this.kind;
        Object target = this.target;
        // Kind 16 cleans up the event store, kind 17 runs the guard's pending work, kind 18 loads
        // client metrics, and other kinds reschedule delivery for each active context.
        switch (kind)
        {
            case 16:
                return ((EventStore) target).cleanUp();
            case 17:
                ((Uploader) target).guard.runPending();
                return null;
            case 18:
                return ((ClientMetrics) target).load();
            default:
            {
                WorkInitializer initializer = (WorkInitializer) target;
                for (DeliveryContext context : initializer.store.loadActiveContexts()) {
                    // Each context is scheduled with 1 as the second argument, and an empty
                    // context list schedules nothing.
                    initializer.scheduler.schedule(context, 1);
                }
                return null;
            }
        }
    }

    @Override
    public TrackList buildTracks(int rendererIndex, TrackSet group, int[] support)
    {
        TrackChooser.Settings settings = (TrackChooser.Settings) this.target;
        Ranking<Integer> order = TrackChooser.order;
        FixedList.Cursor emptyCursor = FixedList.EMPTY_CURSOR;
        FixedList.Builder builder = new FixedList.Builder<>();

        // Adds one info entry per track in the group. support needs at least group.length entries,
        // or the indexing throws.
        for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
            builder.add(new TrackChooser.AudioInfo(rendererIndex, group, trackIndex, settings, support[trackIndex]));
        }

        return builder.build();
    }

    public androidx.media3.exoplayer.h l(PeriodInfo info, long rendererOffsetUs)
    {
        // Builds a new h for the given period and renderer offset. Every other argument comes from
        // fields of the e held in target, and z.m(P) is called on each call.
        androidx.media3.exoplayer.e internal = (androidx.media3.exoplayer.e) this.target;
        androidx.media3.exoplayer.b.a allocator = internal.z.m(internal.P);
        long preload = internal.x0.a;
        androidx.media3.exoplayer.j sourceList = internal.M;
        SelectionResult emptyResult = internal.y;
        androidx.media3.exoplayer.m[] capabilities = internal.v;
        SelectorBase selector = internal.x;
        return new androidx.media3.exoplayer.h(capabilities, rendererOffsetUs, selector, allocator, sourceList, info, emptyResult, preload, false);
    }

    @Override
    public boolean test(Object item)
    {
        String event = (String) this.target;
        Campaign campaign = (Campaign) item;
        // For ON_FOREGROUND, every test campaign matches regardless of its triggers.
        if (event.equals("ON_FOREGROUND") && campaign.isTestCampaign()) {
            return true;
        }

        for (TriggerCondition condition : (ProtoCollections.ListView<TriggerCondition>) campaign.getTriggers()) {
            // Otherwise a campaign matches when any trigger's name or event name equals the event
            // exactly. A campaign with no triggers does not match.
            if (condition.getTrigger().toString().equals(event) || condition.getEvent().getName().equals(event)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onError(Exception error)
    {
        FetchTask.Listener listener = (FetchTask.Listener) this.target;
        // Offline and timeout errors are logged with a null message on the calling thread. Any
        // other error's message goes to a kind-20 task run on the logger's executor. Both branches
        // require the listener to be an ExecutorLogger.
        if (!(error instanceof OfflineError) && !(error instanceof TimeoutError)) {
            String message = error.getMessage();
            ExecutorLogger exLogger = (ExecutorLogger) listener;
            TaskDispatcher task = new TaskDispatcher(20, exLogger.listener, message);
            exLogger.executor.execute(task);
        } else {
            ExecutorLogger exLogger = (ExecutorLogger) listener;
            exLogger.logError(null);
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so the original throwable is thrown unchanged without
     * being declared. The RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
