// Stand-in for one of the command groups of the measurement library's script language as R8-merged code touches it;
// not the library (see CommandHandler).
package unnamed;

public final class SecondaryHandler extends CommandHandler {
    public final int kind;

    public SecondaryHandler(int kind) {
        this.kind = kind;
    }
}
