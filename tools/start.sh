#!/usr/bin/env bash
# The start command: builds, starts the stand-in game server and launches the main Activity under
# Robolectric; when the screen has settled, prints its destination and visible texts and saves
# target/screen.png. Run from the project's root (as root: the stand-in listens on port 443).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=StartTheApp -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false 2>/dev/null \
  | sed -n 's/\x1b\[[0-9;]*m//g; /Screen: /,/Picture: /p'
