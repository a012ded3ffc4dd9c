// Stand-in for a Google Analytics for Firebase (play-services-measurement) internal as the unused library files touch it; not the library, never run in this app.
package unnamed;

public class StringParam extends Flag {
    public StringParam(RequestBuilder builder, String key, String defaultValue) {
        super(builder, key, defaultValue);
    }
}
