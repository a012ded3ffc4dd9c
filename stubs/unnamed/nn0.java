// Stand-in for media3's VoiceSpan under the name R8 gave it (nn0), as the R8-merged ObjectMapper touches it; not the library, never run in this app.
package unnamed;

public class nn0 {
    public static final String b = "0";
    public String a;
}
