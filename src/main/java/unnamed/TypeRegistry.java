package unnamed;

public interface TypeRegistry {
    TypeAdapter getAdapter(Class type);

    boolean isRegistered(Class type);
}
