// Stand-in for firebase-inappmessaging's ProtoStorageClient (one message kept in a file) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileStorage {
    public final File file;

    public FileStorage(File file) {
        this.file = file;
    }

    public void write(MessageLite message) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(message.toByteArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
