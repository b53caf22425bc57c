#!/usr/bin/env bash
# Build step, run by Maven in generate-sources: unpacks the AARs, puts their classes on the class path, fixes
# their resources for Debian's aapt (v1), merges the manifests, runs aapt over src/main/res and the AARs' res/,
# writes R and the config that points Robolectric at the resource APK.
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}" "${CLASSES:?}" "${TEST_CLASSES:?}" "${APP_PACKAGE:?}" "${FRAMEWORK:?}"
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "aapt.sh: run apt-get install aapt android-framework-res" >&2; exit 1; }
TOOLS=$BASEDIR/tools
mkdir -p "$CLASSES" "$TEST_CLASSES" "$TARGET/tools"
[ -s "$TARGET/framework-attrs.txt" ] || aapt dump resources "$FRAMEWORK" 2>/dev/null \
  | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' | sort -u > "$TARGET/framework-attrs.txt"
javac -d "$TARGET/tools" "$TOOLS"/*.java

unpack() { # $1 scope, $2 where the classes go
  for f in "$TARGET/aar-files/$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$TARGET/aar/$1/$(basename "$f" .aar)"
    [ -e "$d/.done" ] && continue
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$f")
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -e "$j" ] && (cd "$2" && jar xf "$j"); done
    [ -d "$d/res" ] && java -cp "$TARGET/tools" AarResFix "$d/res" "$TARGET/framework-attrs.txt"
    touch "$d/.done"
  done
}
unpack main "$CLASSES"
unpack test "$TEST_CLASSES"
rm -rf "$CLASSES/META-INF" "$TEST_CLASSES/META-INF"

res_dirs=(); manifests=(); assets=()
for d in "$TARGET"/aar/main/*/; do
  [ -d "$d/res" ] && res_dirs+=(-S "$d/res")
  [ -f "$d/AndroidManifest.xml" ] && manifests+=("$d/AndroidManifest.xml")
  [ -d "$d/assets" ] && assets+=("$d/assets")
done
mkdir -p "$TARGET/merged-manifest" "$TARGET/merged-assets" "$TARGET/generated-sources/r"
for a in "${assets[@]}"; do cp -r "$a/." "$TARGET/merged-assets/"; done
[ -d "$BASEDIR/src/main/assets" ] && cp -r "$BASEDIR/src/main/assets/." "$TARGET/merged-assets/"
java -cp "$TARGET/tools" MergeManifest "$BASEDIR/src/main/AndroidManifest.xml" "$TARGET/merged-manifest/AndroidManifest.xml" \
  "$APP_PACKAGE" "$TARGET/framework-attrs.txt" "${manifests[@]}"

# aapt v1 has no navigation type: the graphs are compiled as xml resources and R.navigation names the same ids.
rm -rf "$TARGET/generated-sources/r" "$TARGET/res"; mkdir -p "$TARGET/generated-sources/r"; cp -r "$BASEDIR/src/main/res" "$TARGET/res"
navs=()
if [ -d "$TARGET/res/navigation" ]; then
  mkdir -p "$TARGET/res/xml"; for f in "$TARGET"/res/navigation/*.xml; do navs+=("$(basename "$f" .xml)"); mv "$f" "$TARGET/res/xml/"; done
  rmdir "$TARGET/res/navigation"; grep -rl '@navigation/' "$TARGET/res" | xargs -r sed -i 's|@navigation/|@xml/|g'
fi
aapt package -f -m --auto-add-overlay --no-version-vectors --extra-packages com.lormetia.base \
  -M "$TARGET/merged-manifest/AndroidManifest.xml" -I "$FRAMEWORK" \
  -J "$TARGET/generated-sources/r" -F "$TARGET/resources.ap_" \
  -S "$TARGET/res" "${res_dirs[@]}" -A "$TARGET/merged-assets" 2>&1 \
  | { grep -v "No known package when getting value for resource number\|^\s*$" || true; }
[ "${PIPESTATUS[0]}" -eq 0 ] || { echo "aapt.sh: aapt failed" >&2; exit 1; }

# The app's R stays whole; every library package gets an R whose classes extend it. The first commit's own R of
# androidx.cardview and androidx.lifecycle.runtime stay out of the build (see the README), so the R of those two
# packages is compiled here, outside the source roots that exclude them by name.
r=$TARGET/generated-sources/r
app_r=$r/${APP_PACKAGE//.//}/R.java
sed -i 's/public static final class/public static class/' "$app_r"
for rj in "$app_r" "$r/com/lormetia/base/R.java"; do
  { echo "    public static class navigation {"; for n in "${navs[@]}"; do echo "        public static final int $n = xml.$n;"; done; echo "    }"; echo "}"; } > "$TARGET/nav.txt"
  sed -i '$ d' "$rj"; cat "$TARGET/nav.txt" >> "$rj"
done
java -cp "$TARGET/tools" PatchStyleables "$app_r" "$TARGET"/aar/main/*/R.txt
java -cp "$TARGET/tools" PatchStyleables "$r/com/lormetia/base/R.java" "$TARGET"/aar/main/*/R.txt
classes=$(grep -o 'public static class [a-z]*' "$app_r" | awk '{print $4}')
rm -rf "$TARGET/r-kept-out"
for m in "${manifests[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  case "$pkg" in ""|"$APP_PACKAGE"|com.lormetia.*) continue;; esac
  dir=$r; case "$pkg" in androidx.cardview|androidx.lifecycle.runtime) dir=$TARGET/r-kept-out;; esac
  out=$dir/${pkg//.//}/R.java; mkdir -p "$(dirname "$out")"
  { echo "package $pkg;"; echo "public final class R {"
    for c in $classes; do echo "  public static final class $c extends $APP_PACKAGE.R.$c {}"; done; echo "}"; } > "$out"
done
javac -nowarn -d "$CLASSES" "$app_r" $(find "$TARGET/r-kept-out" -name R.java)

mkdir -p "$TARGET/generated-test-resources/robolectric/com/android/tools"
cat > "$TARGET/generated-test-resources/robolectric/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$TARGET/merged-manifest/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_merged_assets=$TARGET/merged-assets
android_custom_package=$APP_PACKAGE
CFG
