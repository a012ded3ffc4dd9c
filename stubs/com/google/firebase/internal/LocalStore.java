// Stand-in support (no Firebase counterpart): the one local document store behind the Firebase Auth, Realtime
// Database and Firestore stand-ins. A tree of maps kept in memory and written to firebase-store.json in the app's
// files dir after each change, so that a restart keeps it. A new store starts from the app's shipped data (the raw
// resource firestore_seed: the live-TV channel collections and the shipped account's favourite movies and series,
// "{base}" in its values read as the content server's address). Watchers hear of changes on the main thread.
package com.google.firebase.internal;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocalStore {

    private static LocalStore instance;

    private final Application app;
    private final File file;
    private final Map<String, Object> root;
    private final List<Watcher> watchers = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    /** The store of the running app; a new app (a restart) reads the file again. */
    public static synchronized LocalStore get() {
        Application app = currentApplication();
        if (instance == null || instance.app != app) {
            instance = new LocalStore(app);
        }
        return instance;
    }

    private LocalStore(Application app) {
        this.app = app;
        this.file = app == null ? null : new File(app.getFilesDir(), "firebase-store.json");
        Map<String, Object> loaded = new TreeMap<>();
        try {
            if (file != null && file.exists()) {
                loaded = fromJson(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
            } else if (app != null) {
                int seed = app.getResources().getIdentifier("firestore_seed", "raw", app.getPackageName());
                try (InputStream in = app.getResources().openRawResource(seed)) {
                    loaded = fromJson(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
        root = loaded;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** A copy of the value at path, or null. */
    public synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return copy(node);
    }

    /** Puts value (a map, list, string, number, boolean or bean) at path; null removes it. */
    @SuppressWarnings("unchecked")
    public synchronized void write(List<String> path, Object value) {
        List<Object> before = new ArrayList<>();
        for (Watcher w : watchers) {
            before.add(read(w.path));
        }
        Object stored = toStore(value);
        Map<String, Object> node = root;
        List<Map<String, Object>> parents = new ArrayList<>();
        for (int i = 0; i < path.size() - 1; i++) {
            parents.add(node);
            Object child = node.get(path.get(i));
            if (!(child instanceof Map)) {
                if (stored == null) {
                    return;
                }
                child = new TreeMap<String, Object>();
                node.put(path.get(i), child);
            }
            node = (Map<String, Object>) child;
        }
        String last = path.get(path.size() - 1);
        if (stored == null) {
            node.remove(last);
            for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                node = parents.get(i);
                node.remove(path.get(i));
            }
        } else {
            node.put(last, stored);
        }
        save();
        for (int i = 0; i < watchers.size(); i++) {
            Watcher w = watchers.get(i);
            Object after = read(w.path);
            if (!Objects.equals(before.get(i), after)) {
                mainThread.post(() -> w.deliver(after));
            }
        }
    }

    /** Calls listener with the value at path now and after each change of it, on the main thread. */
    public synchronized Object watch(List<String> path, Consumer<Object> listener) {
        Watcher w = new Watcher(new ArrayList<>(path), listener);
        watchers.add(w);
        Object now = read(path);
        mainThread.post(() -> w.deliver(now));
        return w;
    }

    public synchronized void unwatch(Object registration) {
        watchers.remove(registration);
        ((Watcher) registration).active = false;
    }

    private void save() {
        if (file == null) {
            return;
        }
        try {
            Files.write(file.toPath(), new JSONObject(root).toString(1).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    private static final class Watcher {
        final List<String> path;
        final Consumer<Object> listener;
        boolean active = true;

        Watcher(List<String> path, Consumer<Object> listener) {
            this.path = path;
            this.listener = listener;
        }

        void deliver(Object value) {
            if (active) {
                listener.accept(value);
            }
        }
    }

    /** A value as the store keeps it: maps and lists of strings, longs, doubles and booleans; beans become maps. */
    public static Object toStore(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new TreeMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object v = toStore(e.getValue());
                if (v != null) {
                    map.put(String.valueOf(e.getKey()), v);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof Iterable) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Iterable<?>) value) {
                list.add(toStore(item));
            }
            return list;
        }
        Map<String, Object> bean = new TreeMap<>();
        try {
            for (Method m : value.getClass().getMethods()) {
                String name = m.getName();
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                if (prefix > 0 && name.length() > prefix && m.getParameterCount() == 0
                        && !Modifier.isStatic(m.getModifiers()) && m.getDeclaringClass() != Object.class) {
                    putField(bean, Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1), m.invoke(value));
                }
            }
            for (Field f : value.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    putField(bean, f.getName(), f.get(value));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot store " + value.getClass().getName(), e);
        }
        return bean;
    }

    private static void putField(Map<String, Object> bean, String name, Object value) {
        Object v = toStore(value);
        if (v != null) {
            bean.put(name, v);
        }
    }

    /** A stored value as the given type: the value itself, a number or boolean unboxed, or a bean filled from a map. */
    @SuppressWarnings("unchecked")
    public static <T> T convert(Object value, Class<T> type) {
        if (value == null || type == Object.class || type.isInstance(value)) {
            return (T) value;
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == Long.class || type == long.class) return (T) Long.valueOf(n.longValue());
            if (type == Integer.class || type == int.class) return (T) Integer.valueOf(n.intValue());
            if (type == Double.class || type == double.class) return (T) Double.valueOf(n.doubleValue());
            if (type == Float.class || type == float.class) return (T) Float.valueOf(n.floatValue());
        }
        if (value instanceof Boolean && type == boolean.class) {
            return (T) value;
        }
        if (!(value instanceof Map) || type.isPrimitive() || type == String.class || Number.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException("Failed to convert value of type " + value.getClass().getName()
                    + " to " + type.getName());
        }
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T bean = constructor.newInstance();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                setField(bean, (String) e.getKey(), e.getValue());
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot make a " + type.getName() + " from a stored value", e);
        }
    }

    private static void setField(Object bean, String name, Object value) throws ReflectiveOperationException {
        String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method m : bean.getClass().getMethods()) {
            if (m.getName().equals(setter) && m.getParameterCount() == 1) {
                m.invoke(bean, convert(value, m.getParameterTypes()[0]));
                return;
            }
        }
        for (Class<?> c = bean.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                f.set(bean, convert(value, f.getType()));
                return;
            } catch (NoSuchFieldException ignored) {
                // looked for in the superclass next
            }
        }
    }

    private static Object copy(Object node) {
        if (node instanceof Map) {
            Map<String, Object> map = new TreeMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                map.put((String) e.getKey(), copy(e.getValue()));
            }
            return map;
        }
        if (node instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) node) {
                list.add(copy(item));
            }
            return list;
        }
        return node instanceof String ? ((String) node).replace("{base}", base()) : node;
    }

    /**
     * What "{base}" in the shipped data stands for: the address of the content server that serves the streams and
     * guides it names, the origin of the setting settings.url (a system property), which points the app at it.
     */
    private static String base() {
        return System.getProperty("settings.url", "").replaceFirst("^(\\w+://[^/]*).*$", "$1");
    }

    private static Map<String, Object> fromJson(JSONObject json) throws JSONException {
        Map<String, Object> map = new TreeMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, fromJsonValue(json.get(key)));
        }
        return map;
    }

    private static Object fromJsonValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return fromJson((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJsonValue(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : toStore(value);
    }
}
