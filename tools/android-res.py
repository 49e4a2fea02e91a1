#!/usr/bin/env python3
"""Maven generate-sources step (run from the project basedir):
  1. puts every AAR's classes.jar (+ libs/*.jar) on the class path by unpacking it into
     target/classes (test-scope AARs: target/test-classes);
  2. compiles src/main/res + all AAR res with Debian's aapt against framework-res.apk:
     target/app-res.apk (for Robolectric) and R.java for the app package;
  3. writes R.java for every library package that has an R.txt, with the app's final ids.
usage: android-res.py <app package> [other package that reads the app's R ...]"""
import io, os, re, shutil, subprocess, sys, zipfile

APP_PKG = sys.argv[1]
EXTRA_R_PACKAGES = sys.argv[2:]   # other packages whose code reads the app's R
T = 'target'
FW = '/usr/share/android-framework-res/framework-res.apk'
AAPT = shutil.which('aapt') or sys.exit('aapt not found: apt-get install aapt android-framework-res')
GEN, WORK = f'{T}/generated-sources/aapt', f'{T}/aapt'
# Public framework attrs newer than framework-res.apk (API 29) that base (unqualified) AAR resources use,
# with their real ids (javap -constants -cp android-all-*.jar 'android.R$attr'). aapt gets them from a tiny
# extra "android" package (id 0x01, built with aapt -x) passed as a second -I.
EXTRA_ANDROID_ATTRS = {'lStar': ('0x01010647', 'float')}   # API 31, androidx.core ColorStateListItem

def aars(listfile):
    return [p for p in open(f'{T}/{listfile}').read().strip().split(os.pathsep) if p]

# 1. classes
modules = {}
for listfile, out in (('aars-main.txt', f'{T}/classes'), ('aars-test.txt', f'{T}/test-classes')):
    for aar in aars(listfile):
        with zipfile.ZipFile(aar) as z:
            for n in z.namelist():
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    inner = zipfile.ZipFile(io.BytesIO(z.read(n)))
                    for m in inner.namelist():
                        if m.endswith('.kotlin_module'):
                            if m in modules: print(f'WARNING: {m} in {aar} and {modules[m]}', file=sys.stderr)
                            modules[m] = aar
                    inner.extractall(out)

# 2. resources of the runtime AARs
shutil.rmtree(WORK, ignore_errors=True)
libs = []   # (package, res dir or None, R.txt text)
for aar in aars('aars-main.txt'):
    d = f'{WORK}/aar/{os.path.basename(aar)[:-4]}'
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        z.extractall(d, [n for n in names if n.startswith('res/')])
        z.extractall(WORK, [n for n in names if n.startswith('assets/')])   # e.g. threetenabp's TZDB.dat
        manifest = z.read('AndroidManifest.xml').decode()
        rtxt = z.read('R.txt').decode() if 'R.txt' in names else ''
    pkg = re.search(r'package="([^"]+)"', manifest).group(1)
    res = f'{d}/res' if os.path.isdir(f'{d}/res') else None
    libs.append((pkg, res, rtxt))

# aapt (v1) does not know some aapt2-only syntax that recent AARs use: make it aapt-1 compatible
# resource dirs for API > 29 (e.g. values-v31, color-v31) need a newer framework-res: drop them
for _, res, _ in libs:
    for q in os.listdir(res) if res else []:
        m = re.search(r'-v(\d+)(-|$)', q)
        if m and int(m.group(1)) > 29: shutil.rmtree(f'{res}/{q}')
macros = {}
def xml_files(res):
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith('.xml'): yield os.path.join(root, f)
for _, res, _ in libs:
    for f in (xml_files(res) if res else []):
        if not os.path.basename(os.path.dirname(f)).startswith('values'): continue
        x = open(f, encoding='utf-8').read()
        y = re.sub(r'<id\s+name=("[^"]*")\s*/>', r'<item type="id" name=\1/>', x)           # <id name=".."/>
        y = re.sub(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>',                           # <macro> (inlined below)
                   lambda m: macros.__setitem__(m.group(1), m.group(2).strip()) or '', y, flags=re.S)
        y = re.sub(r'<attr\s[^>]*name="android:[^>]*>',                                  # no format= on android: attrs
                   lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), y)
        y = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',                          # fraction-valued <dimen>
                   r'<item name="\1" type="dimen" format="fraction">\2</item>', y)
        if y != x: open(f, 'w', encoding='utf-8').write(y)
def expand(v, depth=0):
    return re.sub(r'@macro/([\w.]+)', lambda m: expand(macros[m.group(1)], depth + 1), v) if depth < 10 else v
if macros:
    for _, res, _ in libs:
        for f in (xml_files(res) if res else []):
            x = open(f, encoding='utf-8').read()
            if '@macro/' in x: open(f, 'w', encoding='utf-8').write(expand(x))

# declare every id that any XML names (aapt 1 won't accept @id/x before it has seen @+id/x)
ids = set()
for res in ['src/main/res'] + [r for _, r, _ in libs if r]:
    for f in xml_files(res):
        ids.update(re.findall(r'@\+?id/([\w.]+)', open(f, encoding='utf-8').read()))
