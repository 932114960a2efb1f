#!/usr/bin/env python3
"""Rewrites an unpacked AAR's resources into what Debian's aapt (v1) accepts; run by android-prep.sh.

- <id name="x"/> becomes <item type="id" name="x"/>;
- format= is dropped from <attr name="android:..."> inside a declare-styleable;
- <dimen>30%</dimen> becomes a fraction item;
- res/*-v30 and newer folders go (they name framework resources that API 29 lacks);
- every @id/ or @+id/ name the AAR uses is declared in values/aapt1-ids.xml (aapt v1 cannot
  forward-reference ids).
"""
import os
import re
import shutil
import sys

root = os.path.join(sys.argv[1], 'res')
if not os.path.isdir(root):
    sys.exit(0)

for d in os.listdir(root):
    m = re.search(r'-v(\d+)(?:-|$)', d)
    if m and int(m.group(1)) >= 30:
        shutil.rmtree(os.path.join(root, d))

ids = set()
declared = set()
for dirpath, _, files in os.walk(root):
    for f in files:
        if not f.endswith('.xml'):
            continue
        path = os.path.join(dirpath, f)
        with open(path, encoding='utf-8') as fh:
            text = fh.read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
        new = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', new)
        new = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>',
                     r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
        if new != text:
            with open(path, 'w', encoding='utf-8') as fh:
                fh.write(new)
        ids.update(re.findall(r'@\+?id/([\w.]+)', new))
        declared.update(re.findall(r'<item type="id" name="([^"]+)"', new))

missing = sorted(ids - declared)
if missing:
    os.makedirs(os.path.join(root, 'values'), exist_ok=True)
    with open(os.path.join(root, 'values', 'aapt1-ids.xml'), 'w', encoding='utf-8') as fh:
        fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for name in missing:
            fh.write(f'  <item type="id" name="{name}"/>\n')
        fh.write('</resources>\n')
