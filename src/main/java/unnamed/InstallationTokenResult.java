/*
 * Immutable value holding a token string with its expiration and creation timestamps, exposed
 * through the TokenResultBase getters. equals compares against any TokenResultBase using those
 * three getter values. hashCode mixes the same three values, so equal objects of this class hash
 * alike.
 */
package unnamed;

public final class InstallationTokenResult extends TokenResultBase {
    /**
     * Arguments are token, expiration, then creation. The token is stored unchecked, and both
     * equals and hashCode call methods on it.
     */
    public InstallationTokenResult(String s, long j, long j2) {
        this.token = s;
        this.expirationTimestamp = j;
        this.creationTimestamp = j2;
    }

    public final String token;

    public final long expirationTimestamp;

    public final long creationTimestamp;

    @Override
    public final String getToken() {
        return this.token;
    }

    @Override
    public final long getCreationTimestamp() {
        return this.creationTimestamp;
    }

    @Override
    public final long getExpirationTimestamp() {
        return this.expirationTimestamp;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Any TokenResultBase qualifies, not only this class, and its three values are read
        // through its getters.
        if (object instanceof TokenResultBase) {
            TokenResultBase tokenResult = (TokenResultBase) object;
            if (!this.token.equals(tokenResult.getToken())   || this.expirationTimestamp != tokenResult.getExpirationTimestamp() || this.creationTimestamp != tokenResult.getCreationTimestamp()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in a field and multiplies by 1000003. A long is folded to an int by
        // XORing its high and low 32 bits; for example, 0x100000002 folds to 1 ^ 2 = 3.
        int hashCode = ((this.token.hashCode() ^ 1000003) * 1000003);
        long j = this.expirationTimestamp;
        int i = (hashCode ^ ((int) (j ^ (j >>> 32)))) * 1000003;
        long j2 = this.creationTimestamp;
        // The creation timestamp is XORed in last, with no final multiply.
        return ((int) (j2 ^ (j2 >>> 32))) ^ i;
    }

    @Override
    public final String toString() {
        // The creation timestamp and the closing brace are handed to StringUtil together with the
        // builder.
        return StringUtil.appendAndToString(new StringBuilder("InstallationTokenResult{token=").append(this.token)
                .append(", tokenExpirationTimestamp=").append(this.expirationTimestamp)
                .append(", tokenCreationTimestamp="), this.creationTimestamp, "}");
    }
}
