#!/usr/bin/env bash
# Run by pom.xml: does what an Android build does with the .aar libraries. Their classes go
# on the classpath (Robolectric's androidx.test ones on the test classpath only), and Debian's
# aapt makes R for the app and each library and the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/target"
res=() packages=()
for aar in aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "../../$aar")
  case $aar in
    aar/androidx.*) out=test-classes ;;
    *) out=classes
       packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
       [ -d "$dir/res" ] && res+=(-S "$dir/res") ;;
  esac
  mkdir -p "$out" && (cd "$out" && jar xf "../$dir/classes.jar")
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/resources.ap_" \
  "$(cd ../src/main && pwd)/AndroidManifest.xml" > test-classes/com/android/tools/test_config.properties
