// Stand-in for Lottie's FileExtension as the R8-merged TypedHolder touches it; not the library, never run in this app.
package unnamed;

public class CacheKeyInfo {
    public String extension = ".json";
}
