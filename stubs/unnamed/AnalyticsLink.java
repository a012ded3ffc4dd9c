// Stand-in for firebase-inappmessaging's analytics connector as a deferred value as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public interface AnalyticsLink {
}
