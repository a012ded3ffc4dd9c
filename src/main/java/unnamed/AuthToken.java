/*
 * Holds one public token string. Equality accepts only AuthToken objects and compares the two
 * tokens through HU.a. hashCode and toString also read only the token.
 */
package unnamed;

import java.util.Arrays;

public final class AuthToken {
    public String token;

    public final boolean equals(Object obj) {
        if (!(obj instanceof AuthToken)) {
            return false;
        }
        AuthToken authToken = (AuthToken) obj;
        return HU.a(this.token, authToken.token);
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.token});
    }

    public final String toString() {
        HU.a aVar = new HU.a(this);
        aVar.a(this.token, "token");
        return aVar.toString();
    }
}
