#!/usr/bin/env python3
"""Compiles the whole Java tree (not-yet list included) and reports what still fails.

Usage (from the project root, after `mvn -Dbuild.dir=DIR compile` has unpacked the AARs, made R
and compiled the Kotlin files, which Java files use, into DIR/classes):
  tools/compile-report.py DIR            errors by file, most first, for the whole tree
  tools/compile-report.py DIR --update   also rewrites the pom's not-yet list to the files that do
                                         not compile, or that need one that does not (a fixed point)
  tools/compile-report.py DIR --why F    the errors of file F when the whole tree is compiled
"""
import os
import re
import subprocess
import sys

build = os.path.abspath(sys.argv[1])
update = '--update' in sys.argv
why = sys.argv[sys.argv.index('--why') + 1] if '--why' in sys.argv else None

cp_file = os.path.join(build, 'report-classpath.txt')
subprocess.run(['mvn', '-B', '-q', '-o', f'-Dbuild.dir={build}', 'dependency:build-classpath',
                f'-Dmdep.outputFile={cp_file}'], check=True, stdout=subprocess.DEVNULL)
classpath = (open(cp_file).read().strip() + ':' + os.path.join(build, 'aar-classes') + ':'
             + os.path.join(build, 'classes'))
m2 = os.path.expanduser('~/.m2/repository/com/github/bumptech/glide')
processors = f'{m2}/compiler/4.16.0/compiler-4.16.0.jar:{m2}/annotations/4.16.0/annotations-4.16.0.jar'


def sources(root, skip=None):
    out = []
    for d, _, files in os.walk(root):
        if skip and os.path.abspath(d).startswith(os.path.abspath(skip)):
            continue
        out += [os.path.join(d, f) for f in files if f.endswith('.java')]
    return out


own = sorted(sources('src/main/java'))
always = sources('stubs', skip='stubs/backend') + sources('stubs/backend') + \
    sources(os.path.join(build, 'generated-sources/r'))


# Glide's processor makes GlideApp from the @GlideModule among the stand-ins; it runs once, alone.
gen_dir = os.path.join(build, 'report-generated')
subprocess.run(['rm', '-rf', gen_dir])
os.makedirs(gen_dir)
subprocess.run(['javac', '-proc:only', '-cp', classpath, '-encoding', 'UTF-8', '--release', '8',
                '-nowarn', '-processorpath', processors, '-s', gen_dir] +
               [f for f in always if '/matisse/' in f], capture_output=True)
always += sources(gen_dir)


def compile_set(files):
    out_dir = os.path.join(build, 'report-classes')
    subprocess.run(['rm', '-rf', out_dir])
    os.makedirs(out_dir)
    arg_file = os.path.join(build, 'report-files.txt')
    with open(arg_file, 'w') as fh:
        fh.write('\n'.join(files + always))
    res = subprocess.run(['javac', '-d', out_dir, '-cp', classpath, '-encoding', 'UTF-8',
                          '--release', '8', '-nowarn', '-Xmaxerrs', '1000000', '-proc:none',
                          '-implicit:none', f'@{arg_file}'], capture_output=True, text=True)
    errors = {}
    for line in res.stderr.splitlines():
        m = re.match(r'(.+?\.java):(\d+): error: (.*)', line)
        if m:
            errors.setdefault(os.path.relpath(m.group(1)), []).append(f'{m.group(2)}: {m.group(3)}')
    return errors


errors = compile_set(own)
if why:
    for e in errors.get(why, []):
        print(e)
    sys.exit(0)
for f, es in sorted(errors.items(), key=lambda kv: -len(kv[1])):
    print(f'{len(es)}\t{f}')
print(f'# {len(errors)} files with errors of {len(own)}', file=sys.stderr)

if update:
    bad = {f for f in errors if f.startswith('src/main/java/')}
    while True:
        ok = [f for f in own if f not in bad]
        more = {f for f in compile_set(ok) if f.startswith('src/main/java/')}
        if not more:
            break
        bad |= more
    pom = open('pom.xml').read()
    lines = ''.join(f'            <exclude>{f[len("src/main/java/"):]}</exclude>\n'
                    for f in sorted(bad))
    pom = re.sub(r'(<!-- NOT-YET-BEGIN -->\n).*?(\s*<!-- NOT-YET-END -->)',
                 lambda m: m.group(1) + lines.rstrip('\n') + m.group(2), pom, flags=re.S)
    open('pom.xml', 'w').write(pom)
    print(f'# not-yet: {len(bad)} files; compiling: {len(own) - len(bad)}', file=sys.stderr)
