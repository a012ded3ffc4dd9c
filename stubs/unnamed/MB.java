// Stand-in for the minified media3 chunk source whose key chunk (a) StreamReadTask publishes its bytes to (l); not the library, never run in this app.
package unnamed;

public class MB {
    public static class a extends StreamReadTask {
        public byte[] l;

        public a(uh dataSpec, yh dataSource, pv trackFormat, int trackSelectionReason, Object trackSelectionData, byte[] iv) {
            super(dataSpec, dataSource, 3, trackFormat, trackSelectionReason, trackSelectionData, -9223372036854775807L,
                    -9223372036854775807L, null);
        }
    }
}
