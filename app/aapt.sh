#!/usr/bin/env bash
# Builds R.java and the resource apk with Debian's aapt from src/main/res and the libraries' res/,
# and writes the test config that tells Robolectric where they are.
set -euo pipefail
app=$1; libs=$2; root=$3
out=$app/target; gen=$out/generated-sources/r; work=$out/libres
command -v aapt >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ] ||
  { apt-get update -qq && apt-get install -y -qq aapt android-framework-res; }
rm -rf "$gen" "$work"; mkdir -p "$gen" "$work" "$out/test-classes/com/android/tools"
args=(); pkgs=()
for d in "$libs"/target/aar/*/; do
  key=$(basename "$d")
  if [ -d "$d/res" ]; then
    # Debian's aapt and its API-29 framework cannot read these library resource forms.
    cp -r "$d/res" "$work/$key"
    find "$work/$key" -name '*.xml' -exec sed -i -e '/android:lStar/d' \
      -e 's#<id name="\([^"]*\)"/>#<item name="\1" type="id"/>#g' {} +
    args+=(-S "$work/$key")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$root/src/main/res" "${args[@]}" \
  --extra-packages "$extra" -J "$gen" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOT
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=ru.zalderex.app
EOT
