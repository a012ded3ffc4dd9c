// Stand-in for androidx's SwipeRefreshLayout as ProgressAlphaAnimation and SwipeProgressAnimation touch it: the served layout plus its progress drawable under the minified name and the package-private animation progress, which does nothing here; never run in this app.
package unnamed;

import android.content.Context;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {
    public CircularProgressDrawable S;

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public void setAnimationProgress(float progress) {
    }
}
