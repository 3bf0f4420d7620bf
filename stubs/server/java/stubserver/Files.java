package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The stub server's own placeholder files, made on request: /files/NAME.png is a small solid
 * image whose colour comes from its name, /files/NAME.wav a second of a quiet tone, /files/NAME.apk
 * a few bytes for the update download.
 */
final class Files {
    private Files() {
    }

    static byte[] get(String name) {
        // A name ending in .jpg gets PNG bytes and one ending in .mp3 gets WAV bytes (type()
        // labels them image/png and audio/wav), and an .apk is only a line of text rather than the
        // ZIP archive a real Android package is.
        if (name.endsWith(".png") || name.endsWith(".jpg")) return png(name.hashCode());
        if (name.endsWith(".wav") || name.endsWith(".mp3")) return wav();
        if (name.endsWith(".apk")) return ("placeholder package " + name).getBytes(StandardCharsets.UTF_8);
        return null;
    }

    static String type(String path) {
        if (path.endsWith(".png") || path.endsWith(".jpg")) return "image/png";
        if (path.endsWith(".wav") || path.endsWith(".mp3")) return "audio/wav";
        return "application/octet-stream";
    }

    static byte[] png(int seed) {
        int size = 32;
        byte[] raw = new byte[size * (1 + size * 3)];
        int r = 64 + (seed & 0x7f), g = 64 + ((seed >> 8) & 0x7f), b = 64 + ((seed >> 16) & 0x7f);
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) r;
                raw[i++] = (byte) g;
                raw[i++] = (byte) b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length + 64];
        int n = deflater.deflate(buf);
        byte[] idat = new byte[n];
        System.arraycopy(buf, 0, idat, 0, n);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    static byte[] wav() {
        int rate = 8000, samples = rate;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) b.putShort((short) (1000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return b.array();
    }
}
