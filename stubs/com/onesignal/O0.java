// Stand-in for OneSignal's REST response handler under the name R8 gave it (O0), as the unused OutcomeMeasureSender makes it; not the library, never run in this app.
package com.onesignal;

public class O0 {
    public final Object listener;

    public O0(Object listener) {
        this.listener = listener;
    }
}
