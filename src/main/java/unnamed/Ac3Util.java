/*
 * Writes a fixed seven-byte header and reads bit fields from a BitReader into SyncInfo and
 * FrameInfo. Each parse method consumes bits strictly in order from the reader's current position,
 * so the reader must already sit at the right field. parseSyncInfo derives a frame size from a
 * plain or escaped length, and a value from SAMPLE_RATES. parseBsi and parseAudioBlockInfo mostly
 * skip fields, write two FrameInfo members, and hand optional tags to skipLanguageTag.
 */
package unnamed;

public final class Ac3Util {

    /**
     * Indexed by a 4-bit code but holds only 14 entries, so codes 14 and 15 yield 0 in
     * parseSyncInfo.
     */
    public static final int[] SAMPLE_RATES = new int[]{2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800,
            800, 480, 400, 400, 2048};


    public static void writeHeader(int bitstreamType, ByteWriter writer) {
        writer.reset(7);
        byte[] data = writer.data;

        // Read as 16 bits, bytes 0 and 1 give 0xAC40 (44096), not the 44097 that adds 2 to the
        // frame size in parseSyncInfo.
        data[0] = -84;
        data[1] = 64;
        // Bytes 2 and 3 form the 0xFFFF escape, so parseSyncInfo reads bytes 4 to 6 as a 24-bit
        // length with header size 7.
        data[2] = -1;
        data[3] = -1;
        data[4] = (byte) (bitstreamType >> 16 & 0xFF);
        data[5] = (byte) (bitstreamType >> 8 & 0xFF);
        data[6] = (byte) (bitstreamType & 0xFF);
    }


    public static SyncInfo parseSyncInfo(BitReader data) {
        int uncompressedHeaderSize;
        int headerSize;
        int syncWord = data.readBits(16);
        int i = data.readBits(16);


        if (i == 65535) {
            uncompressedHeaderSize = data.readBits(24);
            headerSize = 7;

        } else {

            uncompressedHeaderSize = i;
            headerSize = 4;

        }

        // Example: a plain length of 500 gives 504, and an escaped length of 1000 gives 1007, plus
        // 2 more when syncWord is 44097.
        i = headerSize + uncompressedHeaderSize;

        if (syncWord == 44097) {

            i += 2;

        }

        // Skips a variable-length value.
        if (data.readBits(2) == 3) {
            do {
                data.readBits(2);
            } while (data.readBit());
        }
        int sampleRate;

        int frameSize = i;

        // Reused for a 10-bit value whose remainder mod 5 picks which codes get +1 below.
        headerSize = data.readBits(10);

        if (data.readBit() && data.readBits(3) > 0) {

            data.skipBits(2);

        }


        if (data.readBit()) {

            sampleRate = 48000;

        } else {

            sampleRate = 44100;

        }
        int sampleRateCode = data.readBits(4);


        if (sampleRate == 44100 && sampleRateCode == 13) {

            uncompressedHeaderSize = SAMPLE_RATES[sampleRateCode];

        } else {

            if (sampleRate == 48000 && sampleRateCode < SAMPLE_RATES.length) {

                // Remainder 1 or 3 bumps codes 3 and 8, 2 bumps 8 and 11, 4 bumps 3, 8 and 11, and
                // 0 bumps none; example: value 7 with code 8 gives 800 + 1 = 801.
                int channelCount = headerSize % 5;

                uncompressedHeaderSize = SAMPLE_RATES[sampleRateCode];

                if (channelCount != 1) {

                    if (channelCount == 2) {

                        if (sampleRateCode == 8 || sampleRateCode == 11) {

                            uncompressedHeaderSize++;

                        }

                    } else {

                        if (channelCount != 3) {

                            if (channelCount == 4) {

                                if (sampleRateCode == 3 || sampleRateCode == 8 || sampleRateCode == 11) {

                                    uncompressedHeaderSize++;

                                }
                            }

                        } else if (sampleRateCode == 3 || sampleRateCode == 8) {

                            uncompressedHeaderSize++;

                        }
                    }

                } else if (sampleRateCode == 3 || sampleRateCode == 8) {

                    uncompressedHeaderSize++;

                }

            } else {
                // Reached for codes 14 and 15 with the 48000 flag, or any code but 13 with the
                // 44100 flag.
                uncompressedHeaderSize = 0;
            }

        }

        return new SyncInfo(sampleRate, frameSize, uncompressedHeaderSize);

    }

    public static void parseBsi(BitReader data, FrameInfo frameInfo) throws MediaParseException {
        int bsid = data.readBits(5);
        data.skipBits(2);
        if (data.readBit()) {
            data.skipBits(5);
        }
        if (bsid >= 7 && bsid <= 10) {

            data.advance();
        }
        if (data.readBit()) {
            int acmod = data.readBits(3);
            // Assigns only while sampleRateCode is -1, so the first qualifying call wins; a new
            // FrameInfo starts at 0, so callers must preset -1.
            if (frameInfo.sampleRateCode == -1 && bsid >= 0 && bsid <= 15 && (acmod == 0 || acmod == 1)) {
                frameInfo.sampleRateCode = bsid;
            }


            if (data.readBit()) {

                skipLanguageTag(data);

            }

        }
    }

    public static void parseAudioBlockInfo(BitReader data, FrameInfo frameInfo) throws MediaParseException {
        data.skipBits(2);

        boolean hasDynRng = data.readBit();
        int i = data.readBits(8);
        int j;
        for (j = 0; j < i; j++) {
            data.skipBits(2);

            if (data.readBit()) {


                data.skipBits(5);

            }
            if (hasDynRng) {
                data.skipBits(24);
            } else {

                if (data.readBit())
                {
                    if (!(data.readBit())) {
                        data.skipBits(4);
                    }
                    // Six bits plus one gives 1..64; later entries overwrite earlier ones.
                    frameInfo.channelMode = data.readBits(6) + 1;
                }
                data.skipBits(4);
            }
        }
        if (data.readBit()) {
            data.skipBits(3);
            if (data.readBit()) {

                skipLanguageTag(data);

            }
        }
    }

    /**
     * Counts outside 2..42 throw before anything is skipped; a count of 5 skips 40 bits.
     */
    public static void skipLanguageTag(BitReader data) throws MediaParseException {
        int i = data.readBits(6);
        if (i < 2 || i > 42) {
            throw MediaParseException.createMalformed(String.format("Invalid language tag bytes number: %d. Must be between 2 and 42.",

                    Integer.valueOf(i)));
        }
        data.skipBits(i * 8);
    }

    /**
     * Mutable state shared across calls; only sampleRateCode and channelMode are written here.
     */
    public static final class FrameInfo {
        public int frameSize;
        public int frameCount;
        public int sampleRateCode;
        public int channelMode;
        public boolean lfeEnabled;
        public boolean crcPresent;
        public int bitrateIndex;
    }

    public static final class SyncInfo {
        public final int sampleRate;
        public final int frameSize;
        public final int channelCount;

        public SyncInfo(int sampleRate, int frameSize, int channelCount) {
            this.sampleRate = sampleRate;
            this.frameSize = frameSize;
            this.channelCount = channelCount;
        }
    }
}
