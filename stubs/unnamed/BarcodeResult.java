// Stand-in for ZXing's BitMatrix as the R8-merged TypedHolder hands it on; not the library, never run in this app.
package unnamed;

public class BarcodeResult {
}
