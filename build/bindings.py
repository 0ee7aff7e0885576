#!/usr/bin/env python3
"""View binding classes from the app's layouts, as the Android build makes them.

For each src/main/res/layout*/NAME.xml: it.inps.mobile.app.servizi.activity.databinding.<Name>Binding with
a field for each view that has an id (camel case), getRoot(), inflate(...) and bind(View).
usage: bindings.py OUT_DIR
"""
import os, re, sys
import xml.etree.ElementTree as ET

ROOT = os.path.abspath(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
PACKAGE = 'it.inps.mobile.app.servizi.activity'
ANDROID = '{http://schemas.android.com/apk/res/android}'
VIEW_PACKAGES = {'View': 'android.view', 'ViewStub': 'android.view', 'SurfaceView': 'android.view',
                 'TextureView': 'android.view', 'WebView': 'android.webkit'}


def camel(name, upper=False):
    parts = [p for p in re.split(r'[_\W]+', name) if p]
    s = ''.join(p[:1].upper() + p[1:] for p in parts)
    return s if upper else s[:1].lower() + s[1:]


def view_class(tag):
    if '.' in tag:
        return tag
    return VIEW_PACKAGES.get(tag, 'android.widget') + '.' + tag


def views(root):
    """(field, type, id, included layout) for each view with an id, in document order."""
    out = []
    for el in root.iter():
        rid = el.get(ANDROID + 'id')
        if not rid:
            continue
        m = re.match(r'@\+?id/(\w+)', rid)
        if not m:
            continue
        if el.tag == 'include':
            layout = re.match(r'@layout/(\w+)', el.get('layout', '')).group(1)
            out.append((camel(m.group(1)), f'{camel(layout, True)}Binding', m.group(1), layout))
        elif el.tag in ('merge', 'requestFocus', 'tag'):
            continue
        elif el.tag == 'fragment':
            continue
        else:
            out.append((camel(m.group(1)), view_class(el.tag), m.group(1), None))
    return out


def generate(layout_path, out):
    name = os.path.basename(layout_path)[:-4]
    cls = f'{camel(name, True)}Binding'
    root = ET.parse(layout_path).getroot()
    merge = root.tag == 'merge'
    root_type = 'android.view.View' if merge else view_class(root.tag) if root.tag not in ('include', 'layout') else 'android.view.View'
    fields = []
    seen = set()
    for f, t, rid, inc in views(root):
        if f not in seen:
            seen.add(f)
            fields.append((f, t, rid, inc))
    lines = [f'package {PACKAGE}.databinding;', '',
             'import android.view.LayoutInflater;', 'import android.view.View;', 'import android.view.ViewGroup;',
             'import androidx.viewbinding.ViewBinding;', f'import {PACKAGE}.R;', '',
             f'/** Made by build/bindings.py from res/layout/{name}.xml, as the Android build makes view bindings. */',
             f'public final class {cls} implements ViewBinding {{',
             f'    private final {root_type} rootView;']
    lines += [f'    public final {t} {f};' for f, t, _, _ in fields]
    params = ''.join(f', {t} {f}' for f, t, _, _ in fields)
    lines += ['', f'    private {cls}({root_type} rootView{params}) {{', '        this.rootView = rootView;']
    lines += [f'        this.{f} = {f};' for f, _, _, _ in fields]
    lines += ['    }', '', '    @Override', f'    public {root_type} getRoot() {{', '        return rootView;', '    }', '',
              f'    public static {cls} inflate(LayoutInflater inflater) {{',
              '        return inflate(inflater, null, false);', '    }', '',
              f'    public static {cls} inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {{']
    if merge:
        lines += [f'        View root = inflater.inflate(R.layout.{name}, parent, true);', '        return bind(parent);']
    else:
        lines += [f'        View root = inflater.inflate(R.layout.{name}, parent, false);',
                  '        if (attachToParent) parent.addView(root);', '        return bind(root);']
    lines += ['    }', '', f'    public static {cls} bind(View rootView) {{']
    args = []
    for f, t, rid, inc in fields:
        if inc:
            lines.append(f'        {t} {f} = {t}.bind(rootView.findViewById(R.id.{rid}));')
        else:
            lines.append(f'        {t} {f} = rootView.findViewById(R.id.{rid});')
        args.append(f)
    cast = '' if root_type == 'android.view.View' else f'({root_type}) '
    lines += [f'        return new {cls}({cast}rootView{"".join(", " + a for a in args)});', '    }', '}']
    path = os.path.join(out, *PACKAGE.split('.'), 'databinding', cls + '.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as fh:
        fh.write('\n'.join(lines) + '\n')


def main():
    out = sys.argv[1]
    res = os.path.join(ROOT, 'src', 'main', 'res')
    done = set()
    for folder in sorted(os.listdir(res)) if os.path.isdir(res) else []:
        if folder == 'layout' or folder.startswith('layout-'):
            for name in sorted(os.listdir(os.path.join(res, folder))):
                if name.endswith('.xml') and name not in done:
                    done.add(name)
                    generate(os.path.join(res, folder, name), out)
    print(f'bindings: {len(done)} view binding classes')


if __name__ == '__main__':
    main()
