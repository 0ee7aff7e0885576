#!/usr/bin/env python3
"""Puts the AAR libraries on the class path and builds the resources.

usage: resources.py BUILD_DIR CLASSPATH_FILE
- every AAR named in CLASSPATH_FILE: classes.jar and libs/*.jar unzipped into BUILD_DIR/classes,
  res/ copied to BUILD_DIR/aar-res/<name> and rewritten where Debian's aapt (v1) can't read it;
- aapt over src/main/res and those folders, with Debian's framework-res.apk: BUILD_DIR/resources.apk
  and R.java for the app's R packages;
- each library's R from its R.txt, ids from the merged table.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.abspath(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'it.inps.mobile.app.servizi.activity'
EXTRA_PACKAGES = ['it.inps.mobile.app']


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    attrs, names = set(), set()
    for m in re.finditer(r'spec resource 0x[0-9a-f]+ android:(\w+)/(\S+):', out):
        names.add((m.group(1), m.group(2)))
        if m.group(1) == 'attr':
            attrs.add(m.group(2))
    return attrs, names


def unpack(build, aars):
    classes = os.path.join(build, 'classes')
    libres = []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        stamp = os.path.join(build, 'aar-stamps', name)
        resdir = os.path.join(build, 'aar-res', name)
        with zipfile.ZipFile(aar) as z:
            pkg = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
            rtxt = z.read('R.txt').decode() if 'R.txt' in z.namelist() else ''
            if not os.path.exists(stamp):
                for entry in z.namelist():
                    if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                        with z.open(entry) as jar, zipfile.ZipFile(jar) as inner:
                            for member in inner.namelist():
                                if member.endswith('/') or member.startswith('META-INF/versions/'):
                                    continue
                                if member.startswith('META-INF/services/'):
                                    # service lists of several jars are merged
                                    target = os.path.join(classes, member)
                                    have = open(target).read().split('\n') if os.path.exists(target) else []
                                    lines = [l for l in inner.read(member).decode().split('\n') if l and l not in have]
                                    os.makedirs(os.path.dirname(target), exist_ok=True)
                                    open(target, 'a').write(''.join(l + '\n' for l in lines))
                                elif member.endswith(('.class', '.kotlin_module')) or not member.startswith('META-INF/'):
                                    inner.extract(member, classes)
                shutil.rmtree(resdir, ignore_errors=True)
                for entry in z.namelist():
                    if entry.startswith('res/') and not entry.endswith('/'):
                        z.extract(entry, resdir)
                os.makedirs(os.path.dirname(stamp), exist_ok=True)
                open(stamp, 'w').close()
        # the old support library (for material-calendarview's ViewPager) gives classes only: its
        # resources repeat androidx.core's attributes in formats aapt rejects
        if name.startswith('support-'):
            continue
        libres.append((name, pkg, rtxt, os.path.join(resdir, 'res')))
    return libres


def api_level(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return int(m.group(1)) if m else 0


def macros(resdirs):
    found = {}
    for resdir in resdirs:
        values = os.path.join(resdir, 'values')
        for name in os.listdir(values) if os.path.isdir(values) else []:
            s = open(os.path.join(values, name), encoding='utf-8').read()
            found.update((m.group(1), m.group(2).strip()) for m in re.finditer(r'<macro name="(\w+)">(.*?)</macro>', s, re.S))
    return found


def dedupe_styleables(t):
    def one(m):
        seen = set()
        def attr(a):
            if a.group(1) in seen:
                return ''
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'<attr name="([\w:]+)"[^>]*?/>', attr, m.group(0))
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', one, t, flags=re.S)


def rewrite(resdir, attrs, fw_names, macro_values, used_ids):
    """Makes one library's res/ readable by aapt v1."""
    if not os.path.isdir(resdir):
        return
    for folder in os.listdir(resdir):
        path = os.path.join(resdir, folder)
        if api_level(folder) >= 30:
            shutil.rmtree(path)
            continue
        for name in os.listdir(path):
            f = os.path.join(path, name)
            if not name.endswith('.xml'):
                continue
            s = open(f, encoding='utf-8').read()
            t = s
            # framework attributes newer than framework-res.apk (API 29)
            t = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in attrs else '', t)
            t = re.sub(r'<attr\b[^>]*?name="android:(\w+)"[^>]*?/>',
                       lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)) if m.group(1) in attrs else '', t)
            t = re.sub(r'<item name="android:(\w+)"[^>]*?>.*?</item>',
                       lambda m: m.group(0) if m.group(1) in attrs else '', t, flags=re.S)
            t = re.sub(r'<item name="android:(\w+)"\s*/>', lambda m: m.group(0) if m.group(1) in attrs else '', t)
            # references to framework resources newer than the apk
            t = re.sub(r'(<item[^>]*>)\s*\?android:attr/(\w+)\s*(</item>)',
                       lambda m: m.group(0) if m.group(2) in attrs else '', t)
            # aapt2-only syntax
            t = re.sub(r'<macro\b.*?</macro>', '', t, flags=re.S)
            for _ in range(3):
                t = re.sub(r'@macro/(\w+)', lambda m: macro_values.get(m.group(1), m.group(0)), t)
            t = dedupe_styleables(t)
            t = re.sub(r'<id name="(\w+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<dimen name="(\w+)"([^>]*)>([\d.]+)%</dimen>',
                       lambda m: f'<item name="{m.group(1)}" type="dimen" format="float">{float(m.group(3)) / 100}</item>', t)
            for m in re.finditer(r'"@id/(\w+)"', t):
                used_ids.add(m.group(1))
            if t != s:
                open(f, 'w', encoding='utf-8').write(t)


