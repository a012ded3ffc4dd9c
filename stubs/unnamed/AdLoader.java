// Stand-in for the ads SDK loader that MainActivity starts (an ad service, not rebuilt): it loads no ads.
package unnamed;

public final class AdLoader {
    private AdLoader() {
    }

    public static void load() {
    }
}
