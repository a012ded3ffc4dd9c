// Stand-in for Guava's Splitter as the unused split strategies name it; not the library, never run in this app.
package unnamed;

public class TextSplitter {
}
