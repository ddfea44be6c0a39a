#!/usr/bin/env python3
"""aapt1 stops unless attr is the package's type 0x01, but the code's numbers make 0x01 anim and
0x04 attr. prepare.sh hands aapt1 public.xml with type bytes 01 and 04 swapped; this swaps them
back in the built table (type chunks, type names, references in values, bags and compiled XML)
and in the generated R."""
import os, re, struct, sys, zipfile

target = sys.argv[1]
A, B = 0x7f01, 0x7f04
REFS = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def sw(v):
    return {A: B, B: A}.get(v >> 16, v >> 16) << 16 | v & 0xffff


def fix(buf, at, fmt='<I'):
    struct.pack_into(fmt, buf, at, sw(struct.unpack_from(fmt, buf, at)[0]))


def value(buf, at):  # Res_value: size, res0, dataType, data
    if buf[at + 3] in REFS:
        fix(buf, at + 4)


def chunks(buf, start, end):
    while start < end:
        t, hs, size = struct.unpack_from('<HHI', buf, start)
        yield start, t, hs
        start += size


def table(buf):
    for pkg, t, hs in chunks(buf, 12, len(buf)):
        if t != 0x0200 or struct.unpack_from('<I', buf, pkg + 8)[0] != 0x7f:
            continue
        pool = pkg + struct.unpack_from('<I', buf, pkg + 268)[0]
        at = pool + struct.unpack_from('<H', buf, pool + 2)[0]
        a, b = (at + 4 * ((x & 0xff) - 1) for x in (A, B))  # the type names' string offsets
        buf[a:a + 4], buf[b:b + 4] = buf[b:b + 4], buf[a:a + 4]
        for c, t, hs in chunks(buf, pkg + hs, pkg + struct.unpack_from('<I', buf, pkg + 4)[0]):
            if t in (0x0201, 0x0202):  # type, type spec
                buf[c + 8] = sw(0x7f000000 | buf[c + 8] << 16) >> 16 & 0xff
            if t != 0x0201:
                continue
            count, entries = struct.unpack_from('<II', buf, c + 12)
            for i in range(count):
                off = struct.unpack_from('<I', buf, c + hs + 4 * i)[0]
                if off == 0xffffffff:
                    continue
                e = c + entries + off
                size, flags = struct.unpack_from('<HH', buf, e)
                if not flags & 1:
                    value(buf, e + size)
                    continue
                fix(buf, e + 8)  # parent
                for m in range(struct.unpack_from('<I', buf, e + 12)[0]):
                    fix(buf, e + size + 12 * m)  # name (attribute)
                    value(buf, e + size + 12 * m + 4)


def xml(buf):
    for c, t, hs in chunks(buf, 8, len(buf)):
        if t == 0x0180:  # the attributes' ids
            for at in range(c + hs, c + struct.unpack_from('<I', buf, c + 4)[0], 4):
                fix(buf, at)
        elif t == 0x0102:  # start tag
            start, size, count = struct.unpack_from('<HHH', buf, c + hs + 8)
            for i in range(count):
                value(buf, c + hs + start + size * i + 12)
        elif t == 0x0104:  # text
            value(buf, c + hs + 4)


ap = os.path.join(target, 'resources.ap_')
with zipfile.ZipFile(ap) as z:
    items = [(i, bytearray(z.read(i))) for i in z.infolist()]
with zipfile.ZipFile(ap + '.new', 'w') as z:
    for info, buf in items:
        if info.filename == 'resources.arsc':
            table(buf)
        elif buf[:2] == b'\x03\x00' and info.filename.endswith('.xml'):
            xml(buf)
        z.writestr(info, bytes(buf))
os.replace(ap + '.new', ap)

for d, _, files in os.walk(os.path.join(target, 'generated-sources', 'r')):
    for f in files:
        p = os.path.join(d, f)
        java = open(p).read()
        new = re.sub(r'0x7f0([14])(?=[0-9a-f]{4}\b)', lambda m: '0x7f0' + '41'['14'.index(m.group(1))], java)
        if new != java:
            open(p, 'w').write(new)
