#!/usr/bin/env python3
"""What the @AutoService processor makes: META-INF/services/<interface> listing each built implementation.
Usage: autoservice.py <source dir> <classes dir>"""
import os, re, sys
from collections import defaultdict

src, out = sys.argv[1], sys.argv[2]
services = defaultdict(list)
for root, _, files in os.walk(src):
    for f in files:
        if not f.endswith(('.java', '.kt')):
            continue
        text = open(os.path.join(root, f), encoding='utf-8').read()
        if '@AutoService' not in text:
            continue
        pkg = re.search(r'^\s*package\s+([\w.]+)', text, re.M).group(1)
        imports = dict((m.group(1).split('.')[-1], m.group(1)) for m in re.finditer(r'^\s*import\s+([\w.]+)', text, re.M))
        for m in re.finditer(r'@AutoService\(\s*([\w.]+?)(?:::class|\.class)\s*\)[^{]*?(?:class|object)\s+(\w+)', text, re.S):
            iface, impl = m.group(1), m.group(2)
            iface = imports.get(iface, iface if '.' in iface else pkg + '.' + iface)
            services[iface].append(pkg + '.' + impl)
os.makedirs(os.path.join(out, 'META-INF', 'services'), exist_ok=True)
for iface, impls in services.items():
    with open(os.path.join(out, 'META-INF', 'services', iface), 'w') as fh:
        fh.write('\n'.join(sorted(set(impls))) + '\n')
