// Stand-in for media3's DefaultAllocator as ExtractorWrapper creates it; not the library, never run in this app.
package unnamed;

public class Allocator implements ExtractorWrapper.AllocatorHolder {
    public Allocator(int individualAllocationSize) {
    }
}
