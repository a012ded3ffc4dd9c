package unnamed;

import android.graphics.ImageDecoder;

public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {
    /**
     * Returning false makes an incomplete image fail the decode instead of yielding a partial
     * bitmap.
     */
    @Override
    public boolean onPartialImage(ImageDecoder.DecodeException error) {
        // Returning true indicates to show the partial image.
        return false;
    }
}
