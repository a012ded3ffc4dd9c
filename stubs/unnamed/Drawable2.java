// Stand-in for the drawable type that the Handler3 callback is handed (a Lottie-like piece); not the library, never run in this app.
package unnamed;

public class Drawable2 {
}
