// Stand-in for protobuf-lite's message holding a list of records as the generated in-app messaging messages use it; not the library.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RecordList extends MessageLite {
    public final List<Record> records = new ArrayList<>();

    public static MessageLite.MessageBuilder newBuilder() {
        return new MessageLite.MessageBuilder(new RecordList());
    }

    public static MessageLite.MessageBuilder newBuilder(RecordList start) {
        return new MessageLite.MessageBuilder(start);
    }

    public static void addRecord(Record record, RecordList list) {
        list.records.add(record);
    }

    public List<Record> getRecords() {
        return records;
    }

    @Override
    protected MessageLite copy() {
        RecordList copy = new RecordList();
        copy.records.addAll(records);
        return copy;
    }

    @Override
    public String toString() {
        return "RecordList" + records.size();
    }
}
