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

# AAR classes (and the jars an AAR carries in libs/), unpacked once per set of AARs into
# aar-classes/; classes/ starts from them anew each build, so no class of a file that has left
# the build stays behind
stamp=$t/aar-classes/.aars
list=$(cd "$t/aars" && ls *.aar | sort | md5sum | cut -d' ' -f1)
if [ "$(cat "$stamp" 2>/dev/null)" != "$list" ]; then
  rm -rf "$t/aar-classes"; mkdir -p "$t/aar-classes"
  tmp=$(mktemp -d)
  for a in "$t"/aars/*.aar; do
    rm -rf "$tmp"/*; unzip -qo "$a" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
    for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$t/aar-classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || true
    done
  done
  rm -rf "$tmp"; echo "$list" > "$stamp"
fi
rm -rf "$t/classes"; cp -al "$t/aar-classes" "$t/classes"

# R and the resource table: aapt (Debian's aapt1, linked against framework-res of API 29) over the
# app's res/ and the res/ of every AAR, with R for the app and for each AAR's package. Layouts that
# the code or the values name and that src/main/res/layout does not hold get a plain placeholder
# in target/res-placeholders (so a real layout always wins).
man=$root/src/main/AndroidManifest.xml
fw=/usr/share/android-framework-res/framework-res.apk
if [ -f "$man" ] && [ -d "$root/src/main/res" ]; then
  python3 "$root/scripts/aar-res.py" "$t" "$fw" > "$t/aar-res.list"
  { grep -rhoE '\bR\.layout\.[A-Za-z0-9_]+' "$root/src/main/java" | sed 's/^R\.layout\.//' || true
    grep -rhoE '@layout/[a-z0-9_]+' "$root/src/main/res" | sed 's#^@layout/##' || true
  } | sort -u | while read -r n; do [ -f "$root/src/main/res/layout/$n.xml" ] || echo "$n"; done > "$t/placeholders.list"
  # aapt runs again only when the res/ files, the assets, the manifest, the AARs or the placeholders change
  stamp=$( { find "$root/src/main/res" "$root/src/main/assets" "$man" -type f -printf '%p %s %T@\n' 2>/dev/null | sort
             cat "$t/aar-res.list" "$t/placeholders.list" "$root"/scripts/*.py; } | md5sum | cut -d' ' -f1)
  if [ "$(cat "$t/resources.stamp" 2>/dev/null)" != "$stamp" ] || [ ! -f "$t/resources.ap_" ]; then
    ph=$t/res-placeholders/layout
    rm -rf "$t/res-placeholders"; mkdir -p "$ph"
    while read -r n; do
      printf '%s\n' '<?xml version="1.0" encoding="utf-8"?>' \
        '<FrameLayout xmlns:android="http://schemas.android.com/apk/res/android"' \
        '    android:layout_width="match_parent" android:layout_height="match_parent" />' > "$ph/$n.xml"
    done < "$t/placeholders.list"
    # aapt1 needs attr as type 01: it gets the res/ with public.xml's type bytes 01 and 04 swapped,
    # and anim-type.py swaps them back in what it builds
    rm -rf "$t/res-app"; cp -al "$root/src/main/res" "$t/res-app"
    sed -i -E 's/id="0x7f01/id="0x7fxx/; s/id="0x7f04/id="0x7f01/; s/id="0x7fxx/id="0x7f04/' "$t/res-app/values/public.xml"
    args=(-S "$t/res-app" -S "$t/res-placeholders")
    # the app's assets go into the table's package, where Robolectric's asset manager reads them
    [ -d "$root/src/main/assets" ] && args+=(-A "$root/src/main/assets")
    pkgs=libx.live.service:uikit:org.libpag
    while read -r dir pkg; do args+=(-S "$dir"); pkgs=$pkgs:$pkg; done < "$t/aar-res.list"
    rm -rf "$t/generated-sources/r" "$t/resources.stamp"; mkdir -p "$t/generated-sources/r"
    aapt package -f -m --auto-add-overlay --non-constant-id --extra-packages "$pkgs" \
      -M "$man" -I "$fw" -J "$t/generated-sources/r" -F "$t/resources.ap_" "${args[@]}"
    python3 "$root/scripts/anim-type.py" "$t"
    python3 "$root/scripts/framework-attrs-r.py" "$t"
    echo "$stamp" > "$t/resources.stamp"
  fi
  # BuildConfig, as an Android build writes it: the one field the code reads
  cat > "$t/generated-sources/r/com/galvavik/android/BuildConfig.java" <<'EOT'
package com.galvavik.android;

/** Written by the build (scripts/prepare.sh). */
public final class BuildConfig {
  public static final boolean SWITCH_SERVICE_API = false;
}
EOT
  mkdir -p "$t/test-config/com/android/tools"
  # Robolectric (binary resources) reads the table and the manifest named here
  cat > "$t/test-config/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$man
android_merged_assets=$root/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.galvavik.android
EOT
fi
