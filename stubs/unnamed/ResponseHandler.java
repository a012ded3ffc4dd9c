// Stand-in for play-services-cloudmessaging's pending request (told the result bundle or the error) as R8-merged code touches it; not the library.
package unnamed;

import android.os.Bundle;

public interface ResponseHandler {
    void onSuccess(Bundle result);

    void onError(ServiceError error);
}
