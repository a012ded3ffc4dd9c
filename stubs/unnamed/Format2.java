// Stand-in for media3's Format (the sample MIME type it carries) under the minified name R8-merged code uses; not the library, never run in this app.
package unnamed;

public class Format2 {
    public String sampleMimeType;
}
