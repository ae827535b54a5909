#!/usr/bin/env bash
# Build step (generate-sources): links the compiled sources, unpacks the aars and makes R with aapt.
# Arguments: the app's package, the excluded first-commit files (one path a line, relative to src/main/java),
# the build directory.
set -euo pipefail
pkg=$1
excluded=$2
t=$3
cd "$(dirname "$0")/.."
root=$PWD

# The sources that compile: src/main/java as a tree of links, less the excluded files.
rm -rf "$t/src"
mkdir -p "$t/src"
cp -rs "$root/src/main/java/." "$t/src/"
# (Maven hands "$$" on as "$", so names are compared with each run of "$" as one.)
echo "$excluded" | sed 's/^[[:space:]]*//;s/[[:space:]]*$//;s/\$\$*/$/g' | grep -v '^$' > "$t/excluded.txt" || true
(cd "$t/src" && find . \( -type f -o -type l \) | sed 's|^\./||') | while read -r f; do
  if grep -qxF "$(echo "$f" | sed 's/\$\$*/$/g')" "$t/excluded.txt"; then rm -f "$t/src/$f"; fi
done

# The aars: classes into target/aar-classes.jar (the pom's profile "aar-classes" puts it on the class path; kotlinc
# doesn't read the output folder), resources for aapt.
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/r" "$t/aar-x" "$root/target/aar-classes"
res_dirs=()
packages=()
jars=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  x=$t/aar-x/$name
  if [ ! -d "$x" ]; then
    mkdir -p "$x"
    unzip -q -o "$aar" -d "$x"
  fi
  for jar in "$x"/classes.jar "$x"/libs/*.jar; do
    if [ -f "$jar" ]; then jars+=("$jar"); fi
  done
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    res_dirs+=(-S "$x/res")
  fi
  if [ -s "$x/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$t"/test-aar/*.aar; do
  if [ ! -f "$aar" ] || [ -f "$t/aar/$(basename "$aar")" ]; then continue; fi
  x=$t/aar-x/test-$(basename "$aar" .aar)
  mkdir -p "$x"
  unzip -q -o "$aar" classes.jar -d "$x" 2>/dev/null || true
  if [ -f "$x/classes.jar" ]; then unzip -q -o "$x/classes.jar" -d "$t/test-classes" -x 'META-INF/*' 2>/dev/null; fi
done

ls "$t"/aar > "$t/aar.list"
if [ ! -f "$root/target/aar-classes.jar" ] || ! cmp -s "$t/aar.list" "$root/target/aar-classes.list"; then
  cp "$t/aar.list" "$root/target/aar-classes.list"
  for jar in "${jars[@]}"; do unzip -q -o "$jar" -d "$root/target/aar-classes" -x 'META-INF/*' 2>/dev/null || true; done
  (cd "$root/target/aar-classes" && jar cf "$root/target/aar-classes.jar.tmp" . && mv "$root/target/aar-classes.jar.tmp" "$root/target/aar-classes.jar")
fi

# ru.egslava.blurredview.R: the code reads a few ids through this library R.
packages+=(ru.egslava.blurredview)
extra=$(IFS=:; echo "${packages[*]}")
# Assets: the app's and the aars' (the icon font of iconify) in one folder.
rm -rf "$t/assets"
mkdir -p "$t/assets"
for a in "$t"/aar-x/*/assets "$root/src/main/assets"; do
  if [ -d "$a" ]; then cp -r "$a/." "$t/assets/"; fi
done
assets=(-A "$t/assets")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -J "$t/generated-sources/r" -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res_dirs[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"

# Robolectric's view of the app.
mkdir -p "$t/test-classes/com/android/tools"
{
  echo "android_merged_manifest=$root/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$t/resources.ap_"
  echo "android_custom_package=$pkg"
  echo "android_merged_assets=$t/assets"
} > "$t/test-classes/com/android/tools/test_config.properties"
