#!/usr/bin/env bash
# The source set the compilers read: src/main/java less the files that pom.xml's
# ${build.excluded} names (README.md says why each is out) and less the hand-kept R classes
# (com/**/R.java), which tools/android-res.sh generates from aapt's table and checks.
#   tools/src-filter.sh <src/main/java> <target/src-main> "<excluded paths, space or newline separated>"
# Files are hard-linked, so the copy is cheap and keeps the sources' times.
set -euo pipefail
SRC=$(cd "$1" && pwd); OUT=$2; EXCLUDED=${3:-}
rm -rf "$OUT"; mkdir -p "$(dirname "$OUT")"
cp -al "$SRC" "$OUT" 2>/dev/null || cp -a "$SRC" "$OUT"
n=0
for f in $EXCLUDED; do
  [ -e "$OUT/$f" ] || { echo "src-filter: $f (in build.excluded) does not exist" >&2; exit 1; }
  rm -f "$OUT/$f"; n=$((n+1))
done
find "$OUT" -name R.java -delete
echo "src-filter: $(find "$OUT" -type f | wc -l) source files, $n left out"
