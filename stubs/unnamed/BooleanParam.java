// Stand-in for a Google Analytics for Firebase (play-services-measurement) internal as the unused library files touch it; not the library, never run in this app.
package unnamed;

public class BooleanParam extends BooleanFlag {
    public BooleanParam(RequestBuilder builder, String key, boolean defaultValue) {
        super(builder, key, defaultValue);
    }
}
