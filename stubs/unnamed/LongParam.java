// Stand-in for a Google Analytics for Firebase (play-services-measurement) internal as the unused library files touch it; not the library, never run in this app.
package unnamed;

public class LongParam extends Flag {
    public LongParam(RequestBuilder builder, String key, long defaultValue) {
        super(builder, key, defaultValue);
    }
}
