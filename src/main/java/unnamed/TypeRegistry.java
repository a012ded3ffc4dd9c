package unnamed;

import com.google.gson.TypeAdapter;

/**
 * Looks up Gson type adapters by class and reports whether a class is registered.
 */
public interface TypeRegistry {
    TypeAdapter getAdapter(Class type);

    boolean isRegistered(Class type);
}
