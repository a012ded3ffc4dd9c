// Stand-in for media3's Format (the sample MIME type it carries) under the minified name R8-merged code uses; not the library, never run in this app.
package unnamed;

public class Format2 {
    public String sampleMimeType;
    /** Samples that may be out of order (-1 when unset), and the codec's initialization data. */
    public int reorderSampleCount = -1;
    public java.util.List<byte[]> initializationData = new java.util.ArrayList<>();

    /** The container or sample MIME type, as the renamed extractor pieces read it. */
    public String mimeType;

    public Format2() {
    }

    public Format2(FormatBuilder builder) {
        mimeType = builder.mimeType;
        sampleMimeType = builder.sampleMimeType;
    }

    /** media3's Format.withManifestFormatInfo: this stand-in keeps its own values. */
    public Format2 merge(Format2 other) {
        return this;
    }

    public static class FormatBuilder {
        public String id;
        public String mimeType;
        public String sampleMimeType;
        public String containerMimeType;

        public Format2 build() {
            return new Format2(this);
        }
    }
}
