// Stand-in for a library's dependency-injection module that provides the Application; not the library.
package unnamed;

import android.app.Application;

public final class ApplicationModule {
    public final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }
}
