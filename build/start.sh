#!/usr/bin/env bash
# The start command: builds the app, launches its launcher activity under Robolectric with the
# stand-ins from stubs/ running on 127.0.0.1, and prints where the PNG of the screen was written.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false "$@"
grep -h "written to\|PIN" target/surefire-reports/com.melbeto.remote.tv.AppStart-output.txt
