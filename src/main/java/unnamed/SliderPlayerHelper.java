// The slider player's helper that holds it: the owner of a DRM provider merged into TaggedDelegate.
package unnamed;

import co.solridor.myfirstapp.player.SliderPlayerActivity;

public final class SliderPlayerHelper {
    public final SliderPlayerActivity activity;

    public SliderPlayerHelper(SliderPlayerActivity activity) {
        this.activity = activity;
    }
}
