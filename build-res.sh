#!/usr/bin/env bash
# Called by the pom. "main": unpacks the AARs that Maven copied to target/aar-files, puts their
# classes into target/classes and compiles the app's and the libraries' resources with aapt into
# target/resources.ap_ and R classes. "test": puts the classes of the test AARs into target/test-classes.
set -euo pipefail
cd "$(dirname "$0")"
base=$PWD
target=$base/target

unpack_classes() { # $1: folder of .aar files, $2: class output folder
    for aar in "$1"/*.aar; do
        name=$(basename "$aar" .aar)
        dir=$target/aars/$name
        rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
        for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$j" ] && (cd "$2" && jar xf "$j")
        done
    done
    rm -rf "$2/META-INF"
}

if [ "$1" = test ]; then
    mkdir -p "$target/test-classes"
    unpack_classes "$target/test-aar-files" "$target/test-classes"
    exit 0
fi

mkdir -p "$target/classes" "$target/generated-sources/r"
unpack_classes "$target/aar-files" "$target/classes"
res_args=(-S "$base/src/main/res")
packages=()
rm -rf "$target/aar-res" && mkdir -p "$target/aar-res"
for dir in "$target"/aars/*; do
    name=$(basename "$dir")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    [ -d "$dir/res" ] || continue
    # aapt v1 reads neither <id name=".."/> nor format on android: attrs, nor forward @id references
    cp -r "$dir/res" "$target/aar-res/$name"
    find "$target/aar-res/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$target/aar-res/$name" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$target/aar-res/$name")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --no-crunch --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk "${res_args[@]}" -A "$base/src/main/assets" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra"
