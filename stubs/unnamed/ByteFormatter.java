// Stand-in for protobuf's ByteString formatting as the unused ByteArrayKey calls it; not the library, never run in this app.
package unnamed;

public final class ByteFormatter {
    private ByteFormatter() {
    }

    public static String format(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }
}
