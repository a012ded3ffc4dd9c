// Stand-in for the source key (Glide's Key) that ResourceCacheFetcher pairs with each resource class; not the library, never run in this app.
package unnamed;

public class SourceKey {
}
