/*
 * On every event, whatever its content, clears the first, second, third and fourth collections of
 * the shared ResourceRegistry.
 */
package unnamed;

public final class RegistryClearListener implements EventBus.Listener
{
    public final ResourceRegistry registry;
    
    public RegistryClearListener(final ResourceRegistry registry) {
        this.registry = registry;
    }
    
    @Override
    public final void onStateChanged(final EventBus.Event event) {
        final ResourceRegistry registry = this.registry;
        registry.first.clear();
        registry.second.clear();
        registry.third.clear();
        registry.fourth.clear();
    }
}
