"""Points the support-library names in ARouter's class files at their AndroidX classes, as Jetifier does.

Usage: jetify.py IN.jar OUT.jar   or   jetify.py DIR (class files rewritten in place)
"""
import os, sys, zipfile

NAMES = [('android/support/v4/app/Fragment', 'androidx/fragment/app/Fragment'),
         ('android/support/v4/app/ActivityCompat', 'androidx/core/app/ActivityCompat'),
         ('android/support/v4/app/ActivityOptionsCompat', 'androidx/core/app/ActivityOptionsCompat')]
NAMES += [(a.replace('/', '.'), b.replace('/', '.')) for a, b in NAMES]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    out, count, i, n = bytearray(data[:10]), int.from_bytes(data[8:10], 'big'), 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            size = int.from_bytes(data[i + 1:i + 3], 'big')
            text = data[i + 3:i + 3 + size].decode('utf-8', 'surrogatepass')
            for old, new in NAMES:
                text = text.replace(old, new)
            raw = text.encode('utf-8', 'surrogatepass')
            out += bytes([1]) + len(raw).to_bytes(2, 'big') + raw
            i += 3 + size
        else:
            out += data[i:i + 1 + SIZES[tag]]
            i += 1 + SIZES[tag]
        n += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


if len(sys.argv) == 3:
    with zipfile.ZipFile(sys.argv[1]) as src, zipfile.ZipFile(sys.argv[2], 'w') as dst:
        for item in src.infolist():
            data = src.read(item)
            dst.writestr(item, jetify(data) if item.filename.endswith('.class') else data)
else:
    for root, _, files in os.walk(sys.argv[1]):
        for name in files:
            if name.endswith('.class'):
                path = os.path.join(root, name)
                with open(path, 'rb') as f:
                    data = f.read()
                with open(path, 'wb') as f:
                    f.write(jetify(data))
