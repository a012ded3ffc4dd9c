// Stand-in for an event wrapper under the name R8 gave it (di0), as the R8-merged ObjectMapper touches it; not the library, never run in this app.
package unnamed;

public class di0 {
}
