/*
 * An xX error that keeps a WD copy of its failures and appends them to the message whenever any
 * are present.
 */
package unnamed;

public final class SniffFailureException extends xX {

  public final WD<fb0> failures;

  public SniffFailureException(String message, g30 failures) {
    super(message, null, false, 1);
    this.failures = WD.z(failures);
  }

  @Override
  public final String getMessage() {
    String message = super.getMessage();
    // With no failures the message is returned unchanged.
    if (!failures.isEmpty()) {
      message = message + "\nsniff failures: " + failures;
    }
    return message;
  }
}
