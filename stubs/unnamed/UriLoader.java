// Stand-in for media3's artwork loader (the URI it loads) as the R8-merged TaskDispatcher touches it; not the library, never run in this app.
package unnamed;

import android.net.Uri;

public final class UriLoader {
    public Uri currentUri;
    public Uri loadedUri;

    public static final class Task {
        public final UriLoader this$0;
        public final Uri uri;
        public final boolean force;
        public boolean pending = true;

        public Task(UriLoader loader, Uri uri, boolean force) {
            this.this$0 = loader;
            this.uri = uri;
            this.force = force;
        }

        public void load(Uri uri) {
            this$0.loadedUri = uri;
        }
    }
}
