// Stand-in for snappysmoothscroller's SnapType (the library is not served by any registry):
// where a smooth scroll leaves its target item.
package com.nshmura.snappysmoothscroller;

public enum SnapType {
    START,
    END,
    CENTER
}
