#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven copied into <build>/aar and makes R and the resource APK with aapt.
# Called by the pom in generate-sources: prepare-android.sh <basedir> <build directory>
set -euo pipefail
base=$1; build=$2
pkg=com.norvavo.autobackgrounderaser.threedmirror.mirrormagic
work=$build/aar/unpacked
rm -rf "$work"; mkdir -p "$work" "$build/classes" "$build/test-classes" "$build/generated-sources/r"
resargs=(); extra=(); gpu=jp/co/cyberagent/android/gpuimage
for aar in "$build"/aar/test/*.aar; do
  name=$(basename "$aar" .aar); dir=$work/$name
  unzip -q -o "$aar" -d "$dir"
  target=$build/classes
  [ -e "$build/aar/main/$name.aar" ] || target=$build/test-classes
  # GPUImage's GL renderer and view are replaced by the stand-ins in stubs/ (this host has no GL context).
  skip=(); [ "$name" = gpuimage ] && skip=(-x "$gpu/GPUImage.class" "$gpu/GPUImage\$*" "$gpu/GPUImageView*")
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target" "${skip[@]}"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [ "$target" = "$build/classes" ]; then
    resargs+=(-S "$dir/res")
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extras=$(IFS=:; echo "${extra[*]}")
aapt package -f -m --auto-add-overlay ${extras:+--extra-packages "$extras"} --custom-package "$pkg" \
  -J "$build/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resargs[@]}" \
  -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk -F "$build/resources.ap_"
