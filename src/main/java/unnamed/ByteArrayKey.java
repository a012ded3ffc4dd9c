/*
 * Wraps a private copy of a byte array as a map or sort key. Equality and hashing go by array
 * contents, and text output goes through ByteFormatter.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey implements Comparable {

   public final byte[] bytes;

   /**
    * The copy keeps later changes to the caller's array from altering this key. A null source
    * throws before any copy is made.
    */
   public ByteArrayKey(byte[] source) {
      this.bytes = Arrays.copyOf(source, source.length);
   }

   /**
    * A shorter array always sorts first, so {1,2} against {1,2,3} gives -1. Arrays of equal length
    * are compared at the first differing signed byte: {1,-1} against {1,5} gives -1-5 = -6.
    */
   @Override
   public final int compareTo(Object other) {
      ByteArrayKey otherKey = (ByteArrayKey)other;
      int length = this.bytes.length;
      int otherLength = otherKey.bytes.length;
      int result;
      if(length == otherLength) {
         int index = 0;

         while(true) {
            if(index >= this.bytes.length) {
               result = 0;
               break;
            }

            byte own = this.bytes[index];
            byte theirs = otherKey.bytes[index];
            if(own != theirs) {
               result = own - theirs;
               break;
            }

            ++index;
         }
      } else {
         result = length - otherLength;
      }

      return result;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      if(!(other instanceof ByteArrayKey)) {
         equal = false;
      } else {
         byte[] own = this.bytes;
         byte[] theirs = ((ByteArrayKey)other).bytes;
         equal = Arrays.equals(own, theirs);
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(this.bytes);
   }

   @Override
   public final String toString() {
      return ByteFormatter.format(this.bytes);
   }
}
