/*
 * Binary-search seeking over a stream of packs: PsExtractor passes its setup to
 * BinarySearchSeeker, which asks PsTimestampSeeker for search results. Each seek reads a window of
 * at most 20000 bytes, starting at the input's current position, into a reusable buffer. It walks
 * the window pack by pack, reads each pack's SCR, adjusts it through the TimestampAdjuster and
 * compares it with the target. Returned positions are absolute: the window start plus an offset
 * inside the buffer.
 */
package unnamed;

import java.io.IOException;

public final class PsExtractor extends BinarySearchSeeker {

    public static final class PsTimestampSeeker implements BinarySearchSeeker.TimestampSeeker {
        public final TimestampAdjuster timestampAdjuster;
        public final ByteWriter dataBuffer;

        public PsTimestampSeeker(TimestampAdjuster timestampAdjuster) {
            this.timestampAdjuster = timestampAdjuster;
            this.dataBuffer = new ByteWriter();
        }

        @Override
        public final void release() {
            this.dataBuffer.setData(Constants.EMPTY_BYTES.length, Constants.EMPTY_BYTES);
        }

        @Override
        public final BinarySearchSeeker.TimestampSearchResult seek(ExtractorInput extractorInput, long targetTimestamp) throws IOException {
            long position = extractorInput.getPosition();
            // The window is 20000 bytes, or whatever is left before the input's end if that is
            // less.
            int bytesToSearch = (int) Math.min(20000L, extractorInput.getLength() - position);
            ByteWriter byteWriter = this.dataBuffer;
            byteWriter.reserve(bytesToSearch);
            extractorInput.readFullyAt(0, bytesToSearch, byteWriter.data);
            int lastPackEnd = -1;
            int lastScrPosition = -1;
            // -9223372036854775807 marks "no timestamp" here, both for an SCR that could not be
            // read and for lastScrTimestamp before any SCR is found.
            long lastScrTimestamp = -9223372036854775807L;
            while (byteWriter.bytesLeft() >= 4) {
                // A value of 442 in the next four bytes starts a pack; any other value moves on by
                // one byte, so packs are found at any byte offset.
                if (PsExtractor.readBigEndianInt(byteWriter.position, byteWriter.data) != 442) {
                    byteWriter.skipBytes(1);
                    continue;
                }
                byteWriter.skipBytes(4);
                long scr = TimestampReader.readScr(byteWriter);
                if (scr != -9223372036854775807L) {
                    long adjustTimestamp = this.timestampAdjuster.adjustTimestamp(scr);
                    if (adjustTimestamp > targetTimestamp) {
                        // Overshooting on the first SCR in the window gives type -1 with that
                        // timestamp and the window start; after an earlier SCR, it gives type 0 at
                        // the offset recorded after that SCR.
                        if (lastScrTimestamp == -9223372036854775807L) {
                            return new BinarySearchSeeker.TimestampSearchResult(-1, adjustTimestamp, position);
                        }
                        return new BinarySearchSeeker.TimestampSearchResult(0, -9223372036854775807L, position + lastScrPosition);
                    }
                    // An SCR at most 100000 below the target counts as close enough: target
                    // 5050000 and adjusted 5000000 give 5100000 > target, so the result is type 0
                    // at the current offset.
                    if (100000L + adjustTimestamp > targetTimestamp) {
                        return new BinarySearchSeeker.TimestampSearchResult(0, -9223372036854775807L, position + byteWriter.position);
                    }
                    lastScrPosition = byteWriter.position;
                    lastScrTimestamp = adjustTimestamp;
                }
                // Skip to the end of the current pack; an incomplete pack moves to the buffer limit
                int limit = byteWriter.limit;
                packEnd:
                {
                    truncated:
                    {
                        if (byteWriter.bytesLeft() >= 10) {
                            byteWriter.skipBytes(9);
                            // After nine more header bytes, the low three bits of the next byte
                            // give 0 to 7 stuffing bytes; for example, a byte of 250 gives 250 & 7
                            // = 2.
                            int stuffingLength = byteWriter.readUnsignedByte() & 7;
                            if (byteWriter.bytesLeft() >= stuffingLength) {
                                byteWriter.skipBytes(stuffingLength);
                                if (byteWriter.bytesLeft() >= 4) {
                                    // An optional 443 header is skipped by its two-byte length; if
                                    // fewer bytes remain, the pack is treated as running to the
                                    // buffer limit.
                                    if (PsExtractor.readBigEndianInt(byteWriter.position, byteWriter.data) == 443) {
                                        byteWriter.skipBytes(4);
                                        int headerLength = byteWriter.readUnsignedShort();
                                        if (byteWriter.bytesLeft() < headerLength) {
                                            break truncated;
                                        }
                                        byteWriter.skipBytes(headerLength);
                                    }
                                    while (true) {
                                        if (byteWriter.bytesLeft() < 4) {
                                            break packEnd;
                                        }
                                        int nextStartCode = PsExtractor.readBigEndianInt(byteWriter.position, byteWriter.data);
                                        // Packets follow while a four-byte word begins with the
                                        // bytes 0, 0, 1 and is neither 442 nor 441; each packet is
                                        // skipped by its two-byte length, clamped to the limit.
                                        if (nextStartCode == 442 || nextStartCode == 441 || nextStartCode >>> 8 != 1) {
                                            break packEnd;
                                        }
                                        byteWriter.skipBytes(4);
                                        if (byteWriter.bytesLeft() < 2) {
                                            break;
                                        }
                                        int packetLength = byteWriter.readUnsignedShort();
                                        byteWriter.setPosition(Math.min(byteWriter.limit, byteWriter.position + packetLength));
                                    }
                                }
                            }
                        }
                    }
                    byteWriter.setPosition(limit);
                }
                // Offset just past the last pack walked, used when the target lies beyond every
                // SCR in the window.
                lastPackEnd = byteWriter.position;
            }
            if (lastScrTimestamp != -9223372036854775807L) {
                // Every SCR found was more than 100000 below the target, so the result is type -2
                // with the last timestamp and the end of the last pack.
                return new BinarySearchSeeker.TimestampSearchResult(-2, lastScrTimestamp, position + lastPackEnd);
            }
            return BinarySearchSeeker.TimestampSearchResult.NO_RESULT;
        }
    }

    public PsExtractor(BinarySearchSeeker.SeekMapFactory seekMapFactory, BinarySearchSeeker.TimestampSeeker timestampSeeker, long durationUs, long floorTime, long ceilingTime, long floorPosition, long ceilingPosition, int searchRange) {
        super(seekMapFactory, timestampSeeker, durationUs, floorTime, ceilingTime, floorPosition, ceilingPosition, searchRange);
    }

    /**
     * Reads four bytes as one big-endian int; for example, bytes 1, 2, 3, 4 give 16909060. Callers
     * first check that four bytes remain, since offset+3 must lie inside the array.
     */
    public static int readBigEndianInt(int offset, byte[] bytes) {
        return (bytes[offset + 3] & 255) | ((bytes[offset] & 255) << 24) | ((bytes[offset + 1] & 255) << 16) | ((bytes[offset + 2] & 255) << 8);
    }
}
