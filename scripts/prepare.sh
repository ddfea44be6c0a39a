#!/usr/bin/env bash
# Lays out what the build compiles, in target/:
#  - src/: src/main/java less the files named in keep-out.txt (every file when $1 is true),
#    with the stand-ins of stubs/<package>/ beside them;
#  - classes/: the classes of each AAR that Maven copied to aars/ (Maven puts no AAR on a class path);
#  - generated-sources/r and resources.ap_: R and the resource table, made by aapt from
#    src/main/res and src/main/AndroidManifest.xml when they exist.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
all=${1:-false}

rm -rf "$t/src"; mkdir -p "$t/src" "$t/classes" "$t/generated-sources/r"
if [ "$all" = true ]; then
  : > "$t/keep-out.paths"
else
  sed -E 's/[[:space:]]*#.*$//; /^[[:space:]]*$/d; s#^src/main/java/#./#' "$root/keep-out.txt" > "$t/keep-out.paths"
fi
tar -C "$root/src/main/java" --no-wildcards --anchored -X "$t/keep-out.paths" -cf - . | tar -C "$t/src" -xf -
for s in "$root"/stubs/*/; do [ -d "$s" ] && cp -r "$s". "$t/src/"; done

# AAR classes (and the jars an AAR carries in libs/), unpacked once per set of AARs
stamp=$t/classes/.aars
list=$(cd "$t/aars" && ls *.aar | sort | md5sum | cut -d' ' -f1)
if [ "$(cat "$stamp" 2>/dev/null)" != "$list" ]; then
  tmp=$(mktemp -d)
  for a in "$t"/aars/*.aar; do
    rm -rf "$tmp"/*; unzip -qo "$a" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
    for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$t/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || true
    done
  done
  rm -rf "$tmp"; echo "$list" > "$stamp"
fi
