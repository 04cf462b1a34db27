#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by exec-maven-plugin in generate-sources:
# unpacks the AARs that copy-dependencies put in target/aars (classes onto the class path),
# runs Debian's aapt to make R for the app and each library and the resource package that
# Robolectric loads, writes Robolectric's test_config.properties and builds the native-lib stand-in.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/native"
res=(-S src/main/res)
pkgs=()
for kind in main test; do
  out=$T/classes
  [ "$kind" = test ] && out=$T/test-classes
  for f in "$T"/aars/$kind/*.aar; do
    [ -f "$f" ] || continue
    d=$T/aar/$(basename "$f" .aar)
    rm -rf "$d" && unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/*'
    done
    if [ "$kind" = main ]; then
      [ -d "$d/res" ] && res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
if ! aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_" > "$T/aapt.log" 2>&1; then
  cat "$T/aapt.log"; exit 1
fi
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=saga.tracesketch.drawpaint.sketchcopy.gameslab
PROPS
jh=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
gcc -shared -fPIC -I"$jh/include" -I"$jh/include/linux" -o "$T/native/libnative-lib.so" stubs/native/native-lib.c
