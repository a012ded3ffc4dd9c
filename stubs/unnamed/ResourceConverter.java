// Stand-in for Glide's ResourceTranscoder as the R8-merged TypedDelegate implements it; not the library, never run in this app.
package unnamed;

public interface ResourceConverter {
    ResourceHandle transcode(ResourceHandle resource, TranscodeOptions options);
}
