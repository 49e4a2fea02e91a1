#!/usr/bin/env python3
"""Makes build/excluded.txt: compiles (Kotlin, then javac) the sources that the list leaves in, adds each file
that fails with the first error it gave as the reason, and repeats until the rest compiles.
Run from the project basedir. Each compile starts from the libraries' classes alone (target/lib-classes, made
once from a fresh generate-sources: remove it after the libraries or resources change).
usage: build/exclude-loop.py [--dry | --retry]
  --dry    compile once and print the failing files
  --retry  start again from an empty list (after new classes were written) and check that the new list only
           holds files that the old one held"""
import os, re, shutil, subprocess, sys

LIST, APP_SRC = 'build/excluded.txt', os.path.abspath('target/app-src')
ERR = re.compile(r'^\[ERROR\] (?:file://)?(' + re.escape(APP_SRC) + r'/[^:\s]+\.(?:kt|java))[:\[]\S*\s+(.*)$')


LIB_CLASSES = 'target/lib-classes'   # the libraries' classes alone, so no class of an excluded file is left over


def fresh_classes():
    shutil.rmtree('target/classes', ignore_errors=True)
    if not os.path.isdir(LIB_CLASSES):
        subprocess.run(['mvn', '-o', '-B', '-q', 'generate-sources'], check=True)
        shutil.copytree('target/classes', LIB_CLASSES)
    else:
        shutil.copytree(LIB_CLASSES, 'target/classes')


def compile_once():
    fresh_classes()
    subprocess.run([sys.executable, 'build/sources.py'], check=True)
    r = subprocess.run(['mvn', '-o', '-B', 'compile', '-Dexec.skip=true'],
                       capture_output=True, text=True)
    failing = {}
    lines = r.stdout.splitlines()
    for i, line in enumerate(lines):
        m = ERR.match(line)
        if m:
            path = 'src/main/java/' + os.path.relpath(m.group(1), APP_SRC)
            why = m.group(2)
            sym = [l for l in lines[i + 1:i + 3] if 'symbol:' in l]
            if why.startswith('cannot find symbol') and sym:
                why += ': ' + sym[0].split('symbol:', 1)[1].strip()   # javac names the symbol on a line of its own
            failing.setdefault(path, re.sub(r'\s+', ' ', why)[:160])
    return r, failing


old = open(LIST, encoding='utf-8').read() if os.path.exists(LIST) else ''
if '--retry' in sys.argv:
    open(LIST, 'w').close()
while True:
    r, failing = compile_once()
    if r.returncode == 0:
        print('compiles')
        break
    if not failing:
        sys.stdout.write(r.stdout[-6000:])
        sys.exit('the build failed with no file to exclude')
    if '--dry' in sys.argv:
        for p, why in sorted(failing.items()):
            print(p, '#', why)
        break
    with open(LIST, 'a', encoding='utf-8') as f:
        for p, why in sorted(failing.items()):
            f.write(f'{p}  # {why}\n')
    print(f'excluded {len(failing)} more files', flush=True)
if '--retry' in sys.argv:
    was = {l.split('#')[0].strip() for l in old.splitlines()}
    now = [l.split('#')[0].strip() for l in open(LIST, encoding='utf-8')]
    print(f'{len(was) - len(now)} files left the list')
    kept = {l.split('#')[0].strip(): l for l in old.splitlines() if '# waits for ' in l}   # a reason written by hand stays
    lines = open(LIST, encoding='utf-8').read().splitlines()
    with open(LIST, 'w', encoding='utf-8') as f:
        f.writelines(kept.get(p, l) + '\n' for p, l in zip(now, lines))
    for p in now:
        if p not in was:
            print('NEWLY EXCLUDED (was compiling):', p)
