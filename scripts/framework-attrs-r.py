#!/usr/bin/env python3
"""Puts back, in the R of each AAR's package, the framework attributes that aar-res.py had to drop
for aapt (those that framework-res of API 29 does not define, e.g. android:lStar): the library's
classes read their index (ColorStateListItem_android_lStar), and the platform that runs them knows
the attribute. The id comes from the AAR's R.txt; the styleable stays sorted by id.
"""
import os, re, sys, zipfile

target = sys.argv[1]
known = set(open(os.path.join(target, 'framework-attrs.txt')).read().split())
rdir = os.path.join(target, 'generated-sources', 'r')

for aar in sorted(os.listdir(os.path.join(target, 'aars'))):
    if not aar.endswith('.aar'):
        continue
    with zipfile.ZipFile(os.path.join(target, 'aars', aar)) as z:
        names = z.namelist()
        if 'R.txt' not in names or 'AndroidManifest.xml' not in names:
            continue
        pkg = re.search(r'package="([\w.]+)"', z.read('AndroidManifest.xml').decode()).group(1)
        rtxt = z.read('R.txt').decode()
    arrays = {m.group(1): [int(x, 0) for x in re.findall(r'\w+', m.group(2))]
              for m in re.finditer(r'^int\[\] styleable (\w+) \{([^}]*)\}', rtxt, re.M)}
    fields = {}
    for m in re.finditer(r'^int styleable (\w+) (\d+)$', rtxt, re.M):
        name = m.group(1)
        owner = max((s for s in arrays if name.startswith(s + '_')), key=len, default=None)
        if owner:
            fields.setdefault(owner, {})[name] = arrays[owner][int(m.group(2))]
    missing = {s: {f: i for f, i in fs.items() if i >> 24 == 1
                   and re.search(r'_android_(\w+)$', f).group(1) not in known}
               for s, fs in fields.items()}
    missing = {s: m for s, m in missing.items() if m}
    path = os.path.join(rdir, *pkg.split('.'), 'R.java')
    if not missing or not os.path.exists(path):
        continue
    java = open(path).read()
    for s, add in missing.items():
        am = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\};)' % s, java)
        if not am or any(('int %s = ' % f) in java for f in add):
            continue
        old = [int(x, 16) for x in re.findall(r'0x[0-9a-f]+', am.group(2))]
        ids = sorted(set(old) | set(add.values()))
        java = java[:am.start(2)] + '\n            ' + ', '.join('0x%08x' % i for i in ids) + '\n        ' + java[am.end(2):]
        for f in fields[s]:
            if f not in add:
                java = re.sub(r'(public static int %s = )(\d+);' % f,
                              lambda m: m.group(1) + str(ids.index(old[int(m.group(2))])) + ';', java)
        decl = ''.join('        public static int %s = %d;\n' % (f, ids.index(i)) for f, i in add.items())
        end = java.index(am.group(3), am.start()) + len(am.group(3)) + 1
        java = java[:end] + decl + java[end:]
    open(path, 'w').write(java)
