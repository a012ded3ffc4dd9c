/*
 * Handles incoming binder transactions by code number. Code 1 reads two strings, a Bundle, and a
 * long, in that order, then passes them to handleEvent. Code 2 replies with the identity hash of
 * the delegate. Any other code returns false. Both handled branches cast this to EventHandlerStub,
 * so a concrete stub must be that type.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class AbstractBinderStub extends BaseBinder implements EventListenerInterface {

   public AbstractBinderStub(String descriptor) {
      super(descriptor);
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply) {
      boolean handled;
      if(code != 1) {
         if(code != 2) {
            handled = false;
         } else {
            int identity = System.identityHashCode(((EventHandlerStub)this).delegate);
            reply.writeNoException();
            reply.writeInt(identity);
            handled = true;
         }
      } else {
         String first = data.readString();
         String second = data.readString();
         // The read order has to match the order the sender wrote: both strings first, then the
         // Bundle, then the long.
         Bundle bundle = (Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR);
         long timestamp = data.readLong();
         ParcelHelper.finishReading(data);
         ((EventHandlerStub)this).handleEvent(timestamp, bundle, first, second);
         reply.writeNoException();
         handled = true;
      }

      return handled;
   }
}
