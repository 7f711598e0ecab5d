#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin listed into
# target/aars/, puts their classes on the class path, makes R with aapt v1 and writes
# Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T="$PWD/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aars" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

# build-classpath writes one colon-separated line with no final newline
list() { tr ':' '\n' < "$T/$1"; echo; }

# unpack AAR $1 and put its classes.jar and libs/*.jar into class folder $2
unpack() {
    local dir="$T/aars/$(basename "$1" .aar)"
    if [ ! -d "$dir" ]; then
        unzip -qo "$1" -d "$dir.tmp"
        # aapt v1 rejects three things in these libraries' res: rewrite the unpacked copies
        if [ -d "$dir.tmp/res" ]; then
            find "$dir.tmp/res" -path '*/values*/*.xml' -exec sed -i \
                -e 's/<id name="/<item type="id" name="/g' \
                -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
                -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' {} +
            find "$dir.tmp/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
        fi
        mv "$dir.tmp" "$dir"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    return 0
}

RES=()
PKGS=()
while read -r aar; do
    [ -n "$aar" ] || continue
    unpack "$aar" "$T/classes"
    dir="$T/aars/$(basename "$aar" .aar)"
    # every library with resources (or symbols in R.txt) gets its own R class
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES+=(-S "$dir/res"); fi
    if [ -d "$dir/res" ] || [ -s "$dir/R.txt" ]; then
        PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done < <(list aar-runtime.txt)

# test-only AARs (Robolectric's androidx.test ones) go to the test classes
while read -r aar; do
    [ -n "$aar" ] || continue
    grep -qxF "$aar" <(list aar-runtime.txt) || unpack "$aar" "$T/test-classes"
done < <(list aar-test.txt)

# R: the app's res first (the first -S wins), then each library's
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -S src/main/res "${RES[@]}" --extra-packages "$EXTRA" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=my.gov.norlenix.spaymerchant
EOF
