// Stand-in for a library's dependency-injection module that provides a ProvidedTarget; not the library.
package unnamed;

public final class TargetModule {
    public final ProvidedTarget target;

    public TargetModule(ProvidedTarget target) {
        this.target = target;
    }
}
