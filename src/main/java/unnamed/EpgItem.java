package unnamed;

import java.io.Serializable;

/**
 * One programme of a channel's guide: its times, title, picture and description.
 */
public final class EpgItem implements Serializable {
    private String id;
    private String s_Time;
    private String e_Time;
    private String title;
    private String thumbnail;
    private String description;

    public void setId(String id) {
        this.id = id;
    }

    public void setS_Time(String s_Time) {
        this.s_Time = s_Time;
    }

    public void setE_Time(String e_Time) {
        this.e_Time = e_Time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getS_Time() {
        return s_Time;
    }

    public String getTitle() {
        return title;
    }
}
