// Stand-in for OneSignal's observable state holder under the name R8 gave it (m0), as the unused NotificationState names it; not the library, never run in this app.
package com.onesignal;

public class m0<K, V> {
}
