// Stand-in for a firebase-inappmessaging-display internal as the unused library files touch it (the display's event listener); not the library, never run in this app.
package unnamed;

public interface PopupEventListener {
    enum Event {
        CLICK,
        DISMISS
    }
}
