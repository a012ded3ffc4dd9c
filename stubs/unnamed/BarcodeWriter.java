// Stand-in for ZXing's UPC-A writer as the R8-merged TypedHolder implements it; not the library, never run in this app.
package unnamed;

import com.google.zxing.BarcodeFormat;

public interface BarcodeWriter {
    BarcodeResult encodeUpcA(String contents, BarcodeFormat format);
}
