#!/usr/bin/env python3
# Points the classes under the given folder from the support library's classes at AndroidX's, as Jetifier does:
# rewrites every name in their constant pools (ARouter 1.5.2 calls ActivityCompat and hands arguments to v4 Fragments).
import pathlib, struct, sys

NAMES = [(b'android/support/v4/app/ActivityOptionsCompat', b'androidx/core/app/ActivityOptionsCompat'),
         (b'android/support/v4/app/ActivityCompat', b'androidx/core/app/ActivityCompat'),
         (b'android/support/v4/app/Fragment', b'androidx/fragment/app/Fragment')]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, i, index = [data[:10]], 10, 1
    while index < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length]
            for old, new in NAMES:
                text = text.replace(old, new)
            out.append(bytes([1]) + struct.pack('>H', len(text)) + text)
            i += 3 + length
        else:
            out.append(data[i:i + 1 + SIZES[tag]])
            i += 1 + SIZES[tag]
        index += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b''.join(out)


for path in pathlib.Path(sys.argv[1]).rglob('*.class'):
    data = path.read_bytes()
    if b'android/support/v4/app/' in data:
        path.write_bytes(jetify(data))
