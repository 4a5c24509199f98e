#!/usr/bin/env bash
# Run by maven-antrun-plugin in generate-sources, after maven-dependency-plugin has copied every
# AAR (and the androidx arch jars) to target/aar. Unpacks each AAR, renames the androidx classes
# that support library 28 knows under their android.arch / android.support names, unzips every
# classes.jar into target/classes, and compiles the manifest and resources with aapt into R.java
# (target/generated-sources/r) and the resource apk target/parmer.ap_ that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
jarjar_classpath=$1
aar=target/aar
rules=$aar/rules.txt
printf '%s\n' 'rule androidx.lifecycle.** android.arch.lifecycle.@1' \
    'rule androidx.arch.core.** android.arch.core.@1' \
    'rule androidx.exifinterface.media.** android.support.media.@1' > "$rules"
mkdir -p target/classes target/generated-sources/r
resources=()
packages=()
for file in "$aar"/*.aar "$aar"/*.jar; do
    name=${file%.*}
    rm -rf "$name"
    mkdir -p "$name"
    classes=$file
    if [[ $file == *.aar ]]; then
        unzip -qo "$file" -d "$name"
        classes=$name/classes.jar
    fi
    case $(basename "$name") in
        lifecycle-*|core-common|core-runtime|exifinterface)
            java -cp "$jarjar_classpath" org.pantsbuild.jarjar.Main process "$rules" "$classes" "$name/renamed.jar"
            classes=$name/renamed.jar ;;
    esac
    [[ $file == *.aar ]] || [[ $classes == */renamed.jar ]] || continue
    unzip -qo "$classes" -d target/classes -x 'META-INF/*'
    [ -d "$name/res" ] && resources+=(-S "$name/res")
    if [ -s "$name/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$name/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${resources[@]}" \
    -J target/generated-sources/r -F target/parmer.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
