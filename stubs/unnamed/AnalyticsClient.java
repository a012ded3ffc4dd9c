// Stand-in for firebase-inappmessaging's analytics connector client as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public class AnalyticsClient {
}
