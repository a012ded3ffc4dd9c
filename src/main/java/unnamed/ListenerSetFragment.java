/*
 * Dialog fragment base that keeps selection listeners in an insertion-ordered set, so adding the
 * same listener twice leaves one entry.
 */
package unnamed;

import com.google.android.material.datepicker.d$c;

import java.util.LinkedHashSet;

public abstract class ListenerSetFragment<S> extends BaseDialogFragment {
    public final LinkedHashSet<SelectionChangedListener<S>> listeners = new LinkedHashSet<>();

    public void addListener(d$c listener) {
        this.listeners.add(listener);
    }
}
