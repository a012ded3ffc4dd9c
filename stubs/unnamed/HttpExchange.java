// Stand-in for okhttp's Exchange (a call's request and response over a codec) as ConnectInterceptor makes it; not the library, never run in this app.
package unnamed;

public final class HttpExchange {
    public final HttpCall call;
    public final Object eventListener;
    public final ConnectionFinder finder;
    public final HttpCodec codec;

    public HttpExchange(HttpCall call, Object eventListener, ConnectionFinder finder, HttpCodec codec) {
        this.call = call;
        this.eventListener = eventListener;
        this.finder = finder;
        this.codec = codec;
    }
}
