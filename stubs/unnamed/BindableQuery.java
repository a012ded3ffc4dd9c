// Stand-in for androidx.sqlite's SupportSQLiteQuery as the renamed SqlStatement (Room's pooled query) implements it; not the library, never run in this app.
package unnamed;

public interface BindableQuery {
    String getSql();

    void bindTo(ArgumentBinder binder);
}
