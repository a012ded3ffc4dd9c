// Stand-in for media3's Format (the sample MIME type it carries) under the minified name R8-merged code uses; not the library, never run in this app.
package unnamed;

public class Format2 {
    public String sampleMimeType;
    /** Samples that may be out of order (-1 when unset), and the codec's initialization data. */
    public int reorderSampleCount = -1;
    public java.util.List<byte[]> initializationData = new java.util.ArrayList<>();
}
