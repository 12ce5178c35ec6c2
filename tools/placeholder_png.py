#!/usr/bin/env python3
"""Writes a small solid-colour PNG: placeholder art (one plain shape each).

usage: placeholder_png.py OUT.png RRGGBB [SIZE] [circle]
"""
import struct, sys, zlib

def png(path, rgb, size=24, circle=False):
    r, g, b = (int(rgb[i:i + 2], 16) for i in (0, 2, 4))
    rows = []
    c = (size - 1) / 2
    for y in range(size):
        row = bytearray([0])
        for x in range(size):
            inside = not circle or (x - c) ** 2 + (y - c) ** 2 <= (size / 2) ** 2
            row += bytes([r, g, b, 255 if inside else 0])
        rows.append(bytes(row))
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xffffffff)
    data = b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 6, 0, 0, 0))
    data += chunk(b"IDAT", zlib.compress(b"".join(rows))) + chunk(b"IEND", b"")
    open(path, "wb").write(data)

if __name__ == "__main__":
    png(sys.argv[1], sys.argv[2], int(sys.argv[3]) if len(sys.argv) > 3 else 24, "circle" in sys.argv[4:])
