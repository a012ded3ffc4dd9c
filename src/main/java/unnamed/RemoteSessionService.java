/*
 * Binder interface, since it extends IInterface, that declares the calls of a remote session
 * service; only the signatures are given. Most calls take a RemoteCallback, four return a raw
 * List, fetchBytes returns bytes and fetchToken returns a String.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface RemoteSessionService extends IInterface {
    void disconnect(RemoteCallback remoteCallback);

    byte[] fetchBytes(RequestData requestData, String value);

    String fetchToken(RemoteCallback remoteCallback);

    List listItems(String first, String second, String third, boolean flag);

    List listNames(String first, String second, String third);

    void logEvent(Bundle bundle, RemoteCallback remoteCallback);

    List queryPages(String first, String second, RemoteCallback remoteCallback);

    void queueTask(TaskRequest taskRequest, RemoteCallback remoteCallback);

    void recordTiming(long time, String first, String second, String third);

    void registerCallback(CallbackRegistration callbackRegistration, RemoteCallback remoteCallback);

    List searchItems(String first, String second, boolean flag, RemoteCallback remoteCallback);

    void sendData(RequestData requestData, RemoteCallback remoteCallback);

    void start(RemoteCallback remoteCallback);

    void stop(RemoteCallback remoteCallback);

    void unregisterCallback(RemoteCallback remoteCallback);
}
