// Stand-in for the minified owner that ReleaseTask hands itself to; not the library, never run in this app.
package unnamed;

public interface gp {
    void d(Ro task);
}
