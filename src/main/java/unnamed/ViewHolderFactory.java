package unnamed;

import android.view.LayoutInflater;

import javax.inject.Provider;

/**
 * Provider that builds a new LayoutController on each get, taking one fresh value from each of the
 * three providers in turn and passing them to its constructor.
 */
public final class ViewHolderFactory implements Provider {
    public final Provider<ViewConfig> configProvider;

    public final Provider<LayoutInflater> inflaterProvider;

    public final Provider<ViewSource> viewProvider;

    public ViewHolderFactory(Provider<ViewConfig> configProvider, Provider<LayoutInflater> inflaterProvider, Provider<ViewSource> viewProvider) {
        this.configProvider = configProvider;
        this.inflaterProvider = inflaterProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public final Object get() {
        ViewConfig config = this.configProvider.get();
        LayoutInflater inflater = this.inflaterProvider.get();
        ViewSource viewProvider = this.viewProvider.get();

        LayoutController inst = new LayoutController(config, inflater, viewProvider);
        // Callbacks is an inner class, so it is created through this controller instance and
        // assigned after construction.
        inst.callbacks = inst.new Callbacks();

        return inst;
    }
}
