// Stand-in for the paging controller that PageLoadTask drives (closed flag, data source, page jumps, query submit); not the library, never run in this app.
package unnamed;

public abstract class PageController {
    public boolean closed;
    public Object source;

    public abstract void prepare();

    public abstract void goToPage(int page);

    public abstract void submit(String query);

    /** What holds the controller, as PageLoadTask is handed it. */
    public static class Owner {
        public PageController host;
    }
}
