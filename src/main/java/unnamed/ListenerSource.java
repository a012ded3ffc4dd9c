/*
 * Keeps a de-duplicated list of Listener objects and fans source events out to them. setSource()
 * reports a new Handle, notifyProgress() reports a byte count against the current handle, and
 * detach() reports detachment and then clears the handle. Each callback also receives the enabled
 * flag fixed at construction. Loops are bounded by listenerCount, which addListener raises
 * together with the list size.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ListenerSource implements Source {
    public int listenerCount;
    public final boolean enabled;
    public final ArrayList<Listener> listeners;
    public Handle source;
    public final void setSource(Handle source) {
        this.source = source;
        for (int i = 0; i < this.listenerCount; i++)
            listeners.get(i).onSourceSet(source, enabled);
    }
    
    public ListenerSource(boolean enabled) {
        this.enabled = enabled;
        // Initial capacity is 1.
        this.listeners = new ArrayList<Listener>(1);
    }

    @Override
    public final void addListener(Listener listener) {
        // getClass() only forces a NullPointerException for a null listener.
        listener.getClass();
        ArrayList<Listener> arrayList = this.listeners;
        // Duplicates, judged by equals(), are ignored and do not raise listenerCount.
        if (!arrayList.contains(listener)) {
            arrayList.add(listener);
            listenerCount++;
        }
    }

    /**
     * Invokes {@link Listener#onProgress} for all registered listeners.
     */
    public final void notifyProgress(int bytesLoaded) {
        Handle handle = source;
        String string = Logs.TAG;
        for (int i = 0; i < this.listenerCount; i++)
            listeners.get(i).onProgress(handle, enabled, bytesLoaded);
    }

    /**
     * Invokes {@link Listener#onSourceDetached} for all registered listeners.
     */
    public final void detach() {
        Handle handle = source;
        String string = Logs.TAG;
        for (int i = 0; i < this.listenerCount; i++)
            listeners.get(i).onSourceDetached(handle, enabled);
        // The handle is cleared only after the loop, so each listener receives the handle being
        // detached.
        source = null;
    }

    public final void forEachListener(final Handle handle) {
        for (int i = 0; i < this.listenerCount; i++) {
            // Each listener is only null-checked through getClass(); no callback is made.
            listeners.get(i).getClass();
        }
    }
}
