// Stand-in for a parsed sequence wrapper under the name R8 gave it (ii0), as the R8-merged ObjectMapper touches it and
// a TextSequence gives as its format; not the library, never run in this app.
package unnamed;

public class ii0 {
    public Object c;
}
