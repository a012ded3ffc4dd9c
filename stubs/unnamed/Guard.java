// Stand-in for a library handler that R8 merged into TaskDispatcher case 4 (which only throws) as the R8-merged TaskDispatcher touches it; not the library, never run in this app.
package unnamed;

public final class Guard {
    public static final class Handler {
    }
}
