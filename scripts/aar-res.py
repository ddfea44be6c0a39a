#!/usr/bin/env python3
"""Lays out the res/ folders of the AARs in target/aars for aapt, under target/aar-res/<aar>/.

Debian's aapt and the framework-res.apk it links against (API 29) do not know what newer
platforms added, so each copy leaves out folders for locales (not needed here) and for API
levels above 29, and drops the use of framework attributes that framework-res does not define
(e.g. android:lStar). Prints one line per AAR: its res folder and its package.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

target = sys.argv[1]
framework = sys.argv[2]
out = os.path.join(target, 'aar-res')
# copies made by another version of this script are made again
me = hashlib.md5(open(__file__, 'rb').read()).hexdigest()
if not os.path.exists(os.path.join(out, me)):
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    open(os.path.join(out, me), 'w').close()

known_file = os.path.join(target, 'framework-attrs.txt')
if not os.path.exists(known_file):
    dump = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
    with open(known_file, 'w') as f:
        f.write('\n'.join(sorted(set(re.findall(r'spec resource 0x[0-9a-f]+ android:attr/(\w+)', dump)))))
known = set(open(known_file).read().split())


def keep_dir(name):
    q = name.split('-')[1:]
    if q and (re.fullmatch(r'[a-z]{2,3}', q[0]) or q[0].startswith('b+')):
        return False
    return not any(re.fullmatch(r'v(\d+)', x) and int(x[1:]) > 29 for x in q)


def unknown(m):
    return m.group(1) not in known

attr_re = re.compile(r'\s+android:(\w+)\s*=\s*"[^"]*"')
item_re = re.compile(r'<item\s+name="android:(\w+)"[^>]*?(/>|>.*?</item>)', re.S)
sattr_re = re.compile(r'<attr\s+(?:format="[^"]*"\s+)?name="android:(\w+)"[^>]*?(/>|>.*?</attr>)', re.S)


id_re = re.compile(r'<id\s+name=')
macro_re = re.compile(r'<macro\s+name="(\w+)">(.*?)</macro>', re.S)


def framework_attr(m):
    # a library that (re)declares a framework attribute may give it a format: aapt1 takes that
    # for a second definition
    return '' if unknown(m) else re.sub(r'\s+format="[^"]*"', '', m.group(0), count=1)


def clean(text, macros):
    # aapt2-only forms: <id name=.../> and <macro> (put in place where used)
    text = id_re.sub('<item type="id" name=', macro_re.sub('', text))
    text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
    text = re.sub(r'<dimen\s+name="(\w+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = item_re.sub(lambda m: '' if unknown(m) else m.group(0), text)
    text = sattr_re.sub(framework_attr, text)
    text = attr_re.sub(lambda m: '' if unknown(m) else m.group(0), text)
    # aapt2 lets a layout name an id before it is declared, aapt1 does not
    return text.replace('"@id/', '"@+id/')


for aar in sorted(os.listdir(os.path.join(target, 'aars'))):
    if not aar.endswith('.aar'):
        continue
    dest = os.path.join(out, aar[:-4])
    with zipfile.ZipFile(os.path.join(target, 'aars', aar)) as z:
        names = z.namelist()
        if 'AndroidManifest.xml' not in names:
            continue
        pkg = re.search(r'package="([\w.]+)"', z.read('AndroidManifest.xml').decode()).group(1)
        res = [n for n in names if n.startswith('res/') and not n.endswith('/') and n.count('/') == 2]
        if not res:
            continue
        if not os.path.isdir(dest):
            macros = {}
            for n in res:
                if n.endswith('.xml') and n.split('/')[1].startswith('values'):
                    macros.update(macro_re.findall(z.read(n).decode('utf-8')))
            for n in res:
                if not keep_dir(n.split('/')[1]):
                    continue
                p = os.path.join(dest, n)
                os.makedirs(os.path.dirname(p), exist_ok=True)
                data = z.read(n)
                if n.endswith('.xml'):
                    data = clean(data.decode('utf-8'), macros).encode('utf-8')
                with open(p, 'wb') as f:
                    f.write(data)
    if os.path.isdir(os.path.join(dest, 'res')):
        print(os.path.join(dest, 'res'), pkg)
