#!/usr/bin/env bash
# Lays ROOT/src/main/java and ROOT/stubs as links under OUT, less the files named in
# ROOT/left-out.tsv (first column, a path under src/main/java), so that kotlinc and javac
# build the sources in place.
set -euo pipefail
root=$(cd "$1" && pwd)
out=$2
rm -rf "$out"
mkdir -p "$out"
left=$(mktemp)
grep -v '^#' "$root/left-out.tsv" | cut -f1 | sed '/^$/d' | sort -u > "$left"
(cd "$root/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) \
  | comm -23 - "$left" | while IFS= read -r f; do
    mkdir -p "$out/$(dirname "$f")"
    ln -s "$root/src/main/java/$f" "$out/$f"
  done
if [ -d "$root/stubs" ]; then
  (cd "$root/stubs" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##') | while IFS= read -r f; do
    mkdir -p "$out/$(dirname "$f")"
    ln -s "$root/stubs/$f" "$out/$f"
  done
fi
rm -f "$left"
