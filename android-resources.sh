#!/bin/bash
# Unpacks the AAR dependencies into target/classes, generates R with aapt for the app and for
# every AAR package, and writes the config that Robolectric reads. Argument: the edition suffix.
set -e
cd "$(dirname "$0")"
edition=${1:-love}
out=target
rm -rf $out/aar-unpacked
mkdir -p $out/aar-unpacked $out/classes $out/generated-sources/r $out/test-classes/com/android/tools
resources=()
packages=()
for aar in $out/aar/*.aar; do
    dir=$out/aar-unpacked/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d $out/classes
    fi
    # androidx.core's resources hold all of support-compat's, and the two clash.
    case "$aar" in *com.android.support.support-compat-*) continue ;; esac
    if [ -d "$dir/res" ]; then
        resources+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
# Each edition's launcher name and icon: the plain ones for Free and Pro, Valentine's for any other.
case $edition in love) art=_love ;; free|pro) art= ;; *) art=_valentine ;; esac
sed -e "s/com\.pribevia\.horoscope\.love/com.pribevia.horoscope.$edition/g" -e "s/\(app_title\|application_icon\)_love/\1$art/g" \
    src/main/AndroidManifest.xml > $out/AndroidManifest.xml
aapt package -f -m -J $out/generated-sources/r -M $out/AndroidManifest.xml -S src/main/res "${resources[@]}" \
    --auto-add-overlay --custom-package com.pribevia.horoscope --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -F $out/app.ap_
cat > $out/test-classes/com/android/tools/test_config.properties <<CONFIG
android_resource_apk=$PWD/$out/app.ap_
android_merged_manifest=$PWD/$out/AndroidManifest.xml
android_custom_package=com.pribevia.horoscope
CONFIG
