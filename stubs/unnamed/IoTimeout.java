// Stand-in for okio's timeout of a plain stream as OutputStreamSink is made with it; not the library, never run in this app.
package unnamed;

public final class IoTimeout extends SinkTimeout {
}