def stage_app_res(build):
    """The app's res/ as aapt v1 takes it: navigation graphs (a type it lacks) go in xml/."""
    src = os.path.join(ROOT, 'src', 'main', 'res')
    out = os.path.join(build, 'app-res')
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree(src, out) if os.path.isdir(src) else os.makedirs(out)
    for folder in os.listdir(out):
        if folder == 'navigation' or folder.startswith('navigation-'):
            target = os.path.join(out, 'xml' + folder[len('navigation'):])
            os.makedirs(target, exist_ok=True)
            for name in os.listdir(os.path.join(out, folder)):
                shutil.move(os.path.join(out, folder, name), os.path.join(target, name))
                NAVIGATION.add(name[:-4])
            os.rmdir(os.path.join(out, folder))
    for folder, _, files in os.walk(out):
        for name in files:
            if name.endswith('.xml'):
                path = os.path.join(folder, name)
                s = open(path, encoding='utf-8').read()
                t = re.sub(r'@navigation/', '@xml/', s)
                if t != s:
                    open(path, 'w', encoding='utf-8').write(t)
    return out


NAVIGATION = set()


def add_navigation(rjava):
    """R.navigation.* for the graphs that aapt put under xml/, with the same ids."""
    if not NAVIGATION:
        return
    s = open(rjava, encoding='utf-8').read()
    ids = {m.group(1): m.group(2) for m in re.finditer(r'public static final int (\w+)=(0x[0-9a-f]+);', 
           re.search(r'public static final class xml \{(.*?)\n    \}', s, re.S).group(1))}
    body = ''.join(f'        public static final int {n}={ids[n]};\n' for n in sorted(NAVIGATION))
    s = s.replace('    public static final class xml {', '    public static final class navigation {\n' + body + '    }\n    public static final class xml {', 1)
    open(rjava, 'w', encoding='utf-8').write(s)


