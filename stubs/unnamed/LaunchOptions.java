// Stand-in for the launch options (androidx.core's ActivityOptionsCompat) that LauncherRequest is handed; not the library, never run in this app.
package unnamed;

public class LaunchOptions {
}
