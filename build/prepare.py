#!/usr/bin/env python3
"""Prepares the build before Kotlin and Java compile (run by Maven in generate-sources):
1. the classes of each AAR that Maven copied to target/aars go into target/classes;
2. the files named in build/sources.list (paths under src/main/java, a folder takes all below it)
   are linked into target/src, the source folder that both compilers read;
3. the resources: Debian's aapt2 compiles each AAR's res and src/main/res, then links them into
   target/resources.apk with R classes for every package (target/generated-sources/r). Resource
   ids keep the values of the first commit's R tables (src/main/java/**/R.java, R$type.java).
   src/main/assets goes into it too.
4. the Robolectric test config (com/android/tools/test_config.properties) for the tests.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
SRC = os.path.join(ROOT, 'src', 'main', 'java')
ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')
AAPT2 = shutil.which('aapt2') or '/usr/lib/android-sdk/build-tools/debian/aapt2'
APP_PACKAGE = 'com.jalladex.carrefouruae'
# R$type.java and R.java of the first commit stand in for aapt's R: they stay out of the build.
R_FILE = re.compile(r'(^|/)R(\$\w+)?\.java$')


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit('failed: %s\n%s%s' % (' '.join(cmd[:3]), r.stdout[-20000:], r.stderr[-20000:]))


def unpack_aars():
    out = os.path.join(T, 'classes')
    if not os.path.isdir(out):  # classes removed: unpack every AAR again
        shutil.rmtree(os.path.join(T, 'aar'), ignore_errors=True)
    os.makedirs(out, exist_ok=True)
    libs = []
    for f in sorted(os.listdir(os.path.join(T, 'aars'))):
        d = os.path.join(T, 'aar', f[:-4])
        libs.append(d)
        if os.path.isdir(d):
            continue
        with zipfile.ZipFile(os.path.join(T, 'aars', f)) as z:
            z.extractall(d)
        jars = [os.path.join(d, 'classes.jar')]
        if os.path.isdir(os.path.join(d, 'libs')):
            jars += [os.path.join(d, 'libs', j) for j in os.listdir(os.path.join(d, 'libs'))]
        for j in jars:
            if os.path.isfile(j):
                with zipfile.ZipFile(j) as z:
                    z.extractall(out)
    return libs


def link_sources():
    dst = os.path.join(T, 'src')
    shutil.rmtree(dst, ignore_errors=True)
    with open(os.path.join(ROOT, 'build', 'sources.list')) as f:
        entries = [l.strip() for l in f if l.strip() and not l.startswith('#')]
    for e in entries:
        p = os.path.join(SRC, e)
        files = [p] if os.path.isfile(p) else [os.path.join(dp, n) for dp, _, ns in os.walk(p) for n in ns]
        if not files:
            sys.exit('build/sources.list names a missing path: ' + e)
        for fp in files:
            rel = os.path.relpath(fp, SRC)
            if R_FILE.search(rel):
                continue
            t = os.path.join(dst, rel)
            os.makedirs(os.path.dirname(t), exist_ok=True)
            if not os.path.lexists(t):
                os.symlink(fp, t)


def r_table():
    """(type, name) -> id from the first commit's R files."""
    tab = {}
    num = r'static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);'
    for dp, _, ns in os.walk(SRC):
        for n in ns:
            if n != 'R.java' and not n.startswith('R$'):
                continue
            s = open(os.path.join(dp, n), encoding='utf-8').read()
            if n == 'R.java':
                for m in re.finditer(r'class (\w+) \{(.*?)\n    \}', s, re.S):
                    for k, v in re.findall(num, m.group(2)):
                        tab[(m.group(1), k)] = int(v, 0)
            else:
                for k, v in re.findall(num, s):
                    tab[(n[2:-5], k)] = int(v, 0)
    return tab


def app_resource_names(res):
    """(type, name) of every resource that src/main/res defines."""
    names = set()
    for d in os.listdir(res):
        folder = os.path.join(res, d)
        typ = d.split('-')[0]
        for f in os.listdir(folder):
            p = os.path.join(folder, f)
            if typ == 'values':
                s = open(p, encoding='utf-8').read()
                for tag, name in re.findall(r'<(\w[\w-]*)[^>]*\sname="([^"]+)"', s):
                    if tag == 'item':
                        m = re.search(r'<item[^>]*name="%s"[^>]*type="(\w+)"' % re.escape(name), s)
                        tag = m.group(1) if m else None
                    tag = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': None}.get(tag, tag)
                    if tag:
                        names.add((tag, name))
                for name in re.findall(r'<(?:attr|enum|flag)[^>]*\sname="([^"]+)"', s):
                    names.add(('attr', name) if ':' not in name else ('x', name))
                for name in re.findall(r'@\+id/(\w+)', s):
                    names.add(('id', name))
            else:
                names.add((typ, f.split('.')[0]))
                if f.endswith('.xml'):
                    for name in re.findall(r'@\+id/(\w+)', open(p, encoding='utf-8').read()):
                        names.add(('id', name))
    return names


