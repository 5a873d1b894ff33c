#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): puts each AAR's classes into the class output and
# makes R and target/resources.ap_ with Debian's aapt, then tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/aars" "$T/test-aars"
for aar in "$T"/aar-files/*.aar "$T"/test-aar-files/*.aar; do
  name=$(basename "$aar" .aar) out="$T/aars/$name" classes="$T/classes"
  case "$aar" in "$T"/test-*) [ -f "$T/aar-files/$name.aar" ] && continue; out="$T/test-aars/$name" classes="$T/test-classes";; esac
  [ -d "$out" ] || unzip -qo "$aar" -d "$out"
  [ -f "$out/classes.jar" ] && unzip -qo "$out/classes.jar" -d "$classes"
done
res=() pkgs=net.solroto.applibrary
for aar in "$T"/aars/*/; do
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "$pkgs" -F "$T/resources.ap_"
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$T")/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.brasatia
PROPS
