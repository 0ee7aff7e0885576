#!/usr/bin/env python3
"""Copies the sources that the build takes in from src/main/java to OUT.

A file is left out when build/excluded.txt names it (one path a line, relative to src/main/java;
'#' starts a comment). A file named like A.2.java is never built on its own: its members belong in A.
usage: sources.py OUT [EXTRA_INCLUDED_LIST]   (the second list, one path a line, overrides the first)
"""
import os, shutil, sys

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
SRC = os.path.join(ROOT, 'src', 'main', 'java')
# stand-ins of device SDKs that no registry serves, which the main code compiles against
DEVICES = os.path.join(ROOT, 'stubs', 'devices')


def read_list(path):
    if not path or not os.path.isfile(path):
        return set()
    with open(path, encoding='utf-8') as f:
        return {l.split('#')[0].strip() for l in f if l.split('#')[0].strip()}


def main():
    out = sys.argv[1]
    excluded = read_list(os.path.join(ROOT, 'build', 'excluded.txt'))
    excluded -= read_list(sys.argv[2] if len(sys.argv) > 2 else None)
    wanted = set()
    for folder, _, files in os.walk(SRC):
        for name in files:
            rel = os.path.relpath(os.path.join(folder, name), SRC)
            if name.endswith(('.java', '.kt')) and rel not in excluded and name.split('.')[1] in ('java', 'kt'):
                wanted.add(rel)
    stubs = {}
    for folder, _, files in os.walk(DEVICES):
        for name in files:
            stubs[os.path.relpath(os.path.join(folder, name), DEVICES)] = DEVICES
    wanted |= set(stubs)
    if os.path.isdir(out):
        for folder, _, files in os.walk(out):
            for name in files:
                rel = os.path.relpath(os.path.join(folder, name), out)
                if rel not in wanted:
                    os.remove(os.path.join(folder, name))
    for rel in wanted:
        src, dst = os.path.join(stubs.get(rel, SRC), rel), os.path.join(out, rel)
        if os.path.isfile(dst) and os.path.getmtime(dst) >= os.path.getmtime(src):
            continue
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.copy2(src, dst)
    print(f'sources: {len(wanted)} files built, {len(excluded)} left out by build/excluded.txt')


if __name__ == '__main__':
    main()
