// Stand-in for the library processor that ListSourceFactory makes; not the library, never run in this app.
package unnamed;

public interface Processor {
}
