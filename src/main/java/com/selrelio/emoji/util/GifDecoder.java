package com.selrelio.emoji.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a GIF (87a/89a) into its frames: each frame is the full picture after that image is drawn
 * (with its transparency and disposal), with its delay in milliseconds.
 */
public class GifDecoder {

    private static final int STATUS_OK = 0;
    private static final int STATUS_FORMAT_ERROR = 1;
    private static final int STATUS_OPEN_ERROR = 2;
    private static final int MAX_CODES = 4096;

    private final List<Bitmap> frames = new ArrayList<Bitmap>();
    private final List<Integer> delays = new ArrayList<Integer>();
    private byte[] data;
    private int pos;

    /** Reads the whole GIF from {@code is}; 0 when it decoded, else an error status. */
    public int read(InputStream is) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = is.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            is.close();
            data = out.toByteArray();
        } catch (IOException e) {
            return STATUS_OPEN_ERROR;
        }
        try {
            return decode();
        } catch (ArrayIndexOutOfBoundsException e) {
            return STATUS_FORMAT_ERROR;
        }
    }

    public int getFrameCount() {
        return frames.size();
    }

    public Bitmap getFrame(int n) {
        return frames.get(n);
    }

    public int getDelay(int n) {
        return delays.get(n);
    }

    private int decode() {
        if (data.length < 13 || !new String(data, 0, 3).equals("GIF")) {
            return STATUS_FORMAT_ERROR;
        }
        pos = 6;
        int width = readShort();
        int height = readShort();
        int packed = data[pos++] & 0xff;
        pos += 2; // background colour index, aspect ratio
        int[] globalTable = (packed & 0x80) != 0 ? readColorTable(2 << (packed & 7)) : null;
        int[] canvas = new int[width * height];
        int delay = 0;
        int transparent = -1;
        int disposal = 0;
        while (pos < data.length) {
            int block = data[pos++] & 0xff;
            if (block == 0x21) {
                int label = data[pos++] & 0xff;
                if (label == 0xf9) {
                    pos++; // block size 4
                    int flags = data[pos++] & 0xff;
                    disposal = (flags >> 2) & 7;
                    delay = readShort() * 10;
                    transparent = (flags & 1) != 0 ? data[pos] & 0xff : -1;
                    pos++;
                }
                skipSubBlocks();
            } else if (block == 0x2c) {
                int ix = readShort(), iy = readShort(), iw = readShort(), ih = readShort();
                int flags = data[pos++] & 0xff;
                int[] table = (flags & 0x80) != 0 ? readColorTable(2 << (flags & 7)) : globalTable;
                if (table == null) {
                    return STATUS_FORMAT_ERROR;
                }
                int[] before = canvas.clone();
                byte[] pixels = decodeLzw(iw * ih);
                boolean interlaced = (flags & 0x40) != 0;
                for (int row = 0; row < ih; row++) {
                    int y = iy + (interlaced ? interlacedRow(row, ih) : row);
                    for (int x = 0; x < iw; x++) {
                        int index = pixels[row * iw + x] & 0xff;
                        if (index != transparent && y < height && ix + x < width) {
                            canvas[y * width + ix + x] = table[index];
                        }
                    }
                }
                frames.add(Bitmap.createBitmap(canvas, width, height, Bitmap.Config.ARGB_8888));
                delays.add(delay > 0 ? delay : 100);
                if (disposal == 2) {
                    for (int y = iy; y < Math.min(height, iy + ih); y++) {
                        for (int x = ix; x < Math.min(width, ix + iw); x++) {
                            canvas[y * width + x] = 0;
                        }
                    }
                } else if (disposal == 3) {
                    canvas = before;
                }
                transparent = -1;
                disposal = 0;
                delay = 0;
            } else if (block == 0x3b) {
                break;
            } else {
                return STATUS_FORMAT_ERROR;
            }
        }
        return frames.isEmpty() ? STATUS_FORMAT_ERROR : STATUS_OK;
    }

    /** The picture row of the n-th stored row of an interlaced image (passes 8/8, 8/4, 4/2, 2/1). */
    private static int interlacedRow(int n, int height) {
        int[] start = {0, 4, 2, 1};
        int[] step = {8, 8, 4, 2};
        for (int pass = 0; pass < 4; pass++) {
            int rows = (height - start[pass] + step[pass] - 1) / step[pass];
            if (n < rows) {
                return start[pass] + n * step[pass];
            }
            n -= rows;
        }
        return n;
    }

    /** The colour indices of one image: LZW codes, least significant bit first, in sub-blocks. */
    private byte[] decodeLzw(int count) {
        int minCodeSize = data[pos++] & 0xff;
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        for (int size; (size = data[pos++] & 0xff) > 0; pos += size) {
            packed.write(data, pos, size);
        }
        byte[] codes = packed.toByteArray();
        byte[] out = new byte[count];
        int clear = 1 << minCodeSize;
        int end = clear + 1;
        short[] prefix = new short[MAX_CODES];
        byte[] suffix = new byte[MAX_CODES];
        byte[] stack = new byte[MAX_CODES + 1];
        for (int i = 0; i < clear; i++) {
            suffix[i] = (byte) i;
        }
        int codeSize = minCodeSize + 1;
        int next = clear + 2;
        int old = -1;
        int first = 0;
        int bits = 0, bitCount = 0, in = 0, written = 0;
        while (written < count) {
            while (bitCount < codeSize && in < codes.length) {
                bits |= (codes[in++] & 0xff) << bitCount;
                bitCount += 8;
            }
            if (bitCount < codeSize) {
                break;
            }
            int code = bits & ((1 << codeSize) - 1);
            bits >>= codeSize;
            bitCount -= codeSize;
            if (code == clear) {
                codeSize = minCodeSize + 1;
                next = clear + 2;
                old = -1;
                continue;
            }
            if (code == end) {
                break;
            }
            if (old == -1) {
                out[written++] = suffix[code];
                old = first = code;
                continue;
            }
            int top = 0;
            int current = code;
            if (code >= next) {
                stack[top++] = (byte) first;
                current = old;
            }
            while (current >= clear) {
                stack[top++] = suffix[current];
                current = prefix[current];
            }
            first = suffix[current] & 0xff;
            stack[top++] = (byte) first;
            if (next < MAX_CODES) {
                prefix[next] = (short) old;
                suffix[next] = (byte) first;
                next++;
                if (next == 1 << codeSize && codeSize < 12) {
                    codeSize++;
                }
            }
            while (top > 0 && written < count) {
                out[written++] = stack[--top];
            }
            old = code;
        }
        return out;
    }

    private int[] readColorTable(int entries) {
        int[] table = new int[entries];
        for (int i = 0; i < entries; i++) {
            table[i] = 0xff000000 | (data[pos] & 0xff) << 16 | (data[pos + 1] & 0xff) << 8 | (data[pos + 2] & 0xff);
            pos += 3;
        }
        return table;
    }

    private int readShort() {
        int value = (data[pos] & 0xff) | (data[pos + 1] & 0xff) << 8;
        pos += 2;
        return value;
    }

    private void skipSubBlocks() {
        for (int size; (size = data[pos++] & 0xff) > 0; ) {
            pos += size;
        }
    }
}
