package unnamed;

import androidx.media3.decoder.CryptoConfig;

import java.io.IOException;
import java.util.UUID;

/** Manages a DRM session. */
public interface DrmSession {

  /**
   * Thrown when a DRM session fails.
   */
  final class DrmSessionException extends IOException {

    /** The error code of the failure. */
    public final int errorCode;

    /**
     * Creates a new instance with the given {@code cause} and {@link #errorCode}.
     */
    public DrmSessionException(Throwable cause, int errorCode) {
      // The cause becomes the IOException cause. The error code is stored as given, with no range
      // check.
      super(cause);
      this.errorCode = errorCode;
    }
  }

  /**
   * Acquires {@code session2} and then releases {@code session1}, unless both are the same
   * session. Either may be null.
   */
  static void swapSessions(DrmSession session1, DrmSession session2) {
    // Passing the same instance, or null twice, is a no-op. Swapping a session with itself
    // therefore neither acquires nor releases it.
    if (session1 == session2) {
      return;
    }

    if (session2 != null) {
      // Acquire the new session before releasing the old one.
      session2.acquire(null);
    }
    // Runs only after session2 has been acquired. A null session1 means there is nothing to
    // release.
    if (session1 != null) {
      session1.release(null);
    }
  }

  /**
   * Returns whether this session requires provisioning. False by default.
   */
  default boolean needsProvisioning() {
    return false;
  }

  /**
   * Returns the state of this session.
   */
  int getState();

  /**
   * Returns the error of this session, if any.
   */
  DrmSessionException getError();

  /**
   * Returns the crypto config of this session.
   */
  CryptoConfig getCryptoConfig();

  /**
   * Returns the UUID of the protection scheme of this session.
   */
  UUID getSchemeUuid();

  boolean requiresSecureDecoder(String mimeType);

  /**
   * swapSessions passes a null dispatcher to both acquire and release.
   */
  void acquire(MediaEventListener.EventDispatcher eventDispatcher);

  void release(MediaEventListener.EventDispatcher eventDispatcher);
}
