#!/usr/bin/env bash
# Start: builds, starts the stub server and boots the app under Robolectric from its launcher
# (src/test/java/com/brilator/benben/AppStart.java); prints the screen reached, saves a screenshot.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false 2>&1 \
  | grep -E '^\[(start|stub-server)\]|ERROR|FAIL|Tests run:' || true
