// Stand-in for a string pair under the name R8 gave it (yH), as the R8-merged ObjectMapper touches it; not the library, never run in this app.
package unnamed;

public class yH {
    public String a;
    public String b;
}
