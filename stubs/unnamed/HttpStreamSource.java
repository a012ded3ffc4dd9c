// Stand-in for media3's DefaultHttpDataSource's factory as the R8-merged dispatchers name it; not the library, never run in this app.
package unnamed;

public final class HttpStreamSource {
    public interface SourceProvider {
        StreamSource createSource();
    }
}
