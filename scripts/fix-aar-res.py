#!/usr/bin/env python3
"""Makes AAR resources readable by Debian's aapt (the old aapt, API 29): `<id name=.../>` becomes
`<item type="id" .../>`, a percentage dimen an item of format fraction, an attr named twice in one declare-styleable is kept once, a framework attr
there loses the format it restates, and layouts declare the ids they refer to before their view.
usage: fix-aar-res.py RES_DIR"""
import glob
import re
import sys

STYLEABLE = re.compile(r'<declare-styleable\b.*?</declare-styleable>', re.S)
ATTR = re.compile(r'\s*<attr\s+(?:format="[^"]*"\s+)?name="([^"]+)"[^>]*?/>')


def dedupe(block):
    seen = set()

    def keep(match):
        if match.group(1) in seen:
            return ''
        seen.add(match.group(1))
        if match.group(1).startswith('android:'):
            return re.sub(r'\s+format="[^"]*"', '', match.group(0))
        return match.group(0)
    return ATTR.sub(keep, block.group(0))


for path in glob.glob(sys.argv[1] + '/values*/*.xml'):
    text = open(path, encoding='utf-8').read()
    fixed = re.sub(r'<id(\s+name=)', r'<item type="id"\1', text).replace('</id>', '</item>')
    fixed = re.sub(r'<dimen (name="[^"]+")>([-0-9.]+%)</dimen>', r'<item \1 type="dimen" format="fraction">\2</item>', fixed)
    fixed = STYLEABLE.sub(dedupe, fixed)
    if fixed != text:
        open(path, 'w', encoding='utf-8').write(fixed)
for path in glob.glob(sys.argv[1] + '/layout*/*.xml'):
    text = open(path, encoding='utf-8').read()
    fixed = text.replace('"@id/', '"@+id/')
    if fixed != text:
        open(path, 'w', encoding='utf-8').write(fixed)
