#!/usr/bin/env python3
"""Writes R.java for each library package: the library's own symbols (its R.txt) with the values
that aapt gave them in the app (the app's R.txt), as a non-namespaced Android build does.
usage: gen-lib-r.py APP_R_TXT OUT_DIR LIB_DIR...   (each LIB_DIR holds R.txt and package)"""
import os
import sys

app_r_txt, out_dir, lib_dirs = sys.argv[1], sys.argv[2], sys.argv[3:]
values = {}
for line in open(app_r_txt):
    parts = line.split(' ', 3)
    if len(parts) == 4:
        values[(parts[1], parts[2])] = (parts[0], parts[3].strip())

symbols = {}  # package -> {(type, name)}
for lib in lib_dirs:
    r_txt, pkg_file = os.path.join(lib, 'R.txt'), os.path.join(lib, 'package')
    if not (os.path.exists(r_txt) and os.path.exists(pkg_file)):
        continue
    pkg = open(pkg_file).read().strip()
    if not pkg or pkg == 'com.pellelin.xianmai':
        continue
    names = symbols.setdefault(pkg, set())
    for line in open(r_txt):
        parts = line.split(' ', 3)
        if len(parts) == 4 and (parts[1], parts[2]) in values:
            names.add((parts[1], parts[2]))

for pkg, names in symbols.items():
    by_type = {}
    for rtype, name in sorted(names):
        by_type.setdefault(rtype, []).append(name)
    lines = [f'package {pkg};', '', 'public final class R {']
    for rtype, entries in by_type.items():
        lines.append(f'  public static final class {rtype} {{')
        for name in entries:
            jtype, value = values[(rtype, name)]
            lines.append(f'    public static final {jtype} {name} = {"new int[]" if jtype == "int[]" else ""}{value};')
        lines.append('  }')
    lines.append('}')
    path = os.path.join(out_dir, *pkg.split('.'))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, 'R.java'), 'w') as f:
        f.write('\n'.join(lines) + '\n')
