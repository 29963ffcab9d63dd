#!/usr/bin/env python3
"""What ARouter's annotation processor makes beside the route groups: ARouter$$Root$$app (group -> group class)
and ARouter$$Providers$$app (service interface -> provider route), for the listed route groups.
Usage: arouter.py <source dir> <output dir>"""
import os, re, sys

src, out = sys.argv[1], sys.argv[2]
routes_dir = os.path.join(src, 'com', 'alibaba', 'android', 'arouter', 'routes')
groups, providers = {}, []
sources = {}
for root, _, files in os.walk(src):
    for f in files:
        if f.endswith(('.java', '.kt')):
            sources[os.path.splitext(f)[0]] = os.path.join(root, f)


def interfaces(path):
    """the interfaces a class implements, as fully qualified names"""
    text = open(path, encoding='utf-8').read()
    pkg = re.search(r'^\s*package\s+([\w.]+)', text, re.M).group(1)
    imports = dict((m.split('.')[-1], m) for m in re.findall(r'^\s*import\s+([\w.]+)', text, re.M))
    name = os.path.splitext(os.path.basename(path))[0]
    m = re.search(r'class\s+%s\b[^{]*?implements\s+([^{]+)\{' % name, text, re.S) \
        or re.search(r'class\s+%s\b[^{:]*:\s*([^{]+)\{' % name, text, re.S)
    if not m:
        return []
    names = [re.sub(r'<.*', '', n).replace('()', '').strip() for n in m.group(1).split(',')]
    return [imports.get(n, n if '.' in n else pkg + '.' + n) for n in names if n and n != 'IProvider']


if os.path.isdir(routes_dir):
    for f in sorted(os.listdir(routes_dir)):
        m = re.match(r'ARouter\$\$Group\$\$(\w+)\.java$', f)
        if not m:
            continue
        groups[m.group(1)] = 'ARouter$$Group$$' + m.group(1)
        text = open(os.path.join(routes_dir, f), encoding='utf-8').read()
        imports = dict((i.split('.')[-1], i) for i in re.findall(r'^import\s+([\w.]+);', text, re.M))
        for target, path, group in re.findall(
                r'RouteMeta\.build\(RouteType\.PROVIDER, (\w+)\.class, "([^"]+)", "([^"]+)"', text):
            fqn = imports.get(target, target)
            for iface in interfaces(sources[target]) if target in sources else []:
                providers.append((iface, fqn, path, group))

d = os.path.join(out, 'com', 'alibaba', 'android', 'arouter', 'routes')
os.makedirs(d, exist_ok=True)
with open(os.path.join(d, 'ARouter$$Root$$app.java'), 'w') as fh:
    fh.write('''package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
%s  }
}
''' % ''.join('    routes.put("%s", %s.class);\n' % g for g in sorted(groups.items())))
with open(os.path.join(d, 'ARouter$$Providers$$app.java'), 'w') as fh:
    fh.write('''package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
%s  }
}
''' % ''.join('    providers.put("%s", RouteMeta.build(RouteType.PROVIDER, %s.class, "%s", "%s", null, -1, Integer.MIN_VALUE));\n'
               % p for p in providers))
