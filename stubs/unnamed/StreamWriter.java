// Stand-in for protobuf's MessageLite as the R8-merged TypedHolder writes it; not the library, never run in this app.
package unnamed;

public interface StreamWriter {
    int size();

    void write(BufferedOutput output);
}
