#!/usr/bin/env python3
"""Writes src/main/res/layout/*.xml from the binding classes (com.galvavik.android.databinding)
and from the layouts the code inflates without a binding. A maintenance aid only: the build uses
the committed layouts and never runs this script.

    python3 scripts/layouts.py [--write] [--report]
"""
import json
import os
import re
import sys

TOP = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(TOP, 'src/main/java')
BIND_DIR = os.path.join(SRC, 'com/galvavik/android/databinding')
OUT = os.path.join(TOP, 'src/main/res/layout')
EXTRA = os.path.join(TOP, 'scripts/layouts-extra.json')

ANDROID_NS = 'http://schemas.android.com/apk/res/android'
LAYOUT_CLASSES = ('LayoutIds', 'ResourceIds2', 'ResourceLayouts', 'LayoutResources',
                  'LayoutResourceIds')
ID_CLASSES = ('ResourceIds',)


def strip_comments(text):
    out = []
    i, n = 0, len(text)
    while i < n:
        c = text[i]
        if text.startswith('//', i):
            j = text.find('\n', i)
            i = n if j < 0 else j
        elif text.startswith('/*', i):
            j = text.find('*/', i + 2)
            i = n if j < 0 else j + 2
            out.append(' ')
        elif c == '"':
            j = i + 1
            while j < n and text[j] != '"':
                j += 2 if text[j] == '\\' else 1
            out.append(text[i:j + 1])
            i = j + 1
        else:
            out.append(c)
            i += 1
    return ''.join(out)


def snake(name):
    """camelCase field name -> snake_case file name; snake_case names stay as they are."""
    s = re.sub(r'(?<=[a-z0-9])([A-Z])', r'_\1', name)
    s = re.sub(r'(?<=[A-Z])([A-Z][a-z])', r'_\1', s)
    return s.lower()


def layout_name(expr):
    """Returns (layout file name, how the code names it)."""
    parts = expr.split('.')
    if len(parts) >= 3 and parts[-3] == 'R' and parts[-2] == 'layout':
        return parts[-1], 'R.layout.' + parts[-1]
    if len(parts) >= 2 and parts[-2] in LAYOUT_CLASSES:
        f = parts[-2] == 'ResourceIds2' and numbered('ResourceIds2', parts[-1])
        if f:
            # the pinned layout <f>ResourceIds2 stands for the file x_<snake of that name>
            return 'x_' + snake(f + 'ResourceIds2'), parts[-2] + '.' + parts[-1]
        return snake(parts[-1]), parts[-2] + '.' + parts[-1]
    raise ValueError('layout expr ' + expr)


def class_fields(name):
    text = open(os.path.join(SRC, 'com/galvavik/android', name + '.java')).read()
    return set(re.findall(r'public static int (\w+)\s*=\s*(?:0x[0-9a-fA-F]+|\d+)\s*;', text))


NUMBERED = {c: class_fields(c) for c in ('ResourceIds', 'ResourceIds2')}


def numbered(cls, name):
    """A name the code uses that stands for a numbered field of the same class (X -> resX,
    x -> resLower_x) gets that field, so the view or layout keeps the pinned number."""
    for f in ('res' + name, 'resLower_' + name):
        if f in NUMBERED[cls] and name[0].isupper() == (f == 'res' + name):
            return f
    return None


def resolve_id(name):
    """R.id names (written R:x) stand as they are; ResourceIds names may stand for a number."""
    if name.startswith('R:'):
        return name[2:]
    return numbered('ResourceIds', name) or name


def id_name(expr):
    parts = expr.split('.')
    if len(parts) >= 3 and parts[-3] == 'R' and parts[-2] == 'id':
        return 'R:' + parts[-1]
    if len(parts) >= 2 and parts[-2] in ID_CLASSES:
        return parts[-1]
    raise ValueError('id expr ' + expr)


