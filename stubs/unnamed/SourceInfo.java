// Stand-in for okhttp's MediaType as the unused CloseableSource (a ResponseBody) names it; not the library, never run in this app.
package unnamed;

public class SourceInfo {
}
