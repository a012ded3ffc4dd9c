package unnamed;

/** Setup that adds the default plugin and finishes the builder. */
public final class DefaultSetup extends Setup {

    public static final DefaultSetup INSTANCE = new DefaultSetup();

    @Override
    public final void configure(SetupBuilder factory) {
        // The plugin is added before the builder is finished.
        factory.add(DefaultPlugin.INSTANCE);
        factory.finish();
    }
}
