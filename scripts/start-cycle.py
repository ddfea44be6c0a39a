"""Lists the kept-out files that form the start cycle (one strongly connected set of references):
they can only enter the build together. Writes target/start-cycle.txt."""
import os,re,sys,collections
root=sys.argv[1] if len(sys.argv)>1 else os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src=root+'/src/main/java'
ko=[l.split('#')[0].strip() for l in open(root+'/keep-out.txt') if l.startswith('src/')]
ko=set(p[len('src/main/java/'):] for p in ko)
decl=collections.defaultdict(set)   # fqn -> files
pkgnames=collections.defaultdict(dict) # pkg -> name -> files
files={}
pat=re.compile(r'^(?:public |internal |private |open |abstract |sealed |data |enum |annotation |inline |value |final |fun )*(?:class|interface|object|typealias|enum class|fun interface)\s+([A-Za-z_][A-Za-z0-9_]*)',re.M)
funpat=re.compile(r'^(?:public |internal |inline |private )*(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[A-Za-z_][A-Za-z0-9_.<>?, ]*\.)?([A-Za-z_][A-Za-z0-9_]*)',re.M)
for dp,dn,fn in os.walk(src):
    for f in fn:
        if not f.endswith(('.kt','.java')): continue
        p=os.path.join(dp,f); rel=p[len(src)+1:]
        t=open(p,errors='ignore').read()
        m=re.search(r'^package\s+([\w.]+)',t,re.M); pkg=m.group(1) if m else ''
        names=set(pat.findall(t))
        if f.endswith('.kt'): names|=set(funpat.findall(t))
        else:
            m2=re.search(r'(?:class|interface|enum|@interface)\s+(\w+)',t)
            if m2: names.add(m2.group(1))
        names.add(os.path.splitext(f)[0].split('.')[0])
        for n in names:
            decl[pkg+'.'+n].add(rel); pkgnames[pkg].setdefault(n,set()).add(rel)
        files[rel]=(pkg,t)
# An edge A -> B: A imports a name that B declares, or uses one that B declares in A's package.
edges=collections.defaultdict(set)
tok=re.compile(r'\b[A-Za-z_]\w*\b')
for rel,(pkg,t) in files.items():
    if rel not in ko: continue
    for imp in re.findall(r'^import\s+([\w.]+)',t,re.M):
        for q in (imp, imp.rsplit('.',1)[0]):
            for g in decl.get(q,()):
                if g in ko and g!=rel: edges[rel].add(g)
    body=re.sub(r'^import.*$','',t,flags=re.M)
    used=set(tok.findall(body))
    for n,fs in pkgnames[pkg].items():
        if n in used:
            for g in fs:
                if g in ko and g!=rel: edges[rel].add(g)
# Tarjan's strongly connected components, without recursion.
index={};low={};onst=set();st=[];sccs=[];i=[0]
def strong(v):
    stack=[(v,iter(sorted(edges[v])))]
    index[v]=low[v]=i[0];i[0]+=1;st.append(v);onst.add(v)
    while stack:
        v,it=stack[-1]
        for w in it:
            if w not in index:
                index[w]=low[w]=i[0];i[0]+=1;st.append(w);onst.add(w)
                stack.append((w,iter(sorted(edges[w]))));break
            elif w in onst: low[v]=min(low[v],index[w])
        else:
            stack.pop()
            if stack: low[stack[-1][0]]=min(low[stack[-1][0]],low[v])
            if low[v]==index[v]:
                c=[]
                while True:
                    w=st.pop();onst.discard(w);c.append(w)
                    if w==v:break
                sccs.append(c)
for v in sorted(ko):
    if v in files and v not in index: strong(v)
sccs.sort(key=len,reverse=True)
big=sccs[0]
print(f'start cycle: {len(big)} of the {len(ko)} files kept out')
os.makedirs(os.path.join(root,'target'),exist_ok=True)
open(os.path.join(root,'target','start-cycle.txt'),'w').write('\n'.join(sorted(big))+'\n')
