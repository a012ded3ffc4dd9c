// Stand-in for a generated message (protobuf-javalite) under the minified static setters ConfigBuilderImpl calls and the default instance ProtoSettings reads; not the library, never run in this app.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ConfigMessage extends BaseMessage {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private List ids = new ArrayList();
    private List tags = new ArrayList();
    private List values = new ArrayList();
    private List<Item> items = new ArrayList<>();
    private Config config;
    private Object options;
    private String name = "";
    private String label = "";
    private int kind;
    private int count;
    private long timestamp;

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigMessage B1() {
        return DEFAULT_INSTANCE;
    }

    public static void K(ConfigMessage message, ArrayList ids) {
        message.ids.addAll(ids);
    }

    public static void P(ConfigMessage message, ArrayList tags) {
        message.tags.addAll(tags);
    }

    public static void h0(ConfigMessage message) {
        message.config = null;
    }

    public static void E0(ConfigMessage message) {
        message.count = 0;
    }

    public static void G0(ConfigMessage message) {
        message.items = new ArrayList<>();
    }

    public static void V(ConfigMessage message) {
        message.options = null;
    }

    public static void d0(ConfigMessage message) {
        message.tags = new ArrayList();
    }

    public static void X(ConfigMessage message) {
        message.timestamp = 0L;
    }

    public static void l0(ConfigMessage message) {
        message.values = new ArrayList();
    }

    public static void H(ConfigMessage message, int kind) {
        message.kind = kind;
    }

    public static void c0(ConfigMessage message, String name) {
        message.name = name;
    }

    public static void y0(ConfigMessage message, Config config) {
        message.config = config;
    }

    public static void w0(ConfigMessage message, int count) {
        message.count = count;
    }

    public static void I(ConfigMessage message, int index, Item item) {
        message.items.set(index, item);
    }

    public static void N(ConfigMessage message, long timestamp) {
        message.timestamp = timestamp;
    }

    public String w() {
        return label;
    }

    public String E1() {
        return name;
    }
}
