/*
 * Supplies the key of the session that SessionManager.INSTANCE.getSession() returns, read afresh
 * on every get call.
 */
package unnamed;

import java.util.List;

public final class SessionSupplier implements ValueSupplier {
    public static final SessionSupplier INSTANCE = new SessionSupplier();

    @Override
    public final Object get() {
        List list = ListHolder.items;
        SessionManager sessionManager = SessionManager.INSTANCE;
        return sessionManager.getSession().getKey();
    }
}
