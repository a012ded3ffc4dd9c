/*
 * Handler that acts only on message code 1. It asks the availability checker for a status using
 * the app context and a fixed identifier, hands statuses 1, 2, 3 and 9 back to the checker, and
 * drops everything else.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ApiErrorHandler extends Handler2 {

  public final AvailabilityChecker availability;
  public final Context appContext;

  public ApiErrorHandler(AvailabilityChecker availability, Context context) {
    // Binds to the calling thread's looper, or to the main looper when that thread has none.
    super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
    this.availability = availability;
    this.appContext = context.getApplicationContext();
  }

  @Override
  public void handleMessage(Message msg) {
    if (msg.what != 1) {
      return;
    }
    int playServicesId = AvailabilityChecker2.a;
    int status = availability.c(appContext, playServicesId);
    AtomicBoolean atomicBoolean = Notifications.a;
    switch (status) {
      case 1:
      case 2:
      case 3:
      case 9:
        availability.h(appContext, status, availability.b(appContext, status, 0, "n"));
        return;
      default:
        return;
    }
  }
}
