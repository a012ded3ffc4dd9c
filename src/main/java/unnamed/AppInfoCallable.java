/*
 * Produces package information on demand, with the work chosen by kind: kind 0 builds a map of
 * platform, package name and version fields from a ClientContext payload, and any other kind
 * prepares an AppInfoHolder payload and returns its lookup for the package. The payload's runtime
 * type must match the kind, or the cast throws ClassCastException.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class AppInfoCallable implements Callable {
	public final int kind;
	public final Object payload;
	public final String packageName;

	public AppInfoCallable(String packageName, int kind, Object payload) {
		this.kind = kind;
		this.payload = payload;
		this.packageName = packageName;

	}

	@Override
	public final Object call() {
		int k = this.kind;
		String pn = this.packageName;
		Object p = this.payload;
		// Every kind other than 0 takes the default branch, so kinds 1 and 7 behave the same.
		switch (k) {
			case 0:
				ClientContext context = (ClientContext) p;
				PackageInfoSource source = context.connection.packageInfo;
				RemoteLogger.checkInitialized(source);
				PackageInfo packageInfo = source.lookup(pn);
				HashMap<String, Object> map = new HashMap<>();
				map.put("platform", "android");
				map.put("package_name", pn);
				context.client.config.getGmpVersion();
				map.put("gmp_version", 68000L);
				// When the lookup returns null, the map holds only platform, package_name and
				// gmp_version.
				if (packageInfo != null) {
					String versionName = packageInfo.getVersionName();
					if (versionName != null) {
						map.put("app_version", versionName);
					}
					map.put("app_version_int", packageInfo.getVersionCode());
					map.put("dynamite_version", packageInfo.getDynamiteVersion());
				}
				return map;
			default:
				AppInfoHolder holder = (AppInfoHolder) p;
				holder.info.prepare();
				PackageInfoSource source2 = holder.info.packageInfo;
				RemoteLogger.checkInitialized(source2);
				return source2.getInfo(pn);

		}
	}
}
