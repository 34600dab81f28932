#!/usr/bin/env python3
"""Pins resource ids for aapt: the code names many resources by number (the holders in
src/main/java/unnamed), so each resource the project defines gets the number its holder gives.

Usage: public_ids.py <holder dir> <res dir>
Writes <res dir>/values/public.xml, and <res dir>/values/ids_pinned.xml with an id item for each
pinned id that the resources only name as @+id (aapt v1 pins only ids defined in values).
"""
import glob, os, re, sys

TYPES = {0x06: 'color', 0x07: 'dimen', 0x08: 'drawable', 0x09: 'id', 0x0c: 'layout', 0x10: 'string', 0x11: 'style'}
FIELD = re.compile(r'\b([A-Za-z_][A-Za-z0-9_]*)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;')


def holders(folder):
    pins = {t: {} for t in TYPES.values()}
    for path in glob.glob(os.path.join(folder, '*.java')):
        with open(path, encoding='utf-8') as f:
            for name, value in FIELD.findall(f.read()):
                number = int(value, 0)
                kind = TYPES.get((number >> 16) & 0xff) if number >> 24 == 0x7f else None
                if kind is None:
                    continue
                old = pins[kind].setdefault(name, number)
                if old != number:
                    sys.exit('%s: %s %s has two values, 0x%08x and 0x%08x' % (path, kind, name, old, number))
    return pins


def defined(res):
    names = {t: set() for t in TYPES.values()}
    new_ids = set()
    for path in glob.glob(os.path.join(res, '*', '*')):
        folder = os.path.basename(os.path.dirname(path)).split('-')[0]
        with open(path, 'rb') as f:
            text = f.read().decode('utf-8', 'replace') if path.endswith('.xml') else ''
        new_ids.update(re.findall(r'@\+id/([A-Za-z0-9_]+)', text))
        if folder == 'values':
            for tag, name in re.findall(r'<(string|color|dimen|style|drawable)\s[^>]*?name="([^"]+)"', text):
                names[tag].add(name)
            for attrs in re.findall(r'<item\s([^>]*)>', text) + re.findall(r'<item\s([^>]*)/>', text):
                kind = re.search(r'type="([^"]+)"', attrs)
                name = re.search(r'name="([^"]+)"', attrs)
                if kind and name and kind.group(1) in names:
                    names[kind.group(1)].add(name.group(1))
        elif folder in ('drawable', 'mipmap', 'layout', 'color'):
            kind = 'drawable' if folder == 'mipmap' else folder
            names[kind].add(os.path.basename(path).split('.')[0])
    return names, new_ids


def main(folder, res):
    pins = holders(folder)
    names, new_ids = defined(res)
    lines, ids = [], []
    for kind in sorted(names):
        for name in sorted(names[kind]):
            number = pins[kind].get(name.replace('.', '_'))
            if number is not None:
                lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, number))
    for name in sorted(new_ids - names['id']):
        if name in pins['id']:
            ids.append('  <item type="id" name="%s"/>' % name)
            lines.append('  <public type="id" name="%s" id="0x%08x"/>' % (name, pins['id'][name]))
    os.makedirs(os.path.join(res, 'values'), exist_ok=True)
    for file_name, body in (('public.xml', lines), ('ids_pinned.xml', ids)):
        with open(os.path.join(res, 'values', file_name), 'w', encoding='utf-8') as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(body))


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
