/*
 * Abstract source of a per-call configuration, whose SelectionResult pairs a required status with
 * an optional config; a selector is stored in attribute maps under configSelectorKey.
 */
package unnamed;

public abstract class ConfigSelector {

    public static final AttributeMap.AttributeKey<ConfigSelector> configSelectorKey = new AttributeMap.AttributeKey<>("io.grpc.config-selector");

    public abstract SelectionResult selectConfig();

    public static final class SelectionResult {
        public final Status2 status;
        public final Object config;
        public final CallFactory interceptor;

        /**
         * Status must not be null, config may be, and interceptor is always null from this
         * constructor.
         */
        public SelectionResult(Status2 status, Object config) {
            Preconditions2.checkNotNull(status, "status");
            this.status = status;
            this.config = config;
            this.interceptor = null;
        }
    }
}
