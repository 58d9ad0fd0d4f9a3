#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources). Maven puts no AAR on a class path and runs no
# Android resource tooling, so this script:
#  - unpacks the AARs that Maven copied, and each AAR's classes (and its libs/) into target/classes, test-only AARs into
#    target/test-classes;
#  - copies each AAR's res/ and rewrites the constructs Debian's aapt can't read (the last, an
#    attribute newer than its framework, becomes a local one of the same R name);
#  - runs aapt over src/main/res, src/main/assets and the AAR resources, writing R for the app's
#    package and every library package, and the resource apk;
#  - writes com/android/tools/test_config.properties, through which Robolectric finds them.
set -euo pipefail
base=$1
t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
gen=$t/generated-sources/r
rm -rf "$t/aar" "$t/aar-res" "$gen"
mkdir -p "$t/aar" "$t/aar-res" "$gen" "$t/classes" "$t/test-classes/com/android/tools"

for aar in "$t"/aar-files/*.aar; do
  unzip -qo "$aar" -d "$t/aar/$(basename "$aar" .aar)"
done

res_args=(-S "$base/src/main/res")
packages=()
for dir in "$t"/aar/*/; do
  name=$(basename "$dir")
  classes=$t/classes
  case "$name" in monitor-*|espresso-*|work-testing-*) classes=$t/test-classes ;; esac
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$t/aar-res/$name"
    res=$t/aar-res/$name
    find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr[^>]*name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#(<attr)[[:space:]]+format="[^"]*"([^>]*name="android:)#\1\2#g' \
      -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
    find "$res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$res")
  fi
  [ -n "$pkg" ] && packages+=("$pkg")
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.background.hd.live.wallpaper' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${res_args[@]}" -A "$base/src/main/assets" \
  --extra-packages "$extra" -J "$gen" -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.background.hd.live.wallpaper
PROPS
