#!/usr/bin/env bash
# Unpacks the AARs that Maven copied: classes.jar (and libs/*.jar) into one class folder, and each
# AAR's res/ (folders qualified above API $MAX_API left out: Debian's aapt knows API 29) with its
# R.txt and package, for aapt and gen-lib-r.py.
# usage: unpack-aars.sh BUILD_DIR MAX_API
set -euo pipefail
build=$1 max=$2
stamp="$build/aars/stamp"
sum=$( (ls -l "$build"/aars/main "$build"/aars/test; echo "$max"; cat "$0" "$(dirname "$0")/fix-aar-res.py") | md5sum | cut -d' ' -f1)
[ -f "$stamp" ] && [ "$(cat "$stamp")" = "$sum" ] && exit 0
rm -rf "$build/aar-classes" "$build/aar-test-classes" "$build/aar-res"
mkdir -p "$build/aar-classes" "$build/aar-test-classes" "$build/aar-res"
unpack() { # aar, class folder
  local aar=$1 out=$2 tmp
  tmp=$(mktemp -d)
  unzip -q -o "$aar" -d "$tmp"
  for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qq -o "$j" -d "$out"
  done
  if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    local name dest
    name=$(basename "$aar" .aar)
    dest="$build/aar-res/$name"
    mkdir -p "$dest/res"
    for d in "$tmp"/res/*; do
      if [[ $(basename "$d") =~ -v([0-9]+)$ ]] && (( BASH_REMATCH[1] > max )); then continue; fi
      cp -r "$d" "$dest/res/"
    done
    python3 "$(dirname "$0")/fix-aar-res.py" "$dest/res"
    [ -f "$tmp/R.txt" ] && cp "$tmp/R.txt" "$dest/R.txt"
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1 > "$dest/package"
  fi
  rm -rf "$tmp"
}
for a in "$build"/aars/main/*.aar; do unpack "$a" "$build/aar-classes"; done
for a in "$build"/aars/test/*.aar; do unpack "$a" "$build/aar-test-classes"; done
echo "$sum" > "$stamp"
