/*
 * A circular buffer of values with timestamps, tracked by head and size, that doubles when full.
 * Timestamps must rise, because an out-of-order add first empties the buffer. add, clear, poll and
 * drainUpTo are synchronized; grow, drainUntil and removeHead rely on those callers for locking.
 */
package unnamed;

import java.util.Arrays;

public final class TimedRingBuffer {

  public long[] times;
  public Object[] values;
  public int head;
  public int size;

  public TimedRingBuffer() {
    times = new long[10];
    values = new Object[10];
  }

  public final synchronized void add(Object value, long timeUs) {
    if (size > 0) {
      int newest = (head + size - 1) % values.length;
      // A timestamp not later than the newest one discards everything; for example with the newest
      // at 500, adding 400 clears the buffer first.
      if (timeUs <= times[newest]) {
        clear();
      }
    }
    grow();
    int nextIndex = (head + size) % values.length;
    times[nextIndex] = timeUs;
    values[nextIndex] = value;
    size++;
  }

  public final synchronized void clear() {
    head = 0;
    size = 0;
    Arrays.fill(values, null);
  }

  /**
   * Unwraps into the new arrays starting at index 0. For example with capacity 10 and head 7,
   * slots 7 to 9 move to 0 to 2 and slots 0 to 6 move to 3 to 9.
   */
  public final void grow() {
    int capacity = values.length;
    if (size < capacity) {
      return;
    }
    int newCapacity = capacity * 2;
    long[] newTimes = new long[newCapacity];
    Object[] newValues = new Object[newCapacity];
    int beforeWrap = capacity - head;
    System.arraycopy(times, head, newTimes, 0, beforeWrap);
    System.arraycopy(values, head, newValues, 0, beforeWrap);
    if (head > 0) {
      System.arraycopy(times, 0, newTimes, beforeWrap, head);
      System.arraycopy(values, 0, newValues, beforeWrap, head);
    }
    times = newTimes;
    values = newValues;
    head = 0;
  }

  /**
   * Removes entries up to timeUs and returns the last one removed. With onlyOlder false, it also
   * takes a later entry if it lies closer than the previous one. For example, at time 100 with 95,
   * 102 and 110 it removes 95 and 102, stops at 110 and returns 102.
   */
  public final Object drainUntil(long timeUs, boolean onlyOlder) {
    Object result = null;
    long smallestFutureTimeUs = Long.MAX_VALUE;
    while (size > 0) {
      long headTimeUs = times[head];
      long timeUsDiff = timeUs - headTimeUs;
      if (timeUsDiff < 0 && (onlyOlder || -timeUsDiff >= smallestFutureTimeUs)) {
        break;
      }
      result = removeHead();
      smallestFutureTimeUs = timeUsDiff;
    }
    return result;
  }

  public final synchronized Object poll() {
    return size == 0 ? null : removeHead();
  }

  public final synchronized Object drainUpTo(long timeUs) {
    return drainUntil(timeUs, true);
  }

  public final Object removeHead() {
    // oF.R checks that the buffer is not empty before reading the head slot.
    oF.R(size > 0);
    Object result = values[head];
    values[head] = null;
    head = (head + 1) % values.length;
    size--;
    return result;
  }

  public final synchronized int getSize() {
    return size;
  }
}
