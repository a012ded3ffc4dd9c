// Stand-in for the library builder that DefaultSetup adds its plugin to and finishes; not the library, never run in this app.
package unnamed;

public abstract class SetupBuilder {
    public abstract void add(DefaultPlugin plugin);

    public abstract void finish();
}