class Imports:
    def __init__(self, text, pkg):
        self.map = {}
        self.pkg = pkg
        for m in re.finditer(r'^import\s+([\w.]+)(?:\s+as\s+(\w+))?\s*;?\s*$', text, re.M):
            fq = m.group(1)
            self.map[m.group(2) or fq.split('.')[-1]] = fq

    def fq(self, simple):
        if '.' in simple:
            head, rest = simple.split('.', 1)
            if head in self.map:
                return self.map[head] + '$' + rest.replace('.', '$')
            return simple
        if simple in self.map:
            return self.map[simple]
        if simple in ('View', 'ViewGroup', 'ViewStub', 'SurfaceView', 'TextureView'):
            return 'android.view.' + simple
        if simple in WIDGETS:
            return 'android.widget.' + simple
        return self.pkg + '.' + simple


WIDGETS = ('TextView', 'ImageView', 'FrameLayout', 'LinearLayout', 'RelativeLayout', 'Button',
           'ProgressBar', 'EditText', 'CheckBox', 'Space', 'ScrollView', 'SeekBar')


def file_imports(path):
    text = open(os.path.join(SRC, path)).read()
    m = re.search(r'^package\s+([\w.]+)', text, re.M)
    return Imports(text, m.group(1) if m else '')


class Binding:
    pass


LOOKUP_RE = re.compile(
    r'^(?:final\s+)?([\w.]+)\s+(\w+)\s*=\s*(?:\(\s*([\w.]+)\s*\)\s*)?'
    r'ViewBindings\.findChildViewById\(\s*rootView\s*,\s*([\w.]+)\s*\)$')
BIND_RE = re.compile(r'^(?:final\s+)?(\w+)\s+(\w+)\s*=\s*(\w+)\.bind\(\s*(\w+)\s*\)$')
NULLCHK_RE = re.compile(r'^if\s*\(\s*(\w+)\s*==\s*null\s*\)')


