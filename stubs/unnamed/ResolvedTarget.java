// Stand-in for the target a library's platform resolves by name (AndroidPlatformConfig); not the library, never run in this app.
package unnamed;

public final class ResolvedTarget {
}
