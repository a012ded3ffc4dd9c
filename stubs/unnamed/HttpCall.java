// Stand-in for okhttp's RealCall (its exchange state) as ConnectInterceptor reads and sets it; not the library, never run in this app.
package unnamed;

public final class HttpCall {
    public boolean expectMoreExchanges;
    public boolean responseBodyOpen;
    public boolean requestBodyOpen;
    public boolean canceled;
    public ConnectionFinder exchangeFinder;
    public HttpClient client;
    public Object eventListener;
    public HttpExchange interceptorScopedExchange;
    public HttpExchange exchange;
}
