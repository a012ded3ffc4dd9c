// Stand-in for okhttp's RealInterceptorChain (the call, its timeouts and request; copy and proceed) as ConnectInterceptor uses it; not the library, never run in this app.
package unnamed;

public abstract class InterceptorChain {
    public HttpCall call;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
    public Request request;

    public static InterceptorChain copy(InterceptorChain chain, int index, HttpExchange exchange, Request request, int mask) {
        throw new UnsupportedOperationException("HTTP calls are not in this build");
    }

    public abstract HttpResponse proceed(Request request);

    public static final class Request {
        public String method;
    }
}
