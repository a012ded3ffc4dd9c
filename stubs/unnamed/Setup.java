// Stand-in for a library's setup step (configure a builder) as DefaultSetup extends it; not the library, never run in this app.
package unnamed;

public abstract class Setup {
    public abstract void configure(SetupBuilder builder);
}
