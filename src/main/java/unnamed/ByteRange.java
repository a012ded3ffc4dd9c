/*
 * Immutable value pairing a media3 DataSource with a start offset and an end offset, all fixed
 * when constructed.
 */
package unnamed;

import androidx.media3.datasource.DataSource;

public final class ByteRange {
    public final DataSource dataSource;
    public final long startOffset;
    public final long endOffset;

    public ByteRange(DataSource dataSourcePath, long startOffset, long endOffset) {
        this.dataSource = dataSourcePath;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }
}
