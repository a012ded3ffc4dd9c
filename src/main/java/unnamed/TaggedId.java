/*
 * Keeps targetId after checking that generatorId fits in one bit and that targetId's low bit
 * equals generatorId; (0, 6) passes and (1, 6) fails.
 */
package unnamed;

public final class TaggedId {
   public int value;

   public TaggedId(int generatorId, int targetId) {
      Logger4.checkArgument((generatorId & 1) == generatorId, "Generator ID %d contains more than %d reserved bits", generatorId, 1);
      Logger4.checkArgument((targetId & 1) == generatorId, "Cannot supply target ID from different generator ID");
      this.value = targetId;
   }
}
