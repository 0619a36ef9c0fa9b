#!/bin/bash
# Part of the Maven build (generate-sources): puts each unpacked AAR's classes on the class path
# (target/classes), links src/main/res with the libraries' res/ through Debian's aapt, writing R for
# the app and each library package, and writes the resource file and config that Robolectric reads.
set -euo pipefail
T=target
mkdir -p "$T/classes/com/android/tools" "$T/generated-sources/r"
res=()
pkgs=()
for f in "$T"/aar-files/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -qo "$f" classes.jar 'res/*' AndroidManifest.xml -d "$d" || true
  fi
  if [ -f "$d/classes.jar" ]; then
    (cd "$T/classes" && unzip -qo "../../$d/classes.jar" -x 'META-INF/*')
  fi
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -A src/main/assets -J "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$T/resources.ap_"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=cn.drasavia.pro.postmanager
PROPS