def parse_binding(path):
    raw = open(path).read()
    text = strip_comments(raw)
    b = Binding()
    b.name = os.path.basename(path)[:-5]
    b.imports = Imports(text, 'com.galvavik.android.databinding')
    m = re.search(r'inflater\.inflate\(\s*([\w.]+)\s*,\s*parent\s*(?:,\s*(\w+)\s*)?\)', text)
    b.layout, b.layout_ref = layout_name(m.group(1))
    b.merge = m.group(2) is None or m.group(2) == 'true'
    m = re.search(r'public\s+([\w.]+)\s+getRoot\(\)\s*\{\s*return\s+(\w+)\s*;', text)
    b.root_decl, b.root_field = m.group(1), m.group(2)
    # fields: name -> type
    fields = {}
    for m in re.finditer(r'(?:public|private)\s+final\s+([\w.]+)\s+(\w+)\s*;', text):
        fields[m.group(2)] = m.group(1)
    b.fields = fields
    # constructor params and assignments
    m = re.search(r'private\s+' + b.name + r'\s*\(([^)]*)\)\s*\{(.*?)\}', text, re.S)
    params = [p.split()[-2:] for p in re.sub(r'@\w+', '', m.group(1)).split(',') if p.strip()]
    assign = dict((a, f) for f, a in re.findall(r'this\.(\w+)\s*=\s*(\w+)\s*;', m.group(2)))
    b.params = [(t, n, assign.get(n, n)) for t, n in params]
    # bind body
    i = text.index('bind(@NonNull View rootView)') if 'bind(@NonNull View rootView)' in text \
        else re.search(r'static\s+\w+\s+bind\(', text).start()
    body = text[i:]
    body = body[body.index('{') + 1:]
    stmts = [s.strip() for s in re.split(r'[;{}]', body)]
    stmts = [re.sub(r'\s+', ' ', s) for s in stmts if s]
    cur_id = None
    lookups = []   # dicts: var, type, id, required, include
    byvar = {}
    root_vars = {'rootView'}
    root_casts = []
    for s in stmts:
        m = re.match(r'^(?:int\s+)?id\s*=\s*([\w.]+)$', s)
        if m:
            cur_id = m.group(1)
            continue
        m = LOOKUP_RE.match(s)
        if m:
            decl, var, cast, idx = m.groups()
            idexpr = cur_id if idx == 'id' else idx
            lk = {'var': var, 'type': cast or decl, 'decl': decl, 'id': id_name(idexpr),
                  'idexpr': idexpr, 'required': False, 'include': None}
            lookups.append(lk)
            byvar[var] = lk
            continue
        m = NULLCHK_RE.match(s)
        if m and m.group(1) in byvar:
            byvar[m.group(1)]['required'] = True
            continue
        m = BIND_RE.match(s)
        if m and m.group(4) in byvar:
            byvar[m.group(4)]['include'] = m.group(3)
            byvar[m.group(2)] = byvar[m.group(4)]
            byvar[m.group(4)]['bvar'] = m.group(2)
            continue
        if m and m.group(4) == 'rootView':
            b.errors = getattr(b, 'errors', []) + ['binds rootView to ' + m.group(3)]
        for m in re.finditer(r'(?:^|[^\w.])(\w+)\s*=\s*\(\s*([\w.]+)\s*\)\s*rootView\b', s):
            root_vars.add(m.group(1))
            root_casts.append(m.group(2))
        for m in re.finditer(r'\(\s*([\w.]+)\s*\)\s*rootView\b', s):
            root_casts.append(m.group(1))
        m = re.search(r'return\s+new\s+' + b.name + r'\s*\((.*)\)$', s, re.S)
        if m:
            b.args = [a.strip() for a in m.group(1).split(',')]
    b.lookups = lookups
    b.root_casts = sorted(set(root_casts))
    # root ids: constructor params that receive the root but are not the getRoot() field
    b.root_ids = []
    for (t, n, f), a in zip(b.params, b.args):
        a2 = re.sub(r'^\(\s*[\w.]+\s*\)\s*', '', a)
        if a2 in root_vars and f != b.root_field:
            b.root_ids.append(f)
    if len(b.params) != len(b.args):
        b.errors = getattr(b, 'errors', []) + ['param/arg count']
    b.errors = getattr(b, 'errors', [])
    types = [t for t in b.root_casts if t != 'View'] or [b.root_decl]
    if len(set(types)) > 1:
        b.errors.append('root types %s' % types)
    b.root_type = types[0]
    # cross-check field types
    for lk in lookups:
        if lk.get('bvar'):
            continue
        ft = None
        for (t, n, f), a in zip(b.params, b.args):
            if a == lk['var']:
                ft = b.fields.get(f, t)
        if ft and ft != lk['type']:
            b.errors.append('field type %s vs lookup %s for %s' % (ft, lk['type'], lk['var']))
            lk['type'] = ft
    return b



SCROLL_ROOTS = ('ScrollView', 'HorizontalScrollView', 'NestedScrollView')
ITEM_WORDS = ('item', 'holder', 'viewholde', 'cell', 'tab_view')


def tag_for(fq):
    pkg, simple = fq.rsplit('.', 1)
    if fq == 'android.view.ViewGroup':
        return 'FrameLayout', None
    if pkg in ('android.widget', 'android.view') and '$' not in simple:
        return simple, None
    if '$' in fq:
        return 'view', fq
    return fq, None


def attrs_xml(attrs, indent):
    return ''.join('\n%s%s="%s"' % (indent, k, v) for k, v in attrs)


def element(fq, attrs, children, indent, ns=False):
    tag, cls = tag_for(fq)
    a = []
    if ns:
        a.append(('xmlns:android', ANDROID_NS))
    if cls:
        a.append(('class', cls))
    a += attrs
    pad = indent + '    '
    head = '%s<%s%s' % (indent, tag, attrs_xml(a, pad))
    if not children:
        return head + ' />\n'
    return head + '>\n\n' + '\n'.join(children) + '\n%s</%s>\n' % (indent, tag)


def size_attrs(width, height):
    return [('android:layout_width', width), ('android:layout_height', height)]


