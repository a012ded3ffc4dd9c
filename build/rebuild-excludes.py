#!/usr/bin/env python3
"""Recomputes pom.xml's "not in the build yet" exclude list and README's list of files outside the build.
Run from the checkout: python3 build/rebuild-excludes.py
It compiles every source of src/main/java (but *.N.java) and stubs/, drops the files with errors until the rest
compiles, then writes that set into the pom and the README section "## First-commit files not in the build yet"."""
import collections, os, re, subprocess, sys
root = subprocess.run(['git', 'rev-parse', '--show-toplevel'], capture_output=True, text=True).stdout.strip()
os.chdir(root)
subprocess.run(['mvn', '-q', '-B', 'generate-sources'], check=True)
subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=target/cp.txt'], check=True,
               stdout=subprocess.DEVNULL)
cp = 'target/classes:' + open('target/cp.txt').read().strip()
srcs = sorted(os.path.join(r, f) for base in ['src/main/java', 'stubs'] for r, _, fs in os.walk(base)
              for f in fs if f.endswith('.java') and not re.search(r'\.\d\.java$', f))
rfiles = [os.path.join(r, f) for r, _, fs in os.walk('target/generated-sources/r') for f in fs if f.endswith('.java')]
os.makedirs('target/exclude-check', exist_ok=True)
def javac(files):
    open('target/exclude-check/files.txt', 'w').write('\n'.join(files + rfiles))
    return subprocess.run(['javac', '-d', 'target/exclude-check', '-classpath', cp, '-sourcepath',
                           'target/generated-sources/r', '--release', '17', '-encoding', 'UTF-8', '-Xmaxerrs',
                           '100000', '-proc:none', '@target/exclude-check/files.txt'],
                          capture_output=True, text=True).stderr
first = javac(srcs)
excluded = set()
err = first
while True:
    bad = {os.path.relpath(b) for b in re.findall(r'^(\S+\.java):\d+: error', err, re.M)}
    if not bad:
        break
    excluded |= bad
    err = javac([f for f in srcs if f not in excluded])
stubs_bad = sorted(f for f in excluded if f.startswith('stubs/'))
if stubs_bad:
    print('stubs that do not compile:', *stubs_bad, sep='\n  ')
main_ex = sorted(f[len('src/main/java/'):] for f in excluded if f.startswith('src/main/java/'))
pom = open('pom.xml').read()
start = pom.index('<!-- not in the build yet -->')
end = pom.index('</excludes>')
# a stub that waits on excluded files stays out too (the compiler's excludes apply to every source root)
stub_ex = sorted(f[len('stubs/'):] for f in stubs_bad)
lines = ['<!-- not in the build yet -->', '<exclude>**/*.2.java</exclude>', '<exclude>**/*.3.java</exclude>'] + \
        ['<exclude>%s</exclude>' % f for f in main_ex + stub_ex]
pom = pom[:start] + '\n            '.join(lines) + '\n          ' + pom[end:]
open('pom.xml', 'w').write(pom)
# reasons for README, from the first full compile
per = collections.defaultdict(list)
for b in re.split(r'\n(?=\S+\.java:\d+: error)', first):
    m = re.match(r'(\S+\.java):\d+: error: (.*)', b)
    if not m:
        continue
    f, msg = m.groups()
    r = None
    if 'does not exist' in msg:
        r = re.search(r'package (\S+) does not exist', msg)
        r = r and r.group(1) + '.*'
    elif msg.startswith('cannot find symbol'):
        s = re.search(r'symbol:\s+class (\S+)', b)
        loc = re.search(r'location: package (\S+)', b)
        if s:
            r = (loc.group(1) + '.' if loc else '') + s.group(1)
        else:
            s = re.search(r'symbol:\s+(method|variable) (\S+?)(\(.*?\))?\n\s+location: (?:class|variable \S+ of type) (\S+)', b)
            if s:
                r = '%s.%s' % (s.group(4).split('.')[-1], s.group(2))
    elif 'does not override' in msg:
        r = 'minified override'
    if r and r not in per[os.path.relpath(f)]:
        per[os.path.relpath(f)].append(r)
out = []
for f in main_ex:
    rs = per.get('src/main/java/' + f)
    if rs:
        out.append('- `%s`: missing %s%s' % (f, ', '.join('`%s`' % x for x in rs[:4]), ' …' if len(rs) > 4 else ''))
    else:
        out.append('- `%s`: uses files that are not in the build yet' % f)
readme = open('README.md').read()
head = readme.index('## First-commit files not in the build yet')
body = readme.index('\n', readme.index('what it misses:', head)) + 1
rest = readme.find('\n## ', body)
readme = readme[:body] + '\n' + ('\n'.join(out) if out else 'None: every first-commit file compiles.') + '\n' + \
    (readme[rest:] if rest >= 0 else '')
open('README.md', 'w').write(readme)
print('in the build:', len(srcs) - len(excluded), 'excluded:', len(main_ex))
