package unnamed;

import android.net.Uri;

/**
 * Creates typed parameters, each with a key and a default value, bound to a base URI.
 */
public final class RequestBuilder {
    public final Uri uri;
    public final boolean flag;

    public RequestBuilder(Uri uri, boolean flag, boolean extraFlag) {
        this.uri = uri;
        this.flag = flag;
    }

    /**
     * Unlike the other two creators, this takes the value before the key.
     */
    public final LongParam createLong(long value, String key) {
        return new LongParam(this, key, value);
    }

    public final StringParam createString(String key, String value) {
        return new StringParam(this, key, value);
    }

    public final BooleanParam createBoolean(String key, boolean value) {
        return new BooleanParam(this, key, value);
    }
}