def root_id_name(b, field, known):
    ids = [l['id'] for l in b.lookups]
    if ids:
        pre = 'R:' if sum(i.startswith('R:') for i in ids) * 2 >= len(ids) else ''
        snaky = sum('_' in i for i in ids) * 2 >= len(ids)
        return pre + (snake(field) if snaky else field)
    if field in known or snake(field) not in known:
        return field
    return snake(field)


def render_binding(b, bindings, known):
    root_fq = b.imports.fq(b.root_type)
    is_item = any(w in b.layout for w in ITEM_WORDS)
    kids = []
    incs = []
    for lk in b.lookups:
        if lk['include']:
            inc = bindings[lk['include']]
            a = [('layout', '@layout/' + inc.layout)]
            if not inc.merge:
                a.insert(0, ('android:id', '@+id/' + resolve_id(lk['id'])))
            incs.append(('include', a))
        else:
            fq = b.imports.fq(lk['type'])
            a = [('android:id', '@+id/' + resolve_id(lk['id']))] + size_attrs('wrap_content', 'wrap_content')
            kids.append((fq, a))
    kids += incs

    def child_xml(indent):
        out = []
        for fq, a in kids:
            if fq == 'include':
                out.append('%s<include%s />\n' % (indent, attrs_xml(a, indent + '    ')))
            else:
                out.append(element(fq, a, [], indent))
        return out

    if b.merge:
        return '<?xml version="1.0" encoding="utf-8"?>\n' + \
            '<merge xmlns:android="%s">\n\n%s\n</merge>\n' % (ANDROID_NS, '\n'.join(child_xml('    ')))
    attrs = []
    if b.root_ids:
        attrs.append(('android:id', '@+id/' + resolve_id(root_id_name(b, b.root_ids[0], known))))
    attrs += size_attrs('match_parent', 'wrap_content' if is_item else 'match_parent')
    simple = root_fq.rsplit('.', 1)[-1]
    if 'LinearLayout' in simple:
        attrs.append(('android:orientation', 'vertical'))
    if simple in SCROLL_ROOTS and len(kids) > 1:
        inner = element('android.widget.LinearLayout',
                        size_attrs('match_parent', 'wrap_content') +
                        [('android:orientation', 'vertical')], child_xml('        '), '    ')
        children = [inner]
    else:
        children = child_xml('    ')
    return '<?xml version="1.0" encoding="utf-8"?>\n' + element(root_fq, attrs, children, '', True)


def load_bindings():
    bindings = {}
    for fn in sorted(os.listdir(BIND_DIR)):
        if fn.endswith('Binding.java'):
            b = parse_binding(os.path.join(BIND_DIR, fn))
            bindings[b.name] = b
    return bindings


def known_ids():
    names = set()
    for root, _, files in os.walk(SRC):
        for f in files:
            if f.endswith(('.kt', '.java')):
                t = open(os.path.join(root, f)).read()
                names.update(re.findall(r'\b(?:R\.id|ResourceIds)\.(\w+)', t))
    return names


