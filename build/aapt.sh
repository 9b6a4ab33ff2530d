#!/bin/bash
# Unpacks the aar dependencies that Maven copied to target/aars (their classes into target/classes,
# or target/test-classes for test ones) and compiles src/main/res with theirs through aapt into
# target/resources.ap_ and the R sources in target/generated-sources/r.
set -e
framework_res="$1"
cd target
mkdir -p classes test-classes generated-sources/r
res_args=()
packages=()
for kind in main test; do
    classes=classes
    [ "$kind" = test ] && classes=test-classes
    for aar in aars/$kind/*.aar; do
        [ -e "$aar" ] || continue
        dir="${aar%.aar}"
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$classes"
        done
        if [ "$kind" = main ]; then
            [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
            packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
        fi
    done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res_args[@]}" \
    -I "$framework_res" --extra-packages "$extra" -J generated-sources/r -F resources.ap_
