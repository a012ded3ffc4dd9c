// Stand-in for Glide's Options as the R8-merged TypedDelegate touches it; not the library, never run in this app.
package unnamed;

public class TranscodeOptions {
}
