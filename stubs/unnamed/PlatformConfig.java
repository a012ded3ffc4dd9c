// Stand-in for a library's platform description (target lookup, native support, version) as AndroidPlatformConfig extends it; not the library, never run in this app.
package unnamed;

public abstract class PlatformConfig {
    public abstract ResolvedTarget resolveTarget(String name);

    public abstract boolean isNativeEnabled();

    public abstract int getTargetVersion();
}
