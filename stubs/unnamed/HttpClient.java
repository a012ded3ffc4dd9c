// Stand-in for okhttp's OkHttpClient (its ping interval) as ConnectInterceptor reads it; not the library, never run in this app.
package unnamed;

public final class HttpClient {
    public int pingInterval;
}
