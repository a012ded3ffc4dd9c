// Stand-in for the R8-merged base of androidx.activity's result-launcher lambdas as LauncherRequest extends it; not the library, never run in this app.
package unnamed;

public abstract class BaseRequest {
    public BaseRequest(int kind) {
    }
}
