/*
 * Exposes one boolean measurement flag, defaulting to true, as a FlagSupplier whose isEnabled
 * unboxes the flag's current value.
 */
package unnamed;

public final class DeepLinkFlags implements FlagSupplier {
    public static final BooleanFlag retrieveDeeplinkFromBow = new RequestBuilder(FlagUris.baseUri(), false, true).createBoolean("measurement.sdk.collection.retrieve_deeplink_from_bow_2", true);

    @Override // unnamed.FlagSupplier
    public final boolean isEnabled() {
        return ((Boolean) retrieveDeeplinkFromBow.get()).booleanValue();
    }
}
