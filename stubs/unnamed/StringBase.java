// Stand-in for the kotlin-stdlib StringsKt facade part that StringPrefixes extends; not the library, never run in this app.
package unnamed;

public class StringBase {
}
