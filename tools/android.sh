#!/usr/bin/env bash
# Build step run by Maven in generate-sources (pom.xml): puts the classes of every AAR on the
# classpath (target/classes) and makes R (and ButterKnife's R2) with Debian's aapt.
# Usage: android.sh <target dir> <extra packages of ours, colon-separated>
set -euo pipefail
target=$1; ours=$2
base=$(cd "$(dirname "$0")/.." && pwd)
classes=$target/classes; res=$target/aar-res; gen=$target/generated-sources/aapt
mkdir -p "$classes" "$res" "$gen" "$target/tmp"

extra=$ours
resdirs=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar); dir=$res/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
    done
    touch "$dir/.done"
  fi
  # The pre-androidx support library is on the classpath for its classes only: its res clash.
  case $name in com.android.support.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resdirs+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    extra=$extra:$pkg
  fi
done

rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${resdirs[@]}" \
  $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets" ) \
  -I /usr/share/android-framework-res/framework-res.apk \
  --version-code 1 --version-name 1.0 --extra-packages "$extra" \
  -J "$gen" -F "$target/resources.ap_"

# ButterKnife's R2 is R under another name (aapt's fields are already final).
for pkg in com/soltefen/login com/soltefen/user com/soltefen/task com/soltefen/ad_gm; do
  sed 's/public final class R {/public final class R2 {/' "$gen/$pkg/R.java" > "$gen/$pkg/R2.java"
done