def table(rjava):
    ids = {}
    cls = None
    for line in open(rjava, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            cls = m.group(1)
            continue
        m = re.match(r'\s*public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+);', line)
        if m and cls:
            ids[(cls, m.group(1))] = int(m.group(2), 16)
    return ids


def library_r(pkg, rtxt, ids, fw_ids, out):
    """R for one library, from its R.txt, with the merged ids."""
    by_type = {}
    arrays = {}
    for line in rtxt.splitlines():
        parts = line.split(' ', 3)
        if len(parts) < 4:
            continue
        kind, typ, name, value = parts
        if typ == 'styleable' and kind == 'int[]':
            arrays[name] = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', value)]
            by_type.setdefault('styleable', {})
        elif typ == 'styleable':
            by_type.setdefault('styleable', {})[name] = int(value)
        else:
            new = ids.get((typ, name))
            if new is None:
                continue
            by_type.setdefault(typ, {})[name] = new
    lines = [f'package {pkg};', '', 'public final class R {']
    for typ in sorted(by_type):
        lines.append(f'    public static final class {typ} {{')
        if typ == 'styleable':
            entries = by_type[typ]
            for arr, old in sorted(arrays.items()):
                # the attribute of each index, from the R.txt index names
                members = []
                for field, idx in entries.items():
                    if field.startswith(arr + '_') and idx < len(old):
                        attr = field[len(arr) + 1:]
                        if attr.startswith('android_'):
                            new = fw_ids.get(attr[8:], old[idx])
                        else:
                            new = ids.get(('attr', attr))
                        if new is not None and not any(f == field for f, _ in members):
                            members.append((field, new))
                # a field named like another array's prefix belongs to the longest matching array
                members = [(f, v) for f, v in members
                           if not any(a != arr and a.startswith(arr + '_') and f.startswith(a + '_') for a in arrays)]
                values = sorted({v for _, v in members})
                lines.append(f'        public static int[] {arr} = {{ {", ".join(hex(v) for v in values)} }};')
                for f, v in members:
                    lines.append(f'        public static int {f} = {values.index(v)};')
        else:
            for name, value in sorted(by_type[typ].items()):
                lines.append(f'        public static int {name} = {hex(value)};')
        lines.append('    }')
    lines.append('}')
    path = os.path.join(out, *pkg.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


def main():
    build, cpfile = sys.argv[1], sys.argv[2]
    aars = [p for p in open(cpfile).read().strip().split(os.pathsep) if p.endswith('.aar')]
    attrs, fw_names = framework_attrs()
    libres = unpack(build, aars)
    # ids that a file names with @id/ before (or without) declaring them
    used = set()
    macro_values = macros([r for *_, r in libres])
    for _, _, _, resdir in libres:
        rewrite(resdir, attrs, fw_names, macro_values, used)
    app_res = stage_app_res(build)
    ids_dir = os.path.join(build, 'aar-res', 'zz-ids', 'res', 'values')
    os.makedirs(ids_dir, exist_ok=True)
    with open(os.path.join(ids_dir, 'ids.xml'), 'w') as f:
        f.write('<resources>\n' + ''.join(f'  <item type="id" name="{i}"/>\n' for i in sorted(used)) + '</resources>\n')
    rdir = os.path.join(build, 'generated-sources', 'r')
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-S', app_res]
    for _, _, _, resdir in libres:
        if os.path.isdir(resdir):
            cmd += ['-S', resdir]
    cmd += ['-S', os.path.join(build, 'aar-res', 'zz-ids', 'res')]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['--custom-package', APP_PACKAGE, '--extra-packages', ':'.join(EXTRA_PACKAGES),
            '-J', rdir, '-F', os.path.join(build, 'resources.apk')]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    for pkg in (APP_PACKAGE, *EXTRA_PACKAGES):
        add_navigation(os.path.join(rdir, *pkg.split('.'), 'R.java'))
    ids = table(os.path.join(rdir, *APP_PACKAGE.split('.'), 'R.java'))
    fw_ids = {}
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    for m in re.finditer(r'spec resource (0x[0-9a-f]+) android:attr/(\w+):', out):
        fw_ids[m.group(2)] = int(m.group(1), 16)
    texts = {}
    for _, pkg, rtxt, _ in libres:
        if pkg not in (APP_PACKAGE, *EXTRA_PACKAGES) and rtxt:
            texts[pkg] = texts.get(pkg, '') + rtxt + '\n'
    for pkg, rtxt in texts.items():
        library_r(pkg, rtxt, ids, fw_ids, rdir)
    subprocess.run([sys.executable, os.path.join(ROOT, 'build', 'bindings.py'), rdir], check=True)
    # where Robolectric finds the resources, the manifest and the assets
    config = os.path.join(build, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={os.path.join(build, "resources.apk")}\n'
                f'android_merged_manifest={os.path.join(ROOT, "src", "main", "AndroidManifest.xml")}\n'
                f'android_merged_assets={assets}\n'
                f'android_custom_package={APP_PACKAGE}\n')
    print(f'resources: {len(libres)} AARs, R for {len(texts) + 1 + len(EXTRA_PACKAGES)} packages')


if __name__ == '__main__':
    main()
