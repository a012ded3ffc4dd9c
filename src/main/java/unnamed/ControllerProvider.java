package unnamed;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

public final class ControllerProvider implements Factory {
    public final int classId;
    public final MoviePlayerActivity player;

    public ControllerProvider(MoviePlayerActivity player, int classId) {
        this.classId = classId;
        this.player = player;
    }

    @Override
    public final Handle getController(Input input) {
        // Every classId, including 0 and unknown ones, returns the player's handle; the input is
        // never used.
        switch (this.classId) {
            case 0:
            default:
                return this.player.handle;
        }
    }
}
