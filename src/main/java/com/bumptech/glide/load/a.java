/*
 * Asks a list of image header parsers in turn for an image's orientation or type, from an
 * InputStream or a ByteBuffer, and returns the first answer that is not the not-found value. Every
 * parser reads from the same start: a stream is marked once and reset after each parser, and a
 * buffer is rewound after each parser. Streams that do not support mark are first wrapped in a
 * RecyclableBufferedInputStream backed by the array pool.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class a {

    /**
     * Returns the first orientation other than -1, or -1 when the stream is null, the parser list
     * is empty, or no parser can tell.
     */
    public static int a(ArrayPool byteArrayPool, InputStream is, List parsers) throws IOException {
        if (is == null) {
            return -1;
        } else {
            if (!is.markSupported()) {
                is = new RecyclableBufferedInputStream(is, byteArrayPool);
            }

            // Under the InputStream mark contract, reset is only guaranteed to work if a parser
            // reads no more than these 5242880 bytes.
            is.mark(5242880);
            int size = parsers.size();

            for(int i = 0; i < size; ++i) {
                ImageHeaderParser parser = (ImageHeaderParser)parsers.get(i);

                int orientation;
                try {
                    orientation = parser.getOrientation(is, byteArrayPool);
                } finally {
                    // Resetting in finally rewinds the stream even when a parser throws, before
                    // the exception propagates.
                    is.reset();
                }

                if (orientation != -1) {
                    return orientation;
                }
            }

            return -1;
        }
    }

    /**
     * Uses the same mark-and-reset scheme as the orientation lookup, with UNKNOWN as the result
     * for a null stream or when no parser knows the type.
     */
    public static ImageHeaderParser.ImageType b(ArrayPool byteArrayPool, InputStream is, List parsers) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            if (!is.markSupported()) {
                is = new RecyclableBufferedInputStream(is, byteArrayPool);
            }

            is.mark(5242880);
            int size = parsers.size();

            for(int i = 0; i < size; ++i) {
                ImageHeaderParser parser = (ImageHeaderParser)parsers.get(i);

                ImageHeaderParser.ImageType type;
                try {
                    type = parser.getType(is);
                } finally {
                    is.reset();
                }

                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            }

            return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }

    /**
     * The buffer variant needs no wrapping or mark; rewinding after each parser gives the next
     * parser the same starting position.
     */
    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> parsers, ByteBuffer bytes) throws IOException {
        if (bytes == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            int size = parsers.size();

            for(int i = 0; i < size; ++i) {
                ImageHeaderParser parser = parsers.get(i);

                ImageHeaderParser.ImageType type;
                try {
                    type = parser.getType(bytes);
                } finally {
                    ByteBufferUtil.rewind(bytes);
                }

                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            }

            return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }
}
