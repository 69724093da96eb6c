#!/usr/bin/env bash
# Turns the AARs that Maven copied into target/aars into what a Maven build can use:
# their classes (and libs/*.jar) unpacked into target/classes, R classes for this library and for every
# AAR package with resources (made by Debian's aapt), and the linked resource package that Robolectric reads.
set -euo pipefail
target="$1"
root="$(cd "$(dirname "$0")/.." && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk
out="$target/aar"
stamp="$target/aar.stamp"
sig="$( (ls -l "$target/aars"; find "$root/src/main/res" "$root/src/main/AndroidManifest.xml" -type f -exec md5sum {} +) | md5sum)"
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$sig" ] && [ -d "$target/classes/androidx" ]; then
  exit 0
fi
rm -rf "$out" "$target/generated-sources/r"
mkdir -p "$out" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
  name="$(basename "$aar" .aar)"
  dir="$out/$name"
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  # classes (with their META-INF/*.kotlin_module files) next to the project's own
  if [ -f "$dir/classes.jar" ]; then (cd "$target/classes" && jar xf "$dir/classes.jar"); fi
  for lib in "$dir"/libs/*.jar; do
    [ -f "$lib" ] && (cd "$target/classes" && jar xf "$lib")
  done
  if [ -d "$dir/res" ]; then
    # res is written for aapt2; two rewrites make Debian's aapt take it
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
rm -rf "$target/classes/META-INF/MANIFEST.MF"

extra="$(IFS=:; echo "${packages[*]}")"
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res_args[@]}" \
  -I "$framework" \
  -J "$target/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_custom_package=com.peldalio.sdk.android
PROPS
echo "$sig" > "$stamp"
