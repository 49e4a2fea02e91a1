#!/usr/bin/env python3
"""Maven generate-sources step (run from the project basedir): copies every source file of src/main/java
that build/excluded.txt does not list into target/app-src, which Kotlin and javac then compile, and prints
how many of the first commit's source files compile and how many are left out."""
import os, shutil, subprocess

SRC, OUT, LIST = 'src/main/java', 'target/app-src', 'build/excluded.txt'


def excluded():
    out = {}
    for line in open(LIST, encoding='utf-8') if os.path.exists(LIST) else []:
        path, _, why = line.partition('#')
        if path.strip():
            out[path.strip()] = why.strip()
    return out


def first_commit_sources():
    try:
        root = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True, text=True,
                              check=True).stdout.split()[-1]
        names = subprocess.run(['git', 'ls-tree', '-r', '--name-only', root, SRC], capture_output=True, text=True,
                               check=True).stdout.split('\n')
        return {n for n in names if n.endswith(('.kt', '.java'))}
    except (OSError, subprocess.CalledProcessError, IndexError):
        return None


skip = excluded()
shutil.rmtree(OUT, ignore_errors=True)
built = []
for root, _, files in os.walk(SRC):
    for f in files:
        path = os.path.join(root, f)
        if f.endswith(('.kt', '.java')) and path not in skip:
            dest = os.path.join(OUT, os.path.relpath(path, SRC))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copyfile(path, dest)
            built.append(path)
first = first_commit_sources()
if first is None:
    print(f'sources: {len(built)} files compile, {len(skip)} excluded (build/excluded.txt)')
else:
    print(f'sources: {len(first & set(built))} of the first commit\'s {len(first)} source files compile, '
          f'{len(first & set(skip))} excluded (build/excluded.txt); {len(set(built) - first)} added files compile')
