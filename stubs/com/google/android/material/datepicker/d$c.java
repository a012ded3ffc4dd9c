// Stand-in for the date picker's selection listener under the minified name (d$c) that ListenerSetFragment imports; not the library, never run in this app.
package com.google.android.material.datepicker;

import unnamed.SelectionChangedListener;

public interface d$c extends SelectionChangedListener {
}
