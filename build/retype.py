#!/usr/bin/env python3
"""Renumber resource *type ids* of package 0x7f in an aapt-built .ap_/.apk.

aapt v1 aborts ("First type is not attr!") unless type 0x01 is attr, so build with
attr and anim swapped in public.xml and then run:
    retype.py in.ap_ out.ap_ 1:3 3:1
Patches: resources.arsc (type-string order, typeSpec/type chunk ids, every
Res_value reference/attribute, bag keys and parents) and every compiled XML
(resource map + attribute/cdata typed values). Everything else is copied as is.
"""
import struct
import sys
import zipfile

PKG = 0x7f
REF_TYPES = {0x01, 0x02, 0x07, 0x08}  # reference, attribute, dynamic ref, dynamic attr


def make_mapper(perm):
    def m(v):
        if (v >> 24) == PKG and ((v >> 16) & 0xff) in perm:
            return (PKG << 24) | (perm[(v >> 16) & 0xff] << 16) | (v & 0xffff)
        return v
    return m


def patch_res_value(buf, off, m):
    # Res_value: u16 size, u8 res0, u8 dataType, u32 data
    dtype = buf[off + 3]
    if dtype in REF_TYPES:
        (data,) = struct.unpack_from('<I', buf, off + 4)
        struct.pack_into('<I', buf, off + 4, m(data))


def patch_u32(buf, off, m):
    (v,) = struct.unpack_from('<I', buf, off)
    struct.pack_into('<I', buf, off, m(v))


def patch_type_chunk(buf, start, m):
    _t, hsize, size = struct.unpack_from('<HHI', buf, start)
    entry_count, entries_start = struct.unpack_from('<II', buf, start + 12)
    offs = struct.unpack_from('<%dI' % entry_count, buf, start + hsize)
    for o in offs:
        if o == 0xFFFFFFFF:
            continue
        e = start + entries_start + o
        esize, eflags = struct.unpack_from('<HH', buf, e)
        if eflags & 0x0001:  # FLAG_COMPLEX -> ResTable_map_entry
            patch_u32(buf, e + 8, m)  # parent
            (count,) = struct.unpack_from('<I', buf, e + 12)
            p = e + esize
            for _ in range(count):
                patch_u32(buf, p, m)  # name (attr id)
                patch_res_value(buf, p + 4, m)
                p += 12
        else:
            patch_res_value(buf, e + esize, m)


def patch_arsc(data, perm):
    buf = bytearray(data)
    m = make_mapper(perm)
    t, hsize, size = struct.unpack_from('<HHI', buf, 0)
    assert t == 0x0002, 'not a resource table'
    pos = hsize
    while pos < size:
        ct, chs, cs = struct.unpack_from('<HHI', buf, pos)
        if ct == 0x0200:  # package
            (pkg_id,) = struct.unpack_from('<I', buf, pos + 8)
            if pkg_id == PKG:
                type_strings_off, = struct.unpack_from('<I', buf, pos + 8 + 4 + 256)
                sp = pos + type_strings_off
                st, sh, ss, count = struct.unpack_from('<HHII', buf, sp)
                assert st == 0x0001
                offs = list(struct.unpack_from('<%dI' % count, buf, sp + sh))
                new = list(offs)
                for a, b in perm.items():
                    new[b - 1] = offs[a - 1]
                struct.pack_into('<%dI' % count, buf, sp + sh, *new)
                q = pos + chs
                while q < pos + cs:
                    qt, qhs, qs = struct.unpack_from('<HHI', buf, q)
                    if qt in (0x0201, 0x0202):  # type / typeSpec
                        tid = buf[q + 8]
                        if tid in perm:
                            buf[q + 8] = perm[tid]
                        if qt == 0x0201:
                            patch_type_chunk(buf, q, m)
                    q += qs
        pos += cs
    return bytes(buf)


def patch_axml(data, perm):
    buf = bytearray(data)
    m = make_mapper(perm)
    t, hsize, size = struct.unpack_from('<HHI', buf, 0)
    if t != 0x0003:
        return data
    pos = hsize
    while pos < size:
        ct, chs, cs = struct.unpack_from('<HHI', buf, pos)
        if ct == 0x0180:  # resource map
            for p in range(pos + chs, pos + cs, 4):
                patch_u32(buf, p, m)
        elif ct == 0x0102:  # start element
            ext = pos + chs
            a_start, a_size, a_count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(a_count):
                patch_res_value(buf, ext + a_start + i * a_size + 12, m)
        elif ct == 0x0104:  # cdata
            patch_res_value(buf, pos + chs + 4, m)
        pos += cs
    return bytes(buf)


def main():
    src, dst = sys.argv[1], sys.argv[2]
    perm = {}
    for spec in sys.argv[3:]:
        a, b = spec.split(':')
        perm[int(a, 0)] = int(b, 0)
    assert sorted(perm) == sorted(perm.values()), 'mapping must be a permutation'
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, 'w') as zout:
        for info in zin.infolist():
            data = zin.read(info)
            if info.filename == 'resources.arsc':
                data = patch_arsc(data, perm)
            elif info.filename.endswith('.xml'):
                data = patch_axml(data, perm)
            zout.writestr(info, data, compress_type=info.compress_type)


if __name__ == '__main__':
    main()
