/*
 * Interceptor step that opens a connection for a call. Under the call's lock it checks that the
 * call still expects exchanges and that neither body is open. It then asks the call's finder for a
 * healthy connection and codec and wraps them in an HttpExchange stored on the call. Finally it
 * marks both bodies open and continues the chain with a copy that carries the exchange.
 */
package unnamed;

import java.io.IOException;

public final class ConnectInterceptor implements CallInterceptor {
    public static final ConnectInterceptor INSTANCE = new ConnectInterceptor();

    @Override
    public final HttpResponse intercept(InterceptorChain chain) {
        try {
            HttpCall call = chain.call;
            synchronized (call) {
                if (!call.expectMoreExchanges) {
                    throw new IllegalStateException("released");
                }
                if (call.responseBodyOpen) {
                    throw new IllegalStateException("Check failed.");
                }
                if (call.requestBodyOpen) {
                    throw new IllegalStateException("Check failed.");
                }
            }
            ConnectionFinder finder = call.exchangeFinder;
            HttpClient client = call.client;
            HttpCodec codec;
            try {
                // The last argument is true for any request method other than GET.
                codec = finder.findHealthyConnection(chain.connectTimeout, chain.readTimeout, chain.writeTimeout,
                        client.pingInterval, !"GET".equals(chain.request.method)).newCodec(client, chain);
            } catch (RouteFailureException e) {
                // The failure is recorded on the finder before it propagates; a plain IOException
                // is wrapped so callers see one exception type.
                finder.trackFailure(e.lastException);
                throw e;
            } catch (IOException e) {
                finder.trackFailure(e);
                throw new RouteFailureException(e);
            }
            HttpExchange exchange = new HttpExchange(call, call.eventListener, finder, codec);
            call.interceptorScopedExchange = exchange;
            call.exchange = exchange;
            synchronized (call) {
                call.requestBodyOpen = true;
                call.responseBodyOpen = true;
            }
            // Cancellation is checked only after the exchange is installed and both bodies are
            // marked open.
            if (call.canceled) {
                throw new IOException("Canceled");
            }
            return InterceptorChain.copy(chain, 0, exchange, null, 61).proceed(chain.request);
        } catch (Throwable thrown) {
            // Rethrows whatever was caught unchanged, checked exceptions included, without
            // declaring them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
