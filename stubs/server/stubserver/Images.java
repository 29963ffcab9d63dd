// Stand-in for the app's backend servers: the image URLs of its data are served as blank placeholders.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Images {
    private static byte[] png;

    private Images() {
    }

    /** a 1×1 grey PNG */
    static synchronized byte[] placeholder() {
        if (png == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, 1, 0, 0, 0, 1, 8, 0, 0, 0, 0});
            Deflater deflater = new Deflater();
            deflater.setInput(new byte[]{0, (byte) 0xcc});
            deflater.finish();
            byte[] data = new byte[64];
            int n = deflater.deflate(data);
            chunk(out, "IDAT", java.util.Arrays.copyOf(data, n));
            chunk(out, "IEND", new byte[0]);
            png = out.toByteArray();
        }
        return png;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        writeInt(out, data.length);
        byte[] typeBytes = type.getBytes();
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
