/*
 * Supplies platform settings: targets come from TargetResolver.forTarget, native support is always
 * on, and the target version is 8 when android.app.Application loads, otherwise 3.
 */
package unnamed;

public final class AndroidPlatformConfig extends PlatformConfig {
    @Override
    public ResolvedTarget resolveTarget(String name) {
        return TargetResolver.forTarget(name);
    }

    @Override
    public boolean isNativeEnabled() {
        return true;
    }

    @Override
    public int getTargetVersion() {
        try {
            // Passing false loads the class without initializing it; any exception during lookup
            // selects the fallback value.
            Class.forName("android.app.Application", false, AndroidPlatformConfig.class.getClassLoader());
            return 8;
        } catch (Exception e) {
            return 3;
        }
    }
}
