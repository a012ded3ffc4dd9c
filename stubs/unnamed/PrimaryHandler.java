// Stand-in for one of the command groups of the measurement library's script language as R8-merged code touches it;
// not the library (see CommandHandler).
package unnamed;

public final class PrimaryHandler extends CommandHandler {
    public final int kind;

    public PrimaryHandler(int kind) {
        this.kind = kind;
    }
}
