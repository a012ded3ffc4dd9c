/*
 * Runnable that does nothing once the host controller is closed; otherwise it prepares the
 * controller and then jumps to a page or submits the query. Page handling happens only when the
 * controller has no source; with a source, the query is always submitted.
 */
package unnamed;

public final class PageLoadTask implements Runnable {
    public final PageController.Owner owner;
    public final String query;

    public PageLoadTask(PageController.Owner owner, String query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    public void run() {
        PageController controller = owner.host;
        if (controller.closed) {
            return;
        }
        controller.prepare();
        if (controller.source == null) {
            // A short numeric query selects a page; anything else starts from page 1 and is submitted.
            String fallbackQuery = null;
            // Six characters keep parseInt within int range, so only non-digits or an empty query
            // fall to page 1. Queries like 0 or -5 parse, select no page and submit nothing.
            if (query.length() <= 6) {
                try {
                    int pageNum = Integer.parseInt(query);
                    if (pageNum > 0) {
                        controller.goToPage(pageNum);
                    }
                } catch (NumberFormatException ignored) {
                    fallbackQuery = query;
                    controller.goToPage(1);
                }
            } else {
                fallbackQuery = query;
                controller.goToPage(1);
            }


            if (fallbackQuery == null) {
                return;
            }
        }
        controller.submit(query);
    }
}
