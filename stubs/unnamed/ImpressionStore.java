// Stand-in for firebase-inappmessaging's ImpressionStorageClient as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class ImpressionStore {
    public static final ImpressionList EMPTY = ImpressionList.getDefault();
    public MaybeValue<ImpressionList> cachedImpressions = MaybeValue.of(EMPTY);

    public MaybeStream<ImpressionList> getAll() {
        return cachedImpressions;
    }
}
