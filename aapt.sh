#!/usr/bin/env bash
# Maven puts no AAR on a class path, and aapt knows nothing of them. This unpacks each library AAR
# that maven-dependency-plugin copied into target/aar, puts its classes into target/classes, and
# gives its resources to aapt after the app's own. aapt makes R for the app and for each library's
# package, and the resource package that Robolectric reads.
# Usage: aapt.sh <target folder> <framework-res.apk>
set -eu
target=$1
res=()
packages=()
for aar in "$target"/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$target/classes"
    fi
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I "$2" -F "$target/creator.ap_"
