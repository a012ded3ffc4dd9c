/*
 * Fetches one URL over HTTP on the thread that runs it and reports the outcome through the owner's
 * service registry. run opens the connection with caching and redirects turned off and fixed
 * timeouts set, reads the whole body into memory and disconnects. It then calls notifyResult,
 * which posts a DeferredDeepLinkTask carrying the status, error, body and headers.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public final class HttpFetchTask implements Runnable {

	public final OwnerComponent owner;
	public final URL url;
	public final ResultHolder callback;

	public HttpFetchTask(OwnerComponent owner, String uriString, URL url, ResultHolder callback) {
		this.owner = owner;
		// uriString is only checked for being non-empty and is not stored; the url argument is
		// what gets fetched.
		Preconditions2.checkNotEmpty(uriString);
		this.url = url;
		this.callback = callback;
	}

	public final void notifyResult(int statusCode, IOException error, byte[] body, Map headers) {
		AppComponent component = this.owner;
		AnalyticsCore core = component.config;

		ServiceRegistry registry = core.registry;
		AnalyticsCore.checkInitialized(registry);
		registry.post(new DeferredDeepLinkTask(this, statusCode, error, body, headers));
	}

	@Override
	public final void run() {

		AppComponent ownerComponent = this.owner;
		AnalyticsCore config = ownerComponent.config;
		AnalyticsCore config1 = this.owner.config;
		ServiceRegistry registry = config.registry;
		AnalyticsCore.checkInitialized(registry);
		registry.ensureStarted();
		URL url = this.url;
		HttpURLConnection conn = null;
		Map<String, List<String>> headers = null;
		byte[] body;
		int statusCode = 0;

		try {
			URLConnection connection = url.openConnection();
			if (!(connection instanceof HttpURLConnection)) {
				throw new IOException("Failed to obtain HTTP connection");
			}
			conn = (HttpURLConnection) connection;
			conn.setDefaultUseCaches(false);
			config1.getClass();
			// Timeouts are in milliseconds: 60 seconds to connect and 61 seconds for each read.
			conn.setConnectTimeout(60_000);
			config1.getClass();
			conn.setReadTimeout(61_000);
			// Redirects are not followed, so a 3xx response is reported with its own status and
			// headers.
			conn.setInstanceFollowRedirects(false);
			conn.setDoInput(true);
			statusCode = conn.getResponseCode();
			headers = conn.getHeaderFields();
			InputStream inputStream = null;
			try {
				ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
				inputStream = conn.getInputStream();
				byte[] buffer = new byte[1024];

				int readLen;
				while ((readLen = inputStream.read(buffer)) > 0) {
					byteBuffer.write(buffer, 0, readLen);
				}

				body = byteBuffer.toByteArray();
			} finally {
				if (inputStream != null) {
					inputStream.close();
				}

			}
		} catch (IOException e) {
			// An HTTP error status makes getInputStream throw, so such responses arrive here with
			// the status code and headers already captured but a null body.
			if (conn != null) {
				conn.disconnect();
			}

			this.notifyResult(statusCode, e, null, headers);
			return;
		} catch (Throwable e) {
			if (conn != null) {
				conn.disconnect();
			}

			this.notifyResult(statusCode, null, null, headers);
			throw e;
		}

		conn.disconnect();
		this.notifyResult(statusCode, null, body, headers);
	}
}
