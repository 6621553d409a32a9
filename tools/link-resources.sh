#!/bin/sh
# Unpacks each AAR, its classes onto the compile classpath (CLASSES, the build's output folder).
# Compiles the app's resources and those of every AAR with Debian's aapt2, and links them
# against framework-res.apk into the resource apk that Robolectric loads. The committed R.java and
# coil/base/R.java keep their ids (--stable-ids); the other library packages get their R classes.
# Usage: link-resources.sh BASEDIR TARGETDIR CLASSES FRAMEWORK_RES_APK
set -e
base=$1
out=$2/aapt
aars=$2/aars
gen=$2/generated-sources/r
rm -rf "$out" "$gen"
mkdir -p "$out/lib" "$gen" "$3"

for file in "$aars"/*.aar; do
    dir=${file%.aar}
    rm -rf "$dir"
    unzip -q -o "$file" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then
            unzip -q -o "$jar" -d "$3" -x "META-INF/MANIFEST.MF"
        fi
    done
done

packages=""
overlays=""
for aar in "$aars"/*/; do
    name=$(basename "$aar")
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        aapt2 compile --dir "$aar/res" -o "$out/lib/$name.zip"
        overlays="$overlays -R $out/lib/$name.zip"
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
    if [ -n "$pkg" ] && [ "$pkg" != "coil.base" ]; then
        packages="$packages:$pkg"
    fi
done
aapt2 compile --dir "$base/src/main/res" -o "$out/app.zip"

# One "package:type/name = 0x..." line for each id that the committed R classes give.
app=com.selmeto.verticaldisplayapplication
awk -v pkg="$app" '
    /final class [a-z]+ \{/ { type = $5 }
    type != "styleable" && /public static int [A-Za-z0-9_]+ = [0-9]+;/ {
        id = $6; sub(";", "", id)
        printf "%s:%s/%s = 0x%08x\n", pkg, type, $4, id
    }' "$base/src/main/java/com/selmeto/verticaldisplayapplication/R.java" \
    "$base/src/main/java/coil/base/R.java" > "$out/stable-ids.txt"

# shellcheck disable=SC2086
aapt2 link -o "$out/resources.ap_" -I "$4" \
    --manifest "$base/src/main/AndroidManifest.xml" -A "$base/src/main/assets" \
    --auto-add-overlay --stable-ids "$out/stable-ids.txt" \
    --java "$gen" --extra-packages "${packages#:}" \
    $overlays -R "$out/app.zip"

# The update that the cloud stand-in serves: the same package as version 1.1.
# shellcheck disable=SC2086
aapt2 link -o "$out/update.ap_" -I "$4" \
    --manifest "$base/src/main/AndroidManifest.xml" -A "$base/src/main/assets" \
    --auto-add-overlay --stable-ids "$out/stable-ids.txt" \
    --version-code 2 --version-name 1.1 --replace-version \
    $overlays -R "$out/app.zip"

# The app's own R and coil.base's R are the committed ones.
rm -rf "$gen/com/selmeto" "$gen/coil/base"
