/*
 * Runs on the result of an HTTP request for a deferred deep link and acts on the response. The
 * status code, exception, body and headers are captured at construction, and run() later reads
 * them together with the MeasurementService reached through the callback. A 200, 204 or 304 status
 * with no exception marks the link as retrieved in the persisted config and parses the JSON body.
 * If an installed activity can open the link, run() logs an event carrying the gclid, saves the
 * link and timestamp to shared preferences and sends a broadcast. Every other outcome is logged
 * and ends the run.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeferredDeepLinkTask implements Runnable {
    /**
     * Its owner's target is the MeasurementService whose config, logs, helper and event recorder
     * run() uses.
     */
    public final HttpFetchTask callback;
    public final int statusCode;
    public final Exception exception;
    public final byte[] responseBody;
    public final Map headers;

    public DeferredDeepLinkTask(HttpFetchTask dynamicLinksCallback, int responseCode, IOException error, byte[] responseBody, Map headers) {
        this.callback = dynamicLinksCallback;
        this.statusCode = responseCode;
        this.exception = error;
        this.responseBody = responseBody;
        this.headers = headers;
    }

    @Override
    public final void run() {
        MeasurementService service = (MeasurementService) this.callback.owner.target;
        ServiceHelper helper = service.helper;
        int responseCode = this.statusCode;
        Exception error = this.exception;
        ServiceLog logger = service.log;
        // 200, 204 and 304 are the only accepted statuses; a 204 or 304 reply normally has no body
        // and ends at the empty-body check below.
        if (responseCode == 200 || responseCode == 204 || responseCode == 304) {
            if (error == null) {
                PersistedConfig config = service.config;
                MeasurementService.ensureInitialized(config);
                // The retrieved flag is set before the body is inspected, so an empty or
                // unparsable reply still counts as fetched.
                config.deepLinkRetrieved.set(true);
                byte[] body = this.responseBody;
                if (body == null || body.length == 0) {
                    MeasurementService.ensureLogInitialized(logger);
                    logger.verbose.log("Deferred Deep Link response empty.");
                    return;
                }
                // Decodes with the platform default charset.
                String json = new String(body);
                try {
                    JSONObject response = new JSONObject(json);
                    // Missing keys fall back to empty strings and 0.0, so a reply without a
                    // deeplink stops at the next check.
                    String deepLink = response.optString("deeplink", "");
                    String gclid = response.optString("gclid", "");
                    double timestamp = response.optDouble("timestamp", 0.0d);
                    if (TextUtils.isEmpty(deepLink)) {
                        MeasurementService.ensureLogInitialized(logger);
                        logger.verbose.log("Deferred Deep Link is empty.");
                        return;
                    }
                    MeasurementService.ensureInitialized(helper);
                    MeasurementService helperService = helper.service;
                    if (!TextUtils.isEmpty(deepLink)) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(deepLink));
                        Context context = helperService.context;
                        // The link is only acted on if at least one activity can handle a VIEW
                        // intent for it.
                        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 0);
                        if (activities != null && !activities.isEmpty()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("gclid", gclid);
                            bundle.putString("", "");
                            service.eventRecorder.logEvent("auto", "", bundle);
                            if (TextUtils.isEmpty(deepLink)) {
                                return;
                            }
                            try {
                                SharedPreferences.Editor editor = context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).edit();
                                editor.putString("deeplink", deepLink);
                                // SharedPreferences has no double type, so the timestamp is stored
                                // as its raw IEEE bits and must be read back with
                                // Double.longBitsToDouble.
                                editor.putLong("timestamp", Double.doubleToRawLongBits(timestamp));
                                // commit writes synchronously and returns false on failure;
                                // returning here keeps the broadcast from firing when nothing was
                                // saved.
                                if (!editor.commit()) {
                                    return;
                                }
                            } catch (RuntimeException e) {
                                ServiceLog helperLog = helperService.log;
                                MeasurementService.ensureLogInitialized(helperLog);
                                helperLog.error.logWithValue(e, "Failed to persist Deferred Deep Link. exception");
                                return;
                            }
                            // Sent only after the link is saved, so receivers of this action can
                            // read it from the preferences file.
                            context.sendBroadcast(new Intent("android.google.analytics.action.DEEPLINK_ACTION"));
                            return;
                        }
                    }
                    // Reached when no activity resolves the link.
                    MeasurementService.ensureLogInitialized(logger);
                    logger.warn.logWithValues(gclid, "Deferred Deep Link validation failed. gclid, deep link", deepLink);
                    return;
                } catch (JSONException e) {
                    MeasurementService.ensureLogInitialized(logger);
                    logger.error.logWithValue(e, "Failed to parse the Deferred Deep Link response. exception");
                    return;
                }
            }
            // Accepted status but the request reported an exception.
            MeasurementService.ensureLogInitialized(logger);
            logger.warn.logWithValues(Integer.valueOf(responseCode), "Network Request for Deferred Deep Link failed. response, exception", error);
            return;
        }
        // Any status other than 200, 204 or 304.
        MeasurementService.ensureLogInitialized(logger);
        logger.warn.logWithValues(Integer.valueOf(responseCode), "Network Request for Deferred Deep Link failed. response, exception", error);
    }
}
