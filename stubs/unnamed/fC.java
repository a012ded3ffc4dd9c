// Stand-in for media3's HorizontalTextInVerticalContextSpan under the name R8 gave it (fC), as the R8-merged ObjectMapper touches it; not the library, never run in this app.
package unnamed;

public class fC {
}
