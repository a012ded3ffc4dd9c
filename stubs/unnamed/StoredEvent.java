// Stand-in for datatransport's AutoValue_PersistedEvent (a stored event with its id and context) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class StoredEvent extends EntryMetadata {
    public final long id;
    public final Listing context;
    public final LoggedEvent event;

    public StoredEvent(long id, Listing context, LoggedEvent event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public Listing getContext() {
        return context;
    }

    @Override
    public LoggedEvent getEvent() {
        return event;
    }
}
