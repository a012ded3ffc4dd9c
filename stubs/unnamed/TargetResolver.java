// Stand-in for the library lookup that AndroidPlatformConfig resolves a target name with; not the library, never run in this app.
package unnamed;

public final class TargetResolver {
    public static ResolvedTarget forTarget(String name) {
        throw new UnsupportedOperationException("platform targets are not in this build");
    }
}
