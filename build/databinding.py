#!/usr/bin/env python3
"""What the data-binding annotation processor makes for the listed sources:
the BR classes of the packages that import one, and androidx.databinding.DataBinderMapperImpl,
which maps each layout of a listed *Binding to its *BindingImpl.
Usage: databinding.py <source dir> <output dir>"""
import os, re, sys

src, out = sys.argv[1], sys.argv[2]
br_packages, br_fields, bindings = set(), set(), []
for root, _, files in os.walk(src):
    for f in files:
        if not f.endswith(('.java', '.kt')):
            continue
        text = open(os.path.join(root, f), encoding='utf-8').read()
        br_packages.update(re.findall(r'^import\s+([\w.]+)\.BR;?$', text, re.M))
        br_fields.update(n for n in re.findall(r'\bBR\.(\w+)', text) if n != '_all')
        m = re.search(r'^package\s+([\w.]+)', text, re.M)
        if m and f.endswith('Binding.java') and 'extends ViewDataBinding' in text \
                and os.path.exists(os.path.join(root, f[:-5] + 'Impl.java')):
            layout = re.search(r'inflateInternal\(\w+, (?:[\w.]+\.)?R\.layout\.(\w+)', text)
            if layout:
                bindings.append((layout.group(1), m.group(1) + '.' + f[:-5] + 'Impl'))

fields = ['_all'] + sorted(br_fields)
for pkg in sorted(br_packages):
    d = os.path.join(out, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'BR.java'), 'w') as fh:
        fh.write('package %s;\n\npublic class BR {\n' % pkg)
        fh.writelines('  public static final int %s = %d;\n' % (n, i) for i, n in enumerate(fields))
        fh.write('}\n')

d = os.path.join(out, 'androidx', 'databinding')
os.makedirs(d, exist_ok=True)
cases = ''.join('      case "%s": return new %s(component, tagged(view));\n' % b for b in sorted(bindings))
names = ''.join('    "%s",\n' % n for n in fields)
with open(os.path.join(d, 'DataBinderMapperImpl.java'), 'w') as fh:
    fh.write('''package androidx.databinding;

import android.view.View;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String[] BR_NAMES = {
%s  };

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    switch (view.getResources().getResourceEntryName(layoutId)) {
%s      default: return null;
    }
  }

  private static View tagged(View view) {
    if (view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return view;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null || !tag.startsWith("layout/")) {
      return 0;
    }
    String name = tag.substring("layout/".length(), tag.lastIndexOf('_'));
    try {
      return com.evnedor.wxhn.activity.R.layout.class.getField(name).getInt(null);
    } catch (Exception e) {
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
  }
}
''' % (names, cases))
