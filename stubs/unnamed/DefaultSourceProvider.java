// Stand-in for media3's DefaultDataSource.Factory under the minified name R8-merged code uses; not the library, never run in this app.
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
