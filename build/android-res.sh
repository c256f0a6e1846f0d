#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class path, res as aapt overlays) and generates
# the R classes with Debian's aapt v1. Called by the pom: android-res.sh <basedir> <builddir> <extra R packages>
set -euo pipefail
base=$1; out=$2; extra=${3:-}
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/aar" "$out/classes" "$out/generated-sources/r" "$out/generated-res/ids/values"

stamp="$out/aar/.done"
if [ ! -f "$stamp" ] || [ -n "$(find "$out/aar-files" -newer "$stamp" -name '*.aar' 2>/dev/null)" ]; then
  for f in "$out"/aar-files/*.aar; do
    d="$out/aar/$(basename "$f" .aar)"
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && unzip -q -o "$f")
    [ -f "$d/classes.jar" ] && (cd "$out/classes" && unzip -q -o "$d/classes.jar" -x 'META-INF/*')
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$out/classes" && unzip -q -o "$j" -x 'META-INF/*'); done
    if [ -d "$d/res" ]; then
      # aapt v1 reads neither <id name> tags nor a format on an android: attr inside a styleable.
      find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e \
        's#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g; s#<id name="([^"]+)">\s*</id>#<item type="id" name="$1"/>#g; s#(<attr)\s+format="[^"]*"\s+(name="android:[^"]+")#$1 $2#g; s#(<attr\s+name="android:[^"]+")\s+format="[^"]*"#$1#g'
    fi
  done
  touch "$stamp"
fi

# Every @+id used in any layout, declared up front so forward @id references resolve.
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  find "$base/src/main/res" "$out"/aar/*/res -name '*.xml' -not -path '*/values*' 2>/dev/null \
    | xargs -r grep -ho '@+id/[A-Za-z0-9_]*' | sort -u | sed 's#@+id/\(.*\)#<item type="id" name="\1"/>#'
  echo '</resources>'
} > "$out/generated-res/ids/values/ids.xml"

pkgs=""; overlays=()
for d in "$out"/aar/*/; do
  [ -d "$d/res" ] && overlays+=(-S "$d/res")
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
[ -n "$extra" ] && pkgs="$pkgs:$extra"
pkgs=${pkgs#:}

rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  -S "$base/src/main/res" "${overlays[@]}" -S "$out/generated-res/ids" \
  -J "$out/generated-sources/r" --extra-packages "$pkgs" -F "$out/res.ap_"
find "$out/generated-sources/r" -name R.java -print0 | xargs -0 perl -0pi -e 's#/\*.*?\*/##gs'
