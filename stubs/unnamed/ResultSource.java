// Stand-in for RxJava 2's a Maybe source a mapper hands back as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public interface ResultSource {
}
