/*
 * One Provider class serving four bindings: kind selects the binding, and source must be of the
 * type that kind casts it to.
 */
package unnamed;

import android.app.Application;
import android.view.LayoutInflater;

import com.bumptech.glide.RequestManager;

import javax.inject.Provider;

public final class ProviderFactory implements Provider<Object> {
    public final int kind;
    public final Object source;

    public ProviderFactory(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Builds a new ImageRequestHandler on each call, from the request manager that the
                // wrapped provider supplies.
                return new ImageRequestHandler((RequestManager) ((Provider<?>) this.source).get());
            case 1:
                Application application = ((ApplicationModule) this.source).application;
                // Fails if the module's field is null, since this binding may not provide null.
                CommonUtils.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
                return application;
            case 2:
                ProvidedTarget target = ((TargetModule) this.source).target;
                CommonUtils.checkNotNull(target, "Cannot return null from a non-@Nullable @Provides method");
                return target;
            default:
                // Any kind other than 0 to 2 lands here and looks up the system layout inflater
                // from the module's context.
                LayoutInflater layoutInflater = (LayoutInflater) ((ContextModule) this.source).context.getSystemService("layout_inflater");
                CommonUtils.checkNotNull(layoutInflater, "Cannot return null from a non-@Nullable @Provides method");
                return layoutInflater;
        }
    }
}
