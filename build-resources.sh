#!/usr/bin/env bash
# Build step run by pom.xml (generate-sources): unpacks the AARs, puts their classes on the class path,
# and runs Debian's aapt over the app's res and the AARs' res, giving R for the app and for every AAR
# package, the resource APK that Robolectric loads, and Robolectric's test_config.properties.
set -euo pipefail
out=$1; framework=$2
top=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$out/aar" "$out/classes" "$out/generated-sources/r" "$out/test-config/com/android/tools"
for f in "$out"/aars/*.aar; do
  name=$(basename "$f" .aar); dir="$out/aar/$name"
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$f" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/MANIFEST.MF' -d "$out/classes"
  done
  # aapt 1 reads neither <id name=".."/> nor a format on android: attributes
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
  fi
  touch "$dir/.done"
done
pkgs=(); res=()
for dir in "$out"/aar/*/; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
# the app's assets and the AARs' (e.g. ThreeTenABP's time-zone data), merged into one folder
rm -rf "$out/assets"; mkdir -p "$out/assets"
for dir in "$out"/aar/*/assets "$top/src/main/assets"; do
  [ -d "$dir" ] && cp -r "$dir"/. "$out/assets"/
done
assets=(-A "$out/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 21 \
  -M "$top/src/main/AndroidManifest.xml" -I "$framework" -J "$out/generated-sources/r" \
  -F "$out/resources.ap_" --extra-packages "$extra:com.tencent.qshareanchor.base:com.tencent.qshareanchor.widget.pulltorefresh" -S "$top/src/main/res" "${res[@]}" "${assets[@]}"
# what Gradle would generate: the build's constants
mkdir -p "$out/generated-sources/r/com/tencent/qshareanchor"
cat > "$out/generated-sources/r/com/tencent/qshareanchor/BuildConfig.java" <<JAVA
package com.tencent.qshareanchor;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.tencent.qshareanchor";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
JAVA
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_resources=$top/src/main/res
android_merged_assets=$out/assets
android_custom_package=com.tencent.qshareanchor
PROPS
