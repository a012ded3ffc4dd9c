package unnamed;

/**
 * An event of the sports list.
 */
public final class SportEvent {
    private String id;
    private String sport;
    private String title;
    private String time;

    public String getId() {
        return id;
    }

    public String getSport() {
        return sport;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }
}
