/*
 * Builds outgoing messages by appending tagged values to an in-memory buffer, and parses incoming
 * ones from a payload that read takes whole off the stream. The public constructor makes a message
 * for sending. The package constructor with a payload makes one for reading: its in is set, and
 * its output buffer goes unused. A message built for sending has a null in, so only writes apply
 * to it.
 */
package nro;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One message of the session: a command byte and its values. On the wire: the command, the
 * payload's length as a short, then each value tagged 'n' (a number, 8 bytes), 's' (a UTF string)
 * or 'b' (bytes, after their count as an int).
 */
public final class Message {
    public final byte command;
    /**
     * Grows as values are written; write sends its final size as the length.
     */
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    public Message(byte command) {
        this.command = command;
    }

    Message(byte command, byte[] payload) {
        this.command = command;
        in = new DataInputStream(new ByteArrayInputStream(payload));
    }

    public Message writeLong(long value) {
        try {
            // These writes go to the in-memory buffer, so the caught IOException leaves the
            // message as it was.
            out.writeByte('n');
            out.writeLong(value);
        } catch (IOException e) {
        }
        return this;
    }

    public Message writeString(String value) {
        try {
            out.writeByte('s');
            // null is written as an empty string, so the reader always receives a string.
            out.writeUTF(value == null ? "" : value);
        } catch (IOException e) {
        }
        return this;
    }

    public byte[] readBytes() throws IOException {
        expect('b');
        // The int count is read first, then exactly that many bytes.
        byte[] data = new byte[in.readInt()];
        in.readFully(data);
        return data;
    }

    public long readLong() throws IOException {
        expect('n');
        return in.readLong();
    }

    public int readInt() throws IOException {
        // The cast keeps the low 32 bits; for example, 4294967297 reads as 1.
        return (int) readLong();
    }

    public String readString() throws IOException {
        expect('s');
        return in.readUTF();
    }

    private void expect(int tag) throws IOException {
        // Each read consumes one tag byte first. A mismatch throws, so readers must follow the
        // writer's order of values exactly.
        if (in.readByte() != tag) {
            throw new IOException("value of another type in message " + command);
        }
    }

    void write(DataOutputStream stream) throws IOException {
        stream.writeByte(command);
        // The length is written in 2 bytes, and read unsigns it, so lengths up to 65535 read back
        // as written.
        stream.writeShort(bytes.size());
        stream.write(bytes.toByteArray());
        stream.flush();
    }

    static Message read(DataInputStream stream) throws IOException {
        byte command = stream.readByte();
        // The whole payload is read before any value is parsed. A bad value inside one message
        // therefore leaves the stream positioned at the next message.
        byte[] payload = new byte[stream.readUnsignedShort()];
        stream.readFully(payload);
        return new Message(command, payload);
    }
}
