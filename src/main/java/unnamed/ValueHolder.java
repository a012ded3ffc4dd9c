/*
 * Holds two untyped slots plus an integer type tag. Each method reads first and second as the
 * specific types it expects, so an instance only works with the methods that match how it was
 * built. Constructors and openLock fill the slots for each use: SQL queries with bind arguments,
 * write-tree views, snapshots with references, paired sorted key sets, a command handler table,
 * JSON state pairs, cached service lookups, callback and logger pairs, and a file lock. The tag
 * selects the branch in equals, hashCode, toString and toJson.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.internal.LocalStore;

import java.io.CharConversionException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ValueHolder implements SupportSQLiteQuery, ScopeFunction, OnCompleteListener, EventSink, Continuation {

   /**
    * Observed tags include 1 (SQL query), 2 (pair), 14 (snapshot and reference), 18 (key sets), 19
    * (file lock), 20 and 22 (state changes), 21 (tag set) and 23 (outcome ids).
    */
   public int type;
   public Object first;
   public Object second;

   /**
    * Creates or opens generatefid.lock in the app files directory and blocks until an exclusive
    * lock is held. On success it returns a tag 19 holder with the channel in first and the lock in
    * second, which the caller must later pass to closeLock. If opening or locking fails with an
    * IOException, an Error, or an overlapping lock, it releases whatever was already acquired and
    * returns null.
    */
   public static ValueHolder openLock(Context context) {
      FileChannel fileChannel = null;
      FileLock fileLock = null;
      ValueHolder result;
      try {
         File lockFile = new File(context.getFilesDir(), "generatefid.lock");
         fileChannel = (new RandomAccessFile(lockFile, "rw")).getChannel();
         fileLock = fileChannel.lock();
         return new ValueHolder(19, fileChannel, fileLock);
      } catch (IOException e) {
         ;
      } catch (Error e) {
         ;
      } catch (OverlappingFileLockException e) {
         ;
      }

      // The lock is released before the channel is closed, and failures during this cleanup are
      // ignored so the method still returns null.
      if (fileLock != null) {
         try {
            fileLock.release();
         } catch (IOException e) {
            ;
         }
      }

      if (fileChannel != null) {
         try {
            fileChannel.close();
         } catch (IOException e) {
            ;
         }
      }

      result = null;
      return result;
   }

   /**
    * Builds an empty outcome body: notification ids in first and in-app message ids in second,
    * both as JSON arrays.
    */
   public ValueHolder() {
      this(23, new JSONArray(), new JSONArray());
   }

   /**
    * Expects first to be the callbacks and second a Logger, as set by the callbacks-and-logger
    * constructor. A RemoteException is logged and not rethrown.
    */
   public final void reportFailure(Status status) {
      try {
         ((ResultCallbacks)this.first).onFailure(status);
      } catch (RemoteException e) {
         ((Logger)this.second).e("RemoteException when sending failure result.");
      }

   }

   /**
    * Binds the array in second to 1-based SQL parameters. For example, {null, 5, true, "x"}
    * produces bindNull(1), bindLong(2,5), bindLong(3,1) and bindString(4,"x"). Float widens to
    * double, and smaller integer types widen to long. A null array binds nothing. Any other type,
    * such as a Character, throws IllegalArgumentException naming its 1-based index.
    */
   @Override
   public final void bindTo(SupportSQLiteProgram program) {
      Object[] args = (Object[])this.second;
      if(args != null) {
         int length = args.length;
         int index = 0;

         for(int end = length; index < end; ++index) {
            Object arg = args[index];
            if(arg == null) {
               program.bindNull(index + 1);
            } else if(arg instanceof byte[]) {
               program.bindBlob(index + 1, (byte[])arg);
            } else if(arg instanceof Float) {
               program.bindDouble(index + 1, (double)((Float)arg).floatValue());
            } else if(arg instanceof Double) {
               program.bindDouble(index + 1, ((Double)arg).doubleValue());
            } else if(arg instanceof Long) {
               program.bindLong(index + 1, ((Long)arg).longValue());
            } else if(arg instanceof Integer) {
               program.bindLong(index + 1, (long)((Integer)arg).intValue());
            } else if(arg instanceof Short) {
               program.bindLong(index + 1, (long)((Short)arg).shortValue());
            } else if(arg instanceof Byte) {
               program.bindLong(index + 1, (long)((Byte)arg).byteValue());
            } else if(arg instanceof String) {
               program.bindString(index + 1, (String)arg);
            } else {
               if(!(arg instanceof Boolean)) {
                  throw new IllegalArgumentException("Cannot bind " + arg + " at index " + (index + 1) + " Supported types: null, byte[], float, double, long, int, short, byte, string");
               }

               boolean flag = ((Boolean)arg).booleanValue();
               long longValue;
               if(flag) {
                  longValue = 1L;
               } else {
                  longValue = 0L;
               }

               program.bindLong(index + 1, longValue);
            }
         }
      }

   }

   /**
    * Same callbacks-and-logger pattern as reportFailure: a RemoteException is logged and
    * swallowed.
    */
   public final void sendTokenResponse(EventPayload payload, AccountInfo accountInfo) {
      try {
         ((ResultCallbacks)this.first).onTokenResponse(payload, accountInfo);
      } catch (RemoteException e) {
         ((Logger)this.second).e("RemoteException when sending get token and account info user response");
      }

   }

   /**
    * Assigns value to the name held in second inside the scope held in first, then returns that
    * same scope.
    */
   @Override
   public final ScriptScope apply(ScriptValue value) {
      ((ScriptScope)this.first).assign((String)this.second, value);
      return (ScriptScope)this.first;
   }

   @Override
   public final String getSql() {
      return (String)this.first;
   }

   /**
    * A null argument array counts as zero arguments, which matches bindTo binding nothing in that
    * case.
    */
   @Override
   public final int getArgCount() {
      return this.second == null ? 0 : ((Object[])this.second).length;
   }

   /**
    * Looks for the child key under the path in first. A complete visible write at that child path
    * wins. Otherwise, if the cache is complete for that child, the result is the cached child with
    * any pending child writes applied. If neither holds, it returns null.
    */
   public final SnapshotData findNode(ChangeVisitor key, CachedNode cache) {
      WriteTree tree = (WriteTree)this.second;
      PathKey path = (PathKey)this.first;
      tree.getClass();
      PathKey childPath = path.child(key);
      SnapshotData complete = tree.visibleWrites.getCompleteNode(childPath);
      SnapshotData result;
      if(complete != null) {
         result = complete;
      } else if(!cache.isCompleteForChild(key)) {
         result = null;
      } else {
         result = tree.visibleWrites.childWrite(childPath).apply(cache.indexed.node.getImmediateChild(key));
      }

      return result;
   }

   /**
    * Delegates to calcCompleteEventCache for the path in first with the given snapshot, an empty
    * write-id list, and false.
    */
   public final SnapshotData resolve(SnapshotData snapshot) {
      WriteTree tree = (WriteTree)this.second;
      PathKey path = (PathKey)this.first;
      List writeIds = Collections.emptyList();
      return tree.calcCompleteEventCache(path, snapshot, writeIds, false);
   }

   /**
    * For tag 2, equality holds only against an androidx Pair whose first and second match the
    * slots, compared null-safely. Every other tag uses identity equality.
    */
   @Override
   public final boolean equals(Object o) {
      switch (type) {
         case 2:
            boolean equal = false;
            if (o instanceof androidx.core.util.Pair) {
               androidx.core.util.Pair pair = (androidx.core.util.Pair)o;
               pair.getClass();
               if (java.util.Objects.equals(pair.first, this.first)) {
                  Object secondValue = this.second;
                  pair.getClass();
                  if (java.util.Objects.equals(pair.second, secondValue)) {
                     equal = true;
                  }
               }
            }

            return equal;
         default:
            return super.equals(o);
      }
   }

   /**
    * If a complete write exists at the path, its children are copied, and a leaf yields an empty
    * node. Otherwise each snapshot child gets its pending child writes applied. Then the children
    * of the write tree's root value are laid over the result, or, when there is no root value,
    * each direct child tree that holds a value. A later updateChild for the same key replaces the
    * earlier one.
    */
   public final SnapshotData computeRange(SnapshotData snapshot) {
      WriteTree tree = (WriteTree)this.second;
      PathKey path = (PathKey)this.first;
      tree.getClass();
      SnapshotData result = EmptySnapshot.INSTANCE;
      SnapshotData complete = tree.visibleWrites.getCompleteNode(path);
      if (complete != null) {
         if (!complete.isLeaf()) {
            Iterator completeIterator = complete.iterator();

            while(completeIterator.hasNext()) {
               ChildEntry entry = (ChildEntry)completeIterator.next();
               result = result.updateChild(entry.key, entry.node);
            }
         }
      } else {
         PendingWrites writes = tree.visibleWrites.childWrite(path);
         Iterator snapshotIterator = snapshot.iterator();

         while(snapshotIterator.hasNext()) {
            ChildEntry entry = (ChildEntry)snapshotIterator.next();
            SnapshotData childNode = writes.childWrite(new PathKey(entry.key)).apply(entry.node);
            result = result.updateChild(entry.key, childNode);
         }

         ArrayList l = new ArrayList();
         ValueTree writeTree = writes.tree;
         Object rootValue = writeTree.value;
         if (rootValue != null) {
            Iterator rootIterator = ((SnapshotData)rootValue).iterator();

            while(rootIterator.hasNext()) {
               ChildEntry entry = (ChildEntry)rootIterator.next();
               l.add(new ChildEntry(entry.key, entry.node));
            }
         } else {
            Iterator childIterator = writeTree.children.iterator();

            while(childIterator.hasNext()) {
               Map.Entry mapEntry = (Map.Entry)childIterator.next();
               ValueTree childTree = (ValueTree)mapEntry.getValue();
               if(childTree.value != null) {
                  ChildEntry entry = new ChildEntry((ChangeVisitor)mapEntry.getKey(), (SnapshotData)childTree.value);
                  l.add(entry);
               }
            }
         }

         Iterator listIterator = l.iterator();

         while(listIterator.hasNext()) {
            ChildEntry x = (ChildEntry)listIterator.next();
            result = result.updateChild(x.key, x.node);
         }
      }

      return result;
   }

   /**
    * Expects second to be a PendingCall. Its handler, its callback, the request and this holder
    * are passed on to CredentialHandler.onCredentialResult.
    */
   @Override
   public final void dispatch(EventMessage message) {
      CredentialRequest request = (CredentialRequest)message;
      PendingCall call = (PendingCall)this.second;
      CredentialHandler.onCredentialResult((CredentialHandler)call.handler, request, (ValueHolder)call.callback, this);
   }

   @Override
   public final void forward(String value) {
      ((EventSink)this.first).forward(value);
   }

   /**
    * For tag 2, the hash is the XOR of the slot hashes, with null counting as 0. For example,
    * hashes 6 and 3 give 5. This keeps it consistent with the tag 2 equals.
    */
   @Override
   public final int hashCode() {
      switch (type) {
         case 2:
            Object firstValue = this.first;
            int secondHash = 0;
            int firstHash;
            if (firstValue == null) {
               firstHash = 0;
            } else {
               firstHash = firstValue.hashCode();
            }

            Object secondValue = this.second;
            if (secondValue != null) {
               secondHash = secondValue.hashCode();
            }

            return firstHash ^ secondHash;
         default:
            return super.hashCode();
      }
   }

   /**
    * Expects an Rpc in first and a request Bundle in second. If the task succeeded and its result
    * Bundle contains google.messenger, the request is sent again and the chained task is returned.
    * A failed task or a null result returns the original task.
    */
   @Override
   public final Object then(Task task) {
      Rpc rpc = (Rpc)this.first;
      Bundle request = (Bundle)this.second;
      rpc.getClass();
      if(task.isSuccessful()) {
         BaseBundle response = (Bundle)task.getResult();
         if(response != null && response.containsKey("google.messenger")) {
            task = rpc.send(request).onSuccessTask(DirectExecutor.INSTANCE, Preconditions2.RESULT_CONTINUATION);
         }
      }

      return task;
   }

   /**
    * Returns null when a complete write covers the combined path. Otherwise it returns the
    * snapshot's child at childPath, with pending writes applied only when the write tree for that
    * path is not empty.
    */
   public final SnapshotData computeChildValue(PathKey childPath, SnapshotData existing, SnapshotData snapshot) {
      WriteTree tree = (WriteTree)this.second;
      PathKey path = (PathKey)this.first;
      tree.getClass();
      char[] chars = CharConstants.CHARS;
      path = path.append(childPath);
      SnapshotData result;
      if(tree.visibleWrites.getCompleteNode(path) != null) {
         result = null;
      } else {
         PendingWrites writes = tree.visibleWrites.childWrite(path);
         boolean empty = writes.tree.isEmpty();
         result = snapshot.getChild(childPath);
         if(!empty) {
            result = writes.apply(result);
         }
      }

      return result;
   }

   /**
    * Removes the TaskListener in first from the registry in second once the task completes.
    */
   @Override
   public final void onComplete(Task task) {
      ((ListenerRegistry)this.second).listeners.remove((TaskListener)this.first);
   }

   /**
    * Builds a tag 14 holder for the child: the reference is extended by path, and the node is this
    * node's child at the same path.
    */
   public final ValueHolder child(String path) {
      DatabaseReference reference = ((DatabaseReference)this.second).child(path);
      SnapshotData node = ((IndexedSnapshot)this.first).node.getChild(new PathKey(path));
      return new ValueHolder(reference, IndexedSnapshot.from(node), 14);
   }

   public final void clear() {
      this.first = null;
      this.second = null;
   }

   /**
    * Seeks the first entry at or after (0, key) in the key-ordered set held in first. The key is
    * present only if that entry's key equals it.
    */
   public final boolean contains(DocumentId key) {
      KeyReference reference = new KeyReference(0, key);
      SortedKeySet.Iter iter = ((SortedKeySet)this.first).iteratorFrom(reference);
      boolean found;
      if(!iter.inner.hasNext()) {
         found = false;
      } else {
         KeyReference next = (KeyReference)iter.next();
         found = next.key.equals(key);
      }

      return found;
   }

   public final Object cast(Class valueType) {
      return LocalStore.convert(((IndexedSnapshot)this.first).node.getValue(), valueType);
   }

   /**
    * A reference with no parent, meaning the root, validates path with the root rules; any other
    * reference uses the normal rules. The result is true when the child node at path is not empty.
    */
   public final boolean hasChild(String path) {
      Query query = (DatabaseReference)this.second;
      PathKey parentPath = query.b.getParent();
      DatabaseReference parent;
      if(parentPath != null) {
         parent = new DatabaseReference(query.a, parentPath);
      } else {
         parent = null;
      }

      if(parent == null) {
         PathValidator.validateRootPath(path);
      } else {
         PathValidator.validatePath(path);
      }

      IndexedSnapshot snapshot = (IndexedSnapshot)this.first;
      PathKey childPath = new PathKey(path);
      return !snapshot.node.getChild(childPath).isEmpty();
   }

   /**
    * The segment list is always empty, so the seek starts at the id paired with an empty document
    * path in the id-ordered set held in second. Keys are gathered until the first reference with a
    * different id.
    */
   public final SortedKeySet collectPrefix(int id) {
      OrderComparator comparator = DocumentId.COMPARATOR;
      List segments = Collections.emptyList();
      KeyPath keyPath = KeyPath.EMPTY;
      if(segments.isEmpty()) {
         keyPath = KeyPath.EMPTY;
      } else {
         keyPath = new KeyPath(segments);
      }

      DocumentId key = new DocumentId(keyPath);
      KeyReference start = new KeyReference(id, key);
      SortedKeySet.Iter iter = ((SortedKeySet)this.second).iteratorFrom(start);
      SortedKeySet keys = DocumentId.EMPTY_SET;

      while(iter.inner.hasNext()) {
         KeyReference reference = (KeyReference)iter.next();
         if(reference.id != id) {
            break;
         }

         keys = keys.insert(reference.key);
      }

      return keys;
   }

   /**
    * Undoes openLock: the lock is released before the channel is closed, and any IOException is
    * swallowed.
    */
   public final void closeLock() {
      try {
         ((FileLock)this.second).release();
         ((FileChannel)this.first).close();
      } catch (IOException e) {
         ;
      }

   }

   /**
    * Works like collectPrefix, but also removes each matched reference from both sets. This keeps
    * the key-ordered and id-ordered indexes holding the same references.
    */
   public final SortedKeySet removePrefix(int id) {
      OrderComparator comparator = DocumentId.COMPARATOR;
      List segments = Collections.emptyList();
      KeyPath keyPath = KeyPath.EMPTY;
      if(segments.isEmpty()) {
         keyPath = KeyPath.EMPTY;
      } else {
         keyPath = new KeyPath(segments);
      }

      DocumentId key = new DocumentId(keyPath);
      KeyReference start = new KeyReference(id, key);
      SortedKeySet.Iter iter = ((SortedKeySet)this.second).iteratorFrom(start);
      SortedKeySet keys = DocumentId.EMPTY_SET;

      while(iter.inner.hasNext()) {
         KeyReference reference = (KeyReference)iter.next();
         if(reference.id != id) {
            break;
         }

         keys = keys.insert(reference.key);
         this.first = ((SortedKeySet)this.first).remove(reference);
         this.second = ((SortedKeySet)this.second).remove(reference);
      }

      return keys;
   }

   /**
    * Returns only a complete visible write at the combined path, or null if none exists.
    */
   public final SnapshotData getNode(PathKey path) {
      WriteTree tree = (WriteTree)this.second;
      PathKey childPath = ((PathKey)this.first).append(path);
      return tree.visibleWrites.getCompleteNode(childPath);
   }

   @Override
   public final String toString() {
      String text;
      String result;
      switch (this.type) {
         case 2:
            result = "Pair{" + this.first + " " + this.second + "}";
            break;
         case 14:
            PathKey path = ((DatabaseReference)this.second).b;
            // The key is the last path segment, or null for the root reference.
            StringBuilder builder = (new StringBuilder("DataSnapshot { key = ")).append(path.isEmpty() ? null : path.getBack().name);
            SnapshotData node = ((IndexedSnapshot)this.first).node;
            result = builder.append(", value = ").append(node.toExportValue(true)).append(" }").toString();
            break;
         case 20:
            result = this.toJson().toString();
            break;
         case 21:
            text = "OSInAppMessageTag{adds=" + (JSONObject)this.first + ", removes=" + (JSONArray)this.second + "}";
            result = text;
            break;
         case 22:
            result = this.toJson().toString();
            break;
         case 23:
            text = "OSOutcomeSourceBody{notificationIds=" + (JSONArray)this.first + ", inAppMessagesIds=" + (JSONArray)this.second + "}";
            result = text;
            break;
         default:
            result = super.toString();
      }

      return result;
   }

   /**
    * Tags 20 and 22 write "from" and "to" from the two states; on a JSONException the stack trace
    * is printed and the partly filled object is returned. All other tags are read as an outcome
    * body with notification_ids and in_app_message_ids.
    */
   public final JSONObject toJson() {
      JSONObject result;
      JSONObject json;
      switch (this.type) {
         case 20:
            json = new JSONObject();

            try {
               json.put("from", ((PermissionState)this.first).toJson());
               json.put("to", ((PermissionState)this.second).toJson());
            } catch (JSONException e) {
               e.printStackTrace();
            }

            result = json;
            break;
         case 22:
            json = new JSONObject();

            try {
               json.put("from", ((SubscriptionState)this.first).toJson());
               json.put("to", ((SubscriptionState)this.second).toJson());
            } catch (JSONException e) {
               e.printStackTrace();
            }

            result = json;
            break;
         default:
            try {
               JSONObject withNotifications = (new JSONObject()).put("notification_ids", (JSONArray)this.first);
               JSONArray inAppMessageIds = (JSONArray)this.second;
               json = withNotifications.put("in_app_message_ids", inAppMessageIds);
            } catch (JSONException e) {
               // sneakyThrow infers a runtime type for T, so the JSONException propagates
               // unchanged without being declared.
               throw sneakyThrow(e);
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, "JSONObject()\n        .pu…AM_IDS, inAppMessagesIds)");
            result = json;
      }

      return result;
   }

   /**
    * Returns the string setting for the key in second, using a shared cache guarded by the
    * GservicesCache class lock. The first call creates the caches and a version token and
    * registers a content observer. A pending invalidation clears every cache and issues a new
    * token. A cached key returns straight away, and a cached null means the setting is absent.
    */
   public final Object queryValue() {
      GservicesReader reader = (GservicesReader)this.first;
      String key = (String)this.second;
      ContentResolver resolver = reader.context.getContentResolver();
      Uri uri = GservicesCache.CONTENT_URI;
      String result = null;
      Object version;
      synchronized (GservicesCache.class) {
         HashMap cache = GservicesCache.stringCache;
         if (cache == null) {
            GservicesCache.invalidated.set(false);
            GservicesCache.stringCache = new HashMap<>();
            GservicesCache.version = new Object();
            resolver.registerContentObserver(GservicesCache.CONTENT_URI, true, new GservicesObserver(null));
         } else if (GservicesCache.invalidated.getAndSet(false)) {
            GservicesCache.stringCache.clear();
            GservicesCache.booleanCache.clear();
            GservicesCache.intCache.clear();
            GservicesCache.longCache.clear();
            GservicesCache.floatCache.clear();
            GservicesCache.version = new Object();
         }

         version = GservicesCache.version;
         if (GservicesCache.stringCache.containsKey(key)) {
            String cached = (String) GservicesCache.stringCache.get(key);
            if (cached != null) {
               result = cached;
            }

            return result;
         }

         int prefixCount = GservicesCache.prefixes.length;
      }

      // The provider is queried with the key as the only selection argument, and column 1 holds
      // the value.
      Cursor cursor = resolver.query(GservicesCache.CONTENT_URI, null, null, new String[]{key}, null);
      if (cursor != null) {
         try {
            if (cursor.moveToFirst()) {
               String value = cursor.getString(1);
               if (value != null && value.equals(null)) {
                  value = null;
               }

               synchronized (GservicesCache.class) {
                  // The value is stored only if the version token is still the same object. That
                  // keeps a result fetched before an invalidation from re-entering the cleared
                  // cache.
                  if (version == GservicesCache.version) {
                     GservicesCache.stringCache.put(key, value);
                  }
               }

               if (value != null) {
                  result = value;
               }
            } else {
               synchronized (GservicesCache.class) {
                  if (version == GservicesCache.version) {
                     GservicesCache.stringCache.put(key, null);
                  }
               }
            }
         } finally {
            cursor.close();
         }
      }

      return result;
   }

   /**
    * A CommandValue is evaluated by the handler registered under its name, or by the fallback
    * handler in second when the name is unknown. Any other value is returned unchanged.
    */
   public final ScriptValue resolveEntry(ScriptScope scope, ScriptValue value) {
      ScopeChecks.checkScope(scope);
      Object handler;
      if(value instanceof CommandValue) {
         CommandValue command = (CommandValue)value;
         ArrayList args = command.args;
         String name = command.name;
         if(((Map)this.first).containsKey(name)) {
            handler = (CommandHandler)((Map)this.first).get(name);
         } else {
            handler = (FallbackHandler)this.second;
         }

         value = ((CommandHandler)handler).evaluate(name, scope, args);
      }

      return value;
   }

   /**
    * Each handler code is stored under its decimal text, so code 7 becomes "7". A later
    * registration replaces an earlier handler for the same code.
    */
   public final void register(CommandHandler handler) {
      Iterator iterator = handler.codes.iterator();

      while(iterator.hasNext()) {
         String code = Integer.valueOf(((CommandCode)iterator.next()).value).toString();
         ((Map)this.first).put(code, handler);
      }

   }

   /**
    * Reads the preference named by second from the SharedPreferences in first and decodes it from
    * hex. For example, "0aff" becomes {10, -1}, since 15*16+15 = 255 and casting that to a byte
    * gives -1. A missing value throws FileNotFoundException. An odd length, a non-hex digit, or a
    * non-string stored value is rethrown as CharConversionException.
    */
   public final byte[] readKeyset() throws CharConversionException, FileNotFoundException {
      try {
         String hex = ((SharedPreferences)this.first).getString((String)this.second, (String)null);
         String message;
         if(hex == null) {
            StringBuilder builder = (new StringBuilder("can't read keyset; the pref value ")).append((String)this.second);
            message = " does not exist";
            throw new FileNotFoundException(builder.append(message).toString());
         }
         byte[] bytes;
         int size;
         if(hex.length() % 2 != 0) {
            message = "Expected a string of even length";
            throw new IllegalArgumentException(message);
         }

         size = hex.length() / 2;
         bytes = new byte[size];
         int index = 0;

         for(int end = size; index < end; ++index) {
            int charIndex = index * 2;
            int high = Character.digit(hex.charAt(charIndex), 16);
            int nextIndex = charIndex + 1;
            int low = Character.digit(hex.charAt(nextIndex), 16);
            if(high == -1 || low == -1) {
               message = "input is not hexadecimal";
               throw new IllegalArgumentException(message);
            }

            byte value = (byte)(high * 16 + low);
            bytes[index] = value;
         }

         return bytes;
      } catch (ClassCastException | IllegalArgumentException e) {
         throw new CharConversionException(UrlBuilder.concat("can't read keyset; the pref value ", (String)this.second, " is not a valid hex string"));
      }
   }

   /**
    * Follows the same callbacks-and-logger pattern: a RemoteException is logged and not rethrown.
    */
   public final void sendMfaFailure(MfaResponse response) {
      try {
         ((ResultCallbacks)this.first).onMfaFailure(response);
      } catch (RemoteException e) {
         ((Logger)this.second).e("RemoteException when sending failure result for mfa");
      }

   }

   /**
    * Tag 18 creates empty key-ordered and id-ordered reference sets. Tag 23 creates two empty JSON
    * arrays. Any other tag creates a command map with FallbackHandler(1) as the default and
    * registers the handlers in the order listed, so where codes overlap, the later handler wins.
    */
   public ValueHolder(int type) {
      this.type = type;
      if(type != 18) {
         if(type != 23) {
            this.first = new HashMap();
            this.second = new FallbackHandler(1);
            this.register(new PrimaryHandler(0));
            this.register(new SecondaryHandler(0));
            this.register(new PrimaryHandler(1));
            this.register(new FallbackHandler(0));
            this.register(new SecondaryHandler(1));
            this.register(new PrimaryHandler(2));
            this.register(new SecondaryHandler(2));
         } else {
            this.first = new JSONArray();
            this.second = new JSONArray();
         }
      } else {
         this.first = new SortedKeySet(Collections.emptyList(), KeyReference.BY_KEY);
         this.second = new SortedKeySet(Collections.emptyList(), KeyReference.BY_ID);
      }

   }

   /**
    * Sets only the tag and leaves both slots null.
    */
   public ValueHolder(int type, int extra) {
      this.type = type;
   }

   public ValueHolder(int type, Object firstValue, Object secondValue) {
      this.type = type;
      this.first = firstValue;
      this.second = secondValue;
   }

   /**
    * Uses tag 6, and readKeyset reads the keyset preference from the named private preferences
    * file.
    */
   public ValueHolder(Context context, String prefsName) {
      this.type = 6;
      this.second = "GenericIdpKeyset";
      this.first = context.getApplicationContext().getSharedPreferences(prefsName, 0);
   }

   /**
    * The argument order is second, first, tag, which is the reverse of the (type, first, second)
    * constructor.
    */
   public ValueHolder(Object secondValue, Object firstValue, int type) {
      this.type = type;
      this.second = secondValue;
      this.first = firstValue;
   }

   public ValueHolder(String sql) {
      this(1, sql, (Object)null);
   }

   /**
    * A missing "adds" or "removes" key leaves that slot null.
    */
   public ValueHolder(JSONObject json) throws JSONException {
      this.type = 21;
      JSONArray removes = null;
      Object adds;
      if(json.has("adds")) {
         adds = json.getJSONObject("adds");
      } else {
         adds = null;
      }

      this.first = adds;
      if(json.has("removes")) {
         removes = json.getJSONArray("removes");
      }

      this.second = removes;
   }

   /**
    * Tag 5 holds either a primary source in first or a secondary source in second, never both.
    */
   public ValueHolder(PrimarySource source) {
      this.type = 5;
      this.first = source;
      this.second = null;
   }

   public ValueHolder(SecondarySource source) {
      this.type = 5;
      this.first = null;
      this.second = source;
   }

   public ValueHolder(ServiceHolder holder) {
      this.type = 13;
      this.second = holder;
   }

   /**
    * Both the callbacks and the logger are checked for non-null before they are stored.
    */
   public ValueHolder(ResultCallbacks callbacks, Logger logger) {
      this.type = 8;
      Preconditions2.checkNotNull(callbacks);
      this.first = callbacks;
      Preconditions2.checkNotNull(logger);
      this.second = logger;
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
