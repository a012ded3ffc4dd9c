/*
 * Value key of category, label, version and level; equality and hashing use all four fields, so
 * equal keys hash alike.
 */
package unnamed;

import java.util.Objects;

public final class VersionKey {
   public final String category;
   public final String label;
   public final int version;
   public final int level;

   /**
    * Argument order is category, version, label, level, which differs from the field order.
    */
   public VersionKey(String category, int version, String label, int level) {
      this.category = category;
      this.label = label;
      this.version = version;
      this.level = level;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         // Strings compare with Objects.equals, so two null categories or labels count as equal.
         return other instanceof VersionKey?this.version == ((VersionKey)other).version && this.level == ((VersionKey)other).level && Objects.equals(this.category, ((VersionKey)other).category) && Objects.equals(this.label, ((VersionKey)other).label):false;
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(new Object[]{this.category, this.label, Integer.valueOf(this.version), Integer.valueOf(this.level)});
   }
}
