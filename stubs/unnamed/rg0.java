// Stand-in for media3's TextEmphasisSpan under the name R8 gave it (rg0), as the R8-merged ObjectMapper touches it; not the library, never run in this app.
package unnamed;

public class rg0 {
    public static final String d = "0";
    public static final String e = "1";
    public static final String f = "2";
    public int a;
    public int b;
    public int c;
}
