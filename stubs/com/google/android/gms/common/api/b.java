// Stand-in for play-services-base's GoogleApi under the name R8 gave it (b), as the unused ApiRegistration names it;
// not the library, never run in this app.
package com.google.android.gms.common.api;

public class b<O extends a.c> {
}
