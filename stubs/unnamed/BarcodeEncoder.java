// Stand-in for ZXing's EAN-13 writer as the R8-merged TypedHolder hands UPC-A codes to it; not the library, never run in this app.
package unnamed;

import com.google.zxing.BarcodeFormat;

public class BarcodeEncoder implements BarcodeWriter {
    public BarcodeEncoder(int margin) {
    }

    @Override
    public BarcodeResult encodeUpcA(String contents, BarcodeFormat format) {
        return new BarcodeResult();
    }
}
