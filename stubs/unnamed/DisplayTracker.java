// Stand-in for firebase-inappmessaging's tracker of what a display showed as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public class DisplayTracker {
}
