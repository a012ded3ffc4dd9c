/*
 * Adds no members to ApiClientBase and only binds the Play services options type parameter.
 */
package unnamed;

public final class ApiClientOptions<O extends com.google.android.gms.common.api.a.c> extends ApiClientBase {
}
