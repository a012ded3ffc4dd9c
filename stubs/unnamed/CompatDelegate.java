// Stand-in for appcompat's AppCompatDelegateImpl as ContentFrameLayoutListener holds it; not the library, never run in this app.
package unnamed;

public class CompatDelegate {
}