def main():
    bindings = load_bindings()
    known = known_ids()
    files = {}
    mapping = {}
    for b in bindings.values():
        if b.layout in files:
            print('DUP', b.layout, b.name)
        files[b.layout] = render_binding(b, bindings, known)
        mapping[b.layout_ref] = (b.layout, b.name)
    if os.path.exists(EXTRA):
        extra = json.load(open(EXTRA))
        for lay, spec in extra.get('layouts', {}).items():
            for ref in spec.get('refs', []):
                name = layout_name(ref)[0]
                files[name] = render_spec(name, spec)
                mapping[ref] = (name, spec['file'].rsplit('/', 1)[-1])
        for ref, lay in extra.get('aliases', {}).items():
            name = layout_name(ref)[0]
            if name.startswith('x_') or ref.startswith('R.layout.'):
                # a pinned number or an R name: its file holds the same views as the layout it
                # stands for
                files[name] = files[lay[0]]
                mapping[ref] = (name, lay[1] + ', same views as ' + lay[0])
            else:
                mapping[ref] = (lay[0], lay[1])
        for lay, specs in extra.get('add', {}).items():
            for spec in specs:
                files[lay] = add_views(files[lay], spec)
    if '--write' in sys.argv:
        os.makedirs(OUT, exist_ok=True)
        for name, xml in files.items():
            with open(os.path.join(OUT, name + '.xml'), 'w') as f:
                f.write(xml)
        with open(os.path.join(TOP, 'scripts/layout-names.txt'), 'w') as f:
            f.write(HEADER)
            groups = ([], [], [])
            for ref in sorted(mapping, key=lambda r: (r.split('.')[0], r.lower())):
                lay, who = mapping[ref]
                line = '%s -> %s  # %s\n' % (ref, lay, who)
                if lay.startswith('x_'):
                    groups[2].append(line)
                elif ref.startswith('R.layout.') or lay == snake(ref.split('.')[-1]):
                    groups[0].append(line)
                else:
                    groups[1].append(line)
            f.write('\n# 1. The file is the snake_case of the field name (R.layout names as they are).\n')
            f.writelines(groups[0])
            f.write('\n# 2. The field names the layout of a binding under another name: the code that\n'
                    '#    inflates it binds that binding on it, so the field points at that file.\n')
            f.writelines(groups[1])
            f.write('\n# 3. The field stands for a pinned number (X -> resX, x -> resLower_x): the file is\n'
                    '#    the one res/values/aliases.xml names for that pinned layout.\n')
            f.writelines(groups[2])
    print(len(files), 'layouts')


def spec_views(spec, indent):
    imp = file_imports(spec['file'])
    out = []
    for v in spec.get('views', []):
        typ, vid = v[0], v[1]
        if typ == 'include':
            out.append('%s<include%s />\n' % (indent, attrs_xml(
                [('android:id', '@+id/' + resolve_id(vid)), ('layout', '@layout/' + v[2])], indent + '    ')))
            continue
        a = [('android:id', '@+id/' + resolve_id(vid))] if vid else []
        out.append(element(imp.fq(typ), a + size_attrs('wrap_content', 'wrap_content'), [], indent))
    return out


HEADER = """\
# How the code names each layout -> the file in src/main/res/layout (R.layout.<file>), and
# who inflates it. Written by scripts/layouts.py from the binding classes and
# scripts/layouts-extra.json (the layouts inflated without a binding).
# View ids: android:id="@+id/<name>" where the code says ResourceIds.<name> or R.id.<name>;
# a ResourceIds name X or x that has a numbered field resX or resLower_x uses that field's
# name, so the view keeps the pinned number.
"""


def render_spec(lay, spec):
    imp = file_imports(spec['file'])
    kids = spec_views(spec, '    ')
    is_item = any(w in lay for w in ITEM_WORDS)
    root = imp.fq(spec.get('root', 'LinearLayout'))
    attrs = []
    if spec.get('root_id'):
        attrs.append(('android:id', '@+id/' + resolve_id(spec['root_id'])))
    attrs += size_attrs('match_parent', 'wrap_content' if is_item else 'match_parent')
    if 'LinearLayout' in root:
        attrs.append(('android:orientation', 'vertical'))
    return '<?xml version="1.0" encoding="utf-8"?>\n' + element(root, attrs, kids, '', True)


def add_views(xml, spec):
    """Adds the views a direct lookup needs to a binding's layout, before the root's end tag."""
    kids = spec_views(spec, '    ')
    if xml.rstrip().endswith('/>'):
        head = xml.rstrip()[:-2].rstrip()
        tag = re.search(r'<([\w.$]+)', xml.split('\n', 1)[1]).group(1)
        return head + '>\n\n' + '\n'.join(kids) + '\n</%s>\n' % tag
    i = xml.rstrip().rindex('</')
    return xml[:i] + '\n'.join(kids) + '\n' + xml[i:]


if __name__ == '__main__':
    main()
