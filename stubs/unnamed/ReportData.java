// Stand-in for the data of one report as the R8-merged TaskDispatcher touches it; not the library, never run in this app.
package unnamed;

public interface ReportData {
    String getId();

    String getKey();

    String getValue();

    long getTimestamp();

    long getStart();

    long getEnd();
}
