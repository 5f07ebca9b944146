#!/usr/bin/env bash
# The start: builds if needed, then runs the app under Robolectric (MyApp, then LaunchActivity) with the server
# stand-in inside the same JVM, driven by lines typed on standard input. The app's data and the server's state are
# kept between runs in $build/run (remove it for a fresh install). Usage: tools/start.sh [script-file] [-Dname=value...]
set -euo pipefail
cd "$(dirname "$0")/.."
build=${BUILD_DIR:-$PWD/target}
mvn -q test-compile dependency:build-classpath -Dbuild.dir="$build" -Dmdep.includeScope=test \
  -Dmdep.outputFile="$build/classpath.txt" >&2
mkdir -p "$build/run"
exec java --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Dlaunch.script="${1:-}" \
  -Ddevice.dir="$build/run/device" -Dstubserver.state="$build/run/server.json" "${@:2}" \
  -cp "$build/test-classes:$build/classes:$(cat "$build/classpath.txt")" org.junit.runner.JUnitCore launcher.Launcher
