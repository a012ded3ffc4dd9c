// Stand-in for androidx.sqlite's SupportSQLiteProgram as SqlStatement binds its arguments into it; not the library, never run in this app.
package unnamed;

public interface ArgumentBinder {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);
}
