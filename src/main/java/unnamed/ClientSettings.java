/*
 * Holds the fixed settings for a client connection: account, requested scopes, per-API options,
 * package name, tag and sign-in options. The constructor replaces null inputs with empty
 * collections or SignInOptions.DEFAULT. It also precomputes allScopes, the union of the requested
 * scopes and every option's scopes.
 */
package unnamed;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ClientSettings {
    public final Account account;
    public final Set<Scope> scopes;
    public final Set<Scope> allScopes;
    public final Map<com.google.android.gms.common.api.Api<?>, ApiOptions> options;
    public final String packageName;
    public final String tag;
    public final SignInOptions signInOptions;
    public Integer pendingId;

    public ClientSettings(Account account, Set scopeSet, CompactMap optionMap, String packageName, String tag, SignInOptions signInOptions) {
        super();
        Map map = optionMap;
        this.account = account;
        Set<Scope> resolvedScopes;
        if (scopeSet == null) {
            resolvedScopes = Collections.emptySet();
        } else {
            // unmodifiableSet wraps rather than copies, so later changes to the caller's set show
            // through scopes.
            resolvedScopes = Collections.unmodifiableSet(scopeSet);
        }
        this.scopes = resolvedScopes;
        if (optionMap == null) {
            map = Collections.emptyMap();
        }

        this.options = map;
        this.packageName = packageName;
        this.tag = tag;
        SignInOptions resolvedSignInOptions;

        if (signInOptions == null) {
            resolvedSignInOptions = SignInOptions.DEFAULT;
        } else {
            resolvedSignInOptions = signInOptions;
        }
        this.signInOptions = resolvedSignInOptions;

        // Example: scopes {A} with option scopes {B} and {A, C} give allScopes {A, B, C}.
        HashSet combinedScopes = new HashSet<>(this.scopes);

        for (ApiOptions apiOptions : (Collection<ApiOptions>) map.values()) {
            // Throws NullPointerException if the map holds a null options value.
            apiOptions.getClass();
            combinedScopes.addAll(apiOptions.scopes);
        }

        this.allScopes = Collections.unmodifiableSet(combinedScopes);
    }

    public static final class Builder {
        public Account account;
        public String packageName;
        public String tag;
        public CompactSet<Scope> scopes;
    }
}
