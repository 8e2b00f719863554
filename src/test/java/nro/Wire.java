package nro;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import game.GameState;

/**
 * Stands between the client and its connection: hands server messages to the Handler as the
 * Dispatcher does, and catches the requests that the client writes.
 */
public final class Wire {
    private static ByteArrayOutputStream sent = new ByteArrayOutputStream();

    /** From now on the session writes its requests here. */
    public static void capture() {
        Log.instance = Log.getInstance(GameState.session.config);
        sent = new ByteArrayOutputStream();
        Log.instance.out = new DataOutputStream(sent);
    }

    /** The requests written since capture, as "command value ..." lines, and forgets them. */
    public static String requests() throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(sent.toByteArray()));
        sent.reset();
        StringBuffer lines = new StringBuffer();
        while (in.available() > 0) {
            lines.append(in.readByte());
            int end = in.available() - in.readUnsignedShort();
            while (in.available() > end) {
                lines.append(' ').append(in.readByte() == 's' ? '"' + in.readUTF() + '"' : String.valueOf(in.readLong()));
            }
            lines.append('\n');
        }
        return lines.toString();
    }

    /** Waits up to three seconds for the client to write the request line; true once it has. */
    public static boolean awaitRequest(String line) throws Exception {
        StringBuffer seen = new StringBuffer();
        for (int i = 0; i < 60 && seen.indexOf(line + "\n") < 0; i++) {
            Thread.sleep(50);
            seen.append(requests());
        }
        return seen.indexOf(line + "\n") >= 0;
    }

    /** One message from the server, handed to the Handler. */
    public static void serve(int command, Object... values) throws IOException {
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(payload);
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof String) {
                out.writeByte('s');
                out.writeUTF((String) values[i]);
            } else if (values[i] instanceof byte[]) {
                out.writeByte('b');
                out.writeInt(((byte[]) values[i]).length);
                out.write((byte[]) values[i]);
            } else {
                out.writeByte('n');
                out.writeLong(((Number) values[i]).longValue());
            }
        }
        Handler.dispatch(new Handler(), new Message((byte) command, payload.toByteArray()));
    }
}
