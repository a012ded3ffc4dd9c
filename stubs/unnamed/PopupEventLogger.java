// Stand-in for a firebase-inappmessaging-display internal as the unused library files touch it (the display's event logger); not the library, never run in this app.
package unnamed;

public class PopupEventLogger implements PopupEventListener {
    public void onEvent(Event event) {
    }
}
