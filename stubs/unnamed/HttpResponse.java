// Stand-in for okhttp's Response as ConnectInterceptor returns it; not the library, never run in this app.
package unnamed;

public final class HttpResponse {
}
