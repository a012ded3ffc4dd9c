// Stand-in for a firebase-inappmessaging lambda (keeps a written record list in its store, or reads a counter for a record list) as R8 merged it; not the library, never run in this app.
package unnamed;

public final class IntentTaskFactory implements Runnable, Mapper {
    public final int code;
    public final Object owner;
    public final RecordList list;

    /** A broadcast's next step with its intent, as the unused PushIntentHandler makes it (code 16). */
    public IntentTaskFactory(int code, Object owner, android.content.Intent intent) {
        this(code, owner, (RecordList) null);
    }

    public IntentTaskFactory(int code, Object owner, RecordList list) {
        this.code = code;
        this.owner = owner;
        this.list = list;
    }

    /** Code 12: the store keeps the list just written. */
    @Override
    public void run() {
        ((RecordListStore) owner).cached = list;
    }

    /** Code 13: the counter stays as it came. */
    @Override
    public Object apply(Object counter) {
        return MaybeValue.of(counter);
    }
}
