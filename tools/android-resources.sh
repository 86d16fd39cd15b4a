#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into $1/aars (classes into $1/classes), links the app's and the
# AARs' resources with aapt2 against Debian's framework-res.apk, writes R classes into $1/gen and the
# Robolectric test config into $1/robolectric.
set -euo pipefail
out=$(cd "$1" && pwd)
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$out/classes" "$out/aar-x" "$out/flat" "$out/gen" "$out/robolectric"

packages=()
libs=()
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aar-x/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && (cd "$out/classes" && jar xf "$j")
    done
    rm -rf "$out/classes/META-INF/versions"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$out/flat/$name.zip"
    fi
    touch "$dir/.done"
  fi
  if [ -f "$out/flat/$name.zip" ]; then
    libs+=(-R "$out/flat/$name.zip")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages+=("$pkg")
  fi
done

rm -f "$out/flat/app.zip"
aapt2 compile --dir "$root/src/main/res" -o "$out/flat/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$out/gen"; mkdir -p "$out/gen"
aapt2 link -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" \
  --auto-add-overlay --non-final-ids --stable-ids "$root/src/main/stable-ids.txt" \
  "${libs[@]}" -R "$out/flat/app.zip" --extra-packages "$extra" \
  -A "$root/src/main/assets" \
  --java "$out/gen" -o "$out/resources.ap_"

cat > "$out/robolectric/test_config.properties" <<CFG
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.torletor.justfriends
CFG
