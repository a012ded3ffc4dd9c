// Stand-in for media3's DefaultDataSource.Factory as the R8-merged dispatchers name it; not the library, never run in this app.
package unnamed;

public final class DefaultSourceProvider {
    public final HttpStreamSource.SourceProvider upstream;

    public DefaultSourceProvider(HttpStreamSource.SourceProvider upstream) {
        this.upstream = upstream;
    }

    public StreamSource createSource() {
        return upstream.createSource();
    }
}
