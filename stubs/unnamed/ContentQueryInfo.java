// Stand-in for a library piece as the R8-merged TypedHolder touches it (a content query: resolver, uri, projection); not the library, never run in this app.
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

public class ContentQueryInfo {
    public static final String[] projection = {"key", "value"};
    public ContentResolver resolver;
    public Uri uri;
}
