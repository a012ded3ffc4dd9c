/*
 * Builds masked client WebSocket frames and queues them for a writer thread. The constructor
 * creates and names that thread and hands it this writer, but does not start it. send is
 * synchronized and refuses frames after close, apart from one close frame.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;

public final class TubeSockWriter {
    public volatile boolean closed;
    public boolean closeSent;
    public WritableByteChannel client;
    public final WebSocketClient owner;
    public final LinkedBlockingQueue queue;
    public final Random random;
    public final Thread thread;

    public TubeSockWriter(WebSocketClient webSocket, int clientId) {
        Random random = new Random();
        this.random = random;
        this.closed = false;
        this.closeSent = false;
        Thread writerThread = WebSocketClient.threadFactory.newThread(new WriterLoop(this));
        this.thread = writerThread;
        Object initializer = WebSocketClient.threadInitializer;
        String threadName = "TubeSockWriter-" + clientId;
        initializer.getClass();
        writerThread.setName(threadName);
        this.owner = webSocket;
        this.queue = new LinkedBlockingQueue();
    }

    // Builds a client frame: opcode byte, length, random 4-byte mask and the masked payload.
    public final ByteBuffer buildFrame(byte opcode, byte[] payload) {
        byte[] mask = new byte[4];
        int length = payload.length;
        int headerSize = 6;
        // Header sizes count the opcode byte, the length bytes and 4 mask bytes: 6 below 126, 8 up
        // to 65535, and 14 beyond that.
        if (length < 126) {
            headerSize = 2 + 4;
        } else if (length <= 65535) {
            headerSize = 8;
        } else {
            headerSize = 8 + 6;
        }
        ByteBuffer frame = ByteBuffer.allocate(payload.length + headerSize);
        frame.put((byte) ((-128) | opcode));
        int payloadLength = payload.length;
        if (payloadLength < 126) {
            // Bit 128 is the mask flag, and -2 and -1 are 126 and 127 with that flag set,
            // announcing a 2-byte or 8-byte length. For example, 200 bytes gives FE 00 C8.
            frame.put((byte) (payloadLength | 128));
        } else if (payloadLength <= 65535) {
            frame.put((byte) -2);
            frame.putShort((short) payloadLength);
        } else {
            frame.put((byte) -1);
            // The 8-byte length is written as a zero high int followed by the int length.
            frame.putInt(0);
            frame.putInt(payloadLength);
        }
        this.random.nextBytes(mask);
        frame.put(mask);
        for (int index = 0; index < payload.length; index++) {
            // Payload byte i is XORed with mask byte i mod 4.
            frame.put((byte) (payload[index] ^ mask[index % 4]));
        }
        ((Buffer) frame).flip();
        return frame;
    }

    public final synchronized void send(byte opcode, byte[] payload) {
        ByteBuffer frame = buildFrame(opcode, payload);
        // Once closed, only a close frame (opcode 8) gets through, and only before one has been
        // sent; anything else throws.
        if (this.closed && (this.closeSent || opcode != 8)) {
            throw new SocketWriteException("Shouldn't be sending");
        }
        if (opcode == 8) {
            this.closeSent = true;
        }
        this.queue.add(frame);
    }
}
