// Stand-in for media3's RubySpan under the name R8 gave it (h60), as the R8-merged ObjectMapper touches it; not the library, never run in this app.
package unnamed;

public class h60 {
    public static final String c = "0";
    public static final String d = "1";
    public String a;
    public int b;
}
