#!/usr/bin/env bash
# Runs Debian's aapt over the app's res and the libraries' res: R.java for the app and for every
# library package, the resource apk, and the test_config.properties through which Robolectric finds
# them. Arguments: src/main, the unpacked AARs, this module's target folder.
set -euo pipefail
main=$(readlink -f "$1"); aars=$(readlink -f "$2"); target=$(readlink -f "$3")
res=(-S "$main/res")
packages=()
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$main/AndroidManifest.xml" "${res[@]}" -A "$main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$main/AndroidManifest.xml
android_merged_assets=$main/assets
android_custom_package=com.allavan.jequieinforma
PROPS
