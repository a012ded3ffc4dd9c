// Stand-in for firebase-messaging's broadcast processing as the unused PushIntentHandler touches it (maps the request's result to a code); not the library, never run in this app.
package unnamed;

public class ResultMapper {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }
}
