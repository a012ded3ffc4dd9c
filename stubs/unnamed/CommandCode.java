// Stand-in for a command code of the measurement library's script language as R8-merged code touches it; not the
// library.
package unnamed;

public final class CommandCode {
    public final int value;

    public CommandCode(int value) {
        this.value = value;
    }
}
