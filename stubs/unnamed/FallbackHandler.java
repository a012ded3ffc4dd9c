// Stand-in for one of the command groups of the measurement library's script language as R8-merged code touches it;
// not the library (see CommandHandler).
package unnamed;

public final class FallbackHandler extends CommandHandler {
    public final int kind;

    public FallbackHandler(int kind) {
        this.kind = kind;
    }
}
