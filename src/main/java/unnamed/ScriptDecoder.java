package unnamed;

/** Unpacks the packed player scripts of the stream pages (see ScriptPattern). */
public final class ScriptDecoder {
    public static final ScriptPattern PATTERN = new ScriptPattern();

    private ScriptDecoder() {
    }

    public static String decode(String scripts) {
        return PATTERN.unpack(scripts);
    }
}
