// Stand-in for the app's backend servers: the image URLs of its data are served as plain pictures, one colour each.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Images {
    /** colours that tell neighbouring pictures apart */
    private static final int[] COLOURS = {0x1E88E5, 0x43A047, 0xFB8C00, 0x8E24AA, 0x00897B, 0xE53935, 0x3949AB, 0x6D4C41,
            0x00ACC1, 0xD81B60, 0x7CB342, 0xF4511E, 0x5E35B1};
    private static final Map<Integer, byte[]> PNGS = new ConcurrentHashMap<>();

    private Images() {
    }

    /**
     * a PNG of one colour, chosen by its path (the next number, the next colour: images/news/1001.png, 1002.png);
     * square for an account's picture or an icon, else 3:2
     */
    static byte[] placeholder(String path) {
        String digits = path.replaceAll("\\D", "");
        long number = digits.isEmpty() ? 0 : Long.parseLong(digits.substring(Math.max(0, digits.length() - 9)));
        boolean square = path.contains("/media/") || path.contains("/huodong/") || path.contains("icon");
        int colour = (int) Math.floorMod(path.replaceAll("\\d", "").hashCode() + number, (long) COLOURS.length);
        // one PNG for each shape and colour, made the first time it is asked for
        return PNGS.computeIfAbsent(square ? COLOURS.length + colour : colour,
                key -> png(square ? 96 : 240, square ? 96 : 160, COLOURS[colour]));
    }

    private static byte[] png(int width, int height, int rgb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, (byte) (width >>> 8), (byte) width, 0, 0, (byte) (height >>> 8), (byte) height, 8, 2, 0, 0, 0});
        byte[] rows = new byte[(width * 3 + 1) * height];
        for (int i = 0; i < rows.length; i++) {
            int x = i % (width * 3 + 1);
            rows[i] = x == 0 ? 0 : (byte) (rgb >>> (8 * (2 - (x - 1) % 3)));
        }
        Deflater deflater = new Deflater();
        deflater.setInput(rows);
        deflater.finish();
        byte[] data = new byte[rows.length + 64];
        int n = deflater.deflate(data);
        chunk(out, "IDAT", java.util.Arrays.copyOf(data, n));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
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
