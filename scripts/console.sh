#!/usr/bin/env bash
# Starts the app under Robolectric (the Application from the manifest, then the launcher activity)
# and reads commands from standard input: see src/test/java/com/galvavik/android/console/AppConsole.java.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/console.classpath -Dmdep.includeScope=test </dev/null >&2
# -Dname=value arguments are the app's settings (e.g. -Dgalvavik.host=http://localhost:8080)
opts=(); for a in "$@"; do case $a in -D*) opts+=("$a");; esac; done
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false "${opts[@]}" \
  -cp "target/test-classes:target/classes:$(cat target/console.classpath)" \
  com.galvavik.android.console.AppConsole
