/*
 * Plays many unrelated roles, selected by the fixed int type, and keeps each role's state in the
 * untyped value field. Each interface method or helper casts value to the class it needs, so it
 * may only be called on an instance built for that role. Type 12 wraps a copy of a message Bundle,
 * read through getStringValue and the typed getters. Type 13 holds a PersistableBundle, type 16
 * collects strings and type 18 caches patterns. A StateMachine holder serialises connection
 * callbacks under its lock, while ValueHolder, AuthBackend and Resources holders route token
 * results, failures and drawable conversion.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.MissingFormatArgumentException;
import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONException;

public final class TypedDelegate implements SplitStrategy, ConnectionListener, ResourceConverter, PayloadWriter, EventSink, ValueAppender {
   public final int type;
   public Object value;

   public TypedDelegate(int typeId) {
      this.type = typeId;
      // Initial value by typeId: 1 gives a SparseArray, 11 gives InitialValues.DEFAULT, 13 a
      // PersistableBundle, 16 an ArrayList, 18 a PatternCache of size 100, and any other id a
      // HashMap (so typeId 5 gets a HashMap).
      if (typeId == 1) {
         this.value = new SparseArray();
      } else if (typeId != 11) {
         if (typeId == 13) {
            this.value = new PersistableBundle();
         } else if (typeId != 16) {
            if (typeId != 18) {
               this.value = new HashMap();
            } else {
               this.value = new PatternCache(100);
            }
         } else {
            this.value = new ArrayList();
         }
      } else {
         this.value = InitialValues.DEFAULT;
      }
   }

   public TypedDelegate(Resources resources) {
      this.type = 3;
      this.value = resources;
   }

   public TypedDelegate(Bundle bundle) {
      this.type = 12;
      // The held bundle is a copy, so later changes to the caller's bundle are not seen by the
      // getters.
      this.value = new Bundle(bundle);
   }

   public TypedDelegate(StateMachine stateMachine) {
      this.type = 4;
      this.value = stateMachine;
   }

   public TypedDelegate(CallbackTarget target) {
      this.type = 8;
      this.value = target;
   }

   public TypedDelegate(PreferenceStore preferenceStore) {
      this.type = 14;
      this.value = preferenceStore;
   }

   public TypedDelegate(ValueHolder valueHolder) {
      this.type = 7;
      this.value = valueHolder;
   }

   /**
    * Used for roles without a dedicated constructor, such as an AuthBackend holder for
    * requestToken and sendToken. The type passed only matters to the methods that test for 12 or
    * 16.
    */
   public TypedDelegate(Object value, int type) {
      this.type = type;
      this.value = value;
   }

   /**
    * On success, fetches account info through callback.sendToken, using a Bearer payload built
    * from the request's refresh token, access token and expiry. Otherwise it builds a
    * FailureResult and sends it to the ResultCallbacks in results.first. If that remote call
    * throws, the problem is logged through results.second instead of being propagated.
    */
   public static void deliverCredential(TypedDelegate callback, CredentialRequest error, ValueHolder results, EventSink logger) {
      if (!error.needsConfirmation && TextUtils.isEmpty(error.errorMessage)) {
         callback.sendToken(new EventPayload(error.refreshToken, error.accessToken, Long.valueOf(error.expiresIn), "Bearer"), error.rawUserInfo, error.providerId, error.isNewUser, error.getCredential(), results, logger);
      } else {
         CredentialData credential = error.getCredential();
         String email = error.email;
         String tenantId = error.tenantId;
         Status status;
         // needsConfirmation takes precedence over errorMessage: when both are set, status 17012
         // is used and the message is ignored.
         if (error.needsConfirmation) {
            status = new Status(17012, (String) null);
         } else {
            status = StatusMapper.toStatus(error.errorMessage);
         }

         FailureResult failure = new FailureResult(status, credential, email, tenantId);

         try {
            ((ResultCallbacks) results.first).onFailure(failure);
         } catch (RemoteException e) {
            ((CallbackLogger) results.second).log("RemoteException when sending failure result with credential");
         }

      }
   }

   /**
    * Returns true only when the "gcm.n.e" value, or its "gcm.notification.e" long form, is exactly
    * "1"; "true" or a missing key give false.
    */
   public static boolean hasNotificationFlag(Bundle bundle) {
      return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
   }

   public static void logMissingKey(String key) {
      if (key.startsWith("gcm.n.")) {
         key = key.substring(6);
      }
   }

   /**
    * String.valueOf turns a null item into the text "null". Requires the ArrayList held by type
    * 16.
    */
   public final void addValue(Object item) {
      ArrayList list = (ArrayList) this.value;
      list.add(String.valueOf(item));
   }

   /**
    * Entries take the form name=item, so name "size" and item 3 add "size=3".
    */
   public final void addNamedValue(Object item, String name) {
      ((ArrayList) this.value).add(name + "=" + item);
   }

   @Override
   public final Iterator iterator(TextSplitter splitter, CharSequence sequence) {
      return new SplitIterator(splitter, sequence);
   }

   /**
    * The status is recorded and evaluated while holding the StateMachine's lock, so it cannot
    * interleave with onConnected or a suspension.
    */
   @Override
   public final void onConnectionFailed(ConnectionStatus status) {
      ((StateMachine) this.value).lock.lock();
      try {
         StateMachine stateMachine = (StateMachine) this.value;
         stateMachine.lastStatus = status;
         StateMachine.evaluateConnection(stateMachine);
      } finally {
         ((StateMachine) this.value).lock.unlock();
      }
   }

   /**
    * Follows the same path as onConnectionFailed, recording ConnectionStatus.SUCCESS as the last
    * status.
    */
   @Override
   public final void onConnected(Bundle bundle) {
      ((StateMachine) this.value).lock.lock();
      try {
         StateMachine stateMachine = (StateMachine) this.value;
         stateMachine.lastStatus = ConnectionStatus.SUCCESS;
         StateMachine.evaluateConnection(stateMachine);
      } finally {
         ((StateMachine) this.value).lock.unlock();
      }
   }

   @Override
   public final void onConnectionSuspended(int cause, boolean flag) {
      ((StateMachine) this.value).lock.lock();

      try {
         Object current = this.value;
         StateMachine stateMachine = (StateMachine) current;
         // The first suspension is only forwarded; the second one is handled for both parts.
         if (stateMachine.suspendPending) {
            stateMachine.suspendPending = false;
            // The flag is cleared first, so suspensions alternate: the first is forwarded, the
            // second dispatched, the third forwarded again.
            StateMachine.dispatchSuspension((StateMachine) current, cause, flag);
         } else {
            stateMachine.suspendPending = true;
            stateMachine.listener.onSuspended(cause);
         }
      } finally {
         ((StateMachine) this.value).lock.unlock();
      }

   }

   /**
    * A null resource passes through as null; any other resource is wrapped with the held
    * Resources. options is not used.
    */
   @Override
   public final ResourceHandle transcode(ResourceHandle resource, TranscodeOptions options) {
      Resources resources = (Resources) this.value;
      Object result;
      if (resource == null) {
         result = null;
      } else {
         result = new DrawableResource(resources, resource);
      }

      return (ResourceHandle) result;
   }

   /**
    * The message must be an EventPayload. A RemoteException from the callback is logged through
    * holder.second and not rethrown.
    */
   @Override
   public final void onResult(EventMessage message) {
      EventPayload payload = (EventPayload) message;

      ValueHolder holder = (ValueHolder) this.value;
      try {
         ((ResultCallbacks) holder.first).onTokenResult(payload);
      } catch (RemoteException e) {
         ((CallbackLogger) holder.second).log("RemoteException when sending token result.");
      }
   }

   /**
    * Maps the error code text to a Status and lets the held ValueHolder report the failure.
    */
   @Override
   public final void onError(String code) {
      Status status = StatusMapper.toStatus(code);
      ((ValueHolder) this.value).reportFailure(status);
   }

   /**
    * timestamp must be non-null, because putLong takes a primitive and unboxing null throws.
    */
   @Override
   public final void putTimestamp(Long timestamp) {
      ((PersistableBundle) this.value).putLong("timestamp", timestamp);
   }

   @Override
   public final void putJsonPayload(String payload) {
      ((PersistableBundle) this.value).putString("json_payload", payload);
   }

   /**
    * Needed before getNotificationId, because getInt returns 0 for a missing key, which is
    * indistinguishable from an id of 0.
    */
   public final boolean hasNotificationId() {
      return ((PersistableBundle) this.value).containsKey("android_notif_id");
   }

   /**
    * An absent key reads as false.
    */
   public final boolean isRestoring() {
      return ((PersistableBundle) this.value).getBoolean("is_restoring", false);
   }

   /**
    * Accepts "1" or "true" in any letter case; null, "0" or "yes" give false.
    */
   public final boolean getBooleanValue(String key) {
      String text = this.getStringValue(key);
      return "1".equals(text) || Boolean.parseBoolean(text);
   }

   public final Integer getNotificationId() {
      return ((PersistableBundle) this.value).getInt("android_notif_id");
   }

   /**
    * Missing, empty or unparsable text gives null, so "42" gives 42 and "12a" gives null.
    */
   public final Integer getInteger(String key) {
      String text = this.getStringValue(key);
      if (!TextUtils.isEmpty(text)) {
         try {
            return Integer.parseInt(text);
         } catch (NumberFormatException e) {
            logMissingKey(key);
            return null;
         }
      }

      return null;
   }

   /**
    * Missing, empty or malformed JSON text gives null instead of throwing.
    */
   public final JSONArray getJsonArray(String key) {
      String text = this.getStringValue(key);
      if (!TextUtils.isEmpty(text)) {
         try {
            return new JSONArray(text);
         } catch (JSONException e) {
            logMissingKey(key);
            return null;
         }
      }

      return null;
   }

   /**
    * Non-12 instances read a PersistableBundle, whose getLong returns 0 for a missing key. Type 12
    * parses the Bundle's string and returns null when it is absent, empty or not a number.
    */
   public final Long getLong(String key) {
      int currentType = this.type;
      if (currentType != 12) {
         return ((PersistableBundle) this.value).getLong(key);
      } else {
         String text = this.getStringValue(key);
         if (!TextUtils.isEmpty(text)) {
            try {
               long parsed = Long.parseLong(text);
               return parsed;
            } catch (NumberFormatException e) {
               logMissingKey(key);
            }
         }

         return null;
      }
   }

   /**
    * Resolution order: the plain value of key if it is non-empty; otherwise the string resource
    * named by key + "_loc_key" in packageName, formatted with key + "_loc_args" when that array is
    * present. For example, "title_loc_key" = "greeting" with args ["5"] returns getString(id,
    * "5"). Returns null when there is no loc key, the resource id is 0, or formatting lacks
    * arguments.
    */
   public final String getLocalizedString(Resources resources, String packageName, String key) {
      String text = this.getStringValue(key);
      if (!TextUtils.isEmpty(text)) {
         return text;
      }
      String locKey = this.getStringValue(key.concat("_loc_key"));
      boolean empty = TextUtils.isEmpty(locKey);
      String localized = null;
      if (!empty) {
         int identifier = resources.getIdentifier(locKey, "string", packageName);
         if (identifier == 0) {
            logMissingKey(key.concat("_loc_key"));
         } else {
            JSONArray array = this.getJsonArray(key.concat("_loc_args"));
            String[] args;
            if (array == null) {
               args = null;
            } else {
               int length = array.length();
               args = new String[length];
               for (int i = 0; i < length; i++) {
                  // optString converts each element, numbers included, to text for the format
                  // call.
                  args[i] = array.optString(i);
               }
            }
            // When there is no args array, the resource text is returned unformatted.
            if (args == null) {
               localized = resources.getString(identifier);
            } else {
               try {
                  localized = resources.getString(identifier, (Object[]) args);
               } catch (MissingFormatArgumentException e) {
                  logMissingKey(key);
                  Arrays.toString(args);
               }
            }
         }
      }
      return localized;
   }

   /**
    * Non-12 instances read the PersistableBundle directly. For type 12, a missing short key such
    * as "gcm.n.title" is retried as "gcm.notification.title". If neither key is present, the short
    * key is kept and the result is null.
    */
   public final String getStringValue(String key) {
      if (this.type != 12) {
         return ((PersistableBundle) this.value).getString(key);
      } else {
         // Fall back to the long "gcm.notification." form of a "gcm.n." key
         if (!((Bundle) this.value).containsKey(key) && key.startsWith("gcm.n.")) {
            String alternateKey;
            if (!key.startsWith("gcm.n.")) {
               alternateKey = key;
            } else {
               alternateKey = key.replace("gcm.n.", "gcm.notification.");
            }

            if (((Bundle) this.value).containsKey(alternateKey)) {
               key = alternateKey;
            }
         }

         return ((Bundle) this.value).getString(key);
      }
   }

   @Override
   public final String toString() {
      // Only type 16 prints its collected strings, for example [a, size=3]; every other type uses
      // Object.toString.
      if (this.type != 16) {
         return super.toString();
      } else {
         return ((ArrayList) this.value).toString();
      }
   }

   /**
    * An empty pattern never matches. Otherwise the cached compiled pattern must match the whole
    * sequence; lookingAt rules out a failing prefix before matches() is tried, so the result is
    * the same as matches().
    */
   public final boolean matches(CharSequence sequence, PatternDescriptor descriptor) {
      String pattern = descriptor.pattern;
      int length = pattern.length();
      boolean result = false;
      if (length == 0) {
         return false;
      } else {
         Matcher matcher = ((PatternCache) this.value).getPattern(pattern).matcher(sequence);
         boolean matched = result;
         if (matcher.lookingAt()) {
            matched = matcher.matches();
         }

         return matched;
      }
   }

   /**
    * Copies the held bundle and removes keys from the copy while iterating the original, so the
    * held bundle is unchanged. For example, keys {from, google.c.a.e, gcm.n.title} give {from,
    * google.c.a.e}.
    */
   public final Bundle getAnalyticsBundle() {
      Bundle analytics = new Bundle((Bundle) this.value);
      Iterator keys = ((Bundle) this.value).keySet().iterator();

      while (keys.hasNext()) {
         String key = (String) keys.next();
         if (!key.startsWith("google.c.a.") && !key.equals("from")) {
            analytics.remove(key);
         }
      }

      return analytics;
   }

   /**
    * A valid parsed payload goes straight to the sink. Otherwise its refresh token is sent to the
    * AuthBackend in value, along with a TypedHolder wrapping the sink.
    */
   public final void requestToken(String json, EventSink sink) {
      Checks.requireNotEmpty(json);
      EventPayload payload = EventPayload.parse(json);
      if (payload.isValid()) {
         sink.onResult(payload);
      } else {
         String refreshToken = payload.refreshToken;
         RefreshTokenRequest request = new RefreshTokenRequest(refreshToken);
         ((AuthBackend) this.value).refreshToken(request, new TypedHolder(sink));
      }

   }

   /**
    * value must be an AuthBackend. The AccountInfoCallback receives results, sink, payload,
    * credential, isNewUser, providerId and rawUserInfo to finish the result once account info
    * returns.
    */
   public final void sendToken(EventPayload payload, String rawUserInfo, String providerId, Boolean isNewUser, CredentialData credential, ValueHolder results, EventSink sink) {
      Checks.requireNonNull(sink);
      Checks.requireNonNull(results);
      String accessToken = payload.accessToken;
      AccountInfoRequest request = new AccountInfoRequest(accessToken, 1);
      ((AuthBackend) this.value).getAccountInfo(request, new AccountInfoCallback(results, sink, payload, credential, isNewUser, providerId, rawUserInfo));
   }
}
