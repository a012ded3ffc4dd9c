// Stand-in for media3's Metadata (an ID3 tag's frames) as StreamMetadataReader hands it back; not the library, never run in this app.
package unnamed;

public class TagMetadata {
}
