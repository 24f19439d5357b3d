#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that
# maven-dependency-plugin copied to target/aars, puts their classes on the
# class path, compiles the app's and the libraries' resources with Debian's
# aapt (R for every package, target/resources.ap_) and tells Robolectric
# where the manifest and resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
aars=target/aars
mkdir -p target/classes/com/android/tools target/generated-sources/r
res_args=()
packages=()
for aar in "$aars"/*.aar; do
  dir="${aar%.aar}"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
  fi
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d target/classes
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r --extra-packages "$extra" \
  -F target/resources.ap_
cat > target/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/target/resources.ap_
android_custom_package=bd.com.cslsoft.kormee
PROPS
