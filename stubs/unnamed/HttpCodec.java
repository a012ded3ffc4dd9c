// Stand-in for okhttp's ExchangeCodec as ConnectInterceptor hands it to the exchange; not the library, never run in this app.
package unnamed;

public interface HttpCodec {
}