os.makedirs(f'{WORK}/ids/values', exist_ok=True)
open(f'{WORK}/ids/values/ids.xml', 'w').write(
    '<resources>\n' + ''.join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n')

def aapt(*args):
    r = subprocess.run([AAPT, *args], capture_output=True, text=True)
    if r.returncode:
        out = r.stdout + r.stderr
        sys.stderr.write(out[-20000:])
        for a in sorted(set(re.findall(r"attribute '?(?:android:)?(\w+)'? in package 'android'|find attribute android:(\w+)", out))):
            print(f'HINT: android:{a[0] or a[1]} is newer than API 29: add it to EXTRA_ANDROID_ATTRS', file=sys.stderr)
        sys.exit(f'aapt failed ({r.returncode})')
X = f'{WORK}/framework-extras'
os.makedirs(f'{X}/res/values', exist_ok=True)
open(f'{X}/AndroidManifest.xml', 'w').write('<manifest package="android"/>\n')
open(f'{X}/res/values/public.xml', 'w').write('<resources>\n' + ''.join(
    f'  <attr name="{n}" format="{f}"/>\n  <public type="attr" name="{n}" id="{i}"/>\n'
    for n, (i, f) in EXTRA_ANDROID_ATTRS.items()) + '</resources>\n')
aapt('package', '-f', '-x', '-M', f'{X}/AndroidManifest.xml', '-S', f'{X}/res', '-F', f'{X}.apk')

# placeholders for library symbols whose only definition was in a dropped -v30+ dir (material dynamic colors)
PLACEHOLDER = {'color': '<color name="{}">#00000000</color>', 'dimen': '<dimen name="{}">0dp</dimen>',
               'string': '<string name="{}"></string>', 'bool': '<bool name="{}">false</bool>',
               'integer': '<integer name="{}">0</integer>', 'drawable': '<drawable name="{}">#00000000</drawable>',
               'style': '<style name="{}"/>', 'id': '<item type="id" name="{}"/>'}
def missing():
    have = {tuple(l.split(' ', 3)[1:3]) for l in open(f'{WORK}/R.txt')}
    return sorted({(k, n) for _, _, rtxt in libs for t, k, n, _ in (l.split(' ', 3) for l in rtxt.splitlines())
                   if (k, n) not in have and k != 'styleable'})
os.makedirs(f'{WORK}/placeholders/values', exist_ok=True)
open(f'{WORK}/placeholders/values/placeholders.xml', 'w').write('<resources/>\n')
os.makedirs(GEN, exist_ok=True)
cmd = ['package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', 'src/main/AndroidManifest.xml',
       '-I', FW, '-I', f'{X}.apk', '-S', 'src/main/res']
for _, res, _ in libs:
    if res: cmd += ['-S', res]
if os.path.isdir(f'{WORK}/assets'): cmd += ['-A', f'{WORK}/assets']
cmd += ['-S', f'{WORK}/ids', '-S', f'{WORK}/placeholders', '-J', GEN, '--output-text-symbols', WORK,
        '-F', f'{T}/app-res.apk']
aapt(*cmd)
if missing():
    open(f'{WORK}/placeholders/values/placeholders.xml', 'w').write('<resources>\n' + ''.join(
        '  ' + PLACEHOLDER[k].format(n) + '\n' for k, n in missing() if k in PLACEHOLDER) + '</resources>\n')
    aapt(*cmd)

# R.navigation: aapt 1 has no navigation type, so the graphs live in res/xml; R.navigation.x is R.xml.x
# (the resource NavInflater reads). The app's R also serves the booking module's package.
app_r = f'{GEN}/{APP_PKG.replace(".", "/")}/R.java'
src = open(app_r).read()
graphs = []
for f in sorted(os.listdir('src/main/res/xml')) if os.path.isdir('src/main/res/xml') else []:
    if f.endswith('.xml') and re.search(r'<navigation[\s>]', open(f'src/main/res/xml/{f}', encoding='utf-8').read()):
        graphs.append(f[:-4])
if graphs:
    xml_ids = dict(re.findall(r'public static final int (\w+)=(0x[0-9a-f]+);', src.split('public static final class xml {')[1].split('}')[0]))
    nav = '    public static final class navigation {\n' + ''.join(
        f'        public static final int {g}={xml_ids[g]};\n' for g in graphs) + '    }\n'
    src = src.replace('public final class R {\n', 'public final class R {\n' + nav, 1)
    open(app_r, 'w').write(src)
for extra in EXTRA_R_PACKAGES:
    os.makedirs(f'{GEN}/{extra.replace(".", "/")}', exist_ok=True)
    open(f'{GEN}/{extra.replace(".", "/")}/R.java', 'w').write(src.replace(f'package {APP_PKG};', f'package {extra};', 1))

# 3. library R classes: the library's own symbols (its R.txt) with the app's final values
values = {}
for line in open(f'{WORK}/R.txt'):
    typ, kind, name, val = line.rstrip('\n').split(' ', 3)
    values[(kind, name)] = (typ, val)
rtxts = {}   # package -> R.txt lines of every AAR with that package (KMP root + -android share one)
for pkg, _, rtxt in libs:
    if pkg != APP_PKG: rtxts.setdefault(pkg, set()).update(l for l in rtxt.splitlines() if l.strip())
for pkg, lines in rtxts.items():
    if not lines: continue
    classes = {}
    for line in sorted(lines):
        typ, kind, name, _ = line.split(' ', 3)
        typ, val = values.get((kind, name), (typ, None))
        if val is None:
            print(f'WARNING: {pkg}.R.{kind}.{name} not in merged resources', file=sys.stderr)
            val = '{ }' if typ == 'int[]' else '0'
        classes.setdefault(kind, []).append(f'    public static final {typ} {name} = {val};')
    src = [f'package {pkg};', 'public final class R {']
    for kind, fields in classes.items():
        src += [f'  public static final class {kind} {{'] + fields + ['  }']
    src.append('}')
    os.makedirs(f'{GEN}/{pkg.replace(".", "/")}', exist_ok=True)
    open(f'{GEN}/{pkg.replace(".", "/")}/R.java', 'w').write('\n'.join(src) + '\n')
print(f'android-res: {len(libs)} AARs, R for {1 + sum(1 for l in rtxts.values() if l)} packages, {T}/app-res.apk')
