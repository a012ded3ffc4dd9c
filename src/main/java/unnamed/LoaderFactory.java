/*
 * Builds XB loaders either from a given VB and parent, or from VB.o with no parent.
 */
package unnamed;

public final class LoaderFactory implements YB {
    @Override
    public final yX.b<WB> a(VB masterPlaylist, UB parent) {
        return new XB(masterPlaylist, parent);
    }

    @Override
    public final yX.b<WB> b() {
        return new XB(VB.o, null);
    }
}
