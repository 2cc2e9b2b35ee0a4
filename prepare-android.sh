#!/usr/bin/env bash
# Turns the AARs that maven-dependency-plugin copied to target/aars into what javac,
# surefire and Robolectric need, using Debian's aapt v1:
#   target/classes/                        classes of every AAR (classes.jar + libs/*.jar)
#   target/test-classes/                   classes of androidx.test.* AARs
#   target/generated-sources/aapt/         R.java for the app and for every library package
#   target/android/resources.ap_           compiled resources (resources.arsc, res/, manifest)
#   target/test-classes/com/android/tools/test_config.properties   tells Robolectric where they are
# Usage: prepare-android.sh <basedir> <builddir>
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
OUT=${2:-$BASE/target}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
WORK=$OUT/android
GEN=$OUT/generated-sources/aapt

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

CONFIG=$OUT/test-classes/com/android/tools/test_config.properties

# up to date? (nothing newer than the apk among pom, this script, manifest, res/, AARs)
if [ -f "$WORK/resources.ap_" ] && [ -f "$CONFIG" ] && [ -d "$OUT/classes/androidx" ] &&
   [ -z "$(find "$BASE/pom.xml" "$0" "$MANIFEST" "$APP_RES" "$OUT/aars" -newer "$WORK/resources.ap_" -print -quit)" ]; then
  echo "prepare-android: up to date"; exit 0
fi

rm -rf "$WORK" "$GEN"
mkdir -p "$WORK/aars" "$GEN" "$OUT/classes" "$OUT/test-classes/com/android/tools"

res_args=()   # -S <dir> per library (AAR file-name order; on a clash the first -S wins)
pkgs=()       # library packages that need an R class

for aar in "$OUT"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$WORK/aars/$name
  unzip -q -o "$aar" -d "$dir"

  # classes: androidx.test.* only for tests
  dest=$OUT/classes
  case "$name" in androidx.test.*) dest=$OUT/test-classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
  done

  # resources, patched so that aapt v1 (Android 10) accepts them
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name=#<item type="id" name=#g' \
      -e '/<macro /d' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="android:lStar"/>#<attr format="float" name="android_lStar"/>#g' \
      {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S "$APP_RES" "${res_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" -F "$WORK/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
cat > "$CONFIG" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$WORK/resources.ap_
android_custom_package=$app_pkg
EOF
echo "prepare-android: ${#pkgs[@]} library R classes, $(ls "$OUT"/aars/*.aar | wc -l) AARs"
