// Stand-in for protobuf-javalite's Utf8.Processor (the shared UTF-8 coder) as Utf8Utils holds it; not the library, never run in this app.
package unnamed;

public final class Utf8Processor {
}
