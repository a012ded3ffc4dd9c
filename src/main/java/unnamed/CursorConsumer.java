/*
 * Row callback that applies one Cursor row to a target object, with kind choosing how the row is
 * read and where it goes. Kinds 0 and 2 append column 0 to a list, kind 1 stores a blob as a
 * query's resume token, and any other kind rewrites a stored target protobuf in the database.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class CursorConsumer implements Consumer {
   public final int kind;
   public final Object target;

   public CursorConsumer(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      int currentKind = this.kind;
      Object currentTarget = this.target;
      // Any kind outside 0 to 2 falls to the default branch, so its target must be a TargetRecord.
      switch (currentKind) {
         case 0:
            ((ArrayList)currentTarget).add(Preconditions2.parseValue(((Cursor)value).getString(0)));
            break;
         case 1:
            QueryRecord query = (QueryRecord)currentTarget;
            Cursor queryRow = (Cursor)value;
            query.getClass();
            byte[] token = queryRow.getBlob(0);
            ByteStrings.Literal empty = ByteStrings.EMPTY;
            // The whole blob, from offset 0 to its length, becomes the resume token.
            query.resumeToken = ByteStrings.copyFrom(0, token.length, token);
            break;
         case 2:
            ((List)currentTarget).add(((Cursor)value).getString(0));
            break;
         default:
            // Reads target_id from column 0 and the serialized proto from column 1, passes it
            // through a builder, and writes the rebuilt bytes back to the row with that id.
            TargetRecord record = (TargetRecord)currentTarget;
            Cursor targetRow = (Cursor)value;
            record.getClass();
            int targetId = targetRow.getInt(0);
            byte[] targetBytes = targetRow.getBlob(1);

            MessageLite updated;
            try {
               TargetProto proto = TargetProto.parseFrom(targetBytes);
               TargetProto.Builder builder = (TargetProto.Builder)proto.newBuilder();
               builder.copyOnWrite();
               TargetProto.checkInitialized((TargetProto)builder.instance);
               updated = (TargetProto)builder.build();
            } catch (ProtocolException e) {
               Object[] args = new Object[]{targetId};
               Logger4.error("Failed to decode Query data for target %s", args);
               throw null;
            }

            record.database.execSQL("UPDATE targets SET target_proto = ? WHERE target_id = ?", new Object[]{updated.toByteArray(), targetId});
      }

   }
}
