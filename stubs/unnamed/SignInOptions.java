// Stand-in for play-services-base's SignInOptions as the unused ClientSettings touches it; not the library, never run in this app.
package unnamed;

public class SignInOptions {
    public static final SignInOptions DEFAULT = new SignInOptions();
}