def compile_resources(libs):
    res_out = os.path.join(T, 'res')
    shutil.rmtree(res_out, ignore_errors=True)
    os.makedirs(res_out)
    # The framework: android-all 14's resources.arsc and manifest, zipped.
    fw = os.path.join(res_out, 'android.apk')
    with zipfile.ZipFile(os.path.join(T, 'tools', 'android-all-14.jar')) as z, zipfile.ZipFile(fw, 'w') as o:
        for n in ('AndroidManifest.xml', 'resources.arsc'):
            o.writestr(n, z.read(n))
    flats, packages = [], []
    for d in libs:
        man = os.path.join(d, 'AndroidManifest.xml')
        if not os.path.isfile(man):
            continue
        pkg = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read()).group(1)
        res = os.path.join(d, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        packages.append(pkg)
        inline_macros(res)
        flat = os.path.join(res_out, os.path.basename(d) + '.zip')
        run([AAPT2, 'compile', '--dir', res, '-o', flat])
        flats.append(flat)
    app_res = os.path.join(ROOT, 'src', 'main', 'res')
    # Every package whose R the compiled code imports gets an R with the same ids.
    for dp, _, ns in os.walk(SRC):
        for n in ns:
            if n == 'R.java' or n.startswith('R$'):
                packages.append(os.path.relpath(dp, SRC).replace(os.sep, '.'))
    packages += extra_r_packages()
    app_flat = os.path.join(res_out, 'app.zip')
    # Debian's aapt2 crashes on a framework drawable that android-all 14's table holds: use the app's own.
    for dp, _, ns in os.walk(app_res):
        for n in ns:
            if '@android:drawable/' in open(os.path.join(dp, n), encoding='latin-1').read():
                sys.exit('%s: refers to @android:drawable/, which aapt2 cannot link here' % os.path.join(dp, n))
    run([AAPT2, 'compile', '--dir', app_res, '-o', app_flat])
    tab = r_table()
    with open(os.path.join(res_out, 'stable-ids.txt'), 'w') as f:
        for typ, name in sorted(app_resource_names(app_res)):
            rid = tab.get((typ, name.replace('.', '_')))
            if rid:
                f.write('%s:%s/%s = 0x%08x\n' % (APP_PACKAGE, typ, name, rid))
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    pk = sorted(set(p for p in packages if p != APP_PACKAGE))
    run([AAPT2, 'link', '-I', fw, '--manifest', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
         '--auto-add-overlay', '--no-version-vectors', '--stable-ids', os.path.join(res_out, 'stable-ids.txt'),
         '--extra-packages', ':'.join(pk), '--java', gen, '-o', os.path.join(T, 'resources.apk')]
        + [x for f in flats + [app_flat] for x in ('-R', f)]
        + (['-A', ASSETS] if os.path.isdir(ASSETS) else []))
    cfg = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
            os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), os.path.join(T, 'resources.apk'), APP_PACKAGE))


def extra_r_packages():
    """Packages whose R the code imports though no R file of the first commit stands there."""
    found = set()
    for dp, _, ns in os.walk(SRC):
        for n in ns:
            if n.endswith(('.kt', '.java')):
                for m in re.findall(r'^import ([\w.]+)\.R(?:\.\w+)?$', open(os.path.join(dp, n), encoding='utf-8', errors='replace').read(), re.M):
                    found.add(m)
    return [p for p in found if not p.startswith(('android', 'androidx', 'com.google.android.material'))]


def inline_macros(res):
    """Debian's aapt2 knows no <macro>: each @macro/NAME is replaced by the macro's value."""
    files = [os.path.join(dp, n) for dp, _, ns in os.walk(res) for n in ns if n.endswith('.xml')]
    macros = {}
    for p in files:
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(p, encoding='utf-8').read()))
    if not macros:
        return
    for p in files:
        s = open(p, encoding='utf-8').read()
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
        t = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], t)
        if t != s:
            open(p, 'w', encoding='utf-8').write(t)


if __name__ == '__main__':
    libs = unpack_aars()
    link_sources()
    compile_resources(libs)
